/*
 * Shows the questions asked about an exercise, a PPT section, or both, depending on which beans
 * the launching intent carries. From the list the user can like a question, open it, enlarge its
 * pictures or go to publish a new one. Requests go through the presenter, and results come back to
 * getexerquestions or getpptquestions, which replace the adapter data and rebind the click
 * listeners to that result. The same requests are repeated on pull-to-refresh, in onRestart and
 * after a like returns, so the list picks up changes made on other screens.
 */
package com.talririo.bg.ui.answer_publish;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CatiPartBean;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.AnswerAdapter;
import com.talririo.bg.ui.my_question.MyQuestionDetailsActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcXPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;

public class AnswerActivity extends BaseActivity<AnswerContract.Presenter> implements AnswerContract.View {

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
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.ll_go_publish)
    LinearLayout mLlGoPublish;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private RequestOptions mOptions;
    /**
     * Intent extras read once in initView. Each non-null one selects a list request, and the two
     * are checked independently every time.
     */
    private BasePracticeBean.ResultsBean mBasePracticeBean;
    private CatiPartBean.ResultsBean mCatiPartBean;
    /**
     * Created with no data in initRecyclerView and filled through setNewData when a result
     * arrives.
     */
    private AnswerAdapter mAnswerAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_answer;
    }

    @Override
    protected AnswerContract.Presenter initPresenter() {
        return new AnswerPresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("答疑");
        mBasePracticeBean = (BasePracticeBean.ResultsBean) getIntent().getSerializableExtra("basePracticeBean");
        mCatiPartBean = (CatiPartBean.ResultsBean) getIntent().getSerializableExtra("catiPartBean");
        if (mBasePracticeBean != null) {
            // The user id is read from the stored "userId" preference. The last argument "0" is
            // passed unchanged in every list request here.
            mPresenter.getexerquestions(SPStaticUtils.getString("userId"), mBasePracticeBean.getExerId(), "0");
        }
        if (mCatiPartBean != null) {
            // The + "" turns the PPT id into the string the presenter call takes.
            mPresenter.getpptquestions(SPStaticUtils.getString("userId"), mCatiPartBean.getPptId() + "", "0");
        }
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1500) closes the refresh header after a delay even if no result
                // comes back. A result calls finishRefresh() directly.
                mSmartRefreshLayout.finishRefresh(1500);
                if (mBasePracticeBean != null) {
                    mPresenter.getexerquestions(SPStaticUtils.getString("userId"), mBasePracticeBean.getExerId() + "", "0");
                }
                if (mCatiPartBean != null) {
                    mPresenter.getpptquestions(SPStaticUtils.getString("userId"), mCatiPartBean.getPptId() + "", "0");
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more requests no further data; it only closes the loading footer after a
                // delay.
                mSmartRefreshLayout.finishLoadMore(1500);
                mSmartRefreshLayout.finishLoadMore(800);
            }
        });
        initRecyclerView();
        mOptions = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The head image comes from the stored "userHead" preference. Nothing is disk cached, and
        // a failing load shows the default avatar.
        Glide.with(this).load(SPStaticUtils.getString("userHead")).apply(mOptions).into(mCivHead);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mBasePracticeBean != null) {
            mPresenter.getexerquestions(SPStaticUtils.getString("userId"), mBasePracticeBean.getExerId() + "", "0");
        }
        if (mCatiPartBean != null) {
            mPresenter.getpptquestions(SPStaticUtils.getString("userId"), mCatiPartBean.getPptId() + "", "0");
        }

    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // With null data, BaseQuickAdapter starts from an empty list. The empty view set below is
        // shown whenever the list holds no items.
        mAnswerAdapter = new AnswerAdapter(R.layout.item_answer, null);
        mRecyclerView.setAdapter(mAnswerAdapter);
        // Inflated with a null parent because the adapter attaches it itself. Its icon and text
        // are replaced with this screen's empty message ("暂无答疑", no Q&A yet).
        View emptyView   = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView iv   = emptyView.findViewById(R.id.iv_no);
        iv.setImageResource(R.drawable.icon_empty_list5);
        TextView textView = emptyView.findViewById(R.id.tv_content);
        textView.setText("暂无答疑");
        mAnswerAdapter.setEmptyView(emptyView);
    }

    /**
     * ButterKnife routes clicks on the back arrow and on the publish entry to this method.
     */
    @OnClick({R.id.iv_back, R.id.ll_go_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_go_publish:
                // Publishing opens only when the stored isTeacher flag is not 1; for that value
                // the tap does nothing. Each non-null bean is forwarded to PublishActivity under
                // its own extra key.
                if (SPStaticUtils.getInt("isTeacher") != 1) {
                    if (mBasePracticeBean != null) {
                        Intent i = new Intent(this, PublishActivity.class);
                        i.putExtra("basePracticeBean", mBasePracticeBean);
                        startActivity(i);
                    }
                    if (mCatiPartBean != null) {
                        Intent i = new Intent(this, PublishActivity.class);
                        i.putExtra("catiPartBean", mCatiPartBean);
                        startActivity(i);
                    }
                }
                break;
        }
    }


    @Override
    public void getexerquestions(MyQuestionBean bean) {
        // Stops the refresh header at once, then replaces the whole list with the new results.
        mSmartRefreshLayout.finishRefresh();
        mAnswerAdapter.setNewData(bean.getResults());
        // The listeners capture this bean, so a position indexes into the latest result. Each new
        // result sets the listeners again, replacing the previous ones.
        mAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(mContext, MyQuestionDetailsActivity.class);
                // The cast to Serializable lets the single question travel in the intent to the
                // detail screen.
                i.putExtra("myQuestionBean", (Serializable) bean.getResults().get(position));
                mContext.startActivity(i);
            }
        });
        mAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_answer_good:
                        // A like sends the question id and user id. Its reply arrives in
                        // saveusergoodnum, which reloads the list to show the new count.
                        mPresenter.saveusergoodnum(bean.getResults().get(position).getQid(), SPStaticUtils.getString("userId"));
                        break;
                    case R.id.iv_qpic1:
                        if (!StringUtils.isEmpty(bean.getResults().get(position).getQpic1())) {
                            // Only a non-empty picture name opens the enlarged view. The view is
                            // anchored on the tapped ImageView, with the picture name appended to
                            // a fixed upload path.
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://media.example/Upload/APPIMG/" + bean.getResults().get(position).getQpic1());
                        }
                        break;
                    case R.id.iv_qpic2:
                        if (!StringUtils.isEmpty(bean.getResults().get(position).getQpic2())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://media.example/Upload/APPIMG/" + bean.getResults().get(position).getQpic2());
                        }
                        break;
                    case R.id.iv_qpic3:
                        if (!StringUtils.isEmpty(bean.getResults().get(position).getQpic3())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://media.example/Upload/APPIMG/" + bean.getResults().get(position).getQpic3());
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void getpptquestions(MyQuestionBean bean) {
        // Handled the same way as getexerquestions, but for the PPT-section question list.
        mSmartRefreshLayout.finishRefresh();
        mAnswerAdapter.setNewData(bean.getResults());
        mAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(mContext, MyQuestionDetailsActivity.class);
                i.putExtra("myQuestionBean", (Serializable) bean.getResults().get(position));
                mContext.startActivity(i);
            }
        });
        mAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_answer_good:
                        mPresenter.saveusergoodnum(bean.getResults().get(position).getQid(), SPStaticUtils.getString("userId"));
                        break;
                    case R.id.iv_qpic1:
                        if (!StringUtils.isEmpty(bean.getResults().get(position).getQpic1())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://media.example/Upload/APPIMG/" + bean.getResults().get(position).getQpic1());
                        }
                        break;
                    case R.id.iv_qpic2:
                        if (!StringUtils.isEmpty(bean.getResults().get(position).getQpic2())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://media.example/Upload/APPIMG/" + bean.getResults().get(position).getQpic2());
                        }
                        break;
                    case R.id.iv_qpic3:
                        if (!StringUtils.isEmpty(bean.getResults().get(position).getQpic3())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://media.example/Upload/APPIMG/" + bean.getResults().get(position).getQpic3());
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void saveusergoodnum(BaseBean bean) {
        // The reply body is not inspected; any reply reloads the list for each bean that is
        // present.
        if (mBasePracticeBean != null) {
            mPresenter.getexerquestions(SPStaticUtils.getString("userId"), mBasePracticeBean.getExerId() + "", "0");
        }
        if (mCatiPartBean != null) {
            mPresenter.getpptquestions(SPStaticUtils.getString("userId"), mCatiPartBean.getPptId() + "", "0");
        }
    }

    @Override
    public void getpptfilepath(PPTFilePathBean bean) {
        // A null results object and an empty video id both end in the same "no matching video
        // courseware" toast, so the player starts only when a video id exists.
        if (bean.getResults() == null) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }
        if (StringUtils.isEmpty(bean.getResults().getPvideoID())) {
            BaseUtils.showToast("没有对应的视频课件");
        } else {
            Intent intent = new Intent(this, PlayVideoPolyvActivity.class);
            // The player is told this is an exercise-type playback and receives the whole results
            // object.
            intent.putExtra("playType", "exercise");
            intent.putExtra("PPTFilePathBean", bean.getResults());
            startActivity(intent);
        }
    }

    @Override
    public void saveusercomment(BaseBean bean) {

    }

    @Override
    public void getquestiondetail(QuestionDetailBean bean) {

    }

    @Override
    public void savecommentgoodnum(BaseBean bean) {

    }

    @Override
    public void delmycomment(BaseBean bean) {

    }

    @Override
    public void delmyquestion(BaseBean bean) {

    }
}
