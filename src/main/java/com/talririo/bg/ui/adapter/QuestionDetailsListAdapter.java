/*
 * Binds the replies under a question: replier avatar and name, teacher title, like count and
 * state, elapsed time, text and up to three pictures. Teacher replies and user replies differ in
 * which controls show, and the like icon is chosen by comparing the item's user id with the stored
 * one. Likes, delete and picture taps are registered as child clicks for the hosting screen to
 * handle.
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
import com.talririo.bg.model.QuestionDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QuestionDetailsListAdapter extends BaseQuickAdapter<QuestionDetailBean.ResultsBean, BaseViewHolder> {

    /**
     * Reassigned on each bind with the avatar fallback and no disk cache.
     */
    private RequestOptions mOptions;

    public QuestionDetailsListAdapter(int layoutResId, List<QuestionDetailBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailBean.ResultsBean item) {
        CircleImageView circleImageView = helper.getView(R.id.civ_quser_pic);
        mOptions = new RequestOptions().error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用Glide缓存,不用磁盘缓存
        // The avatar address is a fixed upload path plus the stored picture name, loaded afresh on
        // each bind.
        Glide.with(helper.itemView)
                .load("http://img.example/Upload/APPIMG/" + item.getQuserPic())
                .apply(mOptions)
                .into(circleImageView);
        // Teacher rows keep the avatar's space but hide it (INVISIBLE rather than GONE) and show
        // the title instead of the like control; the delete control stays hidden in both branches.
        if (item.isTeacher()) {
            circleImageView.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.ll_answer_good, false);//隐藏点赞
            helper.setVisible(R.id.tv_answer_delete, false);//隐藏删除
            helper.setVisible(R.id.tv_ug_name, true);//显示讲师头衔
        } else {
            circleImageView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_answer_good, true);//显示点赞
            helper.setVisible(R.id.tv_answer_delete, false);//隐藏删除
            helper.setVisible(R.id.tv_ug_name, false);//隐藏讲师头衔
        }
        ImageView qpicView1 = helper.getView(R.id.iv_qpic1);
        ImageView qpicView2 = helper.getView(R.id.iv_qpic2);
        ImageView qpicView3 = helper.getView(R.id.iv_qpic3);
        // The like count is concatenated with an empty string so setText takes it as text rather
        // than as a string resource id.
        helper.setText(R.id.tv_quser_name, item.getCuserName()).setText(R.id.tv_ug_name, item.getUgName()).setText(R.id.tv_good_num, "" + item.getCgoodNum())
                .setText(R.id.tv_qtime_diff, item.getCtimeDiff()).setText(R.id.tv_comment_content, item.getCommentContent()).addOnClickListener(R.id.ll_answer_good)
                .addOnClickListener(R.id.tv_answer_delete)
                .addOnClickListener(R.id.iv_qpic1)
                .addOnClickListener(R.id.iv_qpic2)
                .addOnClickListener(R.id.iv_qpic3);
        // getGcuserId must be non-null; the selected like icon shows only when it equals the user
        // id stored in shared preferences.
        if (item.getGcuserId().equals(SPStaticUtils.getString("userId"))) {
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_selected);
        } else {
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_unselected);
        }

        // The picture strip is hidden when all three comment pictures are empty; otherwise each
        // slot is set visible or gone on its own, with the add-image drawable on a failed load.
        if (StringUtils.isEmpty(item.getCommentPic1()) && StringUtils.isEmpty(item.getCommentPic2()) && StringUtils.isEmpty(item.getCommentPic3())) {
            helper.getView(R.id.ll_qpic).setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions().error(R.drawable.icon_add_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用Glide缓存,不用磁盘缓存
            helper.getView(R.id.ll_qpic).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(item.getCommentPic1())) {
                qpicView1.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://img.example/Upload/APPIMG/" + item.getCommentPic1())
                        .apply(options)
                        .into(qpicView1);

            } else {
                qpicView1.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getCommentPic2())) {
                qpicView2.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://img.example/Upload/APPIMG/" + item.getCommentPic2())
                        .apply(options)
                        .into(qpicView2);

            } else {
                qpicView2.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getCommentPic3())) {
                qpicView3.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://img.example/Upload/APPIMG/" + item.getCommentPic3())
                        .apply(options)
                        .into(qpicView3);
            } else {
                qpicView3.setVisibility(View.GONE);
            }

        }
    }
}
