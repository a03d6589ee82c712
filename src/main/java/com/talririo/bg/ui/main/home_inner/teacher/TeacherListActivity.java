/*
 * Shows a paged, pull-to-refresh list of teachers and opens a teacher's details on tap. initView
 * reads the intent, wires the refresh and load-more gestures and asks the presenter for page 1.
 * Each answer arrives in getMoreTeacher, which replaces the list for page 1 and appends to it
 * otherwise. The gesture handlers, hideLoading and getMoreTeacher share mPageNum, mLoadingMore and
 * mRefreshQueued. A refresh asked for while a later page is pending waits until that page arrives
 * or fails, and then page 1 is requested.
 */
package com.talririo.bg.ui.main.home_inner.teacher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.MoreNewsBean;
import com.talririo.bg.model.MoreProductBean;
import com.talririo.bg.model.MoreTeacherBean;
import com.talririo.bg.ui.adapter.TeacherInnerListAdapter;
import com.talririo.bg.ui.main.home_inner.HomeInnerContract;
import com.talririo.bg.ui.main.home_inner.HomeInnerPresenter;
import com.talririo.bg.ui.teacher.TeacherInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherListActivity extends BaseActivity<HomeInnerContract.Presenter> implements HomeInnerContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private TeacherInnerListAdapter mTeacherInnerListAdapter;
    /**
     * Rows shown by the adapter; item taps index into this list by position, so it must stay the
     * list last passed to setNewData.
     */
    private List<MoreTeacherBean.Data> mMoreTeacherBeanList = new ArrayList<>();
    /**
     * One-based page number, sent to the presenter as a string; refresh resets it to 1 and each
     * load-more raises it by one.
     */
    private int mPageNum=1;
    /**
     * True while a load-more request has no response yet.
     */
    private boolean mLoadingMore;
    /**
     * True when a refresh was asked for while a load-more request was still pending.
     */
    private boolean mRefreshQueued;
    /**
     * Second argument of every teacher request; it stays "0" unless the intent carries a "seq"
     * extra.
     */
    private String mSeq="0";
    private MoreTeacherBean mMoreTeacherBean;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_home_teacher_list;
    }

    @Override
    protected HomeInnerContract.Presenter initPresenter() {
        return new HomeInnerPresenter(this);
    }

    @Override
    protected void initView() {
        // Missing extras keep the defaults: seq "0" and a fixed title.
        if (getIntent().getStringExtra("seq")!=null){
            mSeq = getIntent().getStringExtra("seq");
        }
        if (getIntent().getStringExtra("title")!=null){
            mTvCenterTitle.setText(getIntent().getStringExtra("title"));
        }else {
            mTvCenterTitle.setText("教师列表");
        }

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the header animation after 1500 ms even if no answer comes; getMoreTeacher
                // ends it at once when a page arrives.
                mSmartRefreshLayout.finishRefresh(1500);
                if (mLoadingMore) {
                    // Page 1 is requested once the pending page has arrived.
                    mRefreshQueued = true;
                    return;
                }
                getCommonRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same 1500 ms cap for the footer animation.
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });
        // The adapter is only created on the next line, and getMoreTeacher calls setNewData on it,
        // so this relies on the presenter answering after initView returns.
        mPresenter.getMoreTeacher(SPStaticUtils.getString("agencyId"),mSeq,""+mPageNum);
        initRecyclerView();
    }

    private void getCommonRefresh() {
        mPageNum = 1;
        mPresenter.getMoreTeacher(SPStaticUtils.getString("agencyId"),mSeq,""+mPageNum);
    }
    private void getCommonMore() {
        // The page is raised before the request is sent, e.g. 2 becomes 3 and page 3 is requested.
        mPageNum = mPageNum+1;
        // Offline the presenter sends nothing, so no answer would clear the flag.
        mLoadingMore = NetworkUtils.isConnected();
        mPresenter.getMoreTeacher(SPStaticUtils.getString("agencyId"),mSeq,""+mPageNum);
    }

    /**
     * Every request that was sent ends here. A delivered page reaches getMoreTeacher in the same
     * turn and clears mLoadingMore there; a failed one clears it on the next message and sends the
     * refresh that waited for it.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mSmartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // isFinishing keeps a closing screen from sending the queued refresh; when
                // getMoreTeacher has already cleared mLoadingMore, this does nothing.
                if (mLoadingMore && !isFinishing()) {
                    mLoadingMore = false;
                    if (mRefreshQueued) {
                        mRefreshQueued = false;
                        getCommonRefresh();
                    }
                }
            }
        });
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty view set below is shown until a page arrives.
        mTeacherInnerListAdapter = new TeacherInnerListAdapter(R.layout.item_teacher_inner_list,null);
        mRecyclerView.setAdapter(mTeacherInnerListAdapter);
        // Rows fade in, and isFirstOnly(false) replays the animation each time a row comes back
        // into view.
        mTeacherInnerListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mTeacherInnerListAdapter.isFirstOnly(false);
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView ivNo = inflate.findViewById(R.id.iv_no);
        ivNo.setImageResource(R.drawable.icon_empty_list14);
        TextView textView = inflate.findViewById(R.id.tv_content);
        textView.setText("暂无教师列表");
        mTeacherInnerListAdapter.setEmptyView(inflate);
        mTeacherInnerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TeacherListActivity.this, TeacherInfoActivity.class);
                // position indexes mMoreTeacherBeanList, which matches the adapter rows because
                // that same list is passed to setNewData.
                intent.putExtra("teacherId",mMoreTeacherBeanList.get(position).getTeacherId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getMoreNews(MoreNewsBean moreNewsBean) {}

    /**
     * Runs for each delivered page. It stops both animations and clears mLoadingMore first, so the
     * runnable posted from hideLoading finds nothing left to do.
     */
    @Override
    public void getMoreTeacher(MoreTeacherBean moreTeacherBean) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mLoadingMore = false;
        // A refresh that waited on this page wins: the page is dropped and page 1 is requested,
        // and that answer then replaces the list because mPageNum is 1 again.
        if (mRefreshQueued) {
            mRefreshQueued = false;
            getCommonRefresh();
            return;
        }
        this.mMoreTeacherBean = moreTeacherBean;

        // The branch depends on mPageNum when the response arrives, not when the request was sent.
        if (mPageNum==1){
            mMoreTeacherBeanList .clear();
            mMoreTeacherBeanList.addAll(moreTeacherBean.getData());
        }else {
            mMoreTeacherBeanList.addAll(moreTeacherBean.getData());
        }
        mTeacherInnerListAdapter.setNewData(mMoreTeacherBeanList);
    }
    @Override
    public void getMoreProduct(MoreProductBean moreProductBean) {}
}
