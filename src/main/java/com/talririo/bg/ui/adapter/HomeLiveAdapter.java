/*
 * Binds one live-session entry to a row of the home page's live list, and BaseQuickAdapter calls
 * convert once for each row it shows. convert first toggles the intro divider, loads the row image
 * and fills the title, intro, teacher and time texts. It then picks the status label, button text,
 * colours, button background and status icon from the live status and, for ended sessions, from
 * the replay flag and video id. Each of the three handled statuses sets all of these views, so a
 * recycled row takes on the new item's look.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.HomePageDataBean;

import java.util.List;

/**
 * 首页，我的直播列表适配器
 */
public class HomeLiveAdapter extends BaseQuickAdapter<HomePageDataBean.Data.ShowData, BaseViewHolder> {


    public HomeLiveAdapter(int layoutResId, List<HomePageDataBean.Data.ShowData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageDataBean.Data.ShowData item) {
        YLCircleImageView imageView = helper.getView(R.id.iv_default);
        View viewline = helper.getView(R.id.view);
        TextView introduceText = helper.getView(R.id.tv_live_introduce);


        // The divider and the intro text are hidden or shown together. Both branches set them, so
        // a reused row never keeps the previous item's visibility.
        if (StringUtils.isEmpty(item.getIntroduce())) {
            viewline.setVisibility(View.GONE);
            introduceText.setVisibility(View.GONE);
        } else {
            viewline.setVisibility(View.VISIBLE);
            introduceText.setVisibility(View.VISIBLE);
        }

        // Disk caching is off, so the image is fetched again on every bind. A failed load shows
        // the default live head icon.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.icon_live_default_head).diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide receives the room id value as its load model. mContext is the context held by the
        // base adapter.
        Glide.with(mContext).load(item.getRoomId()).apply(requestOptions).into(imageView);

        // The intro text is set with its prefix even when it is hidden above. The start date must
        // have at least five characters, because substring(5) drops the first five: "abcdefgh"
        // becomes "fgh".
        helper.setText(R.id.tv_live_title, item.getTitle())
                .setText(R.id.tv_live_introduce, "简介：" + item.getIntroduce())
                .setText(R.id.tv_teacher_name, "讲师：" + item.getTeacherName())
                .setText(R.id.tv_start_date, "时间：" + item.getStartDate().substring(5));


        // Only scene 4 sets the purchase-mark image; every other scene leaves that view untouched.
        if (item.getLiveScene() == 4) {
            helper.setImageResource(R.id.iv_live_is_buy, R.drawable.icon_live_status2);
        }

        // Status 0 is not started, 1 is live and 2 is ended. Any other value leaves every status
        // view as the layout or an earlier bind left it.
        switch (item.getLiveStatus()) {
            case 0:
                helper.setText(R.id.tv_live_status, "未开始")
                        .setText(R.id.btn_live_status, "进入直播")
                        .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.blue_light))
                        .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_4);
                break;
            case 1:
                helper.setText(R.id.tv_live_status, "直播中")
                        .setText(R.id.btn_live_status, "进入直播")
                        .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.orange))
                        .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_orange_dp40);
                // The cast below works only while anim_live is an animation-list drawable. The
                // animation is started after setImageResource, so getDrawable returns the drawable
                // that was just set.
                helper.setImageResource(R.id.iv_live_status, R.drawable.anim_live);

                //获取AnimationDrawable对象
                AnimationDrawable anim = (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_live_status)).getDrawable();
                anim.start();

                break;
            case 2:
                // An ended session with isBackLive 2 shows the gray transcoding state. Otherwise
                // replay is offered only once a video id exists, and without one the row also
                // shows transcoding.
                if (item.getIsBackLive() == 2) {
                    helper.setText(R.id.tv_live_status, "转码中")
                            .setText(R.id.btn_live_status, "进入直播")
                            .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                            .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray_999))
                            .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                    helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_3);
                } else {
                    if (StringUtils.isEmpty(item.getVideoId())) {
                        helper.setText(R.id.tv_live_status, "转码中")
                                .setText(R.id.btn_live_status, "进入直播")
                                .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.white))
                                .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray_999))
                                .setBackgroundRes(R.id.btn_live_status, R.drawable.shape_bg_gray_ccc_dp50);
                        helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_3);
                    } else {
                        // Only this branch switches the button to the replay label, with orange
                        // text on the white and orange layer background.
                        helper.setText(R.id.tv_live_status, "已结束")
                                .setText(R.id.btn_live_status, "回放")
                                .setTextColor(R.id.btn_live_status, mContext.getResources().getColor(R.color.orange))
                                .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray_999))
                                .setBackgroundRes(R.id.btn_live_status, R.drawable.layer_bg_white_orange);
                        helper.setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_5);
                    }

                }

                break;
        }

    }

}
