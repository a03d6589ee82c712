/*
 * Shows a teacher the comments still waiting for an answer, as a list paged by pull-to-refresh and
 * load-more. Every refresh, load-more or resume goes through getCommonRefresh or getCommonMore.
 * Each one sets mPageNum and asks the presenter for that page. The reply arrives in
 * getteacherdjdcomment, which reads mPageNum to choose between replacing and extending
 * mTeacherCommentList before handing that list to the adapter. Taps on a row open a details
 * screen, a full-answer screen or an enlarged question picture. The other contract callbacks have
 * empty bodies here.
 */
package com.talririo.bg.ui.teacher.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.TeacherCommentListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.WaitingAnswerAdapter;
import com.talririo.bg.ui.teacher.TeacherAnswerContract;
import com.talririo.bg.ui.teacher.TeacherAnswerDetailsActivity;
import com.talririo.bg.ui.teacher.TeacherAnswerPresenter;
import com.talririo.bg.ui.teacher.TeacherAnswersActivity;
import com.talririo.bg.util.BaseYcXPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待解答界面
 */
public class WaitingAnswerFragment extends BaseFragment<TeacherAnswerContract.Presenter> implements TeacherAnswerContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Page index of the latest request. A value of 0 makes the next reply replace the list instead
     * of appending to it.
     */
    private int mPageNum = 0;
    private WaitingAnswerAdapter mWaitingAnswerAdapter;
    /**
     * Backing list for the adapter. The positions that click callbacks receive index into this
     * list, so it must keep the order the adapter shows.
     */
    private List<TeacherCommentListBean.ResultsBean> mTeacherCommentList;

    @Override
    protected TeacherAnswerContract.Presenter initPresenter() {
        return new TeacherAnswerPresenter(this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        mTeacherCommentList = new ArrayList<>();

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner stops after at most 1500 ms even if no reply arrives. The reply
                // handler also stops it as soon as data lands.
                mSmartRefreshLayout.finishRefresh(1500);
                getCommonRefresh();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same 1500 ms cap as the refresh spinner. The reply handler calls finishLoadMore
                // as well.
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });

        initRecyclerView();

        // Asks for page "0". mPageNum is still 0, so the reply fills the list from scratch.
        mPresenter.getteacherdjdcomment(SPStaticUtils.getString("userId"),"0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 each time the fragment comes back to the foreground, so the list
        // shows changes made while it was hidden.
        getCommonRefresh();
    }

    /**
     * 页数处理
     */
    private void getCommonRefresh(){
        // The reset must come before the request, because the reply handler reads mPageNum to
        // choose between replace and append.
        mPageNum = 0;
        mPresenter.getteacherdjdcomment(SPStaticUtils.getString("userId"),mPageNum + "");
    }

    private void getCommonMore(){
        // Advances before sending. For example, after two load-mores mPageNum is 2 and "2" is
        // requested.
        mPageNum = mPageNum + 1;
        mPresenter.getteacherdjdcomment(SPStaticUtils.getString("userId"),mPageNum + "");
    }

    /**
     * Describe 初始化RecyclerView
     */
    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, so the empty view set below shows until the first reply
        // supplies rows.
        mWaitingAnswerAdapter = new WaitingAnswerAdapter(R.layout.item_waiting_answer,null);
        mRecyclerView.setAdapter(mWaitingAnswerAdapter);

        // 缺省页
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view,null);
        ImageView mIvNo = emptyView.findViewById(R.id.iv_no);
        mIvNo.setImageResource(R.drawable.icon_empty_list5);
        TextView mTvContent= emptyView.findViewById(R.id.tv_content);
        mTvContent.setText("暂无待解答");
        mWaitingAnswerAdapter.setEmptyView(emptyView);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_waiting_answer;
    }

    /**
     * These contract callbacks have empty bodies in this fragment. Only getteacherdjdcomment acts
     * on its reply.
     */
    @Override
    public void getpptfilepath(PPTFilePathBean bean) {

    }

    @Override
    public void getexerquestions(MyQuestionBean bean) {

    }

    @Override
    public void getpptquestions(MyQuestionBean bean) {

    }

    @Override
    public void saveusercomment(BaseBean bean) {

    }

    @Override
    public void saveusergoodnum(BaseBean bean) {

    }

    @Override
    public void getteacherdjdcomment(TeacherCommentListBean bean) {
        // Stops both spinners at once, whichever gesture started the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        // For example, a pull-to-refresh sets mPageNum to 0, so the list is cleared and holds only
        // page 0. A following load-more sets mPageNum to 1, and those results are appended after
        // page 0. An empty page leaves the list unchanged on append and empty on refresh.
        if (mPageNum == 0){
            mTeacherCommentList.clear();
            mTeacherCommentList.addAll(bean.getResults());
        }else {
            mTeacherCommentList.addAll(bean.getResults());
        }

        // The adapter gets the same list object each time, holding the merged rows.
        mWaitingAnswerAdapter.setNewData(mTeacherCommentList);

        // 设置条目点击事件
        mWaitingAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, TeacherAnswerDetailsActivity.class);
                // The whole row goes to the details screen as a serializable extra under the key
                // teacherCommentListBean.
                intent.putExtra("teacherCommentListBean", (Serializable)mTeacherCommentList.get(position));
                mActivity.startActivity(intent);
            }
        });

        // 设置子控件点击事件
        mWaitingAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_qpic1:
                        // An empty or null picture name is skipped. Otherwise the name is appended
                        // to a fixed image base address and shown in a popup anchored to the
                        // tapped view.
                        if (!StringUtils.isEmpty(mTeacherCommentList.get(position).getQpic1())){
                            BaseYcXPopup.showXPopupImage((ImageView) view,"http://images.example/Upload/APPIMG/" + mTeacherCommentList.get(position).getQpic1());
                        }
                        break;
                    case R.id.iv_qpic2:
                        // Same check and popup as the first picture, for the second slot.
                        if (!StringUtils.isEmpty(mTeacherCommentList.get(position).getQpic2())){
                            BaseYcXPopup.showXPopupImage((ImageView) view,"http://images.example/Upload/APPIMG/" + mTeacherCommentList.get(position).getQpic2());
                        }
                        break;
                    case R.id.iv_qpic3:
                        // Same check and popup, for the third slot.
                        if (!StringUtils.isEmpty(mTeacherCommentList.get(position).getQpic3())){
                            BaseYcXPopup.showXPopupImage((ImageView) view,"http://images.example/Upload/APPIMG/" + mTeacherCommentList.get(position).getQpic3());
                        }
                        break;
                    case R.id.tv_answer:
                        // 解答全部界面跳转
                        Intent intent = new Intent(mActivity, TeacherAnswersActivity.class);
                        intent.putExtra("teacherCommentListBean", (Serializable)mTeacherCommentList.get(position));
                        // Unlike the row tap, this starts the activity from the fragment itself
                        // instead of through mActivity. It passes the same extra key.
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getteacherzwdcomment(TeacherCommentListBean bean) {

    }

    @Override
    public void getteacheryjdcomment(TeacherCommentListBean bean) {

    }
}
