/*
 * Binds header entries with a name, a Glide-loaded icon and a numeric badge taken from each item's
 * notice count. The badge view is kept in ll_icon's tag under the R.id.ll_icon key. On later binds
 * of the same view, the stored badge is reused and only its number changes. The mLayoutParams
 * field is not assigned anywhere in this class.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.MineHeadBean;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MeHeadAdapter extends BaseQuickAdapter<MineHeadBean.ResultsBean, BaseViewHolder> {

    private LinearLayout.LayoutParams mLayoutParams;

    public MeHeadAdapter(int layoutResId, @Nullable List<MineHeadBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineHeadBean.ResultsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // 设置icon背景
        LinearLayout ll_icon = helper.getView(R.id.ll_icon);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        //加载图标
        RequestOptions options = new RequestOptions()
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(options)
                .into(iv_icon);

        //创建一个badgeView,附着在目标view上面
        QBadgeView badgeView = (QBadgeView) ll_icon.getTag(R.id.ll_icon);
        // One badge view is created per row, attached to ll_icon and reused on later binds. Its
        // number comes from getNoticeNum().
        if (badgeView == null) {
            badgeView = new QBadgeView(mContext);
            badgeView.bindTarget(ll_icon)
                    .setBadgeBackground(mContext.getResources().getDrawable(R.drawable.icon_read))
                    .setShowShadow(false);
            // Storing the badge in the tag is what lets recycled rows find it again, instead of
            // binding a second badge to the same target.
            ll_icon.setTag(R.id.ll_icon, badgeView);
        }
        badgeView.setBadgeNumber(item.getNoticeNum());


    }
}
