/*
 * Binds question rows: asker name, text, elapsed time, origin, comment count, avatar, and up to
 * three attached pictures. Avatar and picture names are appended to a fixed base path and loaded
 * with Glide without disk caching. The three picture views are registered as child clicks, so taps
 * on them reach the adapter's child-click listener along with the row position.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.MyQuestionBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 老师答疑Adapter
 */

public class TeacherAnswerAdapter extends BaseQuickAdapter<MyQuestionBean.ResultsBean, BaseViewHolder> {

    /**
     * Rebuilt on every bind with the same settings, so it carries no state between rows.
     */
    private RequestOptions mOptions;

    public TeacherAnswerAdapter(int layoutResId, List<MyQuestionBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBean.ResultsBean item) {

        // The comment count is joined with "" to turn the number into text. Passing the int
        // directly would select the overload that treats it as a string resource id.
        helper.setText(R.id.tv_quser_name, item.getQuserName())
                .setText(R.id.tv_qcontent, item.getQcontent())
                .setText(R.id.tv_question_time, item.getQtimeDiff())
                .setText(R.id.tv_from_position,  "来自：" + item.getFromPosition())
                .setText(R.id.tv_comment_count, item.getCommentCount() + "")
                .addOnClickListener(R.id.iv_qpic1)
                .addOnClickListener(R.id.iv_qpic2)
                .addOnClickListener(R.id.iv_qpic3);

        CircleImageView circleImageView = helper.getView(R.id.civ_user_pic);
        mOptions = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide.with(itemView) ties the request to the row view's lifecycle, and the default
        // avatar drawable shows if the load fails.
        Glide.with(helper.itemView)
                .load("http://media.example/Upload/APPIMG/" + item.getQuserPic())
                .apply(mOptions)
                .into(circleImageView);

        ImageView iv_qpic1 = helper.getView(R.id.iv_qpic1);
        ImageView iv_qpic2 = helper.getView(R.id.iv_qpic2);
        ImageView iv_qpic3 = helper.getView(R.id.iv_qpic3);

        // When all three picture names are empty, the whole picture strip is hidden; otherwise
        // each slot is handled on its own. For example, pictures in slots 1 and 3 only show those
        // two and hide slot 2.
        if (StringUtils.isEmpty(item.getQpic1()) && StringUtils.isEmpty(item.getQpic2()) && StringUtils.isEmpty(item.getQpic3())){
            helper.getView(R.id.ll_qpic).setVisibility(View.GONE);
        }else {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.icon_add_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            helper.getView(R.id.ll_qpic).setVisibility(View.VISIBLE);
            // Empty slots are cleared and set to GONE here, so a recycled row keeps no earlier
            // picture.
            if (!StringUtils.isEmpty(item.getQpic1())){
                iv_qpic1.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://media.example/Upload/APPIMG/" + item.getQpic1())
                        .apply(options)
                        .into(iv_qpic1);
            } else {
                Glide.with(helper.itemView).clear(iv_qpic1);
                iv_qpic1.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getQpic2())){
                iv_qpic2.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://media.example/Upload/APPIMG/" + item.getQpic2())
                        .apply(options)
                        .into(iv_qpic2);
            } else {
                Glide.with(helper.itemView).clear(iv_qpic2);
                iv_qpic2.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getQpic3())){
                iv_qpic3.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://media.example/Upload/APPIMG/" + item.getQpic3())
                        .apply(options)
                        .into(iv_qpic3);
            } else {
                Glide.with(helper.itemView).clear(iv_qpic3);
                iv_qpic3.setVisibility(View.GONE);
            }
        }

    }
}
