/*
 * Lists the user's past mock exam records for one practice type and opens the result page for a
 * tapped record. initView reads the type, asks the presenter for page "0", and sets up the list;
 * the presenter answers through getsimexamhistorylist, which fills the adapter and installs the
 * item click handler. A tap stores the chosen record and asks the presenter for that record's
 * questions, and the gensimexamrecall callback numbers them and starts QuestionResultActivity. The
 * stored record is shared between these two steps, so it has to be set before the second request
 * goes out.
 */
package com.talririo.bg.ui.mock_test;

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
import com.talririo.bg.model.MockTestHistoryBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.MockTestHistoryAdapter;
import com.talririo.bg.ui.question_result.QuestionResultActivity;

public class MockTestHistoryActivity extends BaseActivity<MockTestListContract.Presenter> implements MockTestListContract.View{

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
    /**
     * Read from the intent; 4 selects the exam-record title and any other value the history title.
     * It is sent to the presenter as a string and passed on to the result page.
     */
    private int practiceType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MockTestHistoryAdapter mMockTestHistoryAdapter;
    /**
     * The record tapped last; gensimexamrecall reads its name, scoring method, rating flag and
     * remark, so the tap handler sets it before issuing the request.
     */
    private MockTestHistoryBean.ResultsBean mMockTestHistoryBean;


    @Override
    protected MockTestListContract.Presenter initPresenter() {
        return new MockTestListPresenter(this);
    }

    @Override
    protected void initView() {
        // A missing extra falls back to type 2.
        practiceType = getIntent().getIntExtra("practiceType",2);
        if(practiceType==4){
            mTvCenterTitle.setText("考试记录");
        }else{
            mTvCenterTitle.setText("模考历史");

        }
        // Arguments are the user id from preferences, page "0", and the type as a string, e.g. 2
        // becomes "2".
        mPresenter.getsimexamhistorylist(SPStaticUtils.getString("umcId"),"0",""+practiceType);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 1.5 s whatever the request returns; the response
                // callback also calls finishRefresh().
                mSmartRefreshLayout.finishRefresh(1500);
                // Each refresh fetches page "0" again, and the response replaces the whole list.
                mPresenter.getsimexamhistorylist(SPStaticUtils.getString("umcId"),"0",""+practiceType);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mSmartRefreshLayout.finishLoadMore(1500);
                mSmartRefreshLayout.finishLoadMore(800);
            }
        });
        initRecyclerView();
    }
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData fills it when the presenter responds.
        mMockTestHistoryAdapter = new MockTestHistoryAdapter(R.layout.item_mock_test_history,null);
        mRecyclerView.setAdapter(mMockTestHistoryAdapter);
        mMockTestHistoryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With false, the alpha fade runs each time a row is bound, not only on its first
        // appearance.
        mMockTestHistoryAdapter.isFirstOnly(false);
        // The empty view appears while the list has no items; its text embeds the "questionName"
        // preference.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView mIvNo = view.findViewById(R.id.iv_no);
        mIvNo.setImageResource(R.drawable.icon_empty_list8);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        mTvContent.setText("暂无"+ SPStaticUtils.getString("questionName") +"历史");
        mMockTestHistoryAdapter.setEmptyView(view);

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_mock_test_istory;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getsimexamlist(MockTestListBean bean) {

    }

    @Override
    public void getsimexamhistorylist(MockTestHistoryBean bean) {
        mSmartRefreshLayout.finishRefresh();
        // Replaces all rows with this response's results.
        mMockTestHistoryAdapter.setNewData(bean.getResults());
        // The listener is replaced on every response and captures this bean, so a tapped position
        // indexes the same list the adapter shows.
        mMockTestHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mMockTestHistoryBean = bean.getResults().get(position);
                // Requests the questions of the tapped record by its srId, page "0".
                mPresenter.gensimexamrecall(SPStaticUtils.getString("umcId"),bean.getResults().get(position).getSrId(),"0");
            }
        });

    }

    @Override
    public void newpostexerrecbysimexam(QuestionResultBean bean) {

    }

    @Override
    public void newsavesimexamrec(BaseBean bean) {

    }

    @Override
    public void gensimexamrecid(BaseBean bean) {

    }

    @Override
    public void gensimexamrecall(BasePracticeBean bean) {
        // Number the questions (1-based position, 0-based mock id) before showing the result page
        for (int i = 0; i < bean.getResults().size(); i++) {
            bean.getResults().get(i).setPosition(i + 1);
            bean.getResults().get(i).setMockId("" + (i));
        }
        Intent intent = new Intent(this, QuestionResultActivity.class);
        intent.putExtra("practiceType",practiceType);
        intent.putExtra("testPaper",mMockTestHistoryBean.getSrName());
        intent.putExtra("scoringMethod",mMockTestHistoryBean.getScoringMethod());
        intent.putExtra("isRated",mMockTestHistoryBean.getIsRated());
        intent.putExtra("remark",mMockTestHistoryBean.getRemark());
        // The whole bean is sent as an extra, so its class has to be Serializable or Parcelable
        // for putExtra to accept it.
        intent.putExtra("basePracticeBean", bean);
        startActivity(intent);
    }

    @Override
    public void getPractise(PractiseBean bean) {

    }
}
