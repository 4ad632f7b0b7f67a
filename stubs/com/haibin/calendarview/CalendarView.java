// Stand-in for haibin CalendarView (com.haibin.calendarview.CalendarView), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks start on Sunday). A horizontal swipe pages to the next or previous month
 * within the range and reports it to the month-change listener; a tap on a day in range selects it
 * and reports it as a click. Days found in the scheme map get a dot in their scheme colour.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int minYear = 1971;
    private int minMonth = 1;
    private int minDay = 1;
    private int maxYear = 2055;
    private int maxMonth = 12;
    private int maxDay = 31;
    /** The month on screen. */
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float density;

    /**
     * The attributes reach only View; the library's XML attributes, such as colours, range and
     * week start, are not read here, so they have no effect.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // Months change only on a fling, at once and without a sliding page; the library
                // pages a ViewPager, so a slow drag turns the month there too.
                pageBy(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
        setClickable(true);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    /**
     * Marks the days of the map; keys are Calendar.toString (yyyyMMdd).
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate;
        invalidate();
    }

    /**
     * Only days from the min date to the max date can be selected and paged to.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        invalidate();
    }

    /**
     * Shows today's month and selects today, reported as not a click.
     */
    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
        Calendar today = newCalendar(curYear, curMonth, curDay);
        selected = today;
        // Neither listener is null-checked here, so calling this, paging or tapping before both
        // are set throws NullPointerException; the library skips listeners that are not set.
        calendarSelectListener.onCalendarSelect(today, false);
        invalidate();
    }

    private static int monthIndex(int year, int month) {
        return year * 12 + month - 1;
    }

    private void pageBy(int delta) {
        int index = monthIndex(showYear, showMonth) + delta;
        if (index < monthIndex(minYear, minMonth) || index > monthIndex(maxYear, maxMonth)) {
            return;
        }
        showMonth(index / 12, index % 12 + 1);
    }

    private void showMonth(int year, int month) {
        if (year == showYear && month == showMonth) {
            return;
        }
        showYear = year;
        showMonth = month;
        invalidate();
        monthChangeListener.onMonthChange(year, month);
    }

    private boolean isInRange(Calendar calendar) {
        long key = Long.parseLong(calendar.toString());
        long min = Long.parseLong(newCalendar(minYear, minMonth, minDay).toString());
        long max = Long.parseLong(newCalendar(maxYear, maxMonth, maxDay).toString());
        return key >= min && key <= max;
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Column (0 = Sunday) of the first day of the month on screen. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 7f;
    }

    private void onTap(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight()) - 1;
        if (row < 0 || column < 0 || column > 6) {
            return;
        }
        int day = row * 7 + column - firstColumn() + 1;
        if (day < 1 || day > daysInMonth()) {
            return;
        }
        Calendar calendar = newCalendar(showYear, showMonth, day);
        if (!isInRange(calendar)) {
            calendarSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        selected = calendar;
        invalidate();
        calendarSelectListener.onCalendarSelect(calendar, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * The view is seven rows tall, a week header plus six weeks, and each row is a seventh of the
     * width but at most 48dp; the library sizes its rows by its calendar_height attribute instead.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float cell = Math.min(width / 7f, 48 * density);
        int height = (int) (cell * 7) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * The colours, the selection circle and the scheme dot are fixed here; the library draws days
     * through month view classes chosen in XML.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = cellWidth();
        float ch = cellHeight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setFakeBoldText(false);
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cw * (i + 0.5f), top + ch * 0.5f + textOffset, textPaint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        float radius = Math.min(cw, ch) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = left + cw * (cell % 7 + 0.5f);
            float cy = top + ch * (cell / 7 + 1.5f);
            Calendar calendar = newCalendar(showYear, showMonth, day);
            boolean isSelected = selected != null && selected.toString().equals(calendar.toString());
            if (isSelected) {
                markPaint.setColor(Color.parseColor("#0BCAC0"));
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            boolean isToday = showYear == curYear && showMonth == curMonth && day == curDay;
            textPaint.setFakeBoldText(isToday);
            if (isSelected) {
                textPaint.setColor(Color.WHITE);
            } else if (!isInRange(calendar)) {
                textPaint.setColor(Color.parseColor("#CCCCCC"));
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
            Calendar scheme = schemeDate.get(calendar.toString());
            if (scheme != null) {
                markPaint.setColor(isSelected ? Color.WHITE : scheme.getSchemeColor());
                canvas.drawCircle(cx, cy + radius * 0.7f, 2.5f * density, markPaint);
            }
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
