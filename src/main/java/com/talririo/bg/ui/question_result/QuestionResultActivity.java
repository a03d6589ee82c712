/*
 * Shows the outcome of a finished practice: paper title, hand-in time, and total, correct and
 * wrong counts, taken either from a server result bean in the intent or by grading the practice
 * bean's questions on the device. initView reads every input from the launching intent, falls back
 * to shared preferences for the practice bean, then decides which buttons and panels are visible.
 * onClick later uses the beans kept in fields: the chapter item or the string-question item to
 * restart a test, and the practice bean to open the detailed answer review. The remark text
 * controls both whether its button is visible and the popup, built on first use, that shows it.
 */
package com.talririo.bg.ui.question_result;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.StringYaTiListBean;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseActivity;
import com.talririo.bg.ui.chapter_exercise.tow_recycler_view.Level1Item;
import com.talririo.bg.ui.question_details.QuestionDetailsActivity;
import com.talririo.bg.ui.string_yati.StringYaTiActivity;
import com.talririo.bg.widget.XPopupCenter;

public class QuestionResultActivity extends BaseActivity<QuestionResultContract.Presenter> implements QuestionResultContract.View {
    /**
     * Filled only by the on-device grading path in initView; they start at zero and nothing resets
     * them.
     */
    private int correctNumber = 0;
    private int wrongAmount = 0;
    /**
     * Both initial values are replaced in initView by the intent extras, which default to 0 when
     * absent; scoringMethod 2 with isRated 0 switches the screen to the pending teacher-score
     * layout.
     */
    private int scoringMethod = 1;
    private int isRated = 1;
    private QuestionResultBean.ResultsBean mQuestionResultBean;
    private Level1Item mLevel1Item;
    private StringYaTiListBean.ResultsBean mStringYaTiListBean;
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
    @BindView(R.id.tv_total_questions)
    TextView mTvTotalQuestions;
    @BindView(R.id.tv_correct_number)
    TextView mTvCorrectNumber;
    @BindView(R.id.tv_wrong_number)
    TextView mTvWrongNumber;
    @BindView(R.id.tv_view_resolution)
    TextView mTvViewResolution;
    @BindView(R.id.tv_test_again)
    TextView mTvTestAgain;
    @BindView(R.id.tv_look_remark)
    TextView mTvLookRemark;
    @BindView(R.id.ll_teacher_score)
    LinearLayout mLlTeacherScore;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    /**
     * Built on the first remark click and reused for later ones.
     */
    private XPopupCenter mXPopupCenterLookRemark;
    /**
     * Teacher remark from the intent; when it is null or empty the remark button is hidden.
     */
    private String remark = "";
    private BasePracticeBean mBasePracticeBean;
    /**
     * Set only by the string-question retest branch of onClick.
     */
    private Intent mIntent;


    @Override
    protected QuestionResultContract.Presenter initPresenter() {
        return new QuestionResultPresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("答题结果");
        mTvTestPaper.setText(getIntent().getStringExtra("testPaper"));

        // Any of these extras may be missing; a null bean selects one of the fallbacks below.
        mQuestionResultBean = (QuestionResultBean.ResultsBean) getIntent().getSerializableExtra("questionResultBean");
        mBasePracticeBean = (BasePracticeBean) getIntent().getSerializableExtra("basePracticeBean");
        mLevel1Item = (Level1Item) getIntent().getSerializableExtra("level1Item");
        mStringYaTiListBean = (StringYaTiListBean.ResultsBean) getIntent().getSerializableExtra("stringYaTiListBean");
        scoringMethod = getIntent().getIntExtra("scoringMethod", 0);
        isRated = getIntent().getIntExtra("isRated", 0);
        remark = getIntent().getStringExtra("remark");
        // Recovers the practice bean from the JSON stored under the same "basePracticeBean" key
        // that onClick writes for large sets, together with the saved paper title.
        if (mBasePracticeBean == null) {
            mBasePracticeBean = GsonUtils.fromJson(SPStaticUtils.getString("basePracticeBean"), BasePracticeBean.class);
            mTvTestPaper.setText(SPStaticUtils.getString("testPaper"));
        }

        // A server result is shown as given, using the current time when it has no submit time;
        // without one, each question is graded here.
        if (mQuestionResultBean != null) {
            if (StringUtils.isEmpty(mQuestionResultBean.getSubmitTime())) {
                mTvPaperHandingTime.setText("交卷时间：" + TimeUtils.getNowString());
            } else {
                mTvPaperHandingTime.setText("交卷时间：" + mQuestionResultBean.getSubmitTime());
            }
            mTvTotalQuestions.setText(mQuestionResultBean.getAllExerNum());
            mTvCorrectNumber.setText(mQuestionResultBean.getCorrectNum());
            mTvWrongNumber.setText(mQuestionResultBean.getErrNum());
        } else {
            for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                // Types 1 and 2 count as correct only when the user's key string equals the right
                // key exactly.
                if (mBasePracticeBean.getResults().get(i).getQuestionType() == 1 || mBasePracticeBean.getResults().get(i).getQuestionType() == 2) {
                    if (mBasePracticeBean.getResults().get(i).getUserKey().equals(mBasePracticeBean.getResults().get(i).getRightKey())) {
                        correctNumber += 1;
                    }
                } else {
                    // Other types are judged by star rating when there is no mock id, and by score
                    // when there is one.
                    if (StringUtils.isEmpty(mBasePracticeBean.getResults().get(i).getMockId())) {
                        if (mBasePracticeBean.getResults().get(i).getStarCount() > 3) { //星级大于3算作答对
                            correctNumber += 1;
                        }
                    } else {
                        // The score must be strictly more than half the item's exam score: with an
                        // exam score of 10, 6 counts as correct and 5 does not; both strings are
                        // parsed as numbers.
                        if (Double.parseDouble(mBasePracticeBean.getResults().get(i).getMyScore()) > Double.parseDouble(mBasePracticeBean.getResults().get(i).getSimExamScore()) / 2) {
                            correctNumber += 1;
                        }
                    }
                }
            }
            // Every question not counted correct is wrong, unanswered ones included: 10 questions
            // with 7 correct give 3 wrong.
            wrongAmount = mBasePracticeBean.getResults().size() - correctNumber;
            mTvPaperHandingTime.setText("交卷时间：" + TimeUtils.getNowString());
            // Appending an empty string turns the int into text, so setText receives a string and
            // not a resource id.
            mTvTotalQuestions.setText(mBasePracticeBean.getResults().size() + "");
            mTvCorrectNumber.setText(correctNumber + "");
            mTvWrongNumber.setText(wrongAmount + "");
        }

