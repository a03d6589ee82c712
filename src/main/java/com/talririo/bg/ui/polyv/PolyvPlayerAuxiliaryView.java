package com.talririo.bg.ui.polyv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 图片广告 / 预告层：显示广告素材或预告图片，点击广告打开其链接。暂停广告显示期间 isPauseAdvert() 为 true。
 */
public class PolyvPlayerAuxiliaryView extends FrameLayout {

    private ImageView mIvAuxiliary;
    private PolyvVideoView mVideoView;
    private PolyvPlayerDanmuFragment mDanmuFragment;
    /** The advertisement shown, or null for a teaser or nothing. */
    private PolyvADMatterVO mADMatterVO;

    public PolyvPlayerAuxiliaryView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mIvAuxiliary = new ImageView(context);
        mIvAuxiliary.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mIvAuxiliary, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvAuxiliary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击广告，打开广告链接
                if (mADMatterVO != null && !StringUtils.isEmpty(mADMatterVO.getAddrUrl())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mADMatterVO.getAddrUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.e("广告链接无法打开：" + e.getMessage());
                    }
                }
            }
        });
        setVisibility(GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        mVideoView = videoView;
    }

    public void setDanmakuFragment(PolyvPlayerDanmuFragment danmuFragment) {
        mDanmuFragment = danmuFragment;
    }

    /**
     * 显示图片广告
     */
    public void show(PolyvADMatterVO adMatterVO) {
        mADMatterVO = adMatterVO;
        showImage(adMatterVO == null ? null : adMatterVO.getMatterUrl());
    }

    /**
     * 显示预告图片
     */
    public void show(String imgUrl) {
        mADMatterVO = null;
        showImage(imgUrl);
    }

    private void showImage(String url) {
        setVisibility(VISIBLE);
        if (StringUtils.isEmpty(url)) {
            mIvAuxiliary.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).into(mIvAuxiliary);
        }
        // The danmu would cover the advertisement.
        if (mDanmuFragment != null) {
            mDanmuFragment.pause(false);
        }
    }

    public void hide() {
        setVisibility(GONE);
        mADMatterVO = null;
        mIvAuxiliary.setImageDrawable(null);
        if (mDanmuFragment != null && mVideoView != null && mVideoView.isPlaying()) {
            mDanmuFragment.resume(false);
        }
    }

    /**
     * 当前是否正在显示暂停广告
     */
    public boolean isPauseAdvert() {
        return getVisibility() == VISIBLE && mADMatterVO != null
                && PolyvADMatterVO.LOCATION_PAUSE.equals(mADMatterVO.getLocation());
    }
}
