/*
 * Base banner adapter for course cards. Each page inflates the layout resource given to the
 * constructor and wraps it in a CourseCardHolder. Binding data to the page is left to subclasses.
 */
package com.talririo.bg.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 课程卡片适配器
 */
public abstract class CourseCardAdapter<T> extends BannerAdapter<T, CourseCardHolder> {

    /**
     * Layout resource id used for every page, fixed at construction.
     */
    private int mLayout;

    public CourseCardAdapter(List<T> mData, int layout) {
        super(mData);
        this.mLayout = layout;
    }

    @Override
    public CourseCardHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT params
        // are set right after to make the card fill the page.
        View view = inflater.inflate(mLayout, null);
        view.setLayoutParams(params);

        return new CourseCardHolder(view);
    }
}
