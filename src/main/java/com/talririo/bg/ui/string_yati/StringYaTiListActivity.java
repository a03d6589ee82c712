/*
 * Lists review exercise groups for the course held in shared preferences and shows the correct and
 * completion rates above the list. On start and on each return to the screen it requests the
 * practice rates with type "3" and the review status. The status callback passes its ret on to
 * request the group list, and that list's callback fills the adapter and installs the item click
 * handler. Tapping an item opens StringYaTiActivity with that group: directly when its
 * lastPosition is -1, and after a continue prompt otherwise.
 */
package com.talririo.bg.ui.string_yati;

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

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.StringYaTiListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.model.base.BaseListBean;
import com.talririo.bg.ui.adapter.StringYaTiListAdapter;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.MyProgressbar;

import java.io.Serializable;

public class StringYaTiListActivity extends BaseActivity<StringYaTiContract.Presenter> implements StringYaTiContract.View {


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
    @BindView(R.id.tv_correct_rate)
    TextView mTvCorrectRate;
    @BindView(R.id.tv_completion_rate)
    TextView mTvCompletionRate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the latest group list so the continue dialog can look up the chosen item by position.
     * It is null until the first list response arrives.
     */
    private StringYaTiListAdapter mStringYaTiListAdapter;
    private StringYaTiListBean mStringYaTiListBean;

    @Override
    protected StringYaTiContract.Presenter initPresenter() {
        return new StringYaTiPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_string_ya_ti_list;
    }

    @Override
    protected void initView() {

        // questionName, umcId, courseId and cstId are read from preferences at each use, so values
        // changed by another screen take effect on the next request.
        mTvCenterTitle.setText(SPStaticUtils.getString("questionName"));

        // The rates and the list load independently. The list arrives only after the
        // getreviewstatus response triggers getreviewexergrouplist.
        mPresenter.getPractise(SPStaticUtils.getString("umcId"),"3");
        mPresenter.getreviewstatus(SPStaticUtils.getString("umcId"),SPStaticUtils.getString("courseId"),SPStaticUtils.getString("cstId"));

        //智能刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(1500) ends the pull-to-refresh animation after 1500 ms whether or
                // not the request has returned. Only the list is reloaded, not the rates.
                mSmartRefreshLayout.finishRefresh(1500);
                mPresenter.getreviewstatus(SPStaticUtils.getString("umcId"),SPStaticUtils.getString("courseId"),SPStaticUtils.getString("cstId"));
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No further pages are requested; load-more only closes its indicator after 1500
                // ms.
                mSmartRefreshLayout.finishLoadMore(1500);
            }
        });


        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with null data, so the empty view shows until the first response
        // supplies items.
        mStringYaTiListAdapter=new StringYaTiListAdapter(R.layout.item_string_ya_ti_list,null);
        mRecyclerView.setAdapter(mStringYaTiListAdapter);
        mStringYaTiListAdapter.openLoadAnimation(1);
        // false replays the item animation each time items come into view, not only the first
        // time.
        mStringYaTiListAdapter.isFirstOnly(false);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView iv_no = emptyView.findViewById(R.id.iv_no);
        iv_no.setImageResource(R.drawable.icon_empty_list10);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        // The empty text joins a fixed prefix with the stored question name.
        tv_content.setText("暂无"+SPStaticUtils.getString("questionName"));
        mStringYaTiListAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requests again on return from the exercise screen, so the rates and each group's
        // lastPosition reflect the practice just done.
        mPresenter.getPractise(SPStaticUtils.getString("umcId"),"3");
        mPresenter.getreviewstatus(SPStaticUtils.getString("umcId"),SPStaticUtils.getString("courseId"),SPStaticUtils.getString("cstId"));
    }

    /**
     * position indexes mStringYaTiListBean.getResults(), the same list last given to the adapter.
     */
    private void initTimeDialog(int position) {
        BaseYcDialog.showDialogType3("提示",
                "您有未完成的串讲习题,是否继续上次练习？", "是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This path passes the whole group bean, just as the direct path does.
                        // Unlike the direct path, it does not write exerSortType, so the exercise
                        // screen sees whatever value was stored last.
                        BaseYcDialog.dismissDialog();
                        Intent intent = new Intent(StringYaTiListActivity.this, StringYaTiActivity.class);
                        intent.putExtra("stringYaTiListBean", (Serializable) mStringYaTiListBean.getResults().get(position));
                        startActivity(intent);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getPractise(PractiseBean practiseBean) {
        // Rates are shown as received with a percent sign appended; for example, 85 becomes "85%".
        mTvCorrectRate.setText(practiseBean.getResults().getCorrectRate()+"%");
        mTvCompletionRate.setText(practiseBean.getResults().getPracticeFinishRate()+"%");
    }

    private void setstyle(int i,MyProgressbar progressbar) {
        progressbar.setProgress(i, 500);
        progressbar.setProgressColor(getResources().getColor(R.color.white));
    }

    @Override
    public void getreviewstatus(BaseListBean baseListBean) {
        // ret is turned into a string and used as the umcrId; for example, ret 42 gives "42".
        mPresenter.getreviewexergrouplist(baseListBean.getRet()+"");
    }

    @Override
    public void getreviewexergrouplist(StringYaTiListBean stringYaTiListBean) {
        mStringYaTiListBean = stringYaTiListBean;
        mStringYaTiListAdapter.setNewData(stringYaTiListBean.getResults());
        // The listener is replaced on each response and reads the bean captured here, so clicks
        // always use the newest list.
        mStringYaTiListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int lastPosition = stringYaTiListBean.getResults().get(position).getLastPosition();
                // A lastPosition of -1 opens the group directly and stores its exerSortType under
                // the key exerSortType. Any other value shows the continue prompt first.
                if(lastPosition == -1){
                    Intent intent = new Intent(StringYaTiListActivity.this,StringYaTiActivity.class);
                    intent.putExtra("stringYaTiListBean",(Serializable) stringYaTiListBean.getResults().get(position));
                    SPStaticUtils.put("exerSortType",stringYaTiListBean.getResults().get(position).getExerSortType());
                    startActivity(intent);
                }else{
                    initTimeDialog(position);
                }
            }
        });
    }

    /**
     * This screen never issues these requests, so their callbacks do nothing.
     */
    @Override
    public void editmycollectionexer(BaseBean baseBean) {

    }

    @Override
    public void scoringMethod(BaseBean baseBean) {

    }

    @Override
    public void genreviewprac(BasePracticeBean basePracticeBean) {

    }

    @Override
    public void newpostexerrecbyreview(QuestionResultBean questionResultBean) {

    }

    @Override
    public void newsavereviewpracrec(BaseBean baseBean) {

    }
}