        // Retesting needs a chapter item or a string-question item to restart from, so the button
        // is hidden when neither was passed in.
        if (mLevel1Item == null && mStringYaTiListBean == null) {
            mTvTestAgain.setVisibility(View.GONE);
        }

        // Unrated teacher-scored papers hide the counts and the retest button and show the
        // pending-score panel; the review button stays visible unless practiceType is 2, which is
        // also the default when that extra is missing.
        if (scoringMethod == 2 && isRated == 0) {
            if (getIntent().getIntExtra("practiceType", 2) == 2) {
                mTvViewResolution.setVisibility(View.GONE);
            } else {
                mTvViewResolution.setVisibility(View.VISIBLE);
            }
            mLlTeacherScore.setVisibility(View.VISIBLE);
            mLlResult.setVisibility(View.GONE);
            mTvTestAgain.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(remark)) {
            mTvLookRemark.setVisibility(View.GONE);
        } else {
            mTvLookRemark.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_question_result;
    }

    @OnClick({R.id.iv_back, R.id.tv_view_resolution, R.id.tv_test_again, R.id.tv_look_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_look_remark: //查看批语
                showXPopupLookRemark();
                break;

            case R.id.tv_test_again:
                // Each branch finishes this screen and any open exercise screen of that kind
                // before starting a fresh one, so no stale copy stays in the back stack; if both
                // items are set, both branches run.
                if (mLevel1Item != null) {
                    finish();
                    ActivityUtils.finishActivity(ChapterExerciseActivity.class);

                    Intent intent = new Intent(QuestionResultActivity.this, ChapterExerciseActivity.class);
                    intent.putExtra("testingOnce", "testingOnce");
                    intent.putExtra("level1Item", mLevel1Item);
                    startActivity(intent);
                }

                if (mStringYaTiListBean != null) {
                    finish();
                    ActivityUtils.finishActivity(StringYaTiActivity.class);

                    mIntent = new Intent(QuestionResultActivity.this, StringYaTiActivity.class);
                    mIntent.putExtra("testingOnce", "testingOnce");
                    mIntent.putExtra("stringYaTiListBean", mStringYaTiListBean);
                    startActivity(mIntent);
                }
                break;

            case R.id.tv_view_resolution:
                // In this branch the review screen is started with no extras; the bean and a start
                // position of 0 go into preferences instead, and no scoring method is passed.
                if (mBasePracticeBean.getResults().size() > 200) { //题目较多时通过SP传递
                    ActivityUtils.startActivity(QuestionDetailsActivity.class);

                    SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
                    SPStaticUtils.put("position", 0);
                } else {
                    // Smaller sets travel as a serializable extra, and the review opens at the
                    // first question.
                    Intent intent1 = new Intent(mContext, QuestionDetailsActivity.class);
                    intent1.putExtra("position", 0);
                    intent1.putExtra("basePracticeBean", mBasePracticeBean);
                    intent1.putExtra("scoringMethod", scoringMethod);
                    startActivity(intent1);
                }
                break;
        }
    }

    //region XPopup
    private void showXPopupLookRemark() {
        // The popup is created once and filled in onCreated at that first build; later clicks only
        // call show again on the same instance.
        if (mXPopupCenterLookRemark == null) {
            mXPopupCenterLookRemark = (XPopupCenter) new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                    super.onCreated(popupView);
                    initXPopupLookRemark(popupView);
                }

                @Override
                public void onShow(BasePopupView popupView) {
                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                }
            }).asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_teacher_remark));
        }
        mXPopupCenterLookRemark.show();
    }

    /**
     * Puts the remark text into the popup layout and makes its close label dismiss the popup.
     */
    private void initXPopupLookRemark(BasePopupView popupView) {
        TextView tvRemark = popupView.findViewById(R.id.tv_remark);
        TextView tvShutDown = popupView.findViewById(R.id.tv_shut_down);
        tvRemark.setText(remark);
        tvShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
    }
    //endregion
}
