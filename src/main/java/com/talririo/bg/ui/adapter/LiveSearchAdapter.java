/*
 * Binds live-session search results into list rows. Each row shows a title, a time range and a
 * teacher name, then a status label, colour and icon chosen from the live status. For finished
 * sessions the choice also depends on getIsBackLive() and getVideoId(). Only rows shown as live or
 * as replay register a child click on the status text.
 */
package com.talririo.bg.ui.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.UserliveinfoSearchBean;

import java.util.List;

public class LiveSearchAdapter extends BaseQuickAdapter<UserliveinfoSearchBean.ResultsBean, BaseViewHolder> {


    public LiveSearchAdapter(int layoutResId, @Nullable List<UserliveinfoSearchBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserliveinfoSearchBean.ResultsBean item) {
        // The time text is the full start date, a dash, then the end date from index 10 on, so the
        // end date needs at least 10 characters. For example, a 19-character end date contributes
        // its last 9 characters.
        helper.setText(R.id.tv_live_title, item.getTitle())
                .setText(R.id.tv_live_time, item.getStartDate()+" - "+item.getEndDate().substring(10))
                .setText(R.id.tv_teacher_name, item.getTeacherName());
        // Status 0 is not started, 1 is live and 2 is finished. Any other value falls to default
        // and sets nothing on the status views.
        switch (item.getLiveStatus()) {
            case 0:
                helper.setText(R.id.tv_live_status, "未开始")
                        .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.black))
                        .setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_2);
                break;
            case 1:
                helper.setText(R.id.tv_live_status, "直播中")
                        .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.blue))
                        .setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_1)
                        .addOnClickListener(R.id.tv_live_status);
                break;
            case 2:
                // An isBackLive of 2 always shows the ended state, whatever getVideoId() holds.
                // Otherwise a non-empty video id turns the row into a clickable replay entry, and
                // an empty or null one shows the ended state.
                if ( item.getIsBackLive()==2) {
                    helper.setText(R.id.tv_live_status, "已结束")
                            .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray))
                            .setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_4);
                }else {
                    // 判断是否有回放
                    if (StringUtils.isEmpty(item.getVideoId())) {
                        helper.setText(R.id.tv_live_status, "已结束")
                                .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.gray))
                                .setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_4);
                    }else {
                        helper.setText(R.id.tv_live_status, "回放")
                                .setTextColor(R.id.tv_live_status, mContext.getResources().getColor(R.color.black))
                                .setImageResource(R.id.iv_live_status, R.drawable.icon_home_live_3)
                                .addOnClickListener(R.id.tv_live_status);
                    }

                }
                break;
            default:
                break;
        }


    }
}
