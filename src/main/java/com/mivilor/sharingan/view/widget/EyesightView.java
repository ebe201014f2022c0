/*
 * Draws an eyesight chart on a grid of 32 columns by 30 rows of equal square cells, with the axes
 * four cells in from the left and bottom. onMeasure sets the cell size, then onDraw draws the
 * grid, the axes with their ticks, and the labels, legend and data, in that order, reconfiguring
 * one shared Paint at each step. setGridBeans stores the records and requests a redraw. countDate
 * turns the records' creation times into at most six month labels and writes each record's
 * horizontal position as a rate, which drawText scales to the label span to plot both eyes as dots
 * joined by lines.
 */
package com.mivilor.sharingan.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mivilor.sharingan.bean.EyesightGridBean;
import com.norrerix.yijia.baselib.utils.ScreenUtil;
import com.norrerix.yijia.baselib.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EyesightView extends View {

    private int width, height;

    private Context mContext;
    private Paint paint;
    private Path lPath, rPath;
    /**
     * Side of one cell in px, set in onMeasure to width / 32; every drawn position is built from
     * it.
     */
    private int gridWidth;
    private static final int widthGridSum = 32;
    private static final int heightGridSum = 30;
    /**
     * Records given to setGridBeans, held by reference; countDate writes a grid rate into each of
     * them on every draw.
     */
    private List<EyesightGridBean.GridBean> gridBeans;

    /**
     * Month labels built by countDate, at most six, reused and cleared between draws.
     */
    private List<String> date;

    public EyesightView(Context context) {
        super(context);
        iniView();
    }

    public EyesightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniView();
    }

    public EyesightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniView();
    }

    private void iniView() {
        mContext = getContext();
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        lPath = new Path();
        rPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawCoordinate(canvas);
        drawText(canvas);
    }

    private void drawGrid(Canvas canvas) {
        // Setting FILL here also undoes the STROKE style that the previous onDraw left on the
        // shared Paint after drawing the paths.
        paint.setStyle(Paint.Style.FILL);
        paint.setARGB(255, 236, 236, 236);
        paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));
        int i;
        // 33 vertical lines for 32 columns and 31 horizontal lines for 30 rows, so the outer edges
        // are drawn too.
        for (i = 0; i < widthGridSum + 1; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, height, paint);
        }

        for (i = 0; i < heightGridSum + 1; i++) {
            canvas.drawLine(0, gridWidth * i, width, gridWidth * i, paint);
        }
    }

    /**
     * 在四个格子处绘制坐标
     */
    private void drawCoordinate(Canvas canvas) {
        paint.setARGB(255, 0, 0, 0);
        paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 2));
        // The y-axis runs down column 4 from row 4 to the x-axis at row 26 (height minus 4 cells);
        // the 1 dp overhang on each axis closes the corner at the 2 dp line width.
        canvas.drawLine(gridWidth * 4, gridWidth * 4, gridWidth * 4, height - gridWidth * 4 + ScreenUtil.dp2px(mContext, 1), paint);
        canvas.drawLine(gridWidth * 4 - ScreenUtil.dp2px(mContext, 1), height - gridWidth * 4, width - gridWidth, height - gridWidth * 4, paint);

        int i;
        //绘制y轴的刻度
        for (i = 24; i > 4; i -= 2) {
            canvas.drawLine(gridWidth * 4, gridWidth * i, gridWidth * 5, gridWidth * i, paint);
        }

        //绘制x轴的刻度
        for (i = 6; i < 30; i += 2) {
            canvas.drawLine(gridWidth * i, height - gridWidth * 5, gridWidth * i, height - gridWidth * 4, paint);
        }

    }

    /**
     * 绘制文字，方法提前应该初始化Paint
     */
    private void drawText(Canvas canvas) {

        paint.setARGB(255, 136, 136, 136);
        paint.setStrokeWidth(ScreenUtil.dp2px(mContext, 1));
        paint.setTextSize(ScreenUtil.dp2px(mContext, 14));

        int i;
        // Ten labels from 0.2 to 2.0, right-aligned 4 dp left of the y-axis; BigDecimal keeps the
        // text exact, so 3 × 0.2 prints as 0.6.
        for (i = 1; i < 11; i++) {
            String text = BigDecimal.valueOf(i).multiply(BigDecimal.valueOf(0.2)).toString();
            float textWidth = paint.measureText(text);
            float x = gridWidth * 4 - textWidth - ScreenUtil.dp2px(mContext, 4);
            // Label 0.2·i goes at cell row 26 − 2i, where onDraw plots the value 0.2·i (the x-axis,
            // value 0, is row 26), so 0.2 sits at row 24 and 2.0 at row 6.
            float y = fixTextY((26 - i * 2) * gridWidth);
            canvas.drawText(text, x, y, paint);
        }

        String text = "视力";
        float textWidth = paint.measureText(text);
        // These positions depend on the size-14 text set above, because fixTextY reads the Paint's
        // current font metrics.
        canvas.drawText(text, gridWidth * 4 - textWidth / 2f, fixTextY(gridWidth * 4) - ScreenUtil.dp2px(mContext, 10), paint);

        text = "年月";
        textWidth = paint.measureText(text);
        canvas.drawText(text, width - gridWidth - textWidth, height - fixTextY(gridWidth * 4) + ScreenUtil.dp2px(mContext, 18), paint);

        String textL, textR;
        textL = "L左眼";
        canvas.drawText(textL, width - gridWidth * 8 + ScreenUtil.dp2px(mContext, 12), fixTextY(gridWidth * 8), paint);

        textR = "R右眼";
        canvas.drawText(textR, width - gridWidth * 8 + ScreenUtil.dp2px(mContext, 12), fixTextY(gridWidth * 10), paint);

        paint.setARGB(255, 125, 200, 81);
        paint.setStyle(Paint.Style.FILL);
        //绘制左眼图形
        canvas.drawCircle(width - gridWidth * 8, gridWidth * 8, ScreenUtil.dp2px(mContext, 8), paint);

        paint.setARGB(255, 76, 189, 205);
        //绘制右眼图形
        canvas.drawCircle(width - gridWidth * 8, gridWidth * 10, ScreenUtil.dp2px(mContext, 8), paint);

        // With no records, only the grid, axes, labels and legend are drawn.
        if (gridBeans == null || gridBeans.isEmpty()) {
            return;
        }

        //计算日期
        countDate();

        // Date labels use 12 dp text; label i is centred on column 4i + 6, the same spacing the
        // data x positions use.
        paint.setARGB(255, 136, 136, 136);
        paint.setTextSize(ScreenUtil.dp2px(mContext, 12));

        for (i = 0; i < date.size(); i++) {
            text = date.get(i);
            textWidth = paint.measureText(text);
            canvas.drawText(text, gridWidth * (4 * i + 6) - textWidth / 2.0f, fixTextY(height - gridWidth * 4 + ScreenUtil.dp2px(mContext, 14)), paint);
        }

        // 清除上次绘制留下的折线
        lPath.reset();
        rPath.reset();
        // Each record gives one dot per eye; the first record starts each path and the rest extend
        // it, so the lines join records in list order.
        for (i = 0; i < gridBeans.size(); i++) {
            EyesightGridBean.GridBean gridBean = gridBeans.get(i);
            //绘制左眼数据
            paint.setARGB(255, 125, 200, 81);
            float ly;
            // A value of 0.2 rises two cells above the x-axis, matching the y labels: 1.0 lands on
            // row 16 and 2.0 on row 6.
            ly = (float) (height - gridWidth * 4 - gridBean.getEyeL() * 10.0 * gridWidth);
            // The rate spreads records over the label span at 4 cells per label gap: with six
            // labels, a rate of 0.5 gives column 6 + 4·5·0.5 = 16.
            float lx = gridWidth * 6 + gridWidth * 4 * (date.size() - 1) * gridBean.getGridRate();
            canvas.drawCircle(lx, ly, ScreenUtil.dp2px(mContext, 4), paint);

            //绘制右眼数据
            paint.setARGB(255, 76, 189, 205);
            float ry;
            ry = (float) (height - gridWidth * 4 - gridBean.getEyeR() * 10.0 * gridWidth);
            // Both eyes share the x position, since it comes only from the record's date.
            float rx = lx;
            canvas.drawCircle(rx, ry, ScreenUtil.dp2px(mContext, 4), paint);

            if (i == 0) {
                lPath.moveTo(lx, ly);
                rPath.moveTo(rx, ry);
            } else {
                lPath.lineTo(lx, ly);
                rPath.lineTo(rx, ry);
            }
        }

        // STROKE makes the paths draw as lines rather than as filled shapes.
        paint.setStyle(Paint.Style.STROKE);
        paint.setARGB(255, 125, 200, 81);
        canvas.drawPath(lPath, paint);

        paint.setARGB(255, 76, 189, 205);
        canvas.drawPath(rPath, paint);

    }

    /**
     * Reads gridBeans, which drawText has already checked is non-empty, refills date and sets each
     * record's grid rate. Month differences use only the calendar year and month and ignore the
     * day.
     */
    private void countDate() {
        if (date == null) {
            date = new ArrayList<>();
        } else {
            date.clear();
        }

        //在给定月份上添加
        EyesightGridBean.GridBean gridBean = gridBeans.get(0);
        int diffMouth = 0;
        int displacement = 0;
        // With one or two records the span stays 0, so the labels and rates fall to the per-record
        // branches below.
        if (gridBeans.size() > 2) {
            // steps between the date labels drawn, at most six labels
            int size = Math.min(gridBeans.size(), 6) - 1;
            Calendar first = Calendar.getInstance();
            first.setTimeInMillis(gridBean.getCreateTime());
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(gridBeans.get(gridBeans.size() - 1).getCreateTime());
            int firstYear = first.get(Calendar.YEAR);
            int lastYear = last.get(Calendar.YEAR);
            int firstMouth = first.get(Calendar.MONTH);
            int lastMouth = last.get(Calendar.MONTH);
            // The month span is rounded up to a multiple of the label count minus one, so every
            // label step is a whole number of months. With 4 records over 7 months: span 9, step
            // 3, labels at +0, +3, +6, +9; with 8 records over 7 months: span 10, step 2.
            diffMouth = (lastYear - firstYear) * 12 + lastMouth - firstMouth;
            if (diffMouth % size != 0) {
                diffMouth = diffMouth + size - diffMouth % size;
            }
            displacement = diffMouth / size;
        }

        int dateSize;
        if (gridBeans.size() > 6) {
            dateSize = 6;
        } else {
            dateSize = gridBeans.size();
        }
        Calendar addCalendar = Calendar.getInstance();
        for (int i = 0; i < dateSize; i++) {
            // With a span, labels count forward from the first record's month; without one, label
            // i is record i's own date, so records after the sixth get no label of their own.
            if (displacement > 0) {
                addCalendar.setTimeInMillis(gridBean.getCreateTime());
                addCalendar.add(Calendar.MONTH, i * displacement);
            } else {
                addCalendar.setTimeInMillis(gridBeans.get(i).getCreateTime());
            }
            date.add(TimeUtils.getFormatTime(addCalendar.getTimeInMillis(), TimeUtils.YY_MM));
        }

        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(gridBean.getCreateTime());
        //给数据设置倍率
        for (int i = 0; i < gridBeans.size(); i++) {
            EyesightGridBean.GridBean dataBean = gridBeans.get(i);
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(dataBean.getCreateTime());
            int firstYear = first.get(Calendar.YEAR);
            int nowYear = now.get(Calendar.YEAR);
            int firstMouth = first.get(Calendar.MONTH);
            int nowMouth = now.get(Calendar.MONTH);
            int nowDiff = (nowYear - firstYear) * 12 + nowMouth - firstMouth;
            // The span is zero with one or two records, or when first and last share a month; the
            // records are then spread evenly, record i on label i while there are labels for all.
            if (diffMouth == 0) {
                // i == 0 is tested first, so a single record gets rate 0 instead of the float
                // result of 0 / 0.
                dataBean.setGridRate(i == 0 ? 0 : (float) i / (gridBeans.size() - 1));
            } else {
                // The rate is the record's month offset over the span, rounded up to two places: 7
                // of 9 months gives 0.78, which with four labels plots at 6 + 12·0.78 ≈ 15.4
                // cells, just past the +6 label at column 14.
                float divide = BigDecimal.valueOf(nowDiff).divide(BigDecimal.valueOf(diffMouth), 2, BigDecimal.ROUND_UP).setScale(2, BigDecimal.ROUND_UP).floatValue();
                dataBean.setGridRate(divide);
            }
        }
    }

    /**
     * 修复文字的中心位置
     */
    public float fixTextY(float gridPointY) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Returns the baseline that centres the text's ascent-to-descent box on gridPointY: with
        // ascent −40 and descent 10 it gives gridPointY + 15. It uses the Paint's current text
        // size, so set the size before calling it.
        return (fontMetrics.descent - fontMetrics.ascent) / 2f + gridPointY - fontMetrics.descent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureSize(widthMeasureSpec);
        // The width is split into 32 equal cells and trimmed to a whole number of them; height is
        // 30 cells. With 1080 px: gridWidth 33, width 1056, height 990. Below 32 px there are no
        // cells: gridWidth and height are 0.
        gridWidth = width / widthGridSum;
        width = gridWidth == 0 ? width : width - width % gridWidth;
        // A plain pixel count has zero mode bits, so measureSize reads it as UNSPECIFIED and
        // returns it unchanged, making the height exactly 30 cells.
        height = measureSize(gridWidth * heightGridSum);
        setMeasuredDimension(width, height);
    }

    /**
     * Returns the spec's size for EXACTLY and AT_MOST; for UNSPECIFIED it returns the argument
     * itself, which equals the size because that mode's bits are zero.
     */
    private int measureSize(int measureSpec) {
        int result = measureSpec;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY://match_parent,accurate(精准)
                result = specSize;
                break;
            case MeasureSpec.AT_MOST://wrap_content
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = measureSpec;
                break;
            default:
        }
        return result;
    }

    public List<EyesightGridBean.GridBean> getGridBeans() {
        return gridBeans;
    }

    /**
     * Keeps the caller's list without copying it and requests a redraw through postInvalidate,
     * which may be called off the UI thread.
     */
    public void setGridBeans(List<EyesightGridBean.GridBean> gridBeans) {
        this.gridBeans = gridBeans;
        postInvalidate();
    }
}
