/*
 * Lists the search results whose live session has ended but has no playable replay yet, and
 * handles taps on them. initView copies the matching entries from the bean held by
 * LiveSearchActivity into mLiveListBeanList. initRecyclerView then gives that same list to a
 * LiveSearchAdapter, so the adapter and the click handler share it by position. A tap picks its
 * action from the entry's liveStatus: show a toast, join the live channel, or open
 * PlayVideoPolyvActivity.
 */
package com.talririo.bg.ui.live_search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.UserliveinfoSearchBean;
import com.talririo.bg.ui.adapter.LiveSearchAdapter;
import com.talririo.bg.ui.live_search.LiveSearchActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.util.BaseLiveUtils;
import com.talririo.bg.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class OverFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private UserliveinfoSearchBean mLiveListBean;

    /**
     * Rows shown by the adapter; click positions index this list, so it must stay in step with the
     * adapter.
     */
    private List<UserliveinfoSearchBean.ResultsBean> mLiveListBeanList = new ArrayList<>();
    private Intent mIntent;

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The bean comes from a static getter on LiveSearchActivity, so a result with a non-null
        // results list must already be stored there before this view is built.
        mLiveListBean = LiveSearchActivity.getUserliveinfoSearchBean();
        // Cleared first so that running initView again on this instance does not add the same rows
        // twice.
        mLiveListBeanList.clear();
        for (int i = 0; i < mLiveListBean.getResults().size(); i++) {
            // Keeps entries with status 2 whose isBackLive is 2 or whose videoId is empty; for
            // example, status 2 with isBackLive 1 and a videoId set is dropped, while the same
            // entry with an empty videoId is kept.
            if (mLiveListBean.getResults().get(i).getLiveStatus() == 2) {
                if (mLiveListBean.getResults().get(i).getIsBackLive() == 2) {
                    mLiveListBeanList.add(mLiveListBean.getResults().get(i));
                } else if (StringUtils.isEmpty(mLiveListBean.getResults().get(i).getVideoId())) {
                    mLiveListBeanList.add(mLiveListBean.getResults().get(i));
                }

            }
        }

        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LiveSearchAdapter liveAdapter = new LiveSearchAdapter(R.layout.item_live, mLiveListBeanList);
        // Inflated without a parent; the adapter shows it in place of rows when the filtered list
        // is empty.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.item_live_empty_view, null);


        TextView tvContent = empty.findViewById(R.id.tv_content);

        liveAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(liveAdapter);

        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status values other than 0, 1 and 2 match no case and the tap does nothing.
                switch (mLiveListBeanList.get(position).getLiveStatus()) {
                    case 0:

                        BaseUtils.showToast("直播未开始，开始前5分钟可进入直播间");
                        return;
                    case 1:
                        // Status 1 joins the live channel with the row's channel id.
                        BaseLiveUtils.loginLive(mActivity, mLiveListBeanList.get(position).getChannelId());
                        break;
                    case 2:
                        // Every row kept by initView has isBackLive 2 or an empty videoId, so a
                        // status-2 tap in this list ends at one of these two toasts.
                        if (mLiveListBeanList.get(position).getIsBackLive() == 2){
                            BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                            return;
                        }

                        if (StringUtils.isEmpty(mLiveListBeanList.get(position).getVideoId())) {
                            BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                            return;
                        }

                        mIntent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                        mIntent.putExtra("playType", "live");
                        mIntent.putExtra("vId", mLiveListBeanList.get(position).getReplayId());
                        mIntent.putExtra("channelId", mLiveListBeanList.get(position).getChannelId());
                        mIntent.putExtra("userId", SPStaticUtils.getString("userId"));
                        mIntent.putExtra("nickName", SPStaticUtils.getString("nickName"));
                        mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));
                        startActivity(mIntent);
                        break;
                }

            }
        });
    }


}
