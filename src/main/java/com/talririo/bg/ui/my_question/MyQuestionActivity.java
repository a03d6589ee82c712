/*
 * Shows the signed-in user's questions as a paged list with pull-to-refresh and load-more.
 * Requests start in initView, in the refresh and load-more listeners, and in onRestart. Each
 * passes the stored userId and the page number to the presenter's getmyquestion. The presenter
 * answers through getmyquestion(MyQuestionBean), which merges the results into mMyQuestionList and
 * hands that list to the adapter. mPageNum is state shared by both sides: it must be set before a
 * request is sent so the reply knows whether to replace or append. Tapping a row opens the details
 * screen, child views like a question or enlarge its pictures, and getpptfilepath opens the video
 * player when the reply carries a video id.
 */
package com.talririo.bg.ui.my_question;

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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.MyQuestionAdapter;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcXPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问
 */

public class MyQuestionActivity extends BaseActivity<MyQuestionContract.Presenter> implements MyQuestionContract.View {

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
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created in initRecyclerView; getmyquestion both fills it and attaches its click listeners.
     */
    private MyQuestionAdapter mMyQuestionAdapter;
    /**
     * Activity-owned list that is passed to the adapter as its data; click handlers index into it
     * by adapter position.
     */
    private List<MyQuestionBean.ResultsBean> mMyQuestionList = new ArrayList<>();
    /**
     * Zero-based page index, sent as a string; 0 marks a fresh load whose reply clears the list.
     */
    private int mPageNum = 0; //页码

    @Override
    protected MyQuestionContract.Presenter initPresenter() {
        return new MyQuestionPresenter(this);

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("我的提问");
        // The first load asks for page "0" directly. mPageNum is already 0, so the response
        // replaces the list.
        mPresenter.getmyquestion(SPStaticUtils.getString("userId"),"0");

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops the spinner after a 1500 ms delay even if no reply comes; getmyquestion
                // also stops it when the reply arrives.
                mSmartRefreshLayout.finishRefresh(1500);
                getCommonRefresh();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });

        initRecyclerView();
    }

    /**
     * 下拉刷新
     */
    private void getCommonRefresh() {
        // Reset before the request so the reply replaces the list. For example, after pages 0, 1
        // and 2 have loaded, mPageNum is 2; a refresh sets it to 0, asks for "0" and clears the
        // old rows.
        mPageNum = 0;
        mPresenter.getmyquestion(SPStaticUtils.getString("userId"),mPageNum+"");
    }

    /**
     * 上拉加载更多
     */
    private void getCommonMore() {
        // Incremented before the request, e.g. from 0 to 1, so the request asks for page "1" and
        // the reply is appended.
        mPageNum++;
        mPresenter.getmyquestion(SPStaticUtils.getString("userId"),mPageNum+"");
    }

    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through setNewData.
        mMyQuestionAdapter = new MyQuestionAdapter(R.layout.item_my_question, null);
        mRecyclerView.setAdapter(mMyQuestionAdapter);

        /**
         * 设置空布局
         */
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView img = emptyView.findViewById(R.id.iv_no);
        img.setImageResource(R.drawable.icon_empty_list5);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        tv_content.setText("暂无提问");
        mMyQuestionAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back from being stopped, e.g. after the details screen
        // closes, and re-fetches the list from page 0.
        getCommonRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取提问列表
     * @param bean
     */
    @Override
    public void getmyquestion(MyQuestionBean bean) {
        // One callback serves both gestures, so both indicators are stopped whichever one started
        // the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        // mPageNum as it stands when the reply arrives decides replace or append. Page 0 replaces
        // the list and any other page appends to it.
        if (mPageNum == 0) {
            mMyQuestionList.clear();
            mMyQuestionList.addAll(bean.getResults());
        } else {
            mMyQuestionList.addAll(bean.getResults());
        }
        // Passes the same list instance each time, so the adapter always shows the merged rows.
        mMyQuestionAdapter.setNewData(mMyQuestionList);

        // Listeners are attached again on every reply and read mMyQuestionList when clicked, so a
        // position indexes the current merged list.
        mMyQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MyQuestionDetailsActivity.class);
                // The cast requires ResultsBean to be Serializable at run time; otherwise it
                // throws ClassCastException.
                intent.putExtra("myQuestionBean", (Serializable) mMyQuestionList.get(position));
                startActivity(intent);
            }
        });

        mMyQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_answer_good:
                        // Sends the question id and the stored userId; the reply comes to
                        // saveusergoodnum below, which takes no action, so the row is not updated.
                        mPresenter.saveusergoodnum(mMyQuestionList.get(position).getQid(),SPStaticUtils.getString("userId"));
                        break;
                    case R.id.iv_qpic1:
                        // The viewer opens only for a non-empty file name, which is appended to a
                        // fixed base address; the same rule applies to the other two picture
                        // slots.
                        if (!StringUtils.isEmpty(mMyQuestionList.get(position).getQpic1())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://ppt.example/Upload/APPIMG/" + mMyQuestionList.get(position).getQpic1());
                        }
                        break;
                    case R.id.iv_qpic2:
                        if (!StringUtils.isEmpty(mMyQuestionList.get(position).getQpic2())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://ppt.example/Upload/APPIMG/" + mMyQuestionList.get(position).getQpic2());
                        }
                        break;
                    case R.id.iv_qpic3:
                        if (!StringUtils.isEmpty(mMyQuestionList.get(position).getQpic3())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://ppt.example/Upload/APPIMG/" + mMyQuestionList.get(position).getQpic3());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 播放解析视频
     * @param bean
     */
    @Override
    public void getpptfilepath(PPTFilePathBean bean) {
        // A null result shows a toast and returns before getPvideoID could be called on null.
        if (bean.getResults() == null) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }

        /**
         * 如果有视频课件，进入播放视频页面
         */
        if (StringUtils.isEmpty(bean.getResults().getPvideoID())){
            BaseUtils.showToast("没有对应的视频课件");
        }else {
            Intent intent = new Intent(this, PlayVideoPolyvActivity.class);
            // The player is told the source is "exercise" and gets the whole result object.
            intent.putExtra("playType", "exercise");
            intent.putExtra("PPTFilePathBean",bean.getResults());
            startActivity(intent);
        }
    }


    /**
     * This screen implements the detail, comment and delete callbacks of the shared View interface
     * with empty bodies.
     */
    @Override
    public void getquestiondetail(QuestionDetailBean bean) {
        
    }

    @Override
    public void saveusercomment(BaseBean baseBean) {
        
    }

    @Override
    public void savecommentgoodnum(BaseBean baseBean) {
        
    }

    @Override
    public void delmycomment(BaseBean baseBean) {
        
    }

    @Override
    public void saveusergoodnum(BaseBean baseBean) {

    }

    @Override
    public void delmyquestion(BaseBean baseBean) {

    }

}
