/*
 * Binds each of the user's questions to a row: asker name, content, elapsed time, origin, answered
 * state, avatar, up to three attached pictures and a trailing spacer. Picture taps are registered
 * as child clicks, so the hosting screen handles them through the base adapter's child click
 * listener. Images are loaded with Glide from a fixed upload path plus the stored file name, with
 * disk caching off.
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

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionBean.ResultsBean, BaseViewHolder> {

    /**
     * Rebuilt on every bind; it only carries the avatar fallback and the cache setting.
     */
    private RequestOptions mOptions;

    public MyQuestionAdapter(int layoutResId, List<MyQuestionBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBean.ResultsBean item) {
        // Text fields are set from the item as they are, with the origin prefixed by a label.
        helper.setText(R.id.tv_quser_name, item.getQuserName()).setText(R.id.tv_qcontent, item.getQcontent())
                .setText(R.id.tv_qtime_diff, item.getQtimeDiff())
                .setText(R.id.tv_from_position, "发自：" + item.getFromPosition())
                .addOnClickListener(R.id.iv_qpic1)
                .addOnClickListener(R.id.iv_qpic2)
                .addOnClickListener(R.id.iv_qpic3);
        // The unread marker shows only for answered questions that are not read; unanswered ones
        // always hide it.
        if (item.isResolved()) {
            helper.setText(R.id.tv_reply, "已回答").setTextColor(R.id.tv_reply, mContext.getResources().getColor(R.color.gray));
            helper.setImageResource(R.id.iv_reply, R.drawable.icon_question_answered);
            if (item.isRead()) {
                helper.setVisible(R.id.tv_read, false);
            } else {
                helper.setVisible(R.id.tv_read, true);
            }

        } else {
            helper.setText(R.id.tv_reply, "未回答").setTextColor(R.id.tv_reply, mContext.getResources().getColor(R.color.orange));
            helper.setImageResource(R.id.iv_reply, R.drawable.icon_question_unanswered);
            helper.setVisible(R.id.tv_read, false);
        }

        CircleImageView circleImageView = helper.getView(R.id.civ_user_pic);
        // A failed avatar load falls back to the default avatar drawable.
        mOptions = new RequestOptions().error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用Glide缓存,不用磁盘缓存
        Glide.with(helper.itemView)
                .load("http://img.example/Upload/APPIMG/" + item.getUserPic())
                .apply(mOptions)
                .into(circleImageView);

        ImageView qpicView1 = helper.getView(R.id.iv_qpic1);
        ImageView qpicView2 = helper.getView(R.id.iv_qpic2);
        ImageView qpicView3 = helper.getView(R.id.iv_qpic3);
        // When all three picture names are empty the whole picture strip is hidden; otherwise each
        // slot is shown or hidden on its own, so a recycled row does not keep an old picture slot
        // visible.
        if (StringUtils.isEmpty(item.getQpic1()) && StringUtils.isEmpty(item.getQpic2()) && StringUtils.isEmpty(item.getQpic3())) {
            helper.getView(R.id.ll_qpic).setVisibility(View.GONE);
        } else {
            // Failed picture loads show the add-image drawable.
            RequestOptions options = new RequestOptions().error(R.drawable.icon_add_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用Glide缓存,不用磁盘缓存
            helper.getView(R.id.ll_qpic).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(item.getQpic1())) {
                qpicView1.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://img.example/Upload/APPIMG/" + item.getQpic1())
                        .apply(options)
                        .into(qpicView1);

            } else {
                qpicView1.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getQpic2())) {
                qpicView2.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://img.example/Upload/APPIMG/" + item.getQpic2())
                        .apply(options)
                        .into(qpicView2);

            } else {
                qpicView2.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getQpic3())) {
                qpicView3.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://img.example/Upload/APPIMG/" + item.getQpic3())
                        .apply(options)
                        .into(qpicView3);
            } else {
                qpicView3.setVisibility(View.GONE);
            }

        }

        View view = helper.getView(R.id.view_placeholder);
        // Only the last row shows the spacer: with 5 questions, position 4 shows it and positions
        // 0 to 3 hide it.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
