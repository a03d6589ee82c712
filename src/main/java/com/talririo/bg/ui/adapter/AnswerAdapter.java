/*
 * Fills one row of the question list: texts and counts first, then the like and answered icons,
 * then the avatar, then the picture strip through showPic. Taps on the like area and on each
 * picture are registered as child clicks, so the hosting screen decides what they do. Each view is
 * set in both branches of every check because rows are recycled.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPStaticUtils;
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
 * 答疑列表Adapter: one question asked on an exercise or a lecture part, with asker, text, time,
 * origin, likes, reply count, answered state and up to three pictures.
 */
public class AnswerAdapter extends BaseQuickAdapter<MyQuestionBean.ResultsBean, BaseViewHolder> {

    /**
     * Rebuilt on every bind and used only for the avatar load, so it carries nothing between rows.
     */
    private RequestOptions mOptions;

    public AnswerAdapter(int layoutResId, List<MyQuestionBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBean.ResultsBean item) {
        // The like and the three pictures report taps through AnswerActivity's child-click
        // listener.
        helper.setText(R.id.tv_quser_name, item.getQuserName())
                .setText(R.id.tv_qcontent, item.getQcontent())
                .setText(R.id.tv_qtime_diff, item.getQtimeDiff())
                .setText(R.id.tv_from_position, "发自：" + item.getFromPosition())
                .setText(R.id.tv_good_num, item.getGoodNum() + "")
                .setText(R.id.tv_comment_count, item.getCommentCount() + "")
                .addOnClickListener(R.id.ll_answer_good)
                .addOnClickListener(R.id.iv_qpic1)
                .addOnClickListener(R.id.iv_qpic2)
                .addOnClickListener(R.id.iv_qpic3);

        // 点了赞，显示实心的图标，否则显示空心的图标
        if (SPStaticUtils.getString("userId").equals(item.getGuserId())) {
            // Solid only when the stored userId equals the row's guserId, e.g. both "15"; a null
            // guserId makes equals false and gives the hollow icon.
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_selected);
        } else {
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_unselected);
        }
        // 该条提问是否有回复
        if (item.isResolved()) {
            // isResolved() alone picks this icon; the reply count shown above is not consulted.
            helper.setImageResource(R.id.iv_reply, R.drawable.icon_question_answered);
        } else {
            helper.setImageResource(R.id.iv_reply, R.drawable.icon_question_unanswered);
        }

        CircleImageView circleImageView = helper.getView(R.id.civ_user_pic);
        // A failed load shows the default avatar, and with no disk cache a picture replaced under
        // the same name is fetched again.
        mOptions = new RequestOptions().error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用Glide缓存
        // Loading with the row's itemView ties the request to that view, and a new into() on the
        // same ImageView replaces an earlier request left by a recycled row.
        Glide.with(helper.itemView)
                .load("http://media.example/Upload/APPIMG/" + item.getUserPic())
                .apply(mOptions)
                .into(circleImageView);

        ImageView qpicView1 = helper.getView(R.id.iv_qpic1);
        ImageView qpicView2 = helper.getView(R.id.iv_qpic2);
        ImageView qpicView3 = helper.getView(R.id.iv_qpic3);
        // The picture strip hides only when all three names are empty. Every slot sets its
        // visibility in both branches, because a recycled row may keep a previous item's state.
        if (StringUtils.isEmpty(item.getQpic1()) && StringUtils.isEmpty(item.getQpic2()) && StringUtils.isEmpty(item.getQpic3())) {
            helper.getView(R.id.ll_qpic).setVisibility(View.GONE);
        } else {
            // One options object serves all three slots; a failed picture shows the add-image
            // drawable.
            RequestOptions options = new RequestOptions().error(R.drawable.icon_add_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            helper.getView(R.id.ll_qpic).setVisibility(View.VISIBLE);
            // Example: qpic1 "a.jpg" with qpic2 and qpic3 empty shows the strip with slot one
            // loaded and slots two and three gone.
            showPic(helper, qpicView1, item.getQpic1(), options);
            showPic(helper, qpicView2, item.getQpic2(), options);
            showPic(helper, qpicView3, item.getQpic3(), options);
        }
    }

    /**
     * Shows and loads the picture when its name is non-empty, otherwise hides the slot;
     * StringUtils treats null as empty.
     */
    private void showPic(BaseViewHolder helper, ImageView imageView, String picName, RequestOptions options) {
        if (!StringUtils.isEmpty(picName)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(helper.itemView)
                    .load("http://media.example/Upload/APPIMG/" + picName)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
