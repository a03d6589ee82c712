/*
 * Runs one review-exercise practice session on a ViewPager2 of questions. initView reads the group
 * and asks the presenter for the questions; genreviewprac stores them in mBasePracticeBean and
 * fills the pager, and the buttons do nothing until then. mPosition, kept current by the page
 * callbacks, is the index that the buttons, popups and EventBus answers act on.
 * mCollectionPosition pins the question a favourite request was sent for. Leaving and handing in
 * both serialise every question through getRecordMap, and the screen closes only in the
 * presenter's callbacks. The EventBus registration made in initView is undone in onDestroy.
 */
package com.talririo.bg.ui.string_yati;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.AnswerSheetEventBus;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.StringYaTiListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.model.base.BaseListBean;
import com.talririo.bg.ui.adapter.BaseAnswerSheetAdapter;
import com.talririo.bg.ui.adapter.BaseAnswerSheetHeadAdapter;
import com.talririo.bg.ui.adapter.BasePracticeAdapter;
import com.talririo.bg.ui.answer_publish.AnswerActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;
import com.talririo.bg.ui.report_error.ReportErrorActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.HtmlFromUtils;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupPartShadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 串讲习题: practises one review exercise group (extra "stringYaTiListBean") one question per page.
 * Leaving saves the answers so far (newsavereviewpracrec) and the next visit resumes at the saved
 * position; handing in (last question or the answer sheet's 交卷) posts the answers
 * (newpostexerrecbyreview) and opens QuestionResultActivity with the server's result. With the
 * extra "testingOnce" (再练一次 on the result screen) the group starts afresh from question 1.
 * The list-screen requests of StringYaTiContract (getPractise, getreviewstatus,
 * getreviewexergrouplist) belong to StringYaTiListActivity and are not issued here.
 */
public class StringYaTiActivity extends BaseActivity<StringYaTiContract.Presenter> implements StringYaTiContract.View {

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
    @BindView(R.id.tv_look_answer)
    TextView mTvLookAnswer;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.iv_look_answer)
    ImageView mIvLookAnswer;
    @BindView(R.id.ll_look_answer)
    LinearLayout mLlLookAnswer;
    @BindView(R.id.iv_collection_exercise)
    ImageView mIvCollectionExercise;
    @BindView(R.id.tv_collection_exercise)
    TextView mTvCollectionExercise;
    @BindView(R.id.ll_collection_exercise)
    LinearLayout mLlCollectionExercise;
    @BindView(R.id.ll_answer)
    LinearLayout mLlAnswer;
    @BindView(R.id.tv_stu_question)
    TextView mTvStuQuestion;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout mLlAnswerSheet;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    /**
     * Review groups are self-rated; nothing here is scored by a teacher.
     */
    private static final int SCORING_METHOD = 0;

    /**
     * 习题组 (from the review list or from 再练一次). Dereferenced without a null check.
     */
    private StringYaTiListBean.ResultsBean mStringYaTiListBean;
    /**
     * Non-null when 再练一次 started this screen: answers start empty on the first page.
     */
    private String mTestingOnce;
    /**
     * 做题列表; null until genreviewprac answers, so every button returns early before.
     */
    private BasePracticeBean mBasePracticeBean;
    /**
     * Created with no data in initViewPager and filled by genreviewprac.
     */
    private BasePracticeAdapter mBasePracticeAdapter;
    /**
     * Each popup is built on first use and then reused for every later show.
     */
    private XPopupBottom mXPopupBottomAnswerSheet;
    private XPopupPartShadow mXPopupPartShadowAnswer1;
    private XPopupPartShadow mXPopupPartShadowAnswer2;
    /**
     * False until the first onPageSelected, which comes from attaching the adapter.
     */
    private boolean isLook = false;
    /**
     * Index of the page the buttons act on.
     */
    private int mPosition = 0;
    /**
     * 收藏请求对应的题目位置
     */
    private int mCollectionPosition = 0;
    /**
     * Set once the progress save was sent on leaving; a second back press then closes the screen
     * without waiting.
     */
    private boolean isLeaving = false;

    @Override
    protected StringYaTiContract.Presenter initPresenter() {
        return new StringYaTiPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_string_ya_ti;
    }

    @Override
    protected void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        mStringYaTiListBean = (StringYaTiListBean.ResultsBean) getIntent().getSerializableExtra("stringYaTiListBean");
        // Any non-empty value counts; genreviewprac and the resume step only test for emptiness.
        mTestingOnce = getIntent().getStringExtra("testingOnce");

        mTvCenterTitle.setText(mStringYaTiListBean.getReviewExerGroupName());
        mTvCenterTitle.setSelected(true);
        mTvPrompt.setVisibility(View.GONE);
        // The subtitle counts the pages: (n/N).
        mIvSubtitle.setVisibility(View.GONE);
        mTvSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setTextColor(getResources().getColor(R.color.orange));
        // Teachers get 我要报错, and mLlAnswer keeps its layout visibility. Students get 学生答疑, shown
        // only when isQa is true.
        if (SPStaticUtils.getInt("isTeacher") == 1) {
            mTvStuQuestion.setText("我要报错");
        } else {
            mTvStuQuestion.setText("学生答疑");
            if (SPStaticUtils.getBoolean("isQa")) {
                mLlAnswer.setVisibility(View.VISIBLE);
            } else {
                mLlAnswer.setVisibility(View.GONE);
            }
        }
        // The adapter has to exist before the presenter's reply reaches genreviewprac, which calls
        // setNewData on it.
        initViewPager();
        // The group's questions for the current course; page "0" is the whole group.
        mPresenter.genreviewprac(mStringYaTiListBean.getReviewExerGroupId(), SPStaticUtils.getString("courseId"), "0");
    }

    @Override
    protected void onDestroy() {
        //解绑
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //单选答题消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAnswer(BaseEventBusMessage message) {
        // Only the single letters posted by BasePracticeAdapter are answers.
        if (mBasePracticeBean == null || mBasePracticeBean.getResults().size() == 0
                || message.type == null || message.type.length() != 1) {
            return;
        }
        // A null right key never equals the letter, so it opens the answer popup. E.g. tapping B
        // when the right key is B moves on; tapping C shows the comparison.
        if (message.type.equals(mBasePracticeBean.getResults().get(mPosition).getRightKey())) {
            //正确 跳转下一题
            goNext();
        } else {
            //错误 对照答案
            showXPopupAnswer1(mLlLookAnswer);
        }
    }

    //答题卡(按题型)点击消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAnswerSheet(AnswerSheetEventBus answerSheetEventBus) {
        // Only the answerSheet type is handled. The popup exists only if the sheet was opened,
        // hence the null check.
        if (answerSheetEventBus.type.equals("answerSheet")) {
            if (mXPopupBottomAnswerSheet != null) {
                mXPopupBottomAnswerSheet.dismiss();
            }
            // Jumping fires the page callbacks, which update mPosition and the labels.
            mViewPager.setCurrentItem(answerSheetEventBus.position, true);
        }
    }

    private void initViewPager() {
        // The pager shows nothing until genreviewprac calls setNewData.
        mBasePracticeAdapter = new BasePracticeAdapter(R.layout.item_base_practice, null);
        mViewPager.setAdapter(mBasePracticeAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager2 passes the index of the leftmost visible page, so mPosition follows a
                // swipe as it moves and settles on the shown page. The size check skips calls
                // before data arrives. E.g. position 4 of 10 questions shows (5/10).
                if (mBasePracticeBean != null && position < mBasePracticeBean.getResults().size()) {
                    mPosition = position;
                    mTvSubtitle.setText("(" + (position + 1) + "/" + mBasePracticeBean.getResults().size() + ")");
                    // Only the string "0" means not favourited; any other id, null included, shows
                    // 取消收藏.
                    if ("0".equals(mBasePracticeBean.getResults().get(position).getMyCollectionId())) {
                        mTvCollectionExercise.setText("收藏");
                        mIvCollectionExercise.setImageResource(R.drawable.icon_collection_unselected);
                    } else {
                        mTvCollectionExercise.setText("取消收藏");
                        mIvCollectionExercise.setImageResource(R.drawable.icon_collection_selected);
                    }
                    // On the last page the next button reads 完成, and goNext hands in from there.
                    if (position + 1 == mBasePracticeBean.getResults().size()) {
                        mTvNext.setText("完成");
                    } else {
                        mTvNext.setText("下一题");
                    }
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Calls made before the data arrive, or for an index past the list, change
                // nothing.
                if (mBasePracticeBean == null || position >= mBasePracticeBean.getResults().size()) {
                    return;
                }
                // Multiple choice is rebound on return so its options show the stored key.
                if (isLook && mBasePracticeBean.getResults().get(position).getQuestionType() == 2) {
                    mBasePracticeAdapter.notifyItemChanged(position);
                }
                // After this first call, returning to a multiple-choice page rebinds it.
                isLook = true;
                // Exactly one question, the one now shown, carries the selected flag; the grid
                // answer sheet sets the same flag on tap.
                for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                    mBasePracticeBean.getResults().get(i).setSelected(i == position);
                }
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the system from finishing the activity, so the back key goes
        // through the same save-then-close path as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * iv_back goes through leave; every other button does nothing before genreviewprac has stored
     * the questions.
     */
    @OnClick({R.id.iv_back, R.id.rl_next, R.id.ll_look_answer, R.id.ll_collection_exercise, R.id.ll_answer, R.id.ll_answer_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                leave();
                break;
            case R.id.ll_answer_sheet:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击答题卡
                showXPopupAnswerSheet();
                break;
            case R.id.ll_collection_exercise:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击收藏
                mCollectionPosition = mPosition;
                // mCollectionPosition, set just above, pins the page tapped. The reply therefore
                // updates that question even if the user swipes meanwhile.
                mPresenter.editmycollectionexer(SPStaticUtils.getString("umcId"), mBasePracticeBean.getResults().get(mCollectionPosition).getExerId());
                break;
            case R.id.ll_look_answer:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击查看答案
                if (mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 1 ||
                        mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 2) {
                    // Types 1 and 2 have a key to compare and get this comparison popup; every
                    // other type falls to the star-rating popup below.
                    showXPopupAnswer1(mLlLookAnswer);
                } else {
                    showXPopupAnswer2(mLlLookAnswer);
                }
                break;
            case R.id.ll_answer:
                // This one also needs at least one question, since it reads the item at mPosition.
                if (mBasePracticeBean == null || mBasePracticeBean.getResults().size() == 0) {
                    return;
                }
                // Same role test as initView, so the button does what its label says.
                if (SPStaticUtils.getInt("isTeacher") == 1) {
                    //点击我要报错
                    Intent reportErrorIntent = new Intent(this, ReportErrorActivity.class);
                    reportErrorIntent.putExtra("exerId", mBasePracticeBean.getResults().get(mPosition).getExerId());
                    reportErrorIntent.putExtra("pptId", mBasePracticeBean.getResults().get(mPosition).getPptId());
                    // E.g. group 串讲一 at index 2 gives 串讲一>第3题.
                    reportErrorIntent.putExtra("fromPosition", mStringYaTiListBean.getReviewExerGroupName() + ">第" + (mPosition + 1) + "题");
                    startActivity(reportErrorIntent);
                } else {
                    //点击学生答疑
                    Intent answerIntent = new Intent(this, AnswerActivity.class);
                    answerIntent.putExtra("basePracticeBean", mBasePracticeBean.getResults().get(mPosition));
                    startActivity(answerIntent);
                }
                break;
            case R.id.rl_next:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击下一题
                goNext();
                break;
        }
    }

    /**
     * Moves on one page, or hands in on the last one. An answered subjective question must be
     * star-rated first.
     */
    private void goNext() {
        // Reads the question on screen; both callers have already checked mBasePracticeBean.
        BasePracticeBean.ResultsBean item = mBasePracticeBean.getResults().get(mPosition);
        if (item.getQuestionType() != 1 && item.getQuestionType() != 2) {
            // An unanswered subjective question may be skipped. An answered one with starCount 0,
            // e.g. a typed answer not yet rated, opens the rating popup and stays put.
            if (isAnswered(item) && item.getStarCount() == 0) {
                //如果答过没有评级
                showXPopupAnswer2(mLlLookAnswer);
                return;
            }
        }
        // E.g. with 10 questions, mPosition 9 hands in and any lower index moves on.
        if (mPosition + 1 == mBasePracticeBean.getResults().size()) {
            mTvNext.setText("完成");
            //交卷
            handIn();
        } else {
            mTvNext.setText("下一题");
            // mPosition is not changed here; the scroll callback moves it once the pager does. The
            // next page is then rebound, so its view is rebuilt from the question data.
            mViewPager.setCurrentItem(mPosition + 1, true);
            mBasePracticeAdapter.notifyItemChanged(mPosition + 1);
        }
    }

    /**
     * Any one of the typed key or the three pictures counts; an all-empty question counts as
     * unanswered.
     */
    private boolean isAnswered(BasePracticeBean.ResultsBean item) {
        return !StringUtils.isEmpty(item.getUserKey()) || !StringUtils.isEmpty(item.getUserKeyImg1())
                || !StringUtils.isEmpty(item.getUserKeyImg2()) || !StringUtils.isEmpty(item.getUserKeyImg3());
    }

    /**
     * Leaving saves the progress first; the screen closes in newsavereviewpracrec. With nothing
     * loaded, or on a second attempt, it closes at once.
     */
    private void leave() {
        if (mBasePracticeBean == null || mBasePracticeBean.getResults().size() == 0 || isLeaving) {
            finish();
            return;
        }
        // Set before the request, so a repeat press while it is in flight closes at once.
        isLeaving = true;
        mPresenter.newsavereviewpracrec(getRecordMap());
    }

    //交卷
    private void handIn() {
        // The screen stays until newpostexerrecbyreview answers; leaving and handing in send the
        // same fields.
        mPresenter.newpostexerrecbyreview(getRecordMap());
    }

    /**
     * Form fields of the save and the hand-in: who, which group, where the user stopped, and one
     * record per question in exerRecord (a JSON array).
     */
    private Map<String, String> getRecordMap() {
        Map<String, String> map = new HashMap<>();
        // IDs are read from SPStaticUtils at call time; the group id is the only value taken from
        // the intent's bean.
        map.put("userId", SPStaticUtils.getString("userId"));
        map.put("umcId", SPStaticUtils.getString("umcId"));
        map.put("courseId", SPStaticUtils.getString("courseId"));
        map.put("reviewExerGroupId", nonNull(mStringYaTiListBean.getReviewExerGroupId()));
        // Zero-based index; genreviewprac resumes only for a value above 0. E.g. leaving on
        // question 4 saves "3", and the next visit opens page 3, shown as (4/N).
        map.put("lastPosition", mPosition + "");
        // One JSON object per question, in list order.
        map.put("exerRecord", GsonUtils.toJson(getExerRecord()));
        return map;
    }

    /**
     * Built from the in-memory answers, so picks and ratings made on this screen are included
     * whether or not they were posted already.
     */
    private List<Map<String, Object>> getExerRecord() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BasePracticeBean.ResultsBean item : mBasePracticeBean.getResults()) {
            Map<String, Object> record = new HashMap<>();
            record.put("exerId", item.getExerId());
            record.put("questionType", item.getQuestionType());
            // Null keys are sent as empty strings.
            record.put("userKey", item.getUserKey() == null ? "" : item.getUserKey());
            // A picture taken here is sent by its upload name; one loaded from the server as is.
            record.put("userKeyImg1", StringUtils.isEmpty(item.getUploadObject1()) ? nonNull(item.getUserKeyImg1()) : item.getUploadObject1());
            // Same rule for the other pictures: e.g. an empty uploadObject2 falls back to
            // userKeyImg2, or to "" if that is null.
            record.put("userKeyImg2", StringUtils.isEmpty(item.getUploadObject2()) ? nonNull(item.getUserKeyImg2()) : item.getUploadObject2());
            record.put("userKeyImg3", StringUtils.isEmpty(item.getUploadObject3()) ? nonNull(item.getUserKeyImg3()) : item.getUploadObject3());
            // 0 for an unrated question.
            record.put("starCount", item.getStarCount());
            list.add(record);
        }
        return list;
    }

    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    //答题卡弹窗
    private void showXPopupAnswerSheet() {
        // Built once. Both callbacks call initXPopupAnswerSheet, so the first build and every
        // later show refill the sheet from the current answers.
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
        TextView tvCountdown = popupView.findViewById(R.id.tv_countdown);
        TextView tvNot = popupView.findViewById(R.id.tv_not);
        TextView tvFinishUpJob = popupView.findViewById(R.id.tv_finish_up_job);
        ImageView ivBack = popupView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        // No timer runs here, so the countdown is hidden.
        tvCountdown.setVisibility(View.GONE);
        tvNot.setText("未评星");
        // exerSortType 1 (set by the review list) groups the sheet by question type.
        if (SPStaticUtils.getInt("exerSortType", 0) == 1) {
            // Collects each question's type in list order, then passes the list through
            // BaseUtils.removeDuplicate.
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                list.add(mBasePracticeBean.getResults().get(i).getQuestionType());
            }
            BaseUtils.removeDuplicate(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A cell tap arrives as AnswerSheetEventBus in onMessageEventAnswerSheet.
            recyclerView.setAdapter(new BaseAnswerSheetHeadAdapter(R.layout.item_answer_sheet_head,
                    list, mBasePracticeBean.getResults(), SCORING_METHOD));
        } else {
            // Seven numbered cells per row, scrolled so the current question is in view.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
            BaseAnswerSheetAdapter baseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet,
                    mBasePracticeBean.getResults(), SCORING_METHOD);
            recyclerView.setAdapter(baseAnswerSheetAdapter);
            recyclerView.scrollToPosition(mPosition);
            baseAnswerSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The popup closes before the jump. The selected flags then move to the tapped
                    // cell and the grid is redrawn.
                    popupView.dismiss();
                    mViewPager.setCurrentItem(position, true);
                    for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                        mBasePracticeBean.getResults().get(i).setSelected(i == position);
                    }
                    baseAnswerSheetAdapter.notifyDataSetChanged();
                }
            });
        }
        // The back arrow only closes the sheet; the answers stay as they are.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
            }
        });
        // Unlike goNext, this hands in from any page and without the star-rating check.
        tvFinishUpJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击交卷
                popupView.dismiss();
                handIn();
            }
        });
    }

    //对照答案弹窗
    private void showXPopupAnswer1(View v) {
        // The label flips to 隐藏答案 on every show and back to 查看答案 when the popup is dismissed.
        mTvLookAnswer.setText("隐藏答案");
        if (mXPopupPartShadowAnswer1 == null) {
            // Anchored above the given view. Click-through lets taps reach the screen under the
            // popup while it is open.
            mXPopupPartShadowAnswer1 = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(v)
                    .isClickThrough(true)
                    .popupPosition(PopupPosition.Top)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupAnswer1(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            initXPopupAnswer1(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            mTvLookAnswer.setText("查看答案");
                        }
                    })
                    .asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_look_answer1));
        }
        mXPopupPartShadowAnswer1.show();
    }

    /**
     * Comparison popup for choice questions: correct key, the user's key, a verdict with its icon,
     * and the analysis.
     */
    private void initXPopupAnswer1(BasePopupView popupView) {
        // Reads the question at mPosition when the popup is built or shown, not the one it was
        // first built for.
        BasePracticeBean.ResultsBean item = mBasePracticeBean.getResults().get(mPosition);
        ImageView ivStatus = popupView.findViewById(R.id.iv_status);
        TextView tvRightKey = popupView.findViewById(R.id.tv_right_key);
        TextView tvUserKey = popupView.findViewById(R.id.tv_user_key);
        TextView tvIsRight = popupView.findViewById(R.id.tv_is_right);
        ExpandableTextView tvAnalyze = popupView.findViewById(R.id.tv_analyze);
        TextView tvDoRight = popupView.findViewById(R.id.tv_do_right);
        // The user's key is shown raw, empty when unanswered.
        tvRightKey.setText(item.getRightKey());
        tvUserKey.setText(item.getUserKey());
        // Exact string comparison: an empty key reads as unanswered, and e.g. a multiple-choice
        // key CA against AC counts as wrong.
        if (StringUtils.isEmpty(item.getUserKey())) {
            tvIsRight.setText("您未作答");
            ivStatus.setImageResource(R.drawable.icon_practice_status3);
        } else if (item.getUserKey().equals(item.getRightKey())) {
            tvIsRight.setText("恭喜你，答对了！");
            ivStatus.setImageResource(R.drawable.icon_practice_status1);
        } else {
            tvIsRight.setText("回答错误！");
            ivStatus.setImageResource(R.drawable.icon_practice_status2);
        }
        setAnalyze(tvAnalyze, tvDoRight, item);
    }

    //评星弹窗
    private void showXPopupAnswer2(View v) {
        mTvLookAnswer.setText("隐藏答案");
        if (mXPopupPartShadowAnswer2 == null) {
            // Same lazy build and anchor as the comparison popup, with the rating layout.
            mXPopupPartShadowAnswer2 = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(v)
                    .isClickThrough(true)
                    .popupPosition(PopupPosition.Top)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupAnswer2(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            initXPopupAnswer2(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            mTvLookAnswer.setText("查看答案");
                        }
                    })
                    .asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_look_answer2));
        }
        mXPopupPartShadowAnswer2.show();
    }

    /**
     * Star-rating popup for questions without a fixed key: it shows the stored rating, the
     * analysis and five tappable stars.
     */
    private void initXPopupAnswer2(BasePopupView popupView) {
        BasePracticeBean.ResultsBean item = mBasePracticeBean.getResults().get(mPosition);
        TextView tvIsRight = popupView.findViewById(R.id.tv_is_right);
        TextView tvStar = popupView.findViewById(R.id.tv_star);
        ImageView[] stars = {popupView.findViewById(R.id.iv_star_1), popupView.findViewById(R.id.iv_star_2),
                popupView.findViewById(R.id.iv_star_3), popupView.findViewById(R.id.iv_star_4),
                popupView.findViewById(R.id.iv_star_5)};
        ExpandableTextView tvAnalyze = popupView.findViewById(R.id.tv_analyze);
        TextView tvDoRight = popupView.findViewById(R.id.tv_do_right);
        // Starts from the stored count; 0 shows five gray stars, 【未评】 and 您答错了！
        showStars(stars, tvIsRight, tvStar, item.getStarCount());
        setAnalyze(tvAnalyze, tvDoRight, item);
        // A tap writes the count to the question on screen at tap time.
        for (int i = 0; i < stars.length; i++) {
            // Star index i rates i + 1, so the five stars give 1 to 5.
            final int starCount = i + 1;
            stars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStars(stars, tvIsRight, tvStar, starCount);
                    BasePracticeBean.ResultsBean current = mBasePracticeBean.getResults().get(mPosition);
                    // Tapping the count already stored only redraws and posts nothing.
                    if (current.getStarCount() != starCount) {
                        current.setStarCount(starCount);
                        postStarCount(current);
                    }
                }
            });
        }
    }

    /**
     * 0 to 3 stars read as wrong in red, 4 and 5 as right in blue.
     */
    private void showStars(ImageView[] stars, TextView tvIsRight, TextView tvStar, int starCount) {
        // Indexed by starCount, 0 to 5.
        String[] labels = {"【未评】", "【了解】", "【熟悉】", "【掌握】", "【精通】", "【学霸】"};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < starCount ? R.drawable.icon_star_yellow : R.drawable.icon_star_gray);
        }
        // E.g. 3 stars show 您答错了！ in red, and 4 show 您答对了！ in blue.
        if (starCount > 3) {
            tvIsRight.setText("您答对了！");
            tvIsRight.setTextColor(getResources().getColor(R.color.blue));
        } else {
            tvIsRight.setText("您答错了！");
            tvIsRight.setTextColor(getResources().getColor(R.color.red));
        }
        // A count outside 0 to 5 leaves the label as it was, while the loop above still draws the
        // stars; e.g. 7 lights all five.
        if (starCount >= 0 && starCount < labels.length) {
            tvStar.setText(labels[starCount]);
        }
    }

    /**
     * Analysis (question content + analysis as HTML) and the question's correct rate in percent.
     */
    private void setAnalyze(ExpandableTextView tvAnalyze, TextView tvDoRight, BasePracticeBean.ResultsBean item) {
        // Both parts empty gives 暂无解析; otherwise they are joined, with a missing part read as
        // empty.
        if (StringUtils.isEmpty(item.getAnalyze()) && StringUtils.isEmpty(item.getJcontent())) {
            tvAnalyze.setText("暂无解析");
        } else {
            HtmlFromUtils.setTextFromHtml(tvAnalyze, nonNull(item.getJcontent()) + nonNull(item.getAnalyze()));
        }
        // Integer percent, truncated; the zero tests also keep the division from running with a
        // zero divisor. E.g. 7 correct of 9 gives 700 / 9 = 77.
        if (item.getPracTimesAmount() == 0 || item.getCorrectTimesAmount() == 0) {
            tvDoRight.setText("0");
        } else {
            tvDoRight.setText(item.getCorrectTimesAmount() * 100 / item.getPracTimesAmount() + "");
        }
    }

    /**
     * A rating set in the popup is posted for the question (scoringMethod).
     */
    private void postStarCount(BasePracticeBean.ResultsBean item) {
        // Only who, which question and the count are sent; the group and the other answers are not
        // part of this request.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPStaticUtils.getString("userId"));
        map.put("umcId", SPStaticUtils.getString("umcId"));
        map.put("exerId", nonNull(item.getExerId()));
        map.put("starCount", item.getStarCount() + "");
        // The count goes as text, 1 to 5 when it comes from the popup.
        mPresenter.scoringMethod(map);
    }

    private void showPrompt(String prompt) {
        mTvPrompt.setText(prompt);
        mTvPrompt.setVisibility(View.VISIBLE);
        // Hides the prompt after three seconds; the null check leaves nothing to do if the field
        // has been cleared by then.
        mTvPrompt.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvPrompt != null) {
                    mTvPrompt.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    /**
     * Prepares every question before the pager sees it: answers are reset or their nulls replaced,
     * names are filled and numbers set.
     */
    @Override
    public void genreviewprac(BasePracticeBean basePracticeBean) {
        //做题列表
        if (basePracticeBean.getResults() == null || basePracticeBean.getResults().size() == 0) {
            // Null or empty results show a single-button dialog whose tap closes the screen.
            // mBasePracticeBean stays null, so the buttons stay inert meanwhile.
            BaseYcDialog.showDialogSingle("该习题组没有练习题", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseYcDialog.dismissDialog();
                    finish();
                }
            });
            return;
        }
        // From here on the button guards pass.
        mBasePracticeBean = basePracticeBean;
        for (int i = 0; i < basePracticeBean.getResults().size(); i++) {
            BasePracticeBean.ResultsBean item = basePracticeBean.getResults().get(i);
            // 再练一次 starts empty; otherwise the saved answers are kept (null read as empty).
            if (!StringUtils.isEmpty(mTestingOnce)) {
                item.setUserKey("");
                item.setUserKeyImg1("");
                item.setUserKeyImg2("");
                item.setUserKeyImg3("");
                // Only this path resets the stars; the normal path keeps the saved ratings as they
                // came.
                item.setStarCount(0);
            } else {
                item.setUserKey(nonNull(item.getUserKey()));
                item.setUserKeyImg1(nonNull(item.getUserKeyImg1()));
                item.setUserKeyImg2(nonNull(item.getUserKeyImg2()));
                item.setUserKeyImg3(nonNull(item.getUserKeyImg3()));
            }
            // Questions without their own name take the group name.
            if (StringUtils.isEmpty(item.getPrName())) {
                item.setPrName(mStringYaTiListBean.getReviewExerGroupName());
            }
            // One-based number for each question.
            item.setPosition(i + 1);
            item.setAnalyze(false);
        }
        mTvSubtitle.setText("(1/" + basePracticeBean.getResults().size() + ")");
        // Hands the prepared list to the pager; the first page's callbacks follow and set the
        // labels.
        mBasePracticeAdapter.setNewData(basePracticeBean.getResults());
        // Resume where the unfinished practice stopped (-1: none).
        int lastPosition = mStringYaTiListBean.getLastPosition();
        // Index 0 needs no move, so only values above 0 jump. E.g. 3 of 10 opens page 3 as (4/10),
        // and the prompt names 第4题. mPosition is set directly so the buttons act on that page at
        // once.
        if (StringUtils.isEmpty(mTestingOnce) && lastPosition > 0 && lastPosition < basePracticeBean.getResults().size()) {
            mViewPager.setCurrentItem(lastPosition, false);
            mPosition = lastPosition;
            showPrompt("已为您定位到上次练习的第" + (lastPosition + 1) + "题");
        }
    }

    @Override
    public void newpostexerrecbyreview(QuestionResultBean questionResultBean) {
        //交卷成功 跳转结果页
        finish();
        // Finishing first takes this screen off the stack, so back on the result screen does not
        // return to the finished practice.
        Intent questionResultIntent = new Intent(mContext, QuestionResultActivity.class);
        // Passes the server result and the group; the questions follow by one of the two routes
        // below.
        questionResultIntent.putExtra("questionResultBean", questionResultBean.getResults());
        questionResultIntent.putExtra("stringYaTiListBean", mStringYaTiListBean);
        // Large sets go through SharedPreferences, as the result screen expects.
        if (mBasePracticeBean.getResults().size() > 200) {
            // Strictly more than 200 questions; exactly 200 still go through the intent.
            SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
            SPStaticUtils.put("testPaper", mStringYaTiListBean.getReviewExerGroupName());
        } else {
            questionResultIntent.putExtra("testPaper", mStringYaTiListBean.getReviewExerGroupName());
            questionResultIntent.putExtra("basePracticeBean", mBasePracticeBean);
        }
        startActivity(questionResultIntent);
    }

    /**
     * The only close after a save. Until it arrives the screen stays, and the isLeaving flag lets
     * a second back press through.
     */
    @Override
    public void newsavereviewpracrec(BaseBean baseBean) {
        //进度已保存 退出
        finish();
    }

    @Override
    public void editmycollectionexer(BaseBean baseBean) {
        //收藏或删除练习
        switch (baseBean.getResults()) {
            // The reply is the new state: "0" removed, "1" added, "-1" no such exercise, and any
            // other value changes nothing. The value itself is stored as myCollectionId, so after
            // "1" the scroll callback shows 取消收藏 for that question.
            case "0":
                BaseUtils.showToast("取消收藏");
                // Labels change only if the user is still on that question; otherwise the stored
                // id updates them when it is scrolled to.
                if (mCollectionPosition == mPosition) {
                    mTvCollectionExercise.setText("收藏");
                    mIvCollectionExercise.setImageResource(R.drawable.icon_collection_unselected);
                }
                mBasePracticeBean.getResults().get(mCollectionPosition).setMyCollectionId(baseBean.getResults());
                break;
            case "1":
                BaseUtils.showToast("收藏成功");
                if (mCollectionPosition == mPosition) {
                    mTvCollectionExercise.setText("取消收藏");
                    mIvCollectionExercise.setImageResource(R.drawable.icon_collection_selected);
                }
                mBasePracticeBean.getResults().get(mCollectionPosition).setMyCollectionId(baseBean.getResults());
                break;
            // Leaves the stored id and the labels unchanged.
            case "-1":
                BaseUtils.showToast("找不到该练习");
                break;
        }
    }

    @Override
    public void scoringMethod(BaseBean baseBean) {
        // The rating is kept on the server; the screen already shows it.
    }

    /**
     * The list-screen requests are not issued here, so these callbacks stay empty.
     */
    @Override
    public void getPractise(PractiseBean practiseBean) {

    }

    @Override
    public void getreviewstatus(BaseListBean baseListBean) {

    }

    @Override
    public void getreviewexergrouplist(StringYaTiListBean stringYaTiListBean) {

    }
}
