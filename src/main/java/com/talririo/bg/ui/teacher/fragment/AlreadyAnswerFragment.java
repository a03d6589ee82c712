/*
 * Lists teacher comment records for the stored user in a pull-to-refresh RecyclerView, one page
 * per request. A refresh, onResume or a successful like resets mPageNum to 0 and asks the
 * presenter for page "0"; load-more increments mPageNum and asks for the next page. The presenter
 * answers through getteacheryjdcomment(TeacherCommentListBean), which clears mTeacherCommentList
 * when mPageNum is 0 or appends otherwise, then hands the list to the adapter and reinstalls its
 * click listeners. Row taps open TeacherAnswerDetailsActivity, picture taps open an image popup,
 * and the like area calls saveusergoodnum, whose callback reloads the first page.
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
import com.talririo.bg.ui.adapter.AlreadyAnswerAdapter;
import com.talririo.bg.ui.teacher.TeacherAnswerContract;
import com.talririo.bg.ui.teacher.TeacherAnswerDetailsActivity;
import com.talririo.bg.ui.teacher.TeacherAnswerPresenter;
import com.talririo.bg.util.BaseYcXPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description:已解答
 */
public class AlreadyAnswerFragment extends BaseFragment<TeacherAnswerContract.Presenter> implements TeacherAnswerContract.View {

    /**
     * Assigned by AlreadyAnswerFragment_ViewBinding from the inflated layout and nulled again by
     * its unbind, so neither field can be used before binding or after unbinding.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Accumulated rows of every page loaded since the last reload; click callbacks look up items
     * here by adapter position, so it must hold the same rows, in the same order, as the adapter
     * shows.
     */
    private List<TeacherCommentListBean.ResultsBean> mTeacherCommentList;
    private AlreadyAnswerAdapter mAlreadyAnswerAdapter;
    /**
     * Zero-based page index sent as a string; for example a refresh sends "0" and two load-mores
     * then send "1" and "2".
     */
    private int mPageNum = 0;

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_already_answer;
    }

    @Override
    protected TeacherAnswerContract.Presenter initPresenter() {
        return new TeacherAnswerPresenter(AlreadyAnswerFragment.this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTeacherCommentList = new ArrayList<>();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header 1500 ms later even if no response comes; a response closes it
                // sooner through finishRefresh() in the callback.
                mSmartRefreshLayout.finishRefresh(1500);
                getCommonRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same time bound for the footer, ended early by finishLoadMore() in the callback.
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });
        initRecyclerView();
        // The first request passes "0" directly; mPageNum still holds its initial 0 at this point.
        mPresenter.getteacheryjdcomment(SPStaticUtils.getString("userId"), "0");
    }

    /**
     * Reloads from page 0 on every resume, such as after returning from
     * TeacherAnswerDetailsActivity, so rows added by load-more are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCommonRefresh();
    }

    private void getCommonRefresh() {
        // Must be reset before the request, because the callback treats mPageNum == 0 as a full
        // reload and clears the list.
        mPageNum = 0;
        mPresenter.getteacheryjdcomment(SPStaticUtils.getString("userId"), mPageNum + "");
    }


    /**
     * Increments before sending, so the callback sees a non-zero mPageNum and appends: starting
     * from 0, the request is for "1".
     */
    private void getCommonMore() {
        mPageNum++;
        mPresenter.getteacheryjdcomment(SPStaticUtils.getString("userId"), mPageNum + "");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data, so the empty view set below is what shows until the first
        // setNewData.
        mAlreadyAnswerAdapter = new AlreadyAnswerAdapter(R.layout.item_already_answer, null);
        mRecyclerView.setAdapter(mAlreadyAnswerAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ImageView imageView = emptyView.findViewById(R.id.iv_no);
        imageView.setImageResource(R.drawable.icon_empty_list5);
        TextView textView = emptyView.findViewById(R.id.tv_content);
        textView.setText("暂无已解答");
        mAlreadyAnswerAdapter.setEmptyView(emptyView);
    }

    @Override
    public void getpptquestions(MyQuestionBean myQuestionBean) {

    }

    @Override
    public void getteacherdjdcomment(TeacherCommentListBean teacherCommentListBean) {

    }

    @Override
    public void getteacherzwdcomment(TeacherCommentListBean teacherfwbean) {

    }

    @Override
    public void getteacheryjdcomment(TeacherCommentListBean teacherfwbean) {
        // Both are closed because the response may answer either a refresh or a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Reads mPageNum as it stands when this response arrives, not as it was when the request
        // went out.
        if (mPageNum == 0) {
            mTeacherCommentList.clear();
            // getResults() must not be null here, since ArrayList.addAll throws
            // NullPointerException on a null collection.
            mTeacherCommentList.addAll(teacherfwbean.getResults());
        } else {
            mTeacherCommentList.addAll(teacherfwbean.getResults());
        }
        mAlreadyAnswerAdapter.setNewData(mTeacherCommentList);
        // Listeners are set again on every response, each replacing the previous one; they read
        // mTeacherCommentList when tapped, not a copy taken now.
        mAlreadyAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, TeacherAnswerDetailsActivity.class);
                // The cast needs ResultsBean to implement Serializable, or it throws
                // ClassCastException when a row is tapped.
                intent.putExtra("teacherCommentListBean", (Serializable) mTeacherCommentList.get(position));
                mActivity.startActivity(intent);
            }
        });
        mAlreadyAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_qpic1:
                        // An empty or null file name shows no popup; otherwise the name is
                        // appended to a fixed upload path to form the image address.
                        if (!StringUtils.isEmpty(mTeacherCommentList.get(position).getQpic1())){
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://ppt.example/Upload/APPIMG/" + mTeacherCommentList.get(position).getQpic1());
                        }
                        break;
                    case R.id.iv_qpic2:
                        if (!StringUtils.isEmpty(mTeacherCommentList.get(position).getQpic2())){
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://ppt.example/Upload/APPIMG/" + mTeacherCommentList.get(position).getQpic2());
                        }
                        break;
                    case R.id.iv_qpic3:
                        if (!StringUtils.isEmpty(mTeacherCommentList.get(position).getQpic3())){
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://ppt.example/Upload/APPIMG/" + mTeacherCommentList.get(position).getQpic3());
                        }
                        break;
                    case R.id.ll_answer_good:
                        // Sends the row's qid with the user id; the reload happens in
                        // saveusergoodnum(BaseBean) once the presenter reports back.
                        mPresenter.saveusergoodnum(mTeacherCommentList.get(position).getQid(), SPStaticUtils.getString("userId"));
                        break;
                }
            }
        });
    }

    @Override
    public void saveusercomment(BaseBean baseBean) {

    }

    @Override
    public void saveusergoodnum(BaseBean baseBean) {
        // Ignores baseBean and reloads page 0 with mPageNum reset, so the response takes the clear
        // branch and replaces all loaded rows.
        mPageNum = 0;
        mPresenter.getteacheryjdcomment(SPStaticUtils.getString("userId"), "0");
    }

    @Override
    public void getexerquestions(MyQuestionBean myQuestionBean) {

    }

    @Override
    public void getpptfilepath(PPTFilePathBean pptFilePathBean) {

    }
}
