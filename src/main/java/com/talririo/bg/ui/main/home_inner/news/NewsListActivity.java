/*
 * Lists news items for one agency and category page by page, and opens the article screen for a
 * tapped item. Requests go through HomeInnerPresenter with the stored agencyId, the seq from the
 * Intent and the page number. Answers come back to getMoreNews, which replaces the list for page 1
 * or appends to it for later pages. Pull-to-refresh and load-more share mPageNum, so mLoadingMore
 * and mRefreshQueued keep a refresh from racing a pending next page: the refresh waits, and the
 * late page is dropped in favour of page 1.
 */
package com.talririo.bg.ui.main.home_inner.news;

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
import com.talririo.bg.ui.adapter.NewsListAdapter;
import com.talririo.bg.ui.main.home_inner.HomeInnerContract;
import com.talririo.bg.ui.main.home_inner.HomeInnerPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity<HomeInnerContract.Presenter> implements HomeInnerContract.View {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<MoreNewsBean.Data> mMoreNewsBeanList = new ArrayList<>();
    private MoreNewsBean mMoreNewsBean;
    private NewsListAdapter mNewsListAdapter;
    /**
     * Page number sent with the next request; 1 means the answer replaces the list.
     */
    private int mPageNum = 1;
    /**
     * True while a load-more request has no response yet.
     */
    private boolean mLoadingMore;
    /**
     * True when a refresh was asked for while a load-more request was still pending.
     */
    private boolean mRefreshQueued;
    /**
     * Category sent with each request; it stays "0" when the Intent has no seq.
     */
    private String mSeq = "0";

    @Override
    protected HomeInnerContract.Presenter initPresenter() {
        return new HomeInnerPresenter(this);
    }

    @Override
    protected void initView() {
        if (getIntent().getStringExtra("seq") != null){
            mSeq = getIntent().getStringExtra("seq");
        }
        if (getIntent().getStringExtra("title") != null){
            mTvCenterTitle.setText(getIntent().getStringExtra("title"));
        }else {
            mTvCenterTitle.setText("资讯列表");
        }

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 1.5 s whether or not a response has arrived.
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
                // The footer gets the same fixed 1.5 s close as the refresh header.
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });

        // The first page is requested here, with mPageNum still at 1.
        mPresenter.getMoreNews(SPStaticUtils.getString("agencyId"), mSeq,"" + mPageNum);

        initRecyclerView();
    }

    private void getCommonRefresh() {
        // Resetting to 1 makes getMoreNews clear the list rather than append to it.
        mPageNum = 1;
        mPresenter.getMoreNews(SPStaticUtils.getString("agencyId"), mSeq,"" + mPageNum);
    }

    private void getCommonMore() {
        // Raised before the request so the answer is treated as the next page; for example, after
        // page 2 is shown this asks for page 3.
        mPageNum += 1;
        // Offline the presenter sends nothing, so no answer would clear the flag.
        mLoadingMore = NetworkUtils.isConnected();
        mPresenter.getMoreNews(SPStaticUtils.getString("agencyId"), mSeq,"" + mPageNum);
    }

    /**
     * Every request that was sent ends here. A delivered page reaches getMoreNews in the same turn
     * and clears mLoadingMore there; a failed one clears it on the next message and sends the
     * refresh that waited for it.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mSmartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The isFinishing check keeps a queued refresh from being sent for a screen that
                // is closing.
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
        // Starts with no data; rows arrive through setNewData in getMoreNews, and the empty view
        // set below shows until then.
        mNewsListAdapter = new NewsListAdapter(R.layout.item_news_list, null);
        mRecyclerView.setAdapter(mNewsListAdapter);
        mNewsListAdapter.openLoadAnimation(1);
        mNewsListAdapter.isFirstOnly(false);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_no)).setImageResource(R.drawable.icon_empty_list13);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("暂无新闻");
        mNewsListAdapter.setEmptyView(emptyView);
        mNewsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewsListActivity.this, NewsDetailsActivity.class);
                // position indexes mMoreNewsBeanList directly, which holds because that same list
                // is what the adapter was last given.
                intent.putExtra("moreNewsBean", (Serializable) mMoreNewsBeanList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_home_inner_list;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMoreNews(MoreNewsBean moreNewsBean) {
        // Both indicators are closed here because this one callback answers refresh and load-more
        // alike.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mLoadingMore = false;
        // The page that just arrived belongs to the load-more the refresh waited on, so it is
        // discarded and page 1 is requested instead.
        if (mRefreshQueued) {
            mRefreshQueued = false;
            getCommonRefresh();
            return;
        }
        this.mMoreNewsBean = moreNewsBean;
        // With 10 items per page, page 1 gives 10 rows, then page 2 adds 10 more for 20, and a
        // later refresh clears back to page 1's 10.
        if (mPageNum == 1){
            mMoreNewsBeanList.clear();
            mMoreNewsBeanList.addAll(mMoreNewsBean.getData());
        }else {
            mMoreNewsBeanList.addAll(mMoreNewsBean.getData());
        }
        mNewsListAdapter.setNewData(mMoreNewsBeanList);
    }
    /**
     * Part of HomeInnerContract.View; this screen never requests products or teachers, so these
     * bodies stay empty.
     */
    @Override
    public void getMoreProduct(MoreProductBean moreProductBean) {

    }

    @Override
    public void getMoreTeacher(MoreTeacherBean moreTeacherBean) {

    }
}
