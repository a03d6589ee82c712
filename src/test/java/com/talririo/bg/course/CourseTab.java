package com.talririo.bg.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talririo.bg.AppTest;
import com.talririo.bg.R;

/** Helpers of the course tests: taps and the course tab's picker. */
abstract class CourseTab extends AppTest {

    void tap(View view) {
        view.performClick();
        idle();
    }

    /** Opens the course tab's picker and returns its list. */
    RecyclerView picker() {
        return picker(main, R.id.ll_choose_course);
    }
}
