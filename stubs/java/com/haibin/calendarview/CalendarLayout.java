/* Stand-in for com.haibin.calendarview.CalendarLayout: the vertical container that holds a
 * CalendarView and the content below it. The month view always stays open here (no collapse to a
 * week row). Written for this build. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
