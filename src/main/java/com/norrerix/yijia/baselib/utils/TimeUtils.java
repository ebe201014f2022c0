/*
 * Formats a timestamp with one of the pattern constants, after inferring its unit from its digit
 * count.
 */
package com.norrerix.yijia.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    public static String MM_DD_HH_MM = "MM-dd HH:mm";
    public static String HH_MM = "HH:mm";
    public static String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static String YY_MM = "yy.MM";



    public static String getFormatTime(long timeStamp, String format) {
        // Over 13 digits is divided by 1000, and 10 or fewer is multiplied by 1000 (1500000000
        // becomes 1500000000000); a minus sign counts as a digit.
        String time = String.valueOf(timeStamp);
        if (time.length() > 13) {
            timeStamp = timeStamp / 1000;
        } else if (time.length() <= 10) {
            timeStamp = timeStamp * 1000;
        }
        // Uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(timeStamp));
    }


}
