/*
 * Binds one live-session card per item, showing title, intro, lecturer, start time, a cover image,
 * a purchase badge and a status block. The status block is chosen from the live status code, and
 * for finished sessions also from the replay flag and the video id. This gives four looks: not
 * started, live with a running animation, transcoding, and replay. The badge depends on a stored
 * "isOpen" preference that is read on every bind, so a change to that value shows only after rows
 * are rebound.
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
import com.talririo.bg.model.StringLiveListBean;

import java.util.List;

/**
 * 直播列表的Adapter
 */

public class StringLiveNewAdapter extends BaseQuickAdapter<StringLiveListBean.ResultsBean, BaseViewHolder> {

    public StringLiveNewAdapter(int layoutResId, List<StringLiveListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringLiveListBean.ResultsBean item) {

        YLCircleImageView ivDefault = helper.getView(R.id.iv_default);
        View view = helper.getView(R.id.view);
        TextView tvLiveIntroduce = helper.getView(R.id.tv_live_introduce);


        // The divider and the intro text hide together when the intro is empty. The intro is still
        // set below, so the prefixed text sits in a hidden view.
        if (StringUtils.isEmpty(item.getIntroduce())) {
            view.setVisibility(View.GONE);
            tvLiveIntroduce.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            tvLiveIntroduce.setVisibility(View.VISIBLE);
        }


        // A new options object is built per bind: no disk caching, and icon_live_default_head is
        // shown when the load fails.
        RequestOptions options2 = new RequestOptions()
                .error(R.drawable.icon_live_default_head)
                .diskCacheStrategy(DiskCacheStrategy.NONE); //不缓存本地;
        Glide.with(mContext)
                .load(item.getRoomId())
                .apply(options2)
                .into(ivDefault);


        // substring(5) drops the first five characters of the start date, so a start date shorter
        // than five characters throws here.
        helper
                .setText(R.id.tv_live_title, item.getTitle())
                .setText(R.id.tv_live_introduce, "简介：" + item.getIntroduce())
                .setText(R.id.tv_teacher_name, "讲师：" + item.getTeacherName())
                .setText(R.id.tv_start_date, "时间：" + item.getStartDate().substring(5));


        // The badge is hidden when the stored flag is exactly "0". Otherwise scene 4 is checked
        // before the look flag, so a scene-4 item with isLook 0 still gets status2; isLook 0 picks
        // status3, and any other value picks status1.
        if (SPStaticUtils.getString("isOpen").equals("0")) {
            helper.setVisible(R.id.iv_live_is_buy,false);
        } else {
            helper.setVisible(R.id.iv_live_is_buy,true);
            if (item.getLiveScene() == 4) {
                helper.setImageResource(R.id.iv_live_is_buy,R.drawable.icon_live_status2);
            }else if (item.getIsLook() == 0){
                helper.setImageResource(R.id.iv_live_is_buy,R.drawable.icon_live_status3);
            }else {
                helper.setImageResource(R.id.iv_live_is_buy,R.drawable.icon_live_status1);
            }
        }

        // Status codes other than 0, 1 and 2 match no case and leave whatever texts, colors and
        // icon the recycled row already had.
        switch (item.getLiveStatus()) {
            case 0://未开始
                helper.setText(R.id.tv_live_status, "未开始")
                        .setText(R.id.btn_live_status, "进入直播")
                        .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_live_status,mContext.getResources().getColor(R.color.blue_light))
                        .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                helper.setImageResource(R.id.iv_live_status,R.drawable.icon_home_live_4);
                break;
            case 1://直播中
                helper.setText(R.id.tv_live_status, "直播中")
                        .setText(R.id.btn_live_status, "进入直播")
                        .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_live_status,mContext.getResources().getColor(R.color.orange))
                        .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_orange_dp40);
                // The animation is set before the cast. A recycled row that was live gets a static
                // icon from the other cases, which replaces the running frames.
                helper.setImageResource(R.id.iv_live_status,R.drawable.anim_live);
                ImageView iLiveIconStatus1 = helper.getView(R.id.iv_live_status);
                AnimationDrawable animationDrawable = (AnimationDrawable) iLiveIconStatus1.getDrawable();
                animationDrawable.start();
                break;
            case 2://已结束(正在转码、已结束)
                // isBackLive 2 gets the same transcoding look as an empty video id below. Only a
                // finished row with a video id shows the replay button, with orange text on the
                // white-orange background.
                if (item.getIsBackLive() == 2) {
                    helper.setText(R.id.tv_live_status, "转码中")
                            .setText(R.id.btn_live_status, "进入直播")
                            .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                            .setTextColor(R.id.tv_live_status,mContext.getResources().getColor(R.color.gray_999))
                            .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                    helper.setImageResource(R.id.iv_live_status,R.drawable.icon_home_live_3);
                } else {
                    if (StringUtils.isEmpty(item.getVideoId())) {
                        helper.setText(R.id.tv_live_status, "转码中")
                                .setText(R.id.btn_live_status, "进入直播")
                                .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                                .setTextColor(R.id.tv_live_status,mContext.getResources().getColor(R.color.gray_999))
                                .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                        helper.setImageResource(R.id.iv_live_status,R.drawable.icon_home_live_3);
                    } else {
                        helper.setText(R.id.tv_live_status, "已结束")
                                .setText(R.id.btn_live_status, "回放")
                                .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.orange))
                                .setTextColor(R.id.tv_live_status,mContext.getResources().getColor(R.color.gray_999))
                                .setBackgroundRes(R.id.btn_live_status, R.drawable.layer_bg_white_orange);
                        helper.setImageResource(R.id.iv_live_status,R.drawable.icon_home_live_5);
                    }
                }
                break;
        }
    }
}
