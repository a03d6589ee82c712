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
import com.talririo.bg.model.TeacherCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds one answered or followed-up question in the teacher's lists (已解答 / 已追问): asker, text,
 * elapsed time, origin, likes, reply count and up to three pictures.
 */
public class AlreadyAnswerAdapter extends BaseQuickAdapter<TeacherCommentListBean.ResultsBean, BaseViewHolder> {

    private RequestOptions mOptions;

    public AlreadyAnswerAdapter(int layoutResId, List<TeacherCommentListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentListBean.ResultsBean item) {
        // The like and the three pictures reach the host fragment's item-child click listener.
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
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_selected);
        } else {
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_unselected);
        }

        CircleImageView userPic = helper.getView(R.id.civ_user_pic);
        mOptions = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Same host as the fragments' picture previews.
        Glide.with(helper.itemView).load("http://ppt.example/Upload/APPIMG/" + item.getQuserPic()).apply(mOptions).into(userPic);

        ImageView qpic1 = helper.getView(R.id.iv_qpic1);
        ImageView qpic2 = helper.getView(R.id.iv_qpic2);
        ImageView qpic3 = helper.getView(R.id.iv_qpic3);
        // The picture strip is hidden only when all three names are empty; otherwise each slot is
        // shown or hidden on its own, since a recycled row may keep a previous item's state.
        if (StringUtils.isEmpty(item.getQpic1()) && StringUtils.isEmpty(item.getQpic2()) && StringUtils.isEmpty(item.getQpic3())) {
            helper.getView(R.id.ll_qpic).setVisibility(View.GONE);
        } else {
            RequestOptions qpicoptions = new RequestOptions()
                    .error(R.drawable.icon_add_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            helper.getView(R.id.ll_qpic).setVisibility(View.VISIBLE);
            showPic(helper, qpic1, item.getQpic1(), qpicoptions);
            showPic(helper, qpic2, item.getQpic2(), qpicoptions);
            showPic(helper, qpic3, item.getQpic3(), qpicoptions);
        }
    }

    private void showPic(BaseViewHolder helper, ImageView imageView, String picName, RequestOptions options) {
        if (!StringUtils.isEmpty(picName)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(helper.itemView).load("http://ppt.example/Upload/APPIMG/" + picName).apply(options).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
