/*
 * Formats a millisecond timestamp for display, with a short form for times that fall on the
 * current day.
 */
package com.mivilor.sharingan.utils;

import com.norrerix.yijia.baselib.utils.TimeUtils;

/**
 * 日期显示工具
 */
public class DateUtil {

    /**
     * Today's times show "HH:mm", older ones "yyyy-MM-dd HH:mm".
     */
    public static String formatDate(long time) {
        String day = TimeUtils.getFormatTime(time, TimeUtils.YYYY_MM_DD);
        // Same-day is tested by comparing formatted date strings, so it follows whatever time zone
        // TimeUtils formats in; for example a time from yesterday evening shows with its full
        // date.
        if (day.equals(TimeUtils.getFormatTime(System.currentTimeMillis(), TimeUtils.YYYY_MM_DD))) {
            return TimeUtils.getFormatTime(time, TimeUtils.HH_MM);
        }
        return TimeUtils.getFormatTime(time, TimeUtils.YYYY_MM_DD_HH_MM);
    }
}
