/*
 * Shows the mock tests that are not yet opened, using the list bean held by MockTestListActivity
 * instead of fetching it here, so the presenter is a plain BasePresenter. initView builds the
 * RecyclerView and adapter first. It then filters the shared results to entries whose isOpened is
 * 0 and hands them to the adapter. Tapping an item opens MockTestDetailsActivity with that entry
 * as a Serializable extra.
 */
package com.talririo.bg.ui.mock_test.fragment;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.ui.adapter.MockTestListAdapter;
import com.talririo.bg.ui.mock_test.MockTestDetailsActivity;
import com.talririo.bg.ui.mock_test.MockTestListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：未开启模考
 */

public class MockTestUnopenFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MockTestListAdapter mMockTestListAdapter;//考试列表适配器
    /**
     * Filtered items in the same order as the adapter rows, so a click position indexes this list
     * directly.
     */
    private List<MockTestListBean.ResultsBean> mBeanList = new ArrayList<>();
    private MockTestListBean mMockTestListBean;

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Cleared first because initView can run again on the same fragment and would otherwise
        // append the unopened entries twice.
        mBeanList.clear();
        mMockTestListBean = MockTestListActivity.getMockTestListBean();
        // Must run before setNewData below, since it creates mMockTestListAdapter.
        initRecyclerView();
        // With no list bean the adapter gets an empty list and shows the empty view.
        if (mMockTestListBean!=null){
            for (int i = 0; i < mMockTestListBean.getResults().size(); i++) {
                if (mMockTestListBean.getResults().get(i).getIsOpened() == 0) {
                    mBeanList.add(mMockTestListBean.getResults().get(i));
                }
            }
        }
        mMockTestListAdapter.setNewData(mBeanList);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; items arrive through setNewData in initView.
        mMockTestListAdapter = new MockTestListAdapter(R.layout.item_mock_test_list, null);
        mRecyclerView.setAdapter(mMockTestListAdapter);
        mMockTestListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With false, the fade-in plays each time a row appears, not only on its first display.
        mMockTestListAdapter.isFirstOnly(false);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ImageView iv_no = emptyView.findViewById(R.id.iv_no);
        iv_no.setImageResource(R.drawable.icon_empty_list8);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        // The empty-state text is "暂无" followed by the stored questionName.
        tv_content.setText("暂无"+SPStaticUtils.getString("questionName"));
        mMockTestListAdapter.setEmptyView(emptyView);

        mMockTestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //未开启模考
                Intent intent = new Intent(mContext, MockTestDetailsActivity.class);
                intent.putExtra("mockTestListBean",(Serializable) mBeanList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_mock_test_open;
    }
}
