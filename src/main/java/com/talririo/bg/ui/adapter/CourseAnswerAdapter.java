/*
 * Binds each question in a course Q&A list: author name, content, time, origin, comment and like
 * counts, an avatar and up to three attached pictures. Taps on the like area and on each picture
 * go to the adapter's child-click listener instead of being handled here. The like icon is chosen
 * by comparing the row's guserId with the userId stored in preferences. Images are loaded from a
 * fixed upload path plus the file names in the item, with disk caching turned off.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseQuestionsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseAnswerAdapter extends BaseQuickAdapter<CourseQuestionsBean.ResultsBean, BaseViewHolder> {

    public CourseAnswerAdapter(int layoutResId, List<CourseQuestionsBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the avatar load options and is rebuilt on every bind.
     */
    private RequestOptions mOptions;

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionsBean.ResultsBean item) {
        TextView tv_dotted_line = helper.getView(R.id.tv_dotted_line);
        // Visibility is set in both branches because a recycled row keeps whatever the last item
        // set.
        if (item.isSplitLine()) {
            tv_dotted_line.setVisibility(View.VISIBLE);
        } else {
            tv_dotted_line.setVisibility(View.GONE);
        }
        // Counts are appended to an empty string so setText receives text, since an int would be
        // read as a string resource id.
        helper.setText(R.id.tv_quser_name, item.getQuserName())
                .setText(R.id.tv_comment_count, item.getCommentCount() + "")
                .setText(R.id.tv_good_num, item.getGoodNum() + "")
                .setText(R.id.tv_qcontent, item.getQcontent())
                .setText(R.id.tv_qtime_diff, item.getQtimeDiff())
                .setText(R.id.tv_from_position, "发自：" + item.getFromPosition())
                .addOnClickListener(R.id.ll_answer_good)
                .addOnClickListener(R.id.iv_qpic1)
                .addOnClickListener(R.id.iv_qpic2)
                .addOnClickListener(R.id.iv_qpic3);

        // The like icon is selected only when guserId matches the stored userId exactly.
        if (item.getGuserId().equals(SPStaticUtils.getString("userId"))) {
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_selected);
        } else {
            helper.setImageResource(R.id.iv_answer_good, R.drawable.icon_question_good_unselected);
        }
        CircleImageView imageView = helper.getView(R.id.civ_quser_pic);
        mOptions = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Glide.with(itemView) ties the request to the view, and with disk caching off the avatar
        // is fetched again whenever it is not in memory.
        Glide.with(helper.itemView).load("http://ppt.learnsite.example/Upload/APPIMG/" + item.getUserPic()).apply(mOptions).into(imageView);

        ImageView iv_qpic1 = helper.getView(R.id.iv_qpic1);
        ImageView iv_qpic2 = helper.getView(R.id.iv_qpic2);
        ImageView iv_qpic3 = helper.getView(R.id.iv_qpic3);


        // StringUtils.isEmpty is true for null or zero-length names, and the picture strip is
        // hidden only when all three are empty.
        if (StringUtils.isEmpty(item.getQpic1())
                && StringUtils.isEmpty(item.getQpic2())
                && StringUtils.isEmpty(item.getQpic3())) {

            helper.getView(R.id.ll_qpic).setVisibility(View.GONE);
        } else {
            RequestOptions qpicOptions = new RequestOptions()
                    .error(R.drawable.icon_add_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            helper.getView(R.id.ll_qpic).setVisibility(View.VISIBLE);
            // Each picture is shown or hidden on its own. For example, if only qpic1 is set, the
            // strip shows one image and hides the other two slots.
            if (!StringUtils.isEmpty(item.getQpic1())) {
                iv_qpic1.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://ppt.learnsite.example/Upload/APPIMG/" + item.getQpic1())
                        .apply(qpicOptions)
                        .into(iv_qpic1);
            } else {
                iv_qpic1.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getQpic2())) {
                iv_qpic2.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://ppt.learnsite.example/Upload/APPIMG/" + item.getQpic2())
                        .apply(qpicOptions)
                        .into(iv_qpic2);
            } else {
                iv_qpic2.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(item.getQpic3())) {
                iv_qpic3.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView)
                        .load("http://ppt.learnsite.example/Upload/APPIMG/" + item.getQpic3())
                        .apply(qpicOptions)
                        .into(iv_qpic3);
            } else {
                iv_qpic3.setVisibility(View.GONE);
            }
        }


    }
}
