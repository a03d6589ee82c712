/*
 * Shows the user's favorited exercises for the current course as swipeable pages in a ViewPager2,
 * and lets the user check answers, rate self-assessed questions with stars, jump around through an
 * answer sheet, un-collect a question and submit. The presenter's list result is stored twice:
 * whole as mBasePracticeBean and as the page list mResultsBeans, and then the pager is built.
 * Nearly every handler works on mResultsBeans.get(mPosition), so mPosition, kept current by the
 * page callback, is the shared cursor. EventBus messages can switch the course, ask for the
 * question's video courseware, or carry a key compared with the current right answer. Every submit
 * path hands mBasePracticeBean to QuestionResultActivity and finishes the host activity.
 */
package com.talririo.bg.ui.favorites.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FavoritesVideoBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.BaseAnswerSheetAdapter;
import com.talririo.bg.ui.adapter.BasePracticeAdapter;
import com.talririo.bg.ui.answer_publish.AnswerActivity;
import com.talririo.bg.ui.favorites.FavoritesContract;
import com.talririo.bg.ui.favorites.FavoritesPresenter;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;
import com.talririo.bg.ui.report_error.ReportErrorActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.HtmlFromUtils;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupPartShadow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the favorites contract's view callbacks. Only the practice list, courseware path and
 * un-collect results are acted on here.
 */
