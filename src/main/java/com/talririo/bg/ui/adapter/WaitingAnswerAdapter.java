/*
 * Binds each question of a teacher comment list into a row: asker name, question text, time
 * difference and origin as text, plus the asker's avatar and up to three question pictures. The
 * answer button and the three picture views are registered as child-click targets, so an item
 * child click listener on the adapter receives taps on them with the row position. Avatar and
 * pictures are loaded without disk caching. The picture strip is hidden entirely when all three
 * picture names are empty.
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
import com.talririo.bg.model.TeacherCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WaitingAnswerAdapter extends BaseQuickAdapter<TeacherCommentListBean.ResultsBean, BaseViewHolder> {


    /**
     * Options for the avatar load, rebuilt on every bind, so the field only ever holds the options
     * of the last bound row.
     */
    private RequestOptions mOptions;

    public WaitingAnswerAdapter(int layoutResId, List<TeacherCommentListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentListBean.ResultsBean item) {
        // The origin text gets the fixed label "发自：" ("sent from") ahead of the position value.
        // addOnClickListener only marks the views; the taps are delivered to the adapter's item
        // child click listener.
        helper.setText(R.id.tv_quser_name, item.getQuserName())
                .setText(R.id.tv_qcontent, item.getQcontent())
                .setText(R.id.tv_qtime_diff, item.getQtimeDiff())
                .setText(R.id.tv_from_position, "发自：" + item.getFromPosition())
                .addOnClickListener(R.id.tv_answer)
                .addOnClickListener(R.id.iv_qpic1)
                .addOnClickListener(R.id.iv_qpic2)
                .addOnClickListener(R.id.iv_qpic3);
        CircleImageView userPic = helper.getView(R.id.civ_user_pic);
        // With DiskCacheStrategy.NONE avatars are not written to Glide's disk cache. A failed load
        // shows the default avatar.
        mOptions = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(helper.itemView).load("http://media.example/Upload/APPIMG/" + item.getQuserPic()).apply(mOptions).into(userPic);

        ImageView qpic1 = helper.getView(R.id.iv_qpic1);
        ImageView qpic2 = helper.getView(R.id.iv_qpic2);
        ImageView qpic3 = helper.getView(R.id.iv_qpic3);
        // For example, if only picture 2 is set, the strip is shown, slots 1 and 3 are gone and
        // picture 2 is loaded. If none is set, the whole strip is gone and the three image views
        // are left as they were.
        if (StringUtils.isEmpty(item.getQpic1()) &&
                StringUtils.isEmpty(item.getQpic2()) &&
                StringUtils.isEmpty(item.getQpic3())) {
            helper.getView(R.id.ll_qpic).setVisibility(View.GONE);
        } else {
            // A failed picture load shows the add-image icon rather than the avatar placeholder.
            RequestOptions qpicoptions = new RequestOptions()
                    .error(R.drawable.icon_add_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            helper.getView(R.id.ll_qpic).setVisibility(View.VISIBLE);
            // Each slot sets its own visibility in both branches because a recycled row may still
            // carry the previous question's slot state.
            if (!StringUtils.isEmpty(item.getQpic1())) {
                qpic1.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView).load("http://media.example/Upload/APPIMG/" + item.getQpic1()).apply(qpicoptions).into(qpic1);
            } else {
                qpic1.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getQpic2())) {
                qpic2.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView).load("http://media.example/Upload/APPIMG/" + item.getQpic2()).apply(qpicoptions).into(qpic2);
            } else {
                qpic2.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getQpic3())) {
                qpic3.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView).load("http://media.example/Upload/APPIMG/" + item.getQpic3()).apply(qpicoptions).into(qpic3);
            } else {
                qpic3.setVisibility(View.GONE);
            }
        }

    }


}
