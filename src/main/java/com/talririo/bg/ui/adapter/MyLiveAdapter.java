/*
 * Binds the user's live sessions as timeline rows. Each row shows an avatar loaded by Glide,
 * title, introduction, teacher, start and end times, and a clickable status icon. Status 1 sets an
 * animation drawable and starts it. Finished sessions show a replay or ended icon, decided by
 * getIsBackLive() and getVideoId(). The connector views above and below are hidden on the first
 * and last rows, where placeholders are shown instead.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.UserLiveListBean;

import java.util.List;

public class MyLiveAdapter extends BaseQuickAdapter<UserLiveListBean.ResultsBean.LiveListBean, BaseViewHolder> {

    public MyLiveAdapter(int layoutResId, @Nullable List<UserLiveListBean.ResultsBean.LiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserLiveListBean.ResultsBean.LiveListBean item) {
        View view_placeholder_up = helper.getView(R.id.view_placeholder_up);
        View view_placeholder_in = helper.getView(R.id.view_placeholder_in);

        YLCircleImageView yl_civ_head = helper.getView(R.id.iv_default);
        //加载头像
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_live_default_head)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(item.getRoomId())
                .apply(options)
                .into(yl_civ_head);

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_live_introduce, item.getIntroduce())
                .setText(R.id.tv_teacher_name, item.getTeacherName())
                .setText(R.id.tv_start_date, item.getStartDate().substring(10))
                .setText(R.id.tv_end_date, item.getEndDate().substring(10))
                .addOnClickListener(R.id.iv_live_status);

        switch (item.getLiveStatus()) {
            case 0:
                helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_2);
                break;
            case 1:
                // The cast below only holds if anim_live inflates to an AnimationDrawable. start()
                // is called because such a drawable does not play on its own.
                helper.setImageResource(R.id.iv_live_status, R.drawable.anim_live);
                ImageView mImageView = helper.getView(R.id.iv_live_status);
                AnimationDrawable animationDrawable = (AnimationDrawable) mImageView.getDrawable();
                animationDrawable.start();
                break;
            case 2:
                // An isBackLive of 2 always shows the ended icon. Otherwise a non-empty video id
                // shows the replay icon, and an empty or null one shows the ended icon.
                if ( item.getIsBackLive()==2) {
                    helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_4);
                }else {
                    // 判断是否有回放
                    if (StringUtils.isEmpty(item.getVideoId())) {
                        helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_4);
                    }else {
                        helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_3);
                    }
                }
                break;
            // Any other status leaves the icon as it was.
            default:
                break;
        }

        // 判断是否显示当前布局view
        if (helper.getBindingAdapterPosition() == 0) {
            helper.setVisible(R.id.view_up, false);
            view_placeholder_up.setVisibility(View.VISIBLE);
        }else {
            helper.setVisible(R.id.view_up, true);

            view_placeholder_up.setVisibility(View.GONE);

        }
        // A list with a single item takes both the first-row and last-row branches, so both
        // connectors are hidden and both placeholders shown.
        if (helper.getBindingAdapterPosition() == (getData().size() - 1)) {
            helper.setVisible(R.id.view_down, false);
            view_placeholder_in.setVisibility(View.VISIBLE);
        }else {
            helper.setVisible(R.id.view_down, true);
            view_placeholder_in.setVisibility(View.GONE);
        }

    }
}
