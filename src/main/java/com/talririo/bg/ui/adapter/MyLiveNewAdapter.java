/*
 * Binds each live-session entry to a list row: the introduction line, a cover image, title,
 * teacher and start time, a purchase badge and a status label, button and icon. The base adapter
 * calls convert once for each visible row with a recycled holder, so each branch sets both the
 * shown and the hidden state of the views it touches. The badge depends on a flag read from shared
 * preferences. The status block is picked by the session's live status and, for ended sessions, by
 * its playback fields.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.UserLiveNewListBean;

import java.util.List;

/**
 * Item type is the live entry nested in the user live list response; rows use the layout resource
 * id given to the constructor.
 */
public class MyLiveNewAdapter extends BaseQuickAdapter<UserLiveNewListBean.DataBean.LiveBean, BaseViewHolder> {

    public MyLiveNewAdapter(int layoutResId, List<UserLiveNewListBean.DataBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLiveNewListBean.DataBean.LiveBean item) {
        YLCircleImageView circleImageView = helper.getView(R.id.iv_default);
        View view = helper.getView(R.id.view);
        TextView tv_live_introduce = helper.getView(R.id.tv_live_introduce);
        // Divider and introduction text share one visibility so an empty or null introduction
        // leaves no gap; the prefixed introduction text is still set below.
        if (StringUtils.isEmpty(item.getIntroduce())) {
            view.setVisibility(View.GONE);
            tv_live_introduce.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            tv_live_introduce.setVisibility(View.VISIBLE);
        }
        // Shows the default head image when the load fails; with disk caching off, each bind
        // fetches the image again.
        RequestOptions mOptions = new RequestOptions().error(R.drawable.icon_live_default_head)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用Glide缓存,不用磁盘缓存
        Glide.with(mContext)
                .load(item.getRoomId())
                .apply(mOptions)
                .into(circleImageView);

        // The start date must have at least 16 characters or substring throws; the time text set
        // here is replaced just below.
        helper.setText(R.id.tv_live_title, item.getTitle())
                .setText(R.id.tv_live_introduce, "简介：" + item.getIntroduce())
                .setText(R.id.tv_teacher_name, "讲师：" + item.getTeacherName())
                .setText(R.id.tv_start_date, "时间：" + item.getStartDate().substring(0, 16));
        String text1 = item.getStartDate().substring(0, 16);
        String str = text1.substring(15, 16);
        // If the 16-character cut ends on a colon, that colon is dropped and 15 characters are
        // shown; otherwise all 16 are kept.
        if (str.equals(":")) {
            String text = text1.substring(0, 15);
            helper.setText(R.id.tv_start_date, "时间：" + text);
        } else {
            helper.setText(R.id.tv_start_date, "时间：" + text1);
        }
        String mOpenBuy = SPStaticUtils.getString("isOpen");
        // Any stored value other than "0", including an empty one, shows the badge.
        if (mOpenBuy.equals("0")) {
            helper.setVisible(R.id.iv_live_is_buy, false);
        } else {
            helper.setVisible(R.id.iv_live_is_buy, true);

            // Scene value 4 gets its own badge; for other scenes the look flag picks between the
            // two remaining badges, with 0 selecting status3.
            if (item.getLiveScene() == 4) {
                helper.setImageResource(R.id.iv_live_is_buy, R.drawable.icon_live_status2);
            } else {
                if (item.getIsLook() == 0) {
                    helper.setImageResource(R.id.iv_live_is_buy, R.drawable.icon_live_status3);
                } else {
                    helper.setImageResource(R.id.iv_live_is_buy, R.drawable.icon_live_status1);
                }
            }

        }

        switch (item.getLiveStatus()) {
            case 0: //未开始
                helper.setText(R.id.tv_live_status, "未开始").setText(R.id.btn_live_status, "进入直播").setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.blue_light)).setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_4);
                break;
            case 1://直播中
                helper.setText(R.id.tv_live_status, "直播中").setText(R.id.btn_live_status, "进入直播").setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.orange)).setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_orange_dp40);
                helper.setImageResource(R.id.iv_live_status, R.drawable.anim_live);
                // The cast needs anim_live to be an animation-list drawable; starting it makes the
                // live icon animate.
                AnimationDrawable drawable = (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_live_status)).getDrawable();
                drawable.start();
                break;
            case 2: //已结束
                // Ended sessions show the transcoding label when the back-live value is 2 or when
                // no video id is set; only an ended session with a video id gets the playback
                // button and orange text.
                if (item.getIsBackLive() == 2) {
                    helper.setText(R.id.tv_live_status, "转码中").setText(R.id.btn_live_status, "进入直播").setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                            .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray_999)).setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                    helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_3);
                } else {
                    if (StringUtils.isEmpty(item.getVideoId())) {
                        helper.setText(R.id.tv_live_status, "转码中").setText(R.id.btn_live_status, "进入直播").setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                                .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray_999)).setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                        helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_3);
                    } else {
                        helper.setText(R.id.tv_live_status, "已结束").setText(R.id.btn_live_status, "回放").setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.orange))
                                .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray_999)).setBackgroundRes(R.id.btn_live_status, R.drawable.layer_bg_white_orange);
                        helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_5);
                    }

                }
                break;
        }
    }
}