public class FavoritesExerciseFragment extends BaseFragment<FavoritesContract.Presenter> implements FavoritesContract.View{

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.iv_collection_practice)
    ImageView mIvCollectionPractice;
    @BindView(R.id.tv_collection_practice)
    TextView mTvCollectionPractice;
    @BindView(R.id.ll_collection_practice)
    LinearLayout mLlCollectionPractice;
    @BindView(R.id.tv_stu_question)
    TextView mTvStuQuestion;
    @BindView(R.id.ll_stu_question)
    LinearLayout mLlStuQuestion;
    @BindView(R.id.tv_look_answer)
    TextView mTvLookAnswer;
    @BindView(R.id.iv_look_answer)
    ImageView mIvLookAnswer;
    @BindView(R.id.ll_look_answer)
    LinearLayout mLlLookAnswer;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout mLlAnswerSheet;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Page data shared by the pager adapter and the answer sheet adapter. It holds the same bean
     * objects as mBasePracticeBean.getResults(), so changing a bean through either list is seen by
     * both.
     */
    private List<BasePracticeBean.ResultsBean> mResultsBeans = new ArrayList<>();
    /**
     * Rebuilt on every list load in initViewPager. Un-collect removes pages through it.
     */
    private BasePracticeAdapter mPracticeAdapter;
    /**
     * Full response from the last list load. This is what the result screen receives, and the
     * answer sheet's selected flags are set on its results.
     */
    private BasePracticeBean mBasePracticeBean;
    /**
     * Index of the page the user is on. The page callback sets it, and the click handlers, the
     * event handler and the popups read it.
     */
    private int mPosition = 0;
    /**
     * Bean captured when the user confirms un-collect. It is kept so the response can find that
     * question by identity even if mPosition has moved in the meantime.
     */
    private BasePracticeBean.ResultsBean mUnCollectBean;
    /**
     * Created lazily on the first answer sheet open and reused afterwards. The two popups below
     * are cached the same way.
     */
    private XPopupBottom mXPopupBottomAnswerSheet;
    private XPopupPartShadow mXPopupPartShadowAnswer1;
    private XPopupPartShadow mXPopupPartShadowAnswer2;
    /**
     * Stays false until the first onPageSelected call, so the initial selection after the adapter
     * is set does not trigger a refresh.
     */
    private boolean isLook = false;

    @Override
    protected FavoritesContract.Presenter initPresenter() {
        return new FavoritesPresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_collection_exercise;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration must come before any message can arrive. It is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        // Loads the favorites for the stored user and course. The result comes back in
        // getmycollectionpraclist, which builds the pager.
        mPresenter.getmycollectionpraclist(SPStaticUtils.getString("userId"),SPStaticUtils.getString("courseId"));

        // An isTeacher value of 1 turns the question button into an error-report entry, which is
        // always visible. For everyone else it is the student Q&A entry, shown only when the isQa
        // flag is set.
        int isTeacher = SPStaticUtils.getInt("isTeacher");
        if (isTeacher == 1){
            mTvStuQuestion.setText("我要报错");
        }else {
            mTvStuQuestion.setText("学生答疑");
            if (SPStaticUtils.getBoolean("isQa")){
                mLlStuQuestion.setVisibility(View.VISIBLE);
            }else {
                mLlStuQuestion.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops messages from reaching a destroyed fragment whose views and
        // presenter are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)   //订阅方法,该方法接收消息
    public void onMessageEvent(BaseEventBusMessage message){
        // The branches are tested in order. A "courseId" message reloads the list for the course
        // in message.content. A "getpptfilepath" message asks for the current question's
        // courseware. Any other type is compared with the current question's right key: a match
        // follows the next-question rules, and a mismatch opens the answer popup.
        if (message.type.equals("courseId")){
            mPresenter.getmycollectionpraclist(SPStaticUtils.getString("userId"),message.content);
        }else if (message.type.equals("getpptfilepath")){
            // Uses the current question's pptId. The reply arrives in getpptfilepath.
            mPresenter.getpptfilepath(mResultsBeans.get(mPosition).getPptId());
        }else if (message.type.equals(mResultsBeans.get(mPosition).getRightKey())){
            //答案正确：其他题型已作答但未评星时显示评星解析，否则跳到下一题
            if ((mResultsBeans.get(mPosition).getQuestionType() == 1 || mResultsBeans.get(mPosition).getQuestionType() == 2) ||(StringUtils.isEmpty(mResultsBeans.get(mPosition).getUserKey()) || mResultsBeans.get(mPosition).getStarCount() != 0)){
                // On the last page the label switches to submit and the results screen opens at
                // once. Example: with 5 questions and mPosition 4, 4+1 == 5 submits.
                if (mPosition+1 == mResultsBeans.size()){
                    mTvNext.setText("交卷");
                    // The size check counts mBasePracticeBean's results, which un-collect keeps in
                    // step with the pages. Over 200 results, the bean goes through SPStaticUtils
                    // as JSON instead of an Intent extra.
                    if (mBasePracticeBean.getResults().size() > 200){
                        ActivityUtils.startActivity(QuestionResultActivity.class);
                        SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
                        SPStaticUtils.put("testPaper", SPStaticUtils.getString("courseName")+"收藏夹");
                    }else {
                        Intent intent = new Intent(mContext, QuestionResultActivity.class);
                        intent.putExtra("testPaper",SPStaticUtils.getString("courseName") + "收藏夹");
                        intent.putExtra("basePracticeBean",mBasePracticeBean);
                        startActivity(intent);
                    }
                    mActivity.finish();
                }else {
                    mTvNext.setText("下一题");
                }

                // Advances with animation and rebinds the newly shown page so it renders with
                // current state.
                mViewPager.setCurrentItem(mPosition + 1,true);
                mPracticeAdapter.notifyItemChanged(mPosition+1);
            }else {
                // Reached only for a question type other than 1 or 2 that has a user answer but a
                // star count of 0. The star popup is shown so the user rates it before moving on.
                showXPopupAnswer2(mLlLookAnswer);
            }
        }else {
            // A key that is not the right answer opens the answer and analysis popup, which shows
            // the right key and the user's answer.
            showXPopupAnswer1(mLlLookAnswer);
        }
    }

    /**
     * Called after each list load. It sets a new adapter over mResultsBeans and registers a page
     * callback on the same pager.
     */
    private void initViewPager() {
        mPracticeAdapter = new BasePracticeAdapter(R.layout.item_base_practice, mResultsBeans);
        mViewPager.setAdapter(mPracticeAdapter);

        // The callback keeps the cursor, the favorite button and the next button label in step
        // with the visible page.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //更新当前位置
                if (mResultsBeans != null) {
                    // onPageScrolled fires with the left-most visible page while dragging, so
                    // mPosition follows the page being scrolled from until the move settles.
                    mPosition = position;
                }

                //根据收藏状态设置收藏按钮
                if (mResultsBeans.get(position).getMyCollectionId().equals("0")){
                    // A collection id of "0" marks the question as not favorited, so the button
                    // offers to favorite it with a gray star. Any other id shows the remove label
                    // with a yellow star.
                    mTvCollectionPractice.setText("收藏");
                    mIvCollectionPractice.setImageResource(R.drawable.icon_star_gray);
                }else {
                    mTvCollectionPractice.setText("取消收藏");
                    mIvCollectionPractice.setImageResource(R.drawable.icon_star_yellow);
                }

                //最后一题时按钮显示交卷
                if (position+1 == mResultsBeans.size()){
                    // Example: with 3 questions, position 2 gives 2+1 == 3, so the button reads
                    // submit. Positions 0 and 1 read next question.
                    mTvNext.setText("交卷");
                }else {
                    mTvNext.setText("下一题");
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

                //非首次选中且题型为2时刷新该页
                if (isLook && mResultsBeans.get(position).getQuestionType() == 2){
                    // Only type 2 pages are rebound on selection, and only after the first
                    // selection, when isLook is already true.
                    mPracticeAdapter.notifyItemChanged(position);
                }
                isLook = true;
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * A single ButterKnife handler for the five bottom buttons, dispatched by view id.
     */
    @OnClick({R.id.rl_next, R.id.ll_answer_sheet, R.id.ll_look_answer, R.id.ll_stu_question, R.id.ll_collection_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collection_practice:

                // The list change waits until the user confirms in the dialog. Nothing is removed
                // until the server answers in editmycollectionexernew.
                BaseYcDialog.showDialogType3("提示", "是否同时删除收藏的试题？","是","否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        // Saved before the request so the response removes this question even if
                        // the user pages away while it is pending.
                        mUnCollectBean = mResultsBeans.get(mPosition);
                        mPresenter.editmycollectionexernew(SPStaticUtils.getString("courseId"),mResultsBeans.get(mPosition).getExerId());

                    }
                });
                break;
            case R.id.ll_stu_question:
                // This reads the same isTeacher flag as initView, so the action matches the label
                // set there.
                int isTeacher = SPStaticUtils.getInt("isTeacher");
                if (isTeacher ==1){
                    // Teachers report an error on the question, passing its exercise and
                    // courseware ids and a breadcrumb made of the course name plus the favorites
                    // label.
                    Intent intent = new Intent(mActivity, ReportErrorActivity.class);
                    intent.putExtra("exerId",mResultsBeans.get(mPosition).getExerId());
                    intent.putExtra("pptId",mResultsBeans.get(mPosition).getPptId());
                    intent.putExtra("fromPosition",SPStaticUtils.getString("courseName")+ ">收藏夹");
                    startActivity(intent);
                }else {
                    // Students open the Q&A screen with the current question bean itself as the
                    // extra.
                    Intent intent = new Intent(mActivity, AnswerActivity.class);
                    intent.putExtra("basePracticeBean",mResultsBeans.get(mPosition));
                    startActivity(intent);
                }
                break;
            case R.id.ll_look_answer:
                //题型1和2显示答案解析，否则显示评星解析
                if (mResultsBeans.get(mPosition).getQuestionType() == 1 || mResultsBeans.get(mPosition).getQuestionType() == 2){
                    // Question types 1 and 2 show the right-key and user-key popup. Other types
                    // show the star self-rating popup.
                    showXPopupAnswer1(mLlLookAnswer);
                }else {
                    showXPopupAnswer2(mLlLookAnswer);
                }
                break;
            case R.id.ll_answer_sheet:
                //初始化答题卡并显示
                showXPopupAnswerSheet();
                break;
            // Same gate as the answer-match branch of onMessageEvent. Types 1 and 2, unanswered
            // questions, or questions with a nonzero star count advance. Example: a type 3
            // question with user key "x" and 0 stars opens the star popup instead.
            case R.id.rl_next:
                //其他题型已作答但未评星时显示评星解析，否则跳到下一题
                if ((mResultsBeans.get(mPosition).getQuestionType() == 1 || mResultsBeans.get(mPosition).getQuestionType() == 2) ||(StringUtils.isEmpty(mResultsBeans.get(mPosition).getUserKey()) || mResultsBeans.get(mPosition).getStarCount() != 0)){
                    // Pressing next on the last page submits instead of advancing.
                    if (mPosition+1 == mResultsBeans.size()){
                        mTvNext.setText("交卷");
                        // As in onMessageEvent, the result list goes through SPStaticUtils as JSON
                        // above 200 questions and as an Intent extra otherwise.
                        if (mBasePracticeBean.getResults().size() > 200){
                            ActivityUtils.startActivity(QuestionResultActivity.class);
                            SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
                            SPStaticUtils.put("testPaper", SPStaticUtils.getString("courseName")+"收藏夹");
                        }else {
                            Intent intent = new Intent(mContext, QuestionResultActivity.class);
                            intent.putExtra("testPaper",SPStaticUtils.getString("courseName") + "收藏夹");
                            intent.putExtra("basePracticeBean",mBasePracticeBean);
                            startActivity(intent);
                        }
                        mActivity.finish();
                    }else {
                        mTvNext.setText("下一题");
                    }

                    // For non-final pages this moves to mPosition+1 and rebinds that page.
                    mViewPager.setCurrentItem(mPosition + 1,true);
                    mPracticeAdapter.notifyItemChanged(mPosition+1);
                }else {
                    // The star popup shows the current rating so the user can set one before the
                    // gate lets them pass.
                    showXPopupAnswer2(mLlLookAnswer);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 展示并初始化答题卡的XPopup
     */
    private void showXPopupAnswerSheet() {

        // The popup is built once. Later calls only call show(), so the callbacks below must
        // refresh the content each time.
        if (mXPopupBottomAnswerSheet == null){
            mXPopupBottomAnswerSheet = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // onCreated fills the views the first time the popup is laid out.
                            initXPopupAnswerSheet(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            // onShow fills them again on every later show, so the grid scroll
                            // position and the adapter reflect the current mPosition and answers.
                            initXPopupAnswerSheet(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupBottom(mContext,R.layout.item_popupwindow_answer_sheet));
        }
        // Shows either the freshly built popup or the cached one.
        mXPopupBottomAnswerSheet.show();
    }

    /**
     * 初始化答题卡
     * @param popupView
     */
    private void initXPopupAnswerSheet(BasePopupView popupView) {
        // This fragment has no countdown, so the timer is hidden. The legend for unfinished items
        // is relabeled "未评星" (not yet starred) because progress here is counted by star rating.
        TextView tvCountdown = popupView.findViewById(R.id.tv_countdown);
        TextView tvNot = popupView.findViewById(R.id.tv_not);
        tvNot.setText("未评星");
        tvCountdown.setVisibility(View.GONE);

        TextView tvFinishUpJob = popupView.findViewById(R.id.tv_finish_up_job);
        ImageView ivBack = popupView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);

        // Seven question numbers per row. A new adapter over mResultsBeans is attached on each
        // fill, so it always shows the current list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,7));
        BaseAnswerSheetAdapter baseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet, mResultsBeans);
        recyclerView.setAdapter(baseAnswerSheetAdapter);
        // Scrolls the grid so the current question's cell is in view when the sheet opens.
        recyclerView.scrollToPosition(mPosition);

        // A tap closes the sheet, jumps the pager to the tapped index and marks only that question
        // as selected.
        baseAnswerSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //关闭答题卡
                popupView.dismiss();
                //ViewPager跳转到答案卡点击的position的具体题目
                mViewPager.setCurrentItem(position,true);

                //给每个题目重新设置selected属性
                for (int i = 0 ; i < mBasePracticeBean.getResults().size() ; i++){
                    // Exactly one bean ends up selected. Example: tapping index 2 of 4 sets flags
                    // false, false, true, false.
                    if (i == position){
                        mBasePracticeBean.getResults().get(i).setSelected(true);
                    }else {
                        mBasePracticeBean.getResults().get(i).setSelected(false);
                    }
                }

                // Refreshes the whole grid so the previous selected cell loses its highlight.
                baseAnswerSheetAdapter.notifyDataSetChanged();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });

        // Submit from the answer sheet goes straight to results, without the star gate used by the
        // next button.
        tvFinishUpJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();

                //超过200题时存入SP，否则通过Intent传递到下个页面
                if (mBasePracticeBean.getResults().size() > 200){
                    // Opens the result screen and stores the serialized bean and the paper title
                    // under the keys it reads.
                    ActivityUtils.startActivity(QuestionResultActivity.class);
                    SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
                    SPStaticUtils.put("testPaper", SPStaticUtils.getString("courseName")+"收藏夹");
                }else {
                    Intent intent = new Intent(mContext, QuestionResultActivity.class);
                    intent.putExtra("testPaper",SPStaticUtils.getString("courseName") + "收藏夹");
                    intent.putExtra("basePracticeBean",mBasePracticeBean);
                    startActivity(intent);
                }
                // The host activity is finished in both branches, so returning from results does
                // not come back to this list.
                mActivity.finish();
            }
        });
    }

    /**
     * 展示并初始化题目解析1
     * @param anchor
     */
    private void showXPopupAnswer1(View anchor) {
        // The label flips to hide while the popup is up. The popup's onDismiss sets it back.
        mTvLookAnswer.setText("隐藏答案");
        // Built once and anchored above the look-answer button. With click-through enabled, taps
        // outside the popup still reach the views beneath it.
        if (mXPopupPartShadowAnswer1 == null ){
            mXPopupPartShadowAnswer1 = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(anchor)
                    .isClickThrough(true)
                    .popupPosition(PopupPosition.Top)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // Like the answer sheet, the popup is filled both when created and on
                            // each show so it follows the current page.
                            initXPopupAnswer1(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            initXPopupAnswer1(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Any dismissal, including a tap outside, restores the look-answer
                            // label.
                            mTvLookAnswer.setText("查看答案");
                        }
                    })
                    .asCustom(new XPopupPartShadow(mContext,R.layout.item_popupwindow_look_answer1));
        }
        // Shows either the freshly built popup or the cached one.
        mXPopupPartShadowAnswer1.show();
    }

    /**
     * 初始化题目解析1
     * @param popupView
     */
    private void initXPopupAnswer1(BasePopupView popupView) {
        // Fills the answer popup from the current question: the right key, the user key, a verdict
        // with icon, the analysis text and the correct-rate percentage.
        ImageView ivStatus = popupView.findViewById(R.id.iv_status);
        TextView tvRightKey = popupView.findViewById(R.id.tv_right_key);
        TextView tvUserKey = popupView.findViewById(R.id.tv_user_key);
        TextView tvIsRight = popupView.findViewById(R.id.tv_is_right);
        ExpandableTextView tvAnalyze = popupView.findViewById(R.id.tv_analyze);
        TextView tvDoRight = popupView.findViewById(R.id.tv_do_right);

        //正确答案
        tvRightKey.setText(mResultsBeans.get(mPosition).getRightKey());
        //用户答案
        tvUserKey.setText(mResultsBeans.get(mPosition).getUserKey());

        //如果用户没做
        if (StringUtils.isEmpty(mResultsBeans.get(mPosition).getUserKey())){
            // An empty user key means unanswered. It gets its own text and the third status icon,
            // and the right-key comparison is skipped.
            tvIsRight.setText("您未作答");
            ivStatus.setImageResource(R.drawable.icon_practice_status3);
        }else {
            // The keys are compared as exact strings, so the verdict is correct only when the user
            // key matches the right key character for character.
            if (mResultsBeans.get(mPosition).getRightKey().equals(mResultsBeans.get(mPosition).getUserKey())){
                tvIsRight.setText("恭喜你，答对了！");
                ivStatus.setImageResource(R.drawable.icon_practice_status1);
            }else {
                tvIsRight.setText("回答错误！");
                ivStatus.setImageResource(R.drawable.icon_practice_status2);
            }
        }

        //题目解析
        if (StringUtils.isEmpty(mResultsBeans.get(mPosition).getAnalyze()) && StringUtils.isEmpty(mResultsBeans.get(mPosition).getJcontent())){
            // The fallback text is used only when both the analysis and the jcontent are empty.
            // Otherwise the two are joined, jcontent first, and rendered as HTML.
            tvAnalyze.setText("暂无解析");
        }else {
            HtmlFromUtils.setTextFromHtml(tvAnalyze,mResultsBeans.get(mPosition).getJcontent()+mResultsBeans.get(mPosition).getAnalyze());
        }

        //做对百分比
        if (mResultsBeans.get(mPosition).getPracTimesAmount() == 0 || mResultsBeans.get(mPosition).getCorrectTimesAmount() == 0){
            // Either count at zero shows 0. This keeps a zero practice count from being used as
            // the divisor.
            tvDoRight.setText("0");
        }else {
            // Integer percentage, truncated. Example: 3 correct out of 7 attempts gives 300/7 =
            // 42.
            tvDoRight.setText(mResultsBeans.get(mPosition).getCorrectTimesAmount()*100/mResultsBeans.get(mPosition).getPracTimesAmount()+"");
        }
    }

    /**
     * 展示并初始化题目解析2：按星级评价
     * @param anchor
     */
    private void showXPopupAnswer2(View anchor) {
        // Same show pattern as the answer popup, but with the star-rating layout.
        mTvLookAnswer.setText("隐藏答案");
        // Built once and anchored above the look-answer button, like the first popup.
        if (mXPopupPartShadowAnswer2 == null ){
            mXPopupPartShadowAnswer2 = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(anchor)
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
                            // Refilling on each show resets the five stars to the current
                            // question's stored star count.
                            initXPopupAnswer2(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Dismissal restores the look-answer label.
                            mTvLookAnswer.setText("查看答案");
                        }
                    })
                    .asCustom(new XPopupPartShadow(mContext,R.layout.item_popupwindow_look_answer2));
        }
        mXPopupPartShadowAnswer2.show();
    }

    /**
     * 初始化题目解析2
     * @param popupView
     */
    private void initXPopupAnswer2(BasePopupView popupView) {
        TextView tvIsRight = popupView.findViewById(R.id.tv_is_right);
        TextView tvStar = popupView.findViewById(R.id.tv_star);

        ImageView ivStar1 = popupView.findViewById(R.id.iv_star_1);
        ImageView ivStar2 = popupView.findViewById(R.id.iv_star_2);
        ImageView ivStar3 = popupView.findViewById(R.id.iv_star_3);
        ImageView ivStar4 = popupView.findViewById(R.id.iv_star_4);
        ImageView ivStar5 = popupView.findViewById(R.id.iv_star_5);

        ExpandableTextView tvAnalyze = popupView.findViewById(R.id.tv_analyze);
        TextView tvDoRight = popupView.findViewById(R.id.tv_do_right);

        // Star counts 0 to 3 show the wrong-answer text in red, and 4 and 5 show the right-answer
        // text in blue. Each case also sets a level label and colors that many stars yellow. Any
        // other count leaves the layout's defaults.
        switch (mResultsBeans.get(mPosition).getStarCount()){
            case 0:
                // A count of 0 means not rated yet. This is the state the next-button gate stops
                // on.
                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【未评】");

                ivStar1.setImageResource(R.drawable.icon_star_gray);
                ivStar2.setImageResource(R.drawable.icon_star_gray);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);
                break;
            case 1:
                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【了解】");

                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_gray);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);
                break;
            case 2:
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);

                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【熟悉】");
                break;
            case 3:
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);

                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【掌握】");
                break;
            case 4:
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_yellow);
                ivStar5.setImageResource(R.drawable.icon_star_gray);

                // From 4 stars the self-rating counts as answered correctly, so the verdict turns
                // blue.
                tvIsRight.setText("您答对了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.blue));
                tvStar.setText("【精通】");
                break;
            case 5:
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_yellow);
                ivStar5.setImageResource(R.drawable.icon_star_yellow);

                tvIsRight.setText("您答对了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.blue));
                tvStar.setText("【学霸】");
                break;
        }

        //题目解析
        if (StringUtils.isEmpty(mResultsBeans.get(mPosition).getAnalyze()) && StringUtils.isEmpty(mResultsBeans.get(mPosition).getJcontent())){
            // Same analysis fallback as the answer popup: the default text appears only when both
            // fields are empty.
            tvAnalyze.setText("暂无解析");
        }else {
            HtmlFromUtils.setTextFromHtml(tvAnalyze,mResultsBeans.get(mPosition).getJcontent()+mResultsBeans.get(mPosition).getAnalyze());
        }

        //点击星级时更新星级显示、评价文字并保存星级
        ivStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each star click repaints the stars, verdict and label to match that level, then
                // stores the level on the current bean.
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_gray);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);

                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【了解】");

                // Saving a nonzero count on the bean is what lets the next button advance past
                // this question.
                mResultsBeans.get(mPosition).setStarCount(1);
            }
        });

        ivStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);

                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【熟悉】");

                mResultsBeans.get(mPosition).setStarCount(2);
            }
        });

        ivStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);

                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【掌握】");

                mResultsBeans.get(mPosition).setStarCount(3);
            }
        });

        ivStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_yellow);
                ivStar5.setImageResource(R.drawable.icon_star_gray);

                tvIsRight.setText("您答对了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.blue));
                tvStar.setText("【精通】");

                // Picking 4 stars flips the verdict to the blue right-answer text, matching how
                // case 4 renders on reopen.
                mResultsBeans.get(mPosition).setStarCount(4);
            }
        });

        ivStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_yellow);
                ivStar5.setImageResource(R.drawable.icon_star_yellow);

                tvIsRight.setText("您答对了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.blue));
                tvStar.setText("【学霸】");

                // Stores the top level. Reopening the popup shows all five stars yellow.
                mResultsBeans.get(mPosition).setStarCount(5);
            }
        });

        //做对百分比
        if (mResultsBeans.get(mPosition).getPracTimesAmount() == 0 || mResultsBeans.get(mPosition).getCorrectTimesAmount() == 0){
            // Same integer percentage as the answer popup. Example: 1 correct of 4 attempts shows
            // 25.
            tvDoRight.setText("0");
        }else {
            tvDoRight.setText(mResultsBeans.get(mPosition).getCorrectTimesAmount()*100/mResultsBeans.get(mPosition).getPracTimesAmount()+"");
        }
    }

    @Override
    public void getcostommajor(CourseListBean bean) {

    }

    /**
     * Receives the favorites list and rebuilds the pages. It runs after the initial load and again
     * after each course-change message.
     */
    @Override
    public void getmycollectionpraclist(BasePracticeBean basePracticeBean) {
        //保存完整的练习数据，供答题卡和交卷使用
        this.mBasePracticeBean = basePracticeBean;

        // Clearing first keeps a reload from appending to the previous course's questions.
        mResultsBeans.clear();

        //收藏夹为空时显示空布局
        if (basePracticeBean.getResults().size() == 0){
            // An empty result shows the empty layout. The pager is still built, just with no
            // pages.
            mLlEmpty.setVisibility(View.VISIBLE);
        }else {
            mLlEmpty.setVisibility(View.GONE);
            // Each bean gets a 1-based number for the answer sheet and hides its analysis. The
            // three user answer image fields are cleared.
            for (int i = 0 ; i < basePracticeBean.getResults().size() ; i++ ){
                //设置当前题目的位置，从1开始
                basePracticeBean.getResults().get(i).setPosition(i+1);
                //设置当前题目的解析状态，默认不显示
                basePracticeBean.getResults().get(i).setAnalyze(false);

                //清空用户答案图片
                basePracticeBean.getResults().get(i).setUserKeyImg1("");
                basePracticeBean.getResults().get(i).setUserKeyImg2("");
                basePracticeBean.getResults().get(i).setUserKeyImg3("");
            }
        }

        // Adds the same bean objects, so edits through either list, such as star counts and
        // selection, are visible in both.
        mResultsBeans.addAll(basePracticeBean.getResults());

        // The pager is rebuilt after the list is filled, so the new adapter starts from the fresh
        // data.
        initViewPager();
    }

    @Override
    public void addordelmycollectionppt(BaseBean bean) {

    }

    /**
     * Handles the courseware path requested by a "getpptfilepath" event.
     */
    @Override
    public void getpptfilepath(PPTFilePathBean bean) {

        // A missing result and an empty video id both end in the same toast, and nothing is
        // launched.
        if (bean.getResults() == null){
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }

        if (StringUtils.isEmpty(bean.getResults().getPvideoID())){
            BaseUtils.showToast("没有对应的视频课件");
        }else {
            // Opens the video player in exercise mode with the courseware result as an extra.
            Intent intent = new Intent(mActivity, PlayVideoPolyvActivity.class);
            intent.putExtra("playType","exercise");
            intent.putExtra("PPTFilePathBean",bean.getResults());
            startActivity(intent);
        }
    }

    /**
     * Handles the un-collect response for the question saved in mUnCollectBean.
     */
    @Override
    public void editmycollectionexernew(BaseBean bean) {
        // The success toast shows before the list is checked, so it appears in both branches.
        BaseUtils.showToast("取消收藏成功");

        // Removing the only question would leave an empty pager, so the host activity is finished
        // instead.
        if (mResultsBeans.size() == 1) {
            mActivity.finish();
        }else {
            // This removes the page of the question the request was sent for, wherever it now
            // sits.
            int index = mResultsBeans.indexOf(mUnCollectBean);
            // A negative index means the saved bean is no longer among the pages, so nothing is
            // removed.
            if (index < 0) {
                return;
            }
            // The bean is also removed from the full response so the result screen and the
            // 200-question size check no longer count it.
            mBasePracticeBean.getResults().remove(mUnCollectBean);
            // Drops the page at the found index from the pager's adapter.
            mPracticeAdapter.remove(index);
        }
    }

    @Override
    public void getmycollectionpptlist(FavoritesVideoBean favoritesBean) {

    }
}
