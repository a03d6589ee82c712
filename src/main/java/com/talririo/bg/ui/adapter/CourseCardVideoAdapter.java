/*
 * Binds each course card in the list. It shows or hides a divider by row position, fills the title
 * and courseware counters, and toggles a live badge. It then picks the card picture: an expired
 * entry gets a fixed lock drawable, and any other entry loads the image URL matching its
 * background type through Glide with full disk caching.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseListBean;

import java.util.List;

/**
 * 课程直播视频
 */
public class CourseCardVideoAdapter extends BaseQuickAdapter<CourseListBean.ResultsBean.UmcListBean, BaseViewHolder> {

    public CourseCardVideoAdapter(int layoutResId, @Nullable List<CourseListBean.ResultsBean.UmcListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CourseListBean.ResultsBean.UmcListBean item) {
        View view = helper.getView(R.id.view);
        // Only binding positions 1 and 3 show the view. Every other row hides it with GONE, so it
        // takes no space. The null checks let layouts without this view bind as well.
        if (helper.getBindingAdapterPosition() == 1 || helper.getBindingAdapterPosition() == 3) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // The completion rate is shown with a percent sign appended, so a rate of 75 reads "75%".
        helper.setText(R.id.tv_card_video, item.getSpecialName())
                .setText(R.id.tv_ppt_total_time, item.getPptTime())
                .setText(R.id.tv_ppt_finish_num, item.getPptFinishNum())
                .setText(R.id.tv_ppt_num, item.getPptNum())
                .setText(R.id.tv_ppt_finish_rate, item.getPptFinishRate() + "%");

        ImageView mIvCardVideo = helper.getView(R.id.iv_card_video);
        TextView mTvHasLive = helper.getView(R.id.tv_has_live);
        if (item.getHasLive() == 1) {
            mTvHasLive.setVisibility(View.VISIBLE);
        } else {
            mTvHasLive.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Clearing the Glide target first cancels any load still pending for this recycled view.
        // Without it, a late image could arrive and replace the lock icon set on the next line.
        if (item.isUmcOverdue()) {
            Glide.with(mContext).clear(mIvCardVideo);
            helper.setImageResource(R.id.iv_card_video, R.drawable.icon_course_card_lock);
        } else {
            // Background types 0 to 3 each select the matching image URL. Any other value starts
            // no load here.
            switch (item.getBgType()) {
                case 0:
                    Glide.with(mContext).load(item.getImgUrl0()).apply(options).into(mIvCardVideo);
                    break;
                case 1:
                    Glide.with(mContext).load(item.getImgUrl1()).apply(options).into(mIvCardVideo);
                    break;
                case 2:
                    Glide.with(mContext).load(item.getImgUrl2()).apply(options).into(mIvCardVideo);
                    break;
                case 3:
                    Glide.with(mContext).load(item.getImgUrl3()).apply(options).into(mIvCardVideo);
                    break;
            }
        }
    }
}
