/* Stand-in for com.haibin.calendarview.CalendarView: a month calendar (week bar plus a 6 x 7 grid of
 * day cells, weeks starting on Sunday) with one selected day. Tapping a day selects it and calls
 * OnCalendarSelectListener.onCalendarSelect(day, true); paging months and scrollToCurrent select a
 * day and call it with isClick false. Days given to setSchemeDate get a
 * dot. Written for this build. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the calendar's range was picked. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick is true only when the user tapped it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        /** The layout switched between the month view and the week view. */
        void onViewChange(boolean isMonthView);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final int ROWS = 6;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_ACCENT = Color.parseColor("#3F7EF7");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#CCCCCC");

    private final Calendar mCurrentDay;
    private Calendar mSelectedCalendar;
    private int mShowYear;
    private int mShowMonth;
    private final Set<String> mSchemes = new HashSet<>();
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnViewChangeListener mViewChangeListener;

    private final LinearLayout mWeekBar;
    private final TextView[] mWeekTexts = new TextView[7];
    private final TextView[][] mCells = new TextView[ROWS][7];
    private final Calendar[][] mCellDays = new Calendar[ROWS][7];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDay = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelectedCalendar = mCurrentDay;
        mShowYear = mCurrentDay.getYear();
        mShowMonth = mCurrentDay.getMonth();

        mWeekBar = new LinearLayout(context);
        mWeekBar.setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(COLOR_TEXT);
            tv.setText(WEEK_NAMES[i]);
            mWeekTexts[i] = tv;
            mWeekBar.addView(tv, new LayoutParams(0, dp(36), 1));
        }
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                final int rr = r;
                final int cc = c;
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(mCellDays[rr][cc]);
                    }
                });
                mCells[r][c] = cell;
                row.addView(cell, new LayoutParams(0, dp(44), 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    public int getCurYear() {
        return mCurrentDay.getYear();
    }

    public int getCurMonth() {
        return mCurrentDay.getMonth();
    }

    public int getCurDay() {
        return mCurrentDay.getDay();
    }

    /** Reports the current selection at once (isClick false), then every later one. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
        if (listener != null && mSelectedCalendar != null && isInRange(mSelectedCalendar)) {
            listener.onCalendarSelect(mSelectedCalendar, false);
        }
    }

    /**
     * This stub only stores the listener and never calls it, because its month view never
     * collapses to a week row; in the library, CalendarLayout reports each switch between the
     * month view and the week view through this listener.
     */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    /** Marks the given days with a dot; the keys are Calendar.toString() values. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The stub matches days by each map value's toString() and ignores the keys, while the
        // library looks a day up by its toString() among the map's keys, so the two differ when a
        // key is not its value's toString().
        mSchemes.clear();
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates.values()) {
                mSchemes.add(calendar.toString());
            }
        }
        refresh();
    }

    /** Colours of the week bar: its background and its text. */
    public void setWeeColor(int weekBackground, int weekTextColor) {
        mWeekBar.setBackgroundColor(weekBackground);
        for (TextView tv : mWeekTexts) {
            tv.setTextColor(weekTextColor);
        }
    }

    /**
     * smoothScroll is ignored here and in scrollToNext and scrollToCurrent, and the grid simply
     * redraws at once; in the library, true makes its month pager animate the change.
     */
    public void scrollToPre(boolean smoothScroll) {
        int year = mShowMonth == 1 ? mShowYear - 1 : mShowYear;
        int month = mShowMonth == 1 ? 12 : mShowMonth - 1;
        showMonth(year, month);
    }

    public void scrollToNext(boolean smoothScroll) {
        int year = mShowMonth == 12 ? mShowYear + 1 : mShowYear;
        int month = mShowMonth == 12 ? 1 : mShowMonth + 1;
        showMonth(year, month);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        select(mCurrentDay, false);
    }

    /** Pages to a month; the selection moves to today in the current month, else to the 1st. */
    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        if (year == mCurrentDay.getYear() && month == mCurrentDay.getMonth()) {
            select(mCurrentDay, false);
        } else {
            select(day(year, month, 1), false);
        }
    }

    private void onDayClick(Calendar calendar) {
        if (calendar != null) {
            select(calendar, true);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        if (!isInRange(calendar)) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelectedCalendar = calendar;
        mShowYear = calendar.getYear();
        mShowMonth = calendar.getMonth();
        refresh();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private boolean isInRange(Calendar calendar) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR
                || calendar.getMonth() < 1 || calendar.getMonth() > 12 || calendar.getDay() < 1) {
            return false;
        }
        return calendar.getDay() <= daysInMonth(calendar.getYear(), calendar.getMonth());
    }

    /** Fills the grid with the shown month, starting on the Sunday on or before its 1st. */
    private void refresh() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(mShowYear, mShowMonth - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < 7; c++) {
                Calendar calendar = day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                        cursor.get(java.util.Calendar.DAY_OF_MONTH));
                mCellDays[r][c] = calendar;
                bindCell(mCells[r][c], calendar);
                cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private void bindCell(TextView cell, Calendar calendar) {
        cell.setText(String.valueOf(calendar.getDay()));
        boolean inMonth = calendar.getYear() == mShowYear && calendar.getMonth() == mShowMonth;
        boolean selected = calendar.equals(mSelectedCalendar);
        if (selected) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(COLOR_ACCENT);
            circle.setSize(dp(36), dp(36));
            cell.setBackground(new android.graphics.drawable.InsetDrawable(circle, dp(4)));
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            if (!inMonth) {
                cell.setTextColor(COLOR_OTHER_MONTH);
            } else if (calendar.equals(mCurrentDay)) {
                cell.setTextColor(COLOR_ACCENT);
            } else {
                cell.setTextColor(COLOR_TEXT);
            }
        }
        if (mSchemes.contains(calendar.toString())) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(selected ? Color.WHITE : COLOR_ACCENT);
            dot.setSize(dp(4), dp(4));
            cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
            cell.setCompoundDrawablePadding(dp(2));
        } else {
            cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
