/*
 * Keeps a home banner page's root view in mView for the adapter's binding code.
 */
package com.talririo.bg.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeBannerHolder extends RecyclerView.ViewHolder {

    public View mView;

    public HomeBannerHolder(View view) {
        super(view);
        this.mView = view;
    }
}
