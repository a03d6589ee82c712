/*
 * Lists the search results whose live session has ended and is marked with isBackLive 1, and opens
 * their replays on tap. initView fills mLiveListBeanList from the bean held by LiveSearchActivity.
 * initRecyclerView gives the same list to a LiveSearchAdapter and sets an empty-state view with
 * its own image and text. A tap picks its action from the entry's liveStatus: show a toast, join
 * the live channel, or start PlayVideoPolyvActivity with the replay id.
 */
package com.talririo.bg.ui.live_search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class ReplayFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private UserliveinfoSearchBean mLiveListBean;
    /**
     * Backing list for the adapter; the positions the listener receives index into it.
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
        // Reads from a static getter on LiveSearchActivity, so a result with a non-null results
        // list must already be stored there.
        mLiveListBean = LiveSearchActivity.getUserliveinfoSearchBean();
        // Cleared so that repeated initView calls do not duplicate rows.
        mLiveListBeanList.clear();
        for (int i = 0; i < mLiveListBean.getResults().size(); i++) {
            // Both conditions must hold: for example, status 2 with isBackLive 1 is kept, while
            // status 2 with isBackLive 2 goes to OverFragment's list instead.
            if (mLiveListBean.getResults().get(i).getLiveStatus() == 2 && mLiveListBean.getResults().get(i).getIsBackLive() == 1) {
                mLiveListBeanList.add(mLiveListBean.getResults().get(i));
            }
        }

        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LiveSearchAdapter liveAdapter = new LiveSearchAdapter(R.layout.item_live, mLiveListBeanList);
        // Empty-state view, shown by the adapter when no result passes the filter.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.item_live_empty_view, null);


        ImageView ivNo = empty.findViewById(R.id.iv_no);
        ivNo.setImageResource(R.drawable.icon_empty_list1);

        TextView tvContent = empty.findViewById(R.id.tv_content);
        tvContent.setText("暂无直播");

        liveAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(liveAdapter);

        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Statuses outside 0 to 2 match no case, so the tap has no effect.
                switch (mLiveListBeanList.get(position).getLiveStatus()) {
                    case 0:

                        BaseUtils.showToast("直播未开始，开始前5分钟可进入直播间");
                        return;
                    case 1:
                        // Status 1 joins the live channel using the row's channel id.
                        BaseLiveUtils.loginLive(mActivity, mLiveListBeanList.get(position).getChannelId());
                        break;
                    case 2:

                        // Rows kept here always have isBackLive 1, so this check does not stop
                        // them; only the videoId check below can.
                        if (mLiveListBeanList.get(position).getIsBackLive() == 2) {
                            BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                            return;
                        }

                        if (StringUtils.isEmpty(mLiveListBeanList.get(position).getVideoId())) {
                            BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                            return;
                        }
                        // Launches the player with playType live, the replay id as vId, and the
                        // user id, nickname and avatar read from SPStaticUtils preferences.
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
