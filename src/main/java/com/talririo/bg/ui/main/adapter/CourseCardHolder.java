/*
 * Holds a course card page's root view in mView so binding code can reach its children.
 */
package com.talririo.bg.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 课程卡片viewholder
 */
public class CourseCardHolder extends RecyclerView.ViewHolder{

    public View mView;

    public CourseCardHolder(View view) {
        super(view);
        this.mView = view;
    }
}
