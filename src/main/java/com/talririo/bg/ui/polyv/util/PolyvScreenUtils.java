package com.talririo.bg.ui.polyv.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.talririo.bg.R;

/**
 * Screen helpers for the video screens.
 */
public class PolyvScreenUtils {

    /**
     * True while the screen is in landscape orientation.
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sizes the player area (the layout holding R.id.polyv_video_view) for the orientation: in
     * portrait its height is 9/16 of the screen width, in landscape it fills the screen.
     */
    public static void generateHeight16_9(Activity activity) {
        View videoView = activity.findViewById(R.id.polyv_video_view);
        if (videoView == null || !(videoView.getParent() instanceof View)) {
            return;
        }
        View playerLayout = (View) videoView.getParent();
        ViewGroup.LayoutParams params = playerLayout.getLayoutParams();
        if (params == null) {
            return;
        }
        if (isLandscape(activity)) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtils.getScreenWidth() * 9 / 16;
        }
        playerLayout.setLayoutParams(params);
    }
}
