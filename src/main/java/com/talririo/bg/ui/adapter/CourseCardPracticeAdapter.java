/*
 * Binds practice cards that show a name, two rates as progress bars and as number text, and a
 * background image. The rates arrive as strings and are parsed to ints for the bars but passed as
 * text to the number views. A card whose course is overdue shows a lock icon. Otherwise bgType 0
 * to 3 picks both the image URL and the bar color, so the image and color stay matched.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.viewlib.NumberRunningTextView;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.widget.MyProgressbar;

import java.util.List;

public class CourseCardPracticeAdapter extends BaseQuickAdapter<CourseListBean.ResultsBean.PracList, BaseViewHolder> {
    public CourseCardPracticeAdapter(int layoutResId, List<CourseListBean.ResultsBean.PracList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.ResultsBean.PracList item) {
        helper.setText(R.id.tv_card_practice,item.getName());

        MyProgressbar correctRateProgressbar = helper.getView(R.id.progress_correct_rate);
        MyProgressbar practiceRateProgressbar = helper.getView(R.id.progress_practice_finish_rate);
        // Integer.parseInt needs whole-number text. A value such as "85.5", an empty string or
        // null throws NumberFormatException and stops the bind.
        correctRateProgressbar.setProgress(Integer.parseInt(item.getCorrectRate()),500);
        practiceRateProgressbar.setProgress(Integer.parseInt(item.getPracticeFinishRate()),500);

        NumberRunningTextView correctRateTextView = helper.getView(R.id.tv_correct_rate);
        NumberRunningTextView practiceFinishRateTextView = helper.getView(R.id.tv_practice_finish_rate);

        // The number views get the raw strings, so they show the same values the bars were given.
        correctRateTextView.setContent(String.valueOf(item.getCorrectRate()));
        practiceFinishRateTextView.setContent(String.valueOf(item.getPracticeFinishRate()));

        ImageView imageView = helper.getView(R.id.iv_card_practice);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (item.isUmcOverdue()){
            // Any Glide load on this view is cleared first, so a late image cannot replace the
            // lock icon on a recycled view.
            Glide.with(mContext).clear(imageView);
            helper.setImageResource(R.id.iv_card_practice,R.drawable.icon_course_card_lock);
        }else {
            // A bgType outside 0 to 3 loads no image and leaves the bars with their previous
            // colors.
            switch (item.getBgType()){
                case 0:
                    // Each case pairs one image URL with the matching label color for both bars.
                    Glide.with(mContext).load(item.getImgUrl0()).apply(options).into(imageView);
                    correctRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label));
                    practiceRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label));
                    break;
                case 1:
                    Glide.with(mContext).load(item.getImgUrl1()).apply(options).into(imageView);
                    correctRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label1));
                    practiceRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label1));
                    break;
                case 2:
                    Glide.with(mContext).load(item.getImgUrl2()).apply(options).into(imageView);
                    correctRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label2));
                    practiceRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label2));
                    break;
                case 3:
                    Glide.with(mContext).load(item.getImgUrl3()).apply(options).into(imageView);
                    correctRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label3));
                    practiceRateProgressbar.setProgressColor(mContext.getResources().getColor(R.color.course_label3));
                    break;
            }
        }
    }
}
