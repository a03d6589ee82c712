/*
 * Base adapter for the home page's top carousel. Each page inflates item_home_banner, is sized to
 * fill the banner and is wrapped in a HomeBannerHolder. Subclasses bind the data.
 */
package com.talririo.bg.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;
import com.talririo.bg.R;

import java.util.List;

/**
 * 首页顶部轮播图适配器
 */
public abstract class HomeBannerAdapter<T> extends BannerAdapter<T, HomeBannerHolder> {

    public HomeBannerAdapter(List<T> mData) {
        super(mData);
    }

    @Override
    public HomeBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With a null parent the XML root's layout params are ignored, so the MATCH_PARENT params
        // are applied explicitly next.
        View view = inflater.inflate(R.layout.item_home_banner, null);
        view.setLayoutParams(params);

        return new HomeBannerHolder(view);
    }
}
