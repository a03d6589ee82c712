package com.talririo.bg.ui.mock_test;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.MockTestHistoryBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.BaseAnswerSheetAdapter;
import com.talririo.bg.ui.adapter.BasePracticeAdapter;
import com.talririo.bg.ui.question_result.QuestionResultMockActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.XPopupBottom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模拟考试 / 期末考试: takes one timed paper (extra "mockTestListBean"; "testingOnce" when
 * QuestionResultMockActivity's 再考一次 started it, which starts with empty answers).
 * gensimexamrecid gives the attempt's record id (srId), gensimexamrecall its questions. The
 * countdown runs for the paper's examTime minutes (less the time a saved attempt used); when it runs out the paper is handed in
 * automatically. No answers or Q&A are shown during the exam. Leaving asks first and saves the
 * answers (newsavesimexamrec). Handing in posts them (newpostexerrecbysimexam); the scored paper is
 * then fetched again with gensimexamrecall and shown in QuestionResultMockActivity.
 */
public class MockTestActivity extends BaseActivity<MockTestListContract.Presenter> implements MockTestListContract.View {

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
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout mLlAnswerSheet;
    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.tv_look_answer)
    TextView mTvLookAnswer;
    @BindView(R.id.ll_look_answer)
    LinearLayout mLlLookAnswer;
    @BindView(R.id.ll_answer)
    LinearLayout mLlAnswer;
    @BindView(R.id.tv_stu_question)
    TextView mTvStuQuestion;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    /**
     * 试卷. Dereferenced without a null check, like QuestionResultMockActivity does.
     */
    private MockTestListBean.ResultsBean mMockTestListBean;
    private String mTestingOnce;
    /**
     * 考试记录id from gensimexamrecid; the recall, save and hand-in all name it.
     */
    private String mSrId;
    /**
     * 试题; null until gensimexamrecall answers, so every button returns early before.
     */
    private BasePracticeBean mBasePracticeBean;
    private BasePracticeAdapter mBasePracticeAdapter;
    private XPopupBottom mXPopupBottomAnswerSheet;
    /**
     * The answer sheet's own countdown text, kept to tick along while the sheet is open.
     */
    private TextView mTvSheetCountdown;
    private CountDownTimer mCountDownTimer;
    /**
     * Seconds left, or -1 for a paper without a time limit.
     */
    private long mRemainSeconds = -1;
    /**
     * When the paper appeared, less the seconds a saved attempt had used: the answer time sent with
     * the save and the hand-in is the attempt's total.
     */
    private long mStartMillis;
    /**
     * Set by the hand-in answer: the next gensimexamrecall brings the scored paper for the result.
     */
    private QuestionResultBean.ResultsBean mQuestionResultBean;
    private boolean isLook = false;
    private int mPosition = 0;
    /**
     * Set once the save was sent on leaving; confirming again closes without waiting.
     */
    private boolean isLeaving = false;
    /**
     * Set while the answers are on their way for hand-in and once they were accepted; a second
     * hand-in is then ignored. A hand-in that failed leaves it clear, so it can be tried again.
     */
    private boolean isHandingIn = false;

    @Override
    protected MockTestListContract.Presenter initPresenter() {
        return new MockTestListPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_mock_test;
    }

    @Override
    protected void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        mMockTestListBean = (MockTestListBean.ResultsBean) getIntent().getSerializableExtra("mockTestListBean");
        mTestingOnce = getIntent().getStringExtra("testingOnce");

        mTvCenterTitle.setText(mMockTestListBean.getExamName());
        mTvCenterTitle.setSelected(true);
        mIvSubtitle.setVisibility(View.GONE);
        mTvSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setTextColor(getResources().getColor(R.color.orange));
        mTvPrompt.setVisibility(View.GONE);
        // An exam shows neither answers nor Q&A.
        mLlLookAnswer.setVisibility(View.GONE);
        mLlAnswer.setVisibility(View.GONE);
        mTvCountdown.setText("");
        initViewPager();
        mPresenter.gensimexamrecid(SPStaticUtils.getString("umcId"), mMockTestListBean.getSimId());
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        //解绑
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //单选答题消息: no verdict during an exam, the next question follows
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAnswer(BaseEventBusMessage message) {
        if (mBasePracticeBean == null || mBasePracticeBean.getResults().size() == 0
                || message.type == null || message.type.length() != 1) {
            return;
        }
        if (mPosition + 1 < mBasePracticeBean.getResults().size()) {
            mViewPager.setCurrentItem(mPosition + 1, true);
            mBasePracticeAdapter.notifyItemChanged(mPosition + 1);
        }
    }

    private void initViewPager() {
        // The scoring method decides whether subjective questions take pictures.
        mBasePracticeAdapter = new BasePracticeAdapter(R.layout.item_base_practice, null, mMockTestListBean.getScoringMethod());
        mViewPager.setAdapter(mBasePracticeAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mBasePracticeBean != null && position < mBasePracticeBean.getResults().size()) {
                    mPosition = position;
                    mTvSubtitle.setText("(" + (position + 1) + "/" + mBasePracticeBean.getResults().size() + ")");
                    if (position + 1 == mBasePracticeBean.getResults().size()) {
                        mTvNext.setText("交卷");
                    } else {
                        mTvNext.setText("下一题");
                    }
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mBasePracticeBean == null || position >= mBasePracticeBean.getResults().size()) {
                    return;
                }
                if (isLook && mBasePracticeBean.getResults().get(position).getQuestionType() == 2) {
                    mBasePracticeAdapter.notifyItemChanged(position);
                }
                isLook = true;
                for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                    mBasePracticeBean.getResults().get(i).setSelected(i == position);
                }
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.rl_next, R.id.ll_answer_sheet, R.id.ll_look_answer, R.id.ll_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                leave();
                break;
            case R.id.rl_next:
                if (mBasePracticeBean == null) {
                    return;
                }
                if (mPosition + 1 == mBasePracticeBean.getResults().size()) {
                    //最后一题 交卷
                    confirmHandIn();
                } else {
                    mViewPager.setCurrentItem(mPosition + 1, true);
                    mBasePracticeAdapter.notifyItemChanged(mPosition + 1);
                }
                break;
            case R.id.ll_answer_sheet:
                if (mBasePracticeBean == null) {
                    return;
                }
                showXPopupAnswerSheet();
                break;
            case R.id.ll_look_answer:
                // Hidden during the exam.
                BaseUtils.showToast("考试中不能查看答案");
                break;
            case R.id.ll_answer:
                // Hidden during the exam.
                BaseUtils.showToast("考试中不能提问");
                break;
        }
    }

    /**
     * Leaving asks first; the answers are saved and the screen closes in newsavesimexamrec. The
     * countdown does not stop for the saved attempt.
     */
    private void leave() {
        if (mBasePracticeBean == null || mBasePracticeBean.getResults().size() == 0) {
            finish();
            return;
        }
        BaseYcDialog.showDialog("考试尚未交卷，退出将保存当前答题进度，确定退出吗？", "退出", "继续考试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYcDialog.dismissDialog();
                if (isLeaving) {
                    finish();
                    return;
                }
                isLeaving = true;
                mPresenter.newsavesimexamrec(getRecordMap());
            }
        });
    }

    private void confirmHandIn() {
        int notDone = 0;
        for (BasePracticeBean.ResultsBean item : mBasePracticeBean.getResults()) {
            if (!isAnswered(item)) {
                notDone++;
            }
        }
        String title = notDone > 0 ? "您还有" + notDone + "道题未作答，确定要交卷吗？" : "确定要交卷吗？";
        BaseYcDialog.showDialog(title, "交卷", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYcDialog.dismissDialog();
                handIn();
            }
        });
    }

    //交卷
    private void handIn() {
        if (isHandingIn) {
            return;
        }
        // Offline the presenter sends nothing, so the hand-in may be tried again.
        isHandingIn = NetworkUtils.isConnected();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mPresenter.newpostexerrecbysimexam(getRecordMap());
    }

    private boolean isAnswered(BasePracticeBean.ResultsBean item) {
        return !StringUtils.isEmpty(item.getUserKey()) || !StringUtils.isEmpty(item.getUserKeyImg1())
                || !StringUtils.isEmpty(item.getUserKeyImg2()) || !StringUtils.isEmpty(item.getUserKeyImg3());
    }

    /**
     * Form fields of the save and the hand-in: who, which paper and attempt, the seconds used,
     * where the user stopped, and one record per question in exerRecord (a JSON array).
     */
    private Map<String, String> getRecordMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPStaticUtils.getString("userId"));
        map.put("umcId", SPStaticUtils.getString("umcId"));
        map.put("simId", nonNull(mMockTestListBean.getSimId()));
        map.put("srId", nonNull(mSrId));
        map.put("useTime", (SystemClock.elapsedRealtime() - mStartMillis) / 1000 + "");
        map.put("lastPosition", mPosition + "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (BasePracticeBean.ResultsBean item : mBasePracticeBean.getResults()) {
            Map<String, Object> record = new HashMap<>();
            record.put("exerId", item.getExerId());
            record.put("questionType", item.getQuestionType());
            record.put("userKey", nonNull(item.getUserKey()));
            // A picture taken here is sent by its upload name; one loaded from the server as is.
            record.put("userKeyImg1", StringUtils.isEmpty(item.getUploadObject1()) ? nonNull(item.getUserKeyImg1()) : item.getUploadObject1());
            record.put("userKeyImg2", StringUtils.isEmpty(item.getUploadObject2()) ? nonNull(item.getUserKeyImg2()) : item.getUploadObject2());
            record.put("userKeyImg3", StringUtils.isEmpty(item.getUploadObject3()) ? nonNull(item.getUserKeyImg3()) : item.getUploadObject3());
            list.add(record);
        }
        map.put("exerRecord", GsonUtils.toJson(list));
        return map;
    }

    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * examTime is the paper's length in minutes; 0 or less means no limit. A
     * resumed attempt runs on from the seconds it had used.
     */
    private void startCountDown(long usedSeconds) {
        long minutes = mMockTestListBean.getExamTime();
        mStartMillis = SystemClock.elapsedRealtime() - usedSeconds * 1000L;
        if (minutes <= 0) {
            mRemainSeconds = -1;
            mTvCountdown.setText("不限时");
            return;
        }
        mRemainSeconds = minutes * 60 - usedSeconds;
        mTvCountdown.setText(formatTime(mRemainSeconds));
        mCountDownTimer = new CountDownTimer(mRemainSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemainSeconds = (millisUntilFinished + 999) / 1000;
                mTvCountdown.setText(formatTime(mRemainSeconds));
                if (mTvSheetCountdown != null) {
                    mTvSheetCountdown.setText("剩余时间 " + formatTime(mRemainSeconds));
                }
                if (mRemainSeconds == 5 * 60) {
                    showPrompt("距离考试结束还有5分钟，请抓紧时间作答");
                }
            }

            @Override
            public void onFinish() {
                mRemainSeconds = 0;
                mTvCountdown.setText(formatTime(0));
                if (mXPopupBottomAnswerSheet != null) {
                    mXPopupBottomAnswerSheet.dismiss();
                }
                BaseUtils.showToast("考试时间到，系统已自动交卷");
                handIn();
            }
        }.start();
    }

    private String formatTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private void showPrompt(String prompt) {
        mTvPrompt.setText(prompt);
        mTvPrompt.setVisibility(View.VISIBLE);
        mTvPrompt.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvPrompt != null) {
                    mTvPrompt.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    //答题卡弹窗
    private void showXPopupAnswerSheet() {
        if (mXPopupBottomAnswerSheet == null) {
            mXPopupBottomAnswerSheet = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupAnswerSheet(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            initXPopupAnswerSheet(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_answer_sheet));
        }
        mXPopupBottomAnswerSheet.show();
    }

    private void initXPopupAnswerSheet(BasePopupView popupView) {
        mTvSheetCountdown = popupView.findViewById(R.id.tv_countdown);
        TextView tvNot = popupView.findViewById(R.id.tv_not);
        TextView tvFinishUpJob = popupView.findViewById(R.id.tv_finish_up_job);
        ImageView ivBack = popupView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        mTvSheetCountdown.setVisibility(View.VISIBLE);
        if (mRemainSeconds < 0) {
            mTvSheetCountdown.setText("不限时");
        } else {
            mTvSheetCountdown.setText("剩余时间 " + formatTime(mRemainSeconds));
        }
        tvNot.setText("未作答");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        BaseAnswerSheetAdapter baseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet,
                mBasePracticeBean.getResults(), mMockTestListBean.getScoringMethod());
        recyclerView.setAdapter(baseAnswerSheetAdapter);
        recyclerView.scrollToPosition(mPosition);
        baseAnswerSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                mViewPager.setCurrentItem(position, true);
                for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                    mBasePracticeBean.getResults().get(i).setSelected(i == position);
                }
                baseAnswerSheetAdapter.notifyDataSetChanged();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
            }
        });
        tvFinishUpJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击交卷
                popupView.dismiss();
                confirmHandIn();
            }
        });
    }

    @Override
    public void gensimexamrecid(BaseBean bean) {
        //考试记录id
        mSrId = bean.getResults();
        mPresenter.gensimexamrecall(SPStaticUtils.getString("umcId"), mSrId, "0");
    }

    @Override
    public void gensimexamrecall(BasePracticeBean bean) {
        if (bean.getResults() == null || bean.getResults().size() == 0) {
            BaseYcDialog.showDialogSingle("该试卷没有试题", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseYcDialog.dismissDialog();
                    finish();
                }
            });
            return;
        }
        // Numbered as in the history: 1-based position, 0-based mock id (marks mock questions).
        for (int i = 0; i < bean.getResults().size(); i++) {
            BasePracticeBean.ResultsBean item = bean.getResults().get(i);
            item.setPosition(i + 1);
            item.setMockId("" + i);
        }
        if (mQuestionResultBean != null) {
            //已交卷: the scored paper goes to the result
            finish();
            Intent intent = new Intent(mContext, QuestionResultMockActivity.class);
            intent.putExtra("questionResultBean", mQuestionResultBean);
            intent.putExtra("mockTestListBean", mMockTestListBean);
            intent.putExtra("basePracticeBean", bean);
            intent.putExtra("testPaper", mMockTestListBean.getExamName());
            startActivity(intent);
            return;
        }
        mBasePracticeBean = bean;
        for (int i = 0; i < bean.getResults().size(); i++) {
            BasePracticeBean.ResultsBean item = bean.getResults().get(i);
            // 再考一次 starts empty; otherwise saved answers are kept (null read as empty).
            if (!StringUtils.isEmpty(mTestingOnce)) {
                item.setUserKey("");
                item.setUserKeyImg1("");
                item.setUserKeyImg2("");
                item.setUserKeyImg3("");
            } else {
                item.setUserKey(nonNull(item.getUserKey()));
                item.setUserKeyImg1(nonNull(item.getUserKeyImg1()));
                item.setUserKeyImg2(nonNull(item.getUserKeyImg2()));
                item.setUserKeyImg3(nonNull(item.getUserKeyImg3()));
            }
            if (StringUtils.isEmpty(item.getPrName())) {
                item.setPrName(mMockTestListBean.getExamName());
            }
            item.setAnalyze(false);
        }
        mTvSubtitle.setText("(1/" + bean.getResults().size() + ")");
        if (bean.getResults().size() == 1) {
            mTvNext.setText("交卷");
        }
        mBasePracticeAdapter.setNewData(bean.getResults());
        startCountDown(StringUtils.isEmpty(mTestingOnce) ? bean.getUseTime() : 0);
    }

    /**
     * Every answer to a request passes here first; a hand-in that brought no result may be tried
     * again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mQuestionResultBean == null) {
            isHandingIn = false;
        }
    }

    @Override
    public void newpostexerrecbysimexam(QuestionResultBean bean) {
        //交卷成功: fetch the scored paper, then show the result
        isHandingIn = true;
        mQuestionResultBean = bean.getResults();
        mPresenter.gensimexamrecall(SPStaticUtils.getString("umcId"), mSrId, "0");
    }

    @Override
    public void newsavesimexamrec(BaseBean bean) {
        //进度已保存 退出
        finish();
    }

    /**
     * The list-screen requests are not issued here, so these callbacks stay empty.
     */
    @Override
    public void getsimexamlist(MockTestListBean bean) {

    }

    @Override
    public void getsimexamhistorylist(MockTestHistoryBean bean) {

    }

    @Override
    public void getPractise(PractiseBean bean) {

    }
}
