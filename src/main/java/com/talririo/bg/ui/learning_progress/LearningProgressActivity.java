/*
 * Shows one user's progress in one course as two lists: a two-column grid fed by the result's
 * pptList and a vertical list fed by its pracList. initView sets the title and asks the presenter
 * to load progress for the userId and courseId read from SPStaticUtils. It then creates both
 * adapters with no data. The presenter later calls learningprogress, which fills both adapters and
 * hides the heading of any list that came back empty. The back icon closes the screen.
 */
package com.talririo.bg.ui.learning_progress;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.PracprogressbyNewBean;
import com.talririo.bg.ui.adapter.LearningProgressQuestionAdapter;
import com.talririo.bg.ui.adapter.LearningProgressVideoAdapter;

/**
 * 学习进度
 */
public class LearningProgressActivity extends BaseActivity<LearningProgressContract.Presenter> implements LearningProgressContract.View {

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
    @BindView(R.id.recycler_view_video)
    RecyclerView mRecyclerViewVideo;
    @BindView(R.id.recycler_view_question)
    RecyclerView mRecyclerViewQuestion;
    @BindView(R.id.tv_title_video)
    TextView mTvTitleVideo;
    @BindView(R.id.tv_title_practice)
    TextView mTvTitlePractice;
    /**
     * Created in initRecyclerViewVideo and refilled on each learningprogress callback; the
     * question adapter below follows the same pattern.
     */
    private LearningProgressVideoAdapter mLearningProgressVideoAdapter;
    private LearningProgressQuestionAdapter mLearningProgressQuestionAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_learning_progress;
    }

    @Override
    protected LearningProgressContract.Presenter initPresenter() {
        return new LearningProgressPresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("学习进度");
        //数据请求
        mPresenter.learningprogress(SPStaticUtils.getString("userId"), SPStaticUtils.getString("courseId"));
        //初始化RecyclerViewVideo
        initRecyclerViewVideo();
        //初始化RecyclerViewQuestion
        initRecyclerViewQuestion();
    }

    /**
     * 初始化RecyclerViewVideo
     */
    private void initRecyclerViewVideo() {
        //初始化RecyclerView
        mRecyclerViewVideo.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with null data, so the grid shows nothing until setNewData hands it the pptList.
        mLearningProgressVideoAdapter = new LearningProgressVideoAdapter(R.layout.item_learning_progress_video, null);
        mRecyclerViewVideo.setAdapter(mLearningProgressVideoAdapter);
    }

    /**
     * 初始化RecyclerViewQuestion
     */
    private void initRecyclerViewQuestion() {
        //初始化RecyclerView
        mRecyclerViewQuestion.setLayoutManager(new LinearLayoutManager(this));
        // Also starts empty; the pracList from the response replaces its data later.
        mLearningProgressQuestionAdapter = new LearningProgressQuestionAdapter(R.layout.item_learning_progress_question, null);
        mRecyclerViewQuestion.setAdapter(mLearningProgressQuestionAdapter);
    }

    /**
     * Reached from the presenter only when the response code is 200 and ret is neither 12 nor 14.
     */
    @Override
    public void learningprogress(PracprogressbyNewBean pracprogressbyNewBean) {
        // Both lists are replaced wholesale by setNewData rather than appended to, so a repeated
        // response shows only the latest data.
        mLearningProgressVideoAdapter.setNewData(pracprogressbyNewBean.getResults().getPptList());

        mLearningProgressQuestionAdapter.setNewData(pracprogressbyNewBean.getResults().getPracList());
        // If pptList has size 0, tv_title_video is set to GONE. Nothing here makes it visible
        // again, so the heading stays hidden for the rest of this screen.
        if (pracprogressbyNewBean.getResults().getPptList().size() == 0) {
            mTvTitleVideo.setVisibility(android.view.View.GONE);
        }
        // The same rule applies to the practice heading: an empty pracList hides
        // tv_title_practice.
        if (pracprogressbyNewBean.getResults().getPracList().size() == 0) {
            mTvTitlePractice.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Bound to the back icon by the binding class; a click closes this activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
