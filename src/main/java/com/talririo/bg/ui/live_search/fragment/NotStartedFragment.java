/*
 * Lists the search results held by LiveSearchActivity whose live status is 0, with the same click
 * handling as the live tab. initView filters the shared bean into mLiveListBeanList before
 * initRecyclerView builds the adapter over that list. It is paired with a plain BasePresenter and
 * implements none of the LiveSearchContract view callbacks.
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

public class NotStartedFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Search result taken from LiveSearchActivity in initView.
     */
    private UserliveinfoSearchBean mLiveListBean;
    /**
     * Filtered list backing the adapter; click positions index into it, so it must be filled
     * before initRecyclerView runs.
     */
    private List<UserliveinfoSearchBean.ResultsBean> mLiveListBeanList = new ArrayList<>();
    private Intent mIntent;

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_live;
    }

    @Override
    protected BaseContract.IPresenter initPresenter() {
        // A bare BasePresenter bound to this fragment; nothing in this class calls presenter
        // methods.
        return new BasePresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Same precondition as the live tab: LiveSearchActivity must hold a result whose results
        // list is non-null.
        mLiveListBean = LiveSearchActivity.getUserliveinfoSearchBean();
        // Clearing first keeps a repeated initView from duplicating items.
        mLiveListBeanList.clear();
        for (int i = 0; i < mLiveListBean.getResults().size(); i++) {
            // Status 0 selects not-started entries; for example statuses [0, 1, 0] keep the first
            // and third.
            if (mLiveListBean.getResults().get(i).getLiveStatus() == 0) {
                mLiveListBeanList.add(mLiveListBean.getResults().get(i));
            }
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LiveSearchAdapter mLiveListAdapter = new LiveSearchAdapter(R.layout.item_live, mLiveListBeanList);
        View empty = LayoutInflater.from(mContext).inflate(R.layout.item_live_empty_view, null);
        TextView emptyText = empty.findViewById(R.id.tv_content);
        // The empty view keeps its layout's own text and image; unlike the live tab, nothing
        // overrides them here.
        mLiveListAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(mLiveListAdapter);
        mLiveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items here were filtered to status 0, so a click normally reaches the
                // not-started toast; the other cases behave as on the live tab.
                switch (mLiveListBeanList.get(position).getLiveStatus()) {
                    case 0:
                        BaseUtils.showToast("直播未开始，开始前5分钟可进入直播间");
                        break;
                    case 1:
                        BaseLiveUtils.loginLive(mActivity, mLiveListBeanList.get(position).getChannelId());
                        break;
                    case 2:
                        // Replay guard: isBackLive equal to 2 or an empty videoId shows the
                        // still-generating toast instead of opening the player.
                        if (mLiveListBeanList.get(position).getIsBackLive() == 2) {
                            BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                            return;
                        }
                        if (StringUtils.isEmpty(mLiveListBeanList.get(position).getVideoId())) {
                            BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                            return;
                        }
                        // Launch extras match the live tab: replay id as vId, channel id, and the
                        // stored user id, nickname and avatar.
                        mIntent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                        mIntent.putExtra("playType", "live");
                        mIntent.putExtra("vId", mLiveListBeanList.get(position).getReplayId());
                        mIntent.putExtra("channelId", mLiveListBeanList.get(position).getChannelId());
                        mIntent.putExtra("userId", SPStaticUtils.getString("userId"));
                        mIntent.putExtra("nickName", SPStaticUtils.getString("nickName"));
                        mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
