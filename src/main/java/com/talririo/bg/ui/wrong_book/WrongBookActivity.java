/*
 * Shows a course's wrong-answer questions one per page in a ViewPager2, lets the user answer,
 * reveal or rate each one, and ends on the result screen. initView reads the stored user and
 * course ids and asks the presenter for the question set and the course list. The View callbacks
 * genwrongrecall and getcostommajor take the returned beans and fill mResultsBeans and
 * courseListBeanList. mPosition, kept current by the pager callback, is the index that every click
 * handler, popup and EventBus answer message reads from mResultsBeans. Course switching, deletion
 * and the video entry each send one more presenter request, and the reply lands in the callback of
 * the same name.
 */
package com.talririo.bg.ui.wrong_book;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.BaseAnswerSheetAdapter;
import com.talririo.bg.ui.adapter.BasePracticeAdapter;
import com.talririo.bg.ui.adapter.ChooseCourseWrongAdapter;
import com.talririo.bg.ui.answer_publish.AnswerActivity;
import com.talririo.bg.ui.javascript.WebViewActivity;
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
 * 错题本
 */
public class WrongBookActivity extends BaseActivity<WrongBookContract.Presenter>implements WrongBookContract.View{

    @Override
    protected WrongBookContract.Presenter initPresenter() {
        return new WrongBookPresenter(this);
    }
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout mLlAnswerSheet;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_stu_question)
    TextView mTvStuQuestion;
    @BindView(R.id.ll_stu_question)
    LinearLayout mLlStuQuestion;
    @BindView(R.id.iv_look_answer)
    ImageView mIvLookAnswer;
    @BindView(R.id.tv_look_answer)
    TextView mTvLookAnswer;
    @BindView(R.id.ll_look_answer)
    LinearLayout mLlLookAnswer;
    @BindView(R.id.tv_move_error_book)
    TextView mTvMoveErrorBook;
    @BindView(R.id.ll_move_error_book)
    LinearLayout mLlMoveErrorBook;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Course picker popup, built on the first title tap and reused after that. It is null until
     * then.
     */
    private XPopupPartShadow mXPopupPartShadowCourseCourse;
    //courseListBeanList 我的课程和已学课程集合
    List<CourseListBean.ResultsBean> courseListBeanList = new ArrayList<>();
    List<CourseListBean.ResultsBean> myList = new ArrayList<>();//我的课程
    List<CourseListBean.ResultsBean> haveList = new ArrayList<>();//已学课程
    //选择课程搜索适配器
    private ChooseCourseWrongAdapter mChooseCourseWrongAdapter;
    /**
     * Pager adapter over mResultsBeans. initViewPager replaces it each time a new question set
     * arrives.
     */
    private BasePracticeAdapter mBasePracticeAdapter;
    /**
     * Whole response from the last genwrongrecall. Its results hold the same question objects as
     * mResultsBeans, so selection flags set here are seen by the answer sheet. This bean is what
     * the result screen receives.
     */
    private BasePracticeBean mBasePracticeBean;
    /**
     * Last course-list reply. While it is null, taps on the title do not open the course picker.
     */
    private CourseListBean mCourseListBean;
    /**
     * Index of the current page in mResultsBeans, updated from onPageScrolled. Every handler reads
     * the current question through it, so it must be a valid index whenever a handler runs.
     */
    private int mPosition = 0;
    /**
     * Question captured when the user confirms deletion, so delwrongexer removes that question
     * even if the page changed before the reply arrived.
     */
    private BasePracticeBean.ResultsBean mDeleteBean;
    //查看答案
    private XPopupPartShadow mXPopupPartShadowAnswer1;
    /**
     * Rating popup for short-answer questions. The popup above it shows the right key, the user
     * key and the hit rate.
     */
    private XPopupPartShadow mXPopupPartShadowAnswer2;
    /**
     * False until the first onPageSelected. It keeps that first call from rebinding a type 2 page.
     */
    private boolean isLook = false;
    /**
     * Whether the selected course offers a video entry. It is read from preferences at start and
     * replaced when another course is picked.
     */
    private boolean isEntryWay = false;
    /**
     * Questions backing both the pager and the answer sheet. genwrongrecall clears and refills
     * this list in place, and it is never reassigned.
     */
    private List<BasePracticeBean.ResultsBean> mResultsBeans = new ArrayList<>();
    /**
     * Answer-sheet bottom popup, created lazily once and then reused.
     */
    private XPopupBottom mXPopupBottomAnswerSheet;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_wrong_book;
    }

    @Override
    protected void initView() {
        // Registration lets onMessageEventAnswer receive answer messages on the main thread.
        // onDestroy removes it again.
        EventBus.getDefault().register(this);
        isEntryWay = SPStaticUtils.getBoolean("entryWay");
        mTvCenterTitle.setText("错题本");
        mTvCourseName.setText("（"+SPStaticUtils.getString("courseName")+"）");
        mTvSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setTextColor(getResources().getColor(R.color.orange));
        mTvSubtitle.setText("学习");
        mIvSubtitle.setImageResource(R.drawable.icon_practice_video);
//        入口方式时显示学习视频入口
        if (isEntryWay) {
            mLlSubtitle.setVisibility(View.VISIBLE);
        } else {
            mLlSubtitle.setVisibility(View.GONE);
        }
        // Two requests start the screen: the wrong questions of the stored course, and the course
        // list with an empty search keyword. Their replies arrive in genwrongrecall and
        // getcostommajor, and until the first arrives mResultsBeans is empty.
        mPresenter.genwrongrecall(SPStaticUtils.getString("userId"), SPStaticUtils.getString("courseId"));
        mPresenter.getcostommajor(SPStaticUtils.getString("userId"),"");

        // Teachers see this row as an error-report entry, and its visibility stays as laid out.
        // Students see the Q&A entry, shown only when isQa is stored as true.
        if (SPStaticUtils.getInt("isTeacher") == 1) {
            mTvStuQuestion.setText("我要报错");
        } else {
            mTvStuQuestion.setText("学生答疑");
            //        是否开启学生答疑
            if (SPStaticUtils.getBoolean("isQa")) {
                mLlStuQuestion.setVisibility(View.VISIBLE);
            } else {
                mLlStuQuestion.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no further answer message is delivered to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 提交答案
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAnswer(BaseEventBusMessage msg) {
//        如果正确
        if (msg.type.equals(mResultsBeans.get(mPosition).getRightKey())) {
//                如果是简答题且未评星，打开评星弹窗
            if (mResultsBeans.get(mPosition).getQuestionType() == 3
                    && !StringUtils.isEmpty(mResultsBeans.get(mPosition).getUserKey())
                    && mResultsBeans.get(mPosition).getStarCount() == 0) {
                //        查看答案
                showXPopupAnswer2(mLlLookAnswer);
            } else {
                // Reached when the answer matches and no rating is pending. With 5 questions and
                // mPosition 4, 4 + 1 == 5, so the result screen opens and this activity finishes.
                // Otherwise the pager moves one page on.
                if (mPosition + 1 == mResultsBeans.size()) {
                    mTvNext.setText("完成");
//                结束，进入成绩界面
                    if (mBasePracticeBean.getResults().size() > 200) {
                        // Above 200 results, the bean reaches the result screen as JSON in
                        // preferences under basePracticeBean, with the paper title under
                        // testPaper, instead of as Intent extras.
                        ActivityUtils.startActivity(QuestionResultActivity.class);
                        SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
                        SPStaticUtils.put("testPaper", SPStaticUtils.getString("courseName") + "错题本");
                    } else {
                        // Up to 200 results, the bean and the title made from the course name plus
                        // 错题本 travel as Intent extras.
                        Intent intent = new Intent(this, QuestionResultActivity.class);
                        intent.putExtra("testPaper", SPStaticUtils.getString("courseName")+"错题本");
                        intent.putExtra("basePracticeBean", mBasePracticeBean);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    mTvNext.setText("下一题");
                }
//                跳到下一题
                mViewPager.setCurrentItem(mPosition + 1, true);
                // Rebinds the page being moved to so it shows its current state.
                mBasePracticeAdapter.notifyItemChanged(mPosition + 1);
            }
        } else {
            //        查看答案
            showXPopupAnswer1(mLlLookAnswer);
        }
    }


    /**
     * viewPager2 初始化
     * 错题本
     */
    private void initViewPager() {
        // Runs after every genwrongrecall reply, so a course switch also gets a new adapter over
        // the refilled mResultsBeans.
        mBasePracticeAdapter = new BasePracticeAdapter(R.layout.item_base_practice, mResultsBeans);
        mViewPager.setAdapter(mBasePracticeAdapter);
        // Keeps mPosition, the next-button label and the answer-sheet selection in step with the
        // page.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mResultsBeans != null) {
                    // The position here is the first page currently displayed, so mPosition tracks
                    // it both during and after each scroll.
                    mPosition = position;
                }
//                判断最后一题状态，决定next上的文字展现
                if (position + 1 == mResultsBeans.size()) {
                    // On the last page the next button reads 完成. Elsewhere it reads 下一题.
                    mTvNext.setText("完成");
                } else {
                    mTvNext.setText("下一题");
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (isLook) {
//                题型为2时更新样式
                    if (mResultsBeans.get(position).getQuestionType() == 2) {
                        // Rebinds a type 2 question when it becomes the selected page, except on
                        // the very first selection.
                        mBasePracticeAdapter.notifyItemChanged(position);
                    }
                }
//                刷新答题卡
                isLook = true;
                // Marks only the selected index as selected across all results. The answer sheet
                // reads these flags.
                for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                    if (i == position) {
                        mBasePracticeBean.getResults().get(i).setSelected(true);
                    } else {
                        mBasePracticeBean.getResults().get(i).setSelected(false);
                    }
                }

                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * One handler for all the bound click targets. The title and the course-name label both open
     * the course picker.
     */
    @OnClick({R.id.iv_back, R.id.tv_course_name, R.id.ll_answer_sheet, R.id.rl_next, R.id.ll_stu_question, R.id.ll_look_answer, R.id.ll_move_error_book, R.id.ll_subtitle, R.id.tv_center_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //退出界面
                finish();
                break;
            case R.id.tv_center_title:
            case R.id.tv_course_name:
                // Ignored until the first course-list reply has arrived.
                if (mCourseListBean != null) {
                    showXPopupCourseList(mLlTitleBar);
                }
                break;
            case R.id.ll_answer_sheet:
                showXPopupAnswerSheet();
                break;
            // Same advance rule as onMessageEventAnswer, but the answer is not checked. A
            // short-answer question (type 3) that has a user key and zero stars first gets the
            // rating popup. Anything else moves on or finishes.
            case R.id.rl_next:
//                如果是简答题且未评星，打开评星弹窗
                if (mResultsBeans.get(mPosition).getQuestionType() == 3
                        && !StringUtils.isEmpty(mResultsBeans.get(mPosition).getUserKey())
                        && mResultsBeans.get(mPosition).getStarCount() == 0) {
                    //        查看答案
                    showXPopupAnswer2(mLlLookAnswer);
                } else {
                    // Last question: with 3 questions and mPosition 2, 2 + 1 == 3 leads to the
                    // result screen.
                    if (mPosition + 1 == mResultsBeans.size()) {
                        mTvNext.setText("完成");
//                结束，进入成绩界面
                        if (mBasePracticeBean.getResults().size() > 200) {
                            // Same 200-result split as for answer messages: JSON in preferences
                            // above 200, Intent extras otherwise.
                            ActivityUtils.startActivity(QuestionResultActivity.class);
                            SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
                            SPStaticUtils.put("testPaper", SPStaticUtils.getString("courseName") + "错题本");
                        } else {
                            Intent intent = new Intent(this, QuestionResultActivity.class);
                            intent.putExtra("testPaper", SPStaticUtils.getString("courseName")+"错题本");
                            intent.putExtra("basePracticeBean", mBasePracticeBean);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        mTvNext.setText("下一题");
                    }
//                跳到下一题
                    mViewPager.setCurrentItem(mPosition + 1, true);
                    mBasePracticeAdapter.notifyItemChanged(mPosition + 1);
                }
                break;
            // Asks for the video of the current question's pptId. getpptfilepath handles the
            // reply.
            case R.id.ll_subtitle:
                //获取该试题对应的视频讲解
                mPresenter.getpptfilepath(mResultsBeans.get(mPosition).getPptId());
                break;
            case R.id.ll_stu_question:
//                如果是老师，点击我要报错，如果是学生，点击学生答疑
                if (SPStaticUtils.getInt("isTeacher") == 1) {
                    // Teacher branch. The report screen gets the exercise id, the pptId and a
                    // breadcrumb made of the course name followed by >错题本.
                    Intent intent = new Intent(this, ReportErrorActivity.class);
                    intent.putExtra("exerId", mResultsBeans.get(mPosition).getExerId());
                    intent.putExtra("pptId", mResultsBeans.get(mPosition).getPptId());
                    intent.putExtra("fromPosition", SPStaticUtils.getString("courseName")+">错题本");
                    startActivity(intent);
                } else {
                    // Student branch. The whole current question bean is passed to the Q&A screen.
                    Intent intent = new Intent(this, AnswerActivity.class);
                    intent.putExtra("basePracticeBean", mResultsBeans.get(mPosition));
                    startActivity(intent);
                }
                break;
            case R.id.ll_move_error_book://错题本这里变为删除错题
                // Deletion waits for the confirm button. Only then is the current question
                // captured and the request sent with its wrongId.
                BaseYcDialog.showDialogType3("提示", "我会了，是否同时删除本错题？", "是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        mDeleteBean = mResultsBeans.get(mPosition);
                        mPresenter.delwrongexer(mDeleteBean.getWrongId());
                    }
                });
                break;
            case R.id.ll_look_answer:
                // Question types 1 and 2 get the answer popup with the right and user keys. Every
                // other type gets the rating popup.
                if (mResultsBeans.get(mPosition).getQuestionType() == 1 || mResultsBeans.get(mPosition).getQuestionType() == 2) {
                    //        查看答案
                    showXPopupAnswer1(mLlLookAnswer);
                } else {
                    //        查看答案
                    showXPopupAnswer2(mLlLookAnswer);
                }
                break;
        }
    }

    /**
     * Builds the picker once, anchored to the title bar. Later taps just show it again.
     */
    private void showXPopupCourseList(View view) {
        if (mXPopupPartShadowCourseCourse == null) {
            mXPopupPartShadowCourseCourse = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(view)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // The list is set up only on creation. Afterwards getcostommajor
                            // refreshes it through the adapter.
                            initXPopupCourseList(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    }).asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_choose_course_wrong));
        }
        mXPopupPartShadowCourseCourse.show();
    }


    /**
     * Fills the picker. It sizes the list, attaches the course adapter, handles course taps and
     * sends a new query on every keyword change.
     */
    private void initXPopupCourseList(BasePopupView popupView) {
        EditText etWordKey = popupView.findViewById(R.id.et_word_key);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        int totalHeight = 0;
        if (BarUtils.isNavBarVisible(this)) {
            // The list takes 55% of the screen height, less the navigation bar when that bar is
            // visible. On a 2000 px screen with a 120 px bar this gives 1100 - 120 = 980 px.
            totalHeight = (int) (ScreenUtils.getScreenHeight() * 0.55) - BarUtils.getNavBarHeight();
        } else {
            totalHeight = (int) (ScreenUtils.getScreenHeight() * 0.55);
        }
        layoutParams.weight = -1.0f;
        layoutParams.height = totalHeight;

        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shows courseListBeanList itself, the same list that getcostommajor rebuilds.
        mChooseCourseWrongAdapter = new ChooseCourseWrongAdapter(courseListBeanList);
        recyclerView.setAdapter(mChooseCourseWrongAdapter);
        mChooseCourseWrongAdapter.openLoadAnimation();
        // Layout the adapter shows when the course list is empty.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_course_search, null);
        mChooseCourseWrongAdapter.setEmptyView(inflate);
        mChooseCourseWrongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An overdue course is never switched to. The user is offered a purchase page for
                // that course instead, and this screen stays on the current course.
                if (courseListBeanList.get(position).isUmcOverdue()) {
                    BaseYcDialog.showDialog("您所选的课程已过期，继续学习需要购买该课程，是否购买", "去购买", "以后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
//                                在线购买
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("status", "4");
                            intent.putExtra("courseId", courseListBeanList.get(position).getCourseId());
                            startActivity(intent);
                        }
                    });
                } else if (courseListBeanList.get(position).getItemType() != CourseListBean.ResultsBean.HEAD) {
                    // Any other non-header row switches course. The picker closes, the new name
                    // and id go into preferences, where this class later reads them for requests
                    // and result titles, and the wrong questions are reloaded for that course.
                    // Header rows do nothing.
                    popupView.dismiss();

                    SPStaticUtils.put("courseName", courseListBeanList.get(position).getCourseName());
                    SPStaticUtils.put("courseId", courseListBeanList.get(position).getCourseId());
                    isEntryWay = courseListBeanList.get(position).isEntryWay();
                    mTvCourseName.setText("（" + courseListBeanList.get(position).getCourseName() + "）");
                    mPresenter.genwrongrecall(SPStaticUtils.getString("userId"), courseListBeanList.get(position).getCourseId());
                }
            }
        });
        etWordKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends a new course-list request with the trimmed text. The reply
                // rebuilds the list through getcostommajor.
                mPresenter.getcostommajor(SPStaticUtils.getString("userId"),s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }


    /**
     * 弹出答题卡
     */
    private void showXPopupAnswerSheet() {
        // Built once. onShow re-initialises it on every showing so it reflects the current answers
        // and mPosition.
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
                    }).asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_answer_sheet));
        }

        mXPopupBottomAnswerSheet.show();
    }


    /**
     * 初始化答题卡
     *
     * @param popupView
     */
    private void initXPopupAnswerSheet(BasePopupView popupView) {
        TextView tvCountdown = popupView.findViewById(R.id.tv_countdown);
        TextView tvNot = popupView.findViewById(R.id.tv_not);
        TextView tvFinishOnJob = popupView.findViewById(R.id.tv_finish_up_job);
        ImageView ivBack = popupView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);

        // This screen has no countdown, and the unfinished label reads 未评星.
        tvCountdown.setVisibility(View.GONE);
        tvNot.setText("未评星");

        // Seven question numbers per row, scrolled so the current one is visible.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        // A new adapter over mResultsBeans is attached on each init.
        BaseAnswerSheetAdapter baseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet, mResultsBeans);
        recyclerView.setAdapter(baseAnswerSheetAdapter);
        recyclerView.scrollToPosition(mPosition);
        baseAnswerSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a number closes the sheet, moves the pager to that question and moves
                // the selected flag to that index.
                popupView.dismiss();
                mViewPager.setCurrentItem(position, true);
                for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                    if (i == position) {
                        mBasePracticeBean.getResults().get(i).setSelected(true);
                    } else {
                        mBasePracticeBean.getResults().get(i).setSelected(false);
                    }
                }
                baseAnswerSheetAdapter.notifyDataSetChanged();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        // This button skips any remaining questions and goes straight to the result screen with
        // the same 200-result split, then finishes.
        tvFinishOnJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                if (mBasePracticeBean.getResults().size() > 200) {
                    ActivityUtils.startActivity(QuestionResultActivity.class);
                    SPStaticUtils.put("basePracticeBean", GsonUtils.toJson(mBasePracticeBean));
                    SPStaticUtils.put("testPaper", SPStaticUtils.getString("courseName") + "错题本");
                } else {
                    Intent intent = new Intent(WrongBookActivity.this, QuestionResultActivity.class);
                    intent.putExtra("testPaper", SPStaticUtils.getString("courseName")+"错题本");
                    intent.putExtra("basePracticeBean", mBasePracticeBean);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    /**
     * 显示查看答案弹窗
     */
    private void showXPopupAnswer1(View view) {
        // The label reads 隐藏答案 while the popup is showing. onDismiss restores 查看答案.
        mTvLookAnswer.setText("隐藏答案");
        if (mXPopupPartShadowAnswer1 == null) {
            // Anchored above the look-answer row and click-through, so touches still reach the
            // page underneath while it is open.
            mXPopupPartShadowAnswer1 = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(view)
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
                            // Refilled on each show so it reflects the question at mPosition at
                            // that moment.
                            initXPopupAnswer1(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            mTvLookAnswer.setText("查看答案");
                        }
                    }).asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_look_answer1));
        }
        mXPopupPartShadowAnswer1.show();
    }

    /**
     * Fills the answer popup from the question at mPosition.
     */
    private void initXPopupAnswer1(BasePopupView popupView) {
        ImageView ivStatus = popupView.findViewById(R.id.iv_status);
        TextView tvRightKey = popupView.findViewById(R.id.tv_right_key);
        TextView tvUserKey = popupView.findViewById(R.id.tv_user_key);
        TextView tvIsRight = popupView.findViewById(R.id.tv_is_right);
        ExpandableTextView tvAnswer = popupView.findViewById(R.id.tv_analyze);
        TextView tvDoRight = popupView.findViewById(R.id.tv_do_right);
        tvRightKey.setText(mResultsBeans.get(mPosition).getRightKey());
        tvUserKey.setText(mResultsBeans.get(mPosition).getUserKey());
        // An empty user key means unanswered and is checked first. Otherwise an exact string match
        // with the right key counts as correct: "AB" against "AB" is right, while "BA" is wrong.
        if (StringUtils.isEmpty(mResultsBeans.get(mPosition).getUserKey())) {
            tvIsRight.setText("您未作答");
            ivStatus.setImageResource(R.drawable.icon_practice_status3);
        } else if (mResultsBeans.get(mPosition).getRightKey().equals(mResultsBeans.get(mPosition).getUserKey())) {
            tvIsRight.setText("恭喜你，答对了！");
            ivStatus.setImageResource(R.drawable.icon_practice_status1);
        } else {
            tvIsRight.setText("回答错误！");
            ivStatus.setImageResource(R.drawable.icon_practice_status2);
        }
        // Shows 暂无解析 only when both texts are empty. Otherwise jcontent and then analyze are
        // rendered together as HTML.
        if (StringUtils.isEmpty(mResultsBeans.get(mPosition).getAnalyze()) && StringUtils.isEmpty(mResultsBeans.get(mPosition).getJcontent())) {
            tvAnswer.setText("暂无解析");
        } else {
            HtmlFromUtils.setTextFromHtml(tvAnswer, mResultsBeans.get(mPosition).getJcontent() + mResultsBeans.get(mPosition).getAnalyze());
        }
        if (mResultsBeans.get(mPosition).getPracTimesAmount() != 0 && mResultsBeans.get(mPosition).getCorrectTimesAmount() != 0) {
            int practimes = mResultsBeans.get(mPosition).getPracTimesAmount();
            int correctTimes = mResultsBeans.get(mPosition).getCorrectTimesAmount();
            // The correct rate in whole percent. For example, 7 practices with 2 correct shows
            // "28". When either count is zero the text is "0".
            tvDoRight.setText((correctTimes * 100 / practimes) + "");
        } else {
            tvDoRight.setText("0");
        }

    }

    /**
     * 显示评星弹窗
     */
    private void showXPopupAnswer2(View view) {
        // Same label toggle as the answer popup.
        mTvLookAnswer.setText("隐藏答案");
        if (mXPopupPartShadowAnswer2 == null) {
            mXPopupPartShadowAnswer2 = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(view)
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
                            // Re-initialised on each show so the stars match the current
                            // question's starCount.
                            initXPopupAnswer2(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            mTvLookAnswer.setText("查看答案");
                        }
                    }).asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_look_answer2));
        }
        mXPopupPartShadowAnswer2.show();
    }

    /**
     * Fills the rating popup. It draws the stored rating, wires each star to set a new one, and
     * shows the analysis and hit rate.
     */
    private void initXPopupAnswer2(BasePopupView popupView) {
        TextView tvIsRight = popupView.findViewById(R.id.tv_is_right);
        TextView tvStar = popupView.findViewById(R.id.tv_star);
        ImageView ivStar1 = popupView.findViewById(R.id.iv_star_1);
        ImageView ivStar2 = popupView.findViewById(R.id.iv_star_2);
        ImageView ivStar3 = popupView.findViewById(R.id.iv_star_3);
        ImageView ivStar4 = popupView.findViewById(R.id.iv_star_4);
        ImageView ivStar5 = popupView.findViewById(R.id.iv_star_5);
        ExpandableTextView tvAnswer = popupView.findViewById(R.id.tv_analyze);
        TextView tvDoRight = popupView.findViewById(R.id.tv_do_right);
        // Ratings 0 to 3 are shown in red as wrong, and 4 or 5 in blue as right. A rating of 0
        // draws five gray stars with the label 【未评】. A value outside 0 to 5 matches no case and
        // leaves the views unchanged.
        int starCount = mResultsBeans.get(mPosition).getStarCount();
        switch (starCount) {
            case 0:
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

        if (StringUtils.isEmpty(mResultsBeans.get(mPosition).getAnalyze()) && StringUtils.isEmpty(mResultsBeans.get(mPosition).getJcontent())) {
            tvAnswer.setText("暂无解析");
        } else {
            HtmlFromUtils.setTextFromHtml(tvAnswer, mResultsBeans.get(mPosition).getJcontent() + mResultsBeans.get(mPosition).getAnalyze());
        }

        // Tapping star n lights stars 1 to n, sets the matching label and colour, and writes n
        // into the question's starCount. A nonzero count is what lets the next button and answer
        // messages move past a short-answer question.
        ivStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_gray);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);
                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【了解】");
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
                mResultsBeans.get(mPosition).setStarCount(5);
            }
        });

        if (mResultsBeans.get(mPosition).getPracTimesAmount() != 0 && mResultsBeans.get(mPosition).getCorrectTimesAmount() != 0) {
            int practimes = mResultsBeans.get(mPosition).getPracTimesAmount();
            int correctTimes = mResultsBeans.get(mPosition).getCorrectTimesAmount();
            // Same correct rate as in the first answer popup. For example, 10 practices with 4
            // correct shows "40".
            tvDoRight.setText((correctTimes * 100 / practimes) + "");
        } else {
            tvDoRight.setText("0");
        }
    }


    /**
     * 生成错题集合
     *
     * @param basePracticeBean
     */
    @Override
    public void genwrongrecall(BasePracticeBean basePracticeBean) {
        // Replaces the whole question set. The old questions are dropped before the new ones are
        // added.
        mResultsBeans.clear();
        mBasePracticeBean = basePracticeBean;

        // An empty set shows the empty view and hides the study-video entry. A non-empty set shows
        // that entry whatever isEntryWay holds.
        if(basePracticeBean.getResults().size()==0){
            mLlEmpty.setVisibility(View.VISIBLE);
            mLlSubtitle.setVisibility(View.GONE);
        }else {
            mLlEmpty.setVisibility(View.GONE);
            mLlSubtitle.setVisibility(View.VISIBLE);
            for (int i = 0; i < basePracticeBean.getResults().size(); i++) {
                // Each question is reset to an unanswered state: a 1-based number, no analysis
                // flag, an empty user key and images, and zero stars.
                basePracticeBean.getResults().get(i).setPosition(i + 1);
                basePracticeBean.getResults().get(i).setAnalyze(false);
                basePracticeBean.getResults().get(i).setUserKey("");
                basePracticeBean.getResults().get(i).setUserKeyImg1("");
                basePracticeBean.getResults().get(i).setUserKeyImg2("");
                basePracticeBean.getResults().get(i).setUserKeyImg3("");
                basePracticeBean.getResults().get(i).setStarCount(0);
            }
        }

        // The same question objects are added, so changes made through mResultsBeans also show in
        // mBasePracticeBean.
        mResultsBeans.addAll(basePracticeBean.getResults());
        // The pager gets a fresh adapter on each reply.
        initViewPager();
    }

    @Override
    public void delwrongexer(BaseBean baseBean) {
        BaseUtils.showToast("删除成功");
        // Deleting the last remaining question closes the screen. Otherwise the adapter drops the
        // question the request was sent for, wherever it now sits.
        if (mResultsBeans.size() == 1) {
            finish();
        } else {
            // Looks up the bean captured at confirm time. A negative index means the list no
            // longer holds it, for example after a reload, and nothing is removed.
            int index = mResultsBeans.indexOf(mDeleteBean);
            if (index < 0) {
                return;
            }
            // Removed from both the response bean passed to the result screen and the pager
            // adapter.
            mBasePracticeBean.getResults().remove(mDeleteBean);
            mBasePracticeAdapter.remove(index);
        }
    }

    @Override
    public void getpptfilepath(PPTFilePathBean pptFilePathBean) {
        // A missing results object and an empty video id both give the same toast. Only a present
        // id opens the player.
        if (pptFilePathBean.getResults() == null) {
            BaseUtils.showToast("没有对应的视频课件");
        } else {
            if (StringUtils.isEmpty(pptFilePathBean.getResults().getPvideoID())) {
                BaseUtils.showToast("没有对应的视频课件");
            } else {
//                            跳转到课件界面
                Intent intent = new Intent(this, PlayVideoPolyvActivity.class);
                // The player is opened in exercise mode with the results object.
                intent.putExtra("playType", "exercise");
                intent.putExtra("PPTFilePathBean", pptFilePathBean.getResults());
                startActivity(intent);
            }
        }
    }

    @Override
    public void getcostommajor(CourseListBean courseListBean) {
        // Kept so that title taps can open the picker.
        mCourseListBean=courseListBean;
        courseListBeanList.clear();
//                按照课程状态拆分
        haveList.clear();
        myList.clear();

        // Overdue courses go under the 已学课程 header as EXPIRED rows, and the rest go under 我的课程 as
        // MY rows, keeping reply order within each group.
        for (int i = 0; i < courseListBean.getResults().size(); i++) {
            if (courseListBean.getResults().get(i).isUmcOverdue()) {
                courseListBean.getResults().get(i).setItemType(CourseListBean.ResultsBean.EXPIRED);
                haveList.add(courseListBean.getResults().get(i));
            } else {
                courseListBean.getResults().get(i).setItemType(CourseListBean.ResultsBean.MY);
                myList.add(courseListBean.getResults().get(i));
            }
        }
        // A header row is added only for a non-empty group. For example, courses A and B plus an
        // overdue C give five rows: header, A, B, header, C.
        if (myList.size() != 0) {
            CourseListBean.ResultsBean resultsBean = new CourseListBean.ResultsBean(CourseListBean.ResultsBean.HEAD);
            resultsBean.setCourseName("我的课程");
            courseListBeanList.add(resultsBean);
            courseListBeanList.addAll(myList);
        }
        if (haveList.size() != 0) {
            CourseListBean.ResultsBean resultsBean = new CourseListBean.ResultsBean(CourseListBean.ResultsBean.HEAD);
            resultsBean.setCourseName("已学课程");
            courseListBeanList.add(resultsBean);
            courseListBeanList.addAll(haveList);
        }
        // Before the picker has been opened there is no adapter. When it is created, it reads
        // courseListBeanList directly.
        if (mChooseCourseWrongAdapter != null) {
            mChooseCourseWrongAdapter.setNewData(courseListBeanList);
        }
    }
}
