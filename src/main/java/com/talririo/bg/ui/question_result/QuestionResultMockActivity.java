/*
 * Shows the outcome of a submitted mock exam. initView reads three serializable beans and a paper
 * title from the launching intent, then fills the score, timing, accuracy and per-question-type
 * views from the result bean. The mock-test bean decides whether the retake button stays visible.
 * onClick later reuses that bean and the practice bean to open either the answer review or a new
 * exam attempt. The result and mock-test extras must be present before initView runs, because both
 * beans are dereferenced there without checks.
 */
package com.talririo.bg.ui.question_result;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.ui.mock_test.MockTestActivity;
import com.talririo.bg.ui.question_details.QuestionDetailsActivity;
import com.talririo.bg.widget.RoundProgressBar;

public class QuestionResultMockActivity extends BaseActivity<QuestionResultContract.Presenter> implements QuestionResultContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_test_paper)
    TextView mTvTestPaper;
    @BindView(R.id.tv_paper_handing_time)
    TextView mTvPaperHandingTime;
    @BindView(R.id.progress_score)
    RoundProgressBar mProgressScore;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_ans_time)
    TextView mTvAnsTime;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.tv_history_highest_score)
    TextView mTvHistoryHighestScore;
    @BindView(R.id.tv_average_score)
    TextView mTvAverageScore;
    @BindView(R.id.ll_score)
    LinearLayout mLlScore;
    @BindView(R.id.progress_correct_rate)
    RoundProgressBar mProgressCorrectRate;
    @BindView(R.id.tv_correct_rate)
    TextView mTvCorrectRate;
    @BindView(R.id.tv_total_questions)
    TextView mTvTotalQuestions;
    @BindView(R.id.tv_correct_number)
    TextView mTvCorrectNumber;
    @BindView(R.id.tv_wrong_number)
    TextView mTvWrongNumber;
    @BindView(R.id.tv_objective_score)
    TextView mTvObjectiveScore;
    @BindView(R.id.tv_subjective_score)
    TextView mTvSubjectiveScore;
    @BindView(R.id.tv_question_type_score1)
    TextView mTvQuestionTypeScore1;
    @BindView(R.id.tv_scoring_rate1)
    TextView mTvScoringRate1;
    @BindView(R.id.tv_question_type_score2)
    TextView mTvQuestionTypeScore2;
    @BindView(R.id.tv_scoring_rate2)
    TextView mTvScoringRate2;
    @BindView(R.id.tv_question_type_score3)
    TextView mTvQuestionTypeScore3;
    @BindView(R.id.tv_scoring_rate3)
    TextView mTvScoringRate3;
    @BindView(R.id.tv_view_resolution)
    TextView mTvViewResolution;
    @BindView(R.id.tv_test_again)
    TextView mTvTestAgain;

    /**
     * Result data for the submitted attempt; its score and correct rate are numeric strings that
     * are parsed to drive the two ring progress bars.
     */
    private QuestionResultBean.ResultsBean mQuestionResultBean;
    /**
     * Both navigation branches of onClick use this field, and each branch replaces it with a new
     * intent before use.
     */
    private Intent mIntent;
    /**
     * Exam configuration carried through the flow: its attempt count is read here to hide the
     * retake button and is incremented before the bean goes back to MockTestActivity.
     */
    private MockTestListBean.ResultsBean mMockTestListBean;
    /**
     * Passed unchanged to the answer review screen.
     */
    private BasePracticeBean mBasePracticeBean;

    @Override
    protected QuestionResultContract.Presenter initPresenter() {
        return new QuestionResultPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_question_result_mock;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("答题结果");
        mQuestionResultBean = (QuestionResultBean.ResultsBean) getIntent().getSerializableExtra("questionResultBean");
        mMockTestListBean = (MockTestListBean.ResultsBean) getIntent().getSerializableExtra("mockTestListBean");
        mBasePracticeBean = (BasePracticeBean) getIntent().getSerializableExtra("basePracticeBean");
        mTvTestPaper.setText(getIntent().getStringExtra("testPaper"));
        mTvPaperHandingTime.setText("交卷时间：" + mQuestionResultBean.getSubmitTime());
        mTvScore.setText(mQuestionResultBean.getScore());
        //设置进度
        mProgressScore.setProgress((int) Math.round(Double.parseDouble(mQuestionResultBean.getScore())));
        mTvTotalTime.setText(mQuestionResultBean.getAllTime());
        mTvAnsTime.setText(mQuestionResultBean.getAnsTime());
        // Shown as highest score over total possible score, for example "95/100".
        mTvHistoryHighestScore.setText(mQuestionResultBean.getHighestScore() + "/" + mQuestionResultBean.getAllScore());
        mTvAverageScore.setText(mQuestionResultBean.getAverageScore());
        mTvCorrectRate.setText(mQuestionResultBean.getCorrectRate() + "%");
        //设置进度
        mProgressCorrectRate.setProgress((int) Math.round(Double.parseDouble(mQuestionResultBean.getCorrectRate())));
        mTvTotalQuestions.setText(mQuestionResultBean.getAllExerNum());
        mTvCorrectNumber.setText(mQuestionResultBean.getCorrectNum());
        mTvWrongNumber.setText(mQuestionResultBean.getErrNum());
        mTvObjectiveScore.setText(mQuestionResultBean.getObjectivelyScore());
        mTvSubjectiveScore.setText(mQuestionResultBean.getSubjectiveScore());
        // Each of the three rows pairs a question type's score with its question count, followed
        // by a separate percentage rate; the third row reuses the subjective score that is also
        // shown as the subjective total.
        mTvQuestionTypeScore1.setText(mQuestionResultBean.getRadioScore() + "/" + mQuestionResultBean.getRadioNum());
        mTvScoringRate1.setText(mQuestionResultBean.getRadioRate() + "%");
        mTvQuestionTypeScore2.setText(mQuestionResultBean.getMultipleScore() + "/" + mQuestionResultBean.getMultipleNum());
        mTvScoringRate2.setText(mQuestionResultBean.getMultipleRate() + "%");
        mTvQuestionTypeScore3.setText(mQuestionResultBean.getSubjectiveScore() + "/" + mQuestionResultBean.getSubjectiveExerNum());
        mTvScoringRate3.setText(mQuestionResultBean.getSubjectiveRate() + "%");

        //模拟考次数已用完时的显示处理
        if (mMockTestListBean.getSimExamCount() > 0 && mMockTestListBean.getSimCount() + 1 >= mMockTestListBean.getSimExamCount()) {
            //隐藏再考一次按钮
            mTvTestAgain.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves three clickable views and dispatches on the view id; any id not in the
     * switch does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_view_resolution, R.id.tv_test_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_view_resolution:
                //查看解析
                mIntent = new Intent(this, QuestionDetailsActivity.class);
                // The review opens at the first question, position 0.
                mIntent.putExtra("basePracticeBean", mBasePracticeBean);
                mIntent.putExtra("position", 0);
                //传递计分方式
                if (mMockTestListBean != null) {
                    mIntent.putExtra("scoringMethod", mMockTestListBean.getScoringMethod());
                }
                startActivity(mIntent);
                break;
            case R.id.tv_test_again:
                //再考一次，模拟考次数+1，启动考试页
                mMockTestListBean.setSimCount(mMockTestListBean.getSimCount() + 1);
                // Finishing keeps this result screen out of the back stack, so leaving the new
                // exam does not return to the old result.
                finish();
                //传递再考一次标识
                mIntent = new Intent(this, MockTestActivity.class);
                mIntent.putExtra("testingOnce", "testingOnce");
                mIntent.putExtra("mockTestListBean", mMockTestListBean);
                startActivity(mIntent);
                break;
        }
    }
}
