/*
 * Shows a full-width dialog anchored at the bottom of the screen, with year, month, day, hour and
 * minute wheels, and keeps one Calendar, selected, as the single source of truth. show parses the
 * initial time into selected and calls refresh, which clamps selected into the start–end range and
 * rebuilds every wheel's limits and value from it. Each wheel change rebuilds selected from all
 * five wheel values and calls refresh again. The select button dismisses the dialog and passes
 * selected, formatted with PATTERN, to the ResultHandler; cancel only dismisses. showSpecificTime
 * and setIsLoop can be called before show.
 */
package com.mivilor.sharingan.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.mivilor.sharingan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框：年、月、日（可选时、分）滚轮，只能选 start 到 end 之间的时间。
 * 时间格式 "yyyy-MM-dd HH:mm"，确定后以同一格式回调。
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener {

    /**
     * Receives the confirmed time; it is called after the dialog has already been dismissed.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Used for the result and for parsing any input that contains a space; input without a space
     * is parsed as a date alone, so its time is 00:00.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    /**
     * start and end are parsed once here. refresh clamps selected to them and uses their fields as
     * wheel limits while selected sits on the same leading fields.
     */
    private final Calendar start;
    private final Calendar end;
    /**
     * The same Calendar object is mutated by show, onValueChange and refresh, and is never
     * replaced.
     */
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker npYear, npMonth, npDay, npHour, npMinute;
    /**
     * Applied to every wheel inside refresh, so a change takes effect at the next show or wheel
     * change.
     */
    private boolean isLoop = true;

    /**
     * Both dates accept either format that parse handles; unparsable text throws
     * IllegalArgumentException and a null string throws NullPointerException, so construction
     * fails.
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        start = parse(startDate);
        end = parse(endDate);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        npYear = dialog.findViewById(R.id.np_year);
        npMonth = dialog.findViewById(R.id.np_month);
        npDay = dialog.findViewById(R.id.np_day);
        npHour = dialog.findViewById(R.id.np_hour);
        npMinute = dialog.findViewById(R.id.np_minute);
        for (NumberPicker picker : new NumberPicker[]{npYear, npMonth, npDay, npHour, npMinute}) {
            // Blocks the NumberPicker's inner text field from taking focus, so values cannot be
            // typed and change only by scrolling.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Every wheel shares this listener, so any change goes through onValueChange.
            picker.setOnValueChangedListener(this);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Formats selected as left by the last refresh, so the result is always inside the
                // allowed range.
                handler.handle(new SimpleDateFormat(PATTERN, Locale.CHINA).format(selected.getTime()));
            }
        });
    }

    /**
     * 打开选择框，停在 time（"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"），超出范围时停在最近的一端。
     */
    public void show(String time) {
        // Copies the parsed millis instead of replacing the Calendar, so the final field stays the
        // one object. refresh then clamps it: with start 2020-01-01 00:00, show("2000-01-01")
        // opens at the start.
        selected.setTimeInMillis(parse(time).getTimeInMillis());
        refresh();
        dialog.show();
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        // Hidden wheels still hold values and are still read by onValueChange, so the result
        // always carries an hour and minute, such as 00:00 from a date-only input.
        npHour.setVisibility(show ? View.VISIBLE : View.GONE);
        npMinute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean loop) {
        isLoop = loop;
    }

    /**
     * Ignores which wheel moved and rebuilds the whole time from all five wheels. The day is first
     * set to 1 so that changing the month cannot roll the date into the next month.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // 先定年月，日超出当月天数时取当月最后一天
        selected.set(npYear.getValue(), npMonth.getValue() - 1, 1, npHour.getValue(), npMinute.getValue());
        // Example: from 2021-01-31, scrolling the month to 2 first gives 2021-02-01; the actual
        // maximum is 28, so the day becomes min(31, 28) = 28.
        selected.set(Calendar.DAY_OF_MONTH, Math.min(npDay.getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // A change to a higher field can alter the valid range of the lower ones, so every wheel's
        // limits are rebuilt.
        refresh();
    }

    /**
     * 把选中时间限制在范围内，再按它所在的年、月、日、时重设各滚轮的上下限。
     */
    private void refresh() {
        // Clamping first keeps each wheel value between the min and max computed below.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        // atStart and atEnd stay true only while every wheel so far equals start's or end's value.
        // Example: start 2020-03-15 10:30, selected 2020-03-20: the year 2020 and month 3 match,
        // the day 20 differs from 15, so the hour wheel gets its full range from 0 instead of from
        // 10.
        boolean atStart = true, atEnd = true;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        NumberPicker[] pickers = {npYear, npMonth, npDay, npHour, npMinute};
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            // 月份在 Calendar 里从 0 开始，滚轮上从 1 开始
            int shift = field == Calendar.MONTH ? 1 : 0;
            // Off the boundary, the limits come from selected itself, so the day wheel's max
            // follows the chosen month: 29 for February 2020.
            int min = atStart ? start.get(field) + shift : selected.getActualMinimum(field) + shift;
            int max = atEnd ? end.get(field) + shift : selected.getActualMaximum(field) + shift;
            int value = selected.get(field) + shift;
            // The value is set after both limits so it lands inside the new range.
            pickers[i].setMinValue(min);
            pickers[i].setMaxValue(max);
            pickers[i].setValue(value);
            pickers[i].setWrapSelectorWheel(isLoop);
            // Updated after this wheel, so this wheel's match governs only the lower wheels.
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
        }
    }

    /**
     * Picks the pattern by whether the text contains a space, and turns a parse failure into
     * IllegalArgumentException with the text as its message.
     */
    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(time.contains(" ") ? PATTERN : "yyyy-MM-dd", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
        return calendar;
    }
}
