/*
 * Shows a pull-to-refresh list of teacher comment records for the user id kept in
 * SharedPreferences, fetched page by page through the presenter's getteacherzwdcomment. Refresh,
 * onResume and the like callback set mPageNum to 0 and request page "0"; load-more bumps mPageNum
 * and requests that page. Responses arrive in getteacherzwdcomment(TeacherCommentListBean), which
 * replaces or extends mTeacherCommentList according to mPageNum, passes it to the adapter and sets
 * its click listeners. A row tap opens TeacherAnswerDetailsActivity, a picture tap opens an image
 * popup, and the like area calls saveusergoodnum, after which the first page is fetched again.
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
 * @description:已追问
 */
public class AskedAnswerFragment extends BaseFragment<TeacherAnswerContract.Presenter> implements TeacherAnswerContract.View {

    /**
     * Set by AskedAnswerFragment_ViewBinding when the layout is bound and set to null by its
     * unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Every row loaded since the last page-0 response; positions from the adapter's click
     * callbacks index into this list, so its order must match what is on screen.
     */
    private List<TeacherCommentListBean.ResultsBean> mTeacherCommentList;
    private AlreadyAnswerAdapter mAlreadyAnswerAdapter;
    /**
     * Page sent with each request, as text; after a refresh and one load-more the requests carried
     * "0" then "1".
     */
    private int mPageNum = 0;

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_asked_answer;
    }

    @Override
    protected TeacherAnswerContract.Presenter initPresenter() {
        return new TeacherAnswerPresenter(AskedAnswerFragment.this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTeacherCommentList = new ArrayList<>();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Caps the header animation at 1500 ms when no response arrives; the callback's
                // finishRefresh() ends it at once otherwise.
                mSmartRefreshLayout.finishRefresh(1500);
                getCommonRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer gets the same 1500 ms cap, cut short by finishLoadMore() in the
                // callback.
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });
        initRecyclerView();
        // mPageNum + "" is "0" here, because the field has not changed since it was initialized.
        mPresenter.getteacherzwdcomment(SPStaticUtils.getString("userId"), mPageNum + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards extra pages and fetches page 0 again, for example after the
        // details screen closes.
        getCommonRefresh();
    }

    private void getCommonRefresh() {
        // Has to happen before the request, since the callback's clear-or-append choice depends on
        // mPageNum being 0.
        mPageNum = 0;
        mPresenter.getteacherzwdcomment(SPStaticUtils.getString("userId"), mPageNum + "");
    }


    private void getCommonMore() {
        // Raised before the request so the response is appended: with mPageNum at 2, page "3" is
        // requested and added after the existing rows.
        mPageNum++;
        mPresenter.getteacherzwdcomment(SPStaticUtils.getString("userId"), mPageNum + "");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Built with null data; the empty view configured below appears until rows are supplied.
        mAlreadyAnswerAdapter = new AlreadyAnswerAdapter(R.layout.item_already_answer, null);
        mRecyclerView.setAdapter(mAlreadyAnswerAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ImageView imageView = emptyView.findViewById(R.id.iv_no);
        imageView.setImageResource(R.drawable.icon_empty_list5);
        TextView textView = emptyView.findViewById(R.id.tv_content);
        textView.setText("暂无追问");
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
        // Ends whichever indicator is running, since this one callback serves both refresh and
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // mPageNum is read when the response arrives, so the branch follows its current value.
        if (mPageNum == 0) {
            mTeacherCommentList.clear();
            // A null getResults() would make addAll throw NullPointerException, so the response
            // must carry a list, even an empty one.
            mTeacherCommentList.addAll(teacherfwbean.getResults());
        } else {
            mTeacherCommentList.addAll(teacherfwbean.getResults());
        }
        mAlreadyAnswerAdapter.setNewData(mTeacherCommentList);
        // Reassigned on each response, each replacing the last; the taps read mTeacherCommentList
        // at tap time.
        mAlreadyAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, TeacherAnswerDetailsActivity.class);
                // Passes the row as a Serializable extra, which requires ResultsBean to implement
                // Serializable or the cast fails with ClassCastException.
                intent.putExtra("teacherCommentListBean", (Serializable) mTeacherCommentList.get(position));
                mActivity.startActivity(intent);
            }
        });
        mAlreadyAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_qpic1:
                        // Only a non-empty file name opens the popup, with the name added to a
                        // fixed upload path.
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
                        // The like request carries the row's qid and the user id;
                        // saveusergoodnum(BaseBean) reloads once it answers.
                        mPresenter.saveusergoodnum(mTeacherCommentList.get(position).getQid(), SPStaticUtils.getString("userId"));
                        break;
                }
            }
        });
    }

    @Override
    public void getteacheryjdcomment(TeacherCommentListBean teacherfwbean) {

    }

    @Override
    public void saveusercomment(BaseBean baseBean) {

    }

    @Override
    public void saveusergoodnum(BaseBean baseBean) {
        // The result in baseBean is not read; resetting mPageNum first makes the reload response
        // clear the list instead of appending a duplicate first page.
        mPageNum = 0;
        mPresenter.getteacherzwdcomment(SPStaticUtils.getString("userId"), "0");
    }

    @Override
    public void getexerquestions(MyQuestionBean myQuestionBean) {

    }

    @Override
    public void getpptfilepath(PPTFilePathBean pptFilePathBean) {

    }
}
