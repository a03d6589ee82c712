package com.talririo.bg.ui.polyv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 弹幕层：放在播放器的 fl_danmu 中，跟随播放器暂停、继续、拖动。
 * <p>
 * Danmu come from the Polyv service, which is not part of this build, so the layer holds none;
 * it keeps the state the screens drive (current vid, shown / hidden, paused by the user or by
 * buffering) and shows or hides its view accordingly.
 */
public class PolyvPlayerDanmuFragment extends Fragment {

    private FrameLayout mDanmuLayout;
    private String mVid;
    private PolyvVideoView mVideoView;
    /** Hidden by hide(), e.g. while an advertisement plays. */
    private boolean mHidden = false;
    /** Paused by the user (play button, completion); buffering pauses do not count. */
    private boolean mPausedByUser = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDanmuLayout = new FrameLayout(inflater.getContext());
        mDanmuLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateView();
        return mDanmuLayout;
    }

    /**
     * 切换视频时重置弹幕
     */
    public void setVid(String vid, PolyvVideoView videoView) {
        mVid = vid;
        mVideoView = videoView;
        mHidden = false;
        mPausedByUser = false;
        if (mDanmuLayout != null) {
            mDanmuLayout.removeAllViews();
        }
        updateView();
    }

    public void hide() {
        mHidden = true;
        updateView();
    }

    public void pause() {
        pause(true);
    }

    /**
     * @param fromUser true 用户暂停（之后只有 resume() 能继续）；false 缓冲等暂停
     */
    public void pause(boolean fromUser) {
        if (fromUser) {
            mPausedByUser = true;
        }
        updateView();
    }

    public void resume() {
        resume(true);
    }

    /**
     * @param fromUser false 时（缓冲结束）不会继续用户暂停的弹幕
     */
    public void resume(boolean fromUser) {
        if (!fromUser && mPausedByUser) {
            return;
        }
        mPausedByUser = false;
        updateView();
    }

    /**
     * 拖动进度后，清掉屏幕上已显示的弹幕
     */
    public void seekTo() {
        if (mDanmuLayout != null) {
            mDanmuLayout.removeAllViews();
        }
    }

    private void updateView() {
        if (mDanmuLayout != null) {
            mDanmuLayout.setVisibility(mHidden ? View.GONE : View.VISIBLE);
        }
    }
}
