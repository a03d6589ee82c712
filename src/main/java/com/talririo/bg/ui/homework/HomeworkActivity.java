/*
 * Shows one chapter's practice questions one per page in a ViewPager2 and lets the user step
 * through them, check answers, rate unanswered-or-wrong items with stars, bookmark items, watch
 * the linked video and hand in. initView reads the chapter from the intent and asks the presenter
 * for the list; the presenter's reply lands in getpracallbycatidafterppt, which resets per-user
 * fields, builds the pager and fills it. Page callbacks keep mPosition and the title counter in
 * step, and nearly every handler reads mBasePracticeBean at mPosition, so click handlers return
 * early until the list has arrived. Advancing past the last question, or handing in from the
 * answer sheet, closes this screen and opens the result screen with the whole list.
 */
package com.talririo.bg.ui.homework;

import android.content.Intent;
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

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.blankj.utilcode.util.SPStaticUtils;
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
import com.talririo.bg.model.CatiPartBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.BaseAnswerSheetAdapter;
import com.talririo.bg.ui.adapter.BasePracticeAdapter;
import com.talririo.bg.ui.answer_publish.AnswerActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;
import com.talririo.bg.ui.report_error.ReportErrorActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.HtmlFromUtils;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupPartShadow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 作业
 */

public class HomeworkActivity extends BaseActivity<HomeworkContract.Presenter> implements HomeworkContract.View {

    /**
     * ButterKnife fills these view fields from the ids in the annotations. The click handler below
     * is bound to the same ids for the back arrow, subtitle group, answer sheet, bookmark,
     * look-answer, student-question and next controls.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    /**
     * Holds the "学习" video entry; initView shows it only when the entryWay preference is true, and
     * a tap fetches the current question's courseware.
     */
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.iv_collection_practice)
    ImageView mIvCollectionPractice;
    @BindView(R.id.tv_collection_practice)
    TextView mTvCollectionPractice;
    @BindView(R.id.ll_collection_practice)
    LinearLayout mLlCollectionPractice;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout mLlAnswerSheet;
    /**
     * Label switches between "下一题" and "完成" depending on whether mPosition is the last index; the
     * page callback and both advance paths keep it current.
     */
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.iv_look_answer)
    ImageView mIvLookAnswer;
    /**
     * Reads "隐藏答案" while either answer popup is showing and goes back to "查看答案" in each popup's
     * onDismiss.
     */
    @BindView(R.id.tv_look_answer)
    TextView mTvLookAnswer;
    @BindView(R.id.ll_look_answer)
    LinearLayout mLlLookAnswer;
    /**
     * Text and visibility are set in initView from the isTeacher and isQa preferences, and the
     * click branch uses the same isTeacher test to choose its target screen.
     */
    @BindView(R.id.tv_stu_question)
    TextView mTvStuQuestion;
    @BindView(R.id.ll_stu_question)
    LinearLayout mLlStuQuestion;
    /**
     * 做题列表
     */
    private BasePracticeBean mBasePracticeBean;
    /**
     * pager适配器
     */
    private BasePracticeAdapter mBasePracticeAdapter;
    /**
     * 答题卡
     */
    private XPopupBottom mXPopupBottomAnswerSheet;
    /**
     * 分段答案弹窗 对照答案
     */
    private XPopupPartShadow mXPopupPartShadowAnswer1;
    /**
     * 分段答案弹窗 评星
     */
    private XPopupPartShadow mXPopupPartShadowAnswer2;
    /**
     * 是否已选中过页面
     */
    private boolean isLook = false;
    /**
     * 当前位置
     */
    private int mPosition = 0;
    /**
     * 收藏请求对应的题目位置
     */
    private int mCollectionPosition = 0;

    /**
     * Chapter passed in under the "catiPartBean" extra; supplies the category id for the request,
     * the title, the section name put into each question and the paper name sent to the result
     * screen.
     */
    private CatiPartBean.ResultsBean mCatiPartBean;

    /**
     * The presenter gets this activity as its view and answers through the editmycollectionexer,
     * getpptfilepath and getpracallbycatidafterppt callbacks below.
     */
    @Override
    protected HomeworkContract.Presenter initPresenter() {
        return new HomeworkPresenter(this);
    }

    /**
     * Runs before any data exists: registers for bus events, reads the chapter, starts the list
     * request and sets up the title bar. The chapter extra must be present, since it is
     * dereferenced right away.
     */
    @Override
    protected void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        mCatiPartBean = (CatiPartBean.ResultsBean) getIntent().getSerializableExtra("catiPartBean");
        // Saved under the exerSortType preference key before the request is sent.
        SPStaticUtils.put("exerSortType", mCatiPartBean.getExerSortType());

        // Uses the umcId preference and the chapter's category id; the reply arrives in
        // getpracallbycatidafterppt, which is what builds the pager.
        mPresenter.getpracallbycatidafterppt(SPStaticUtils.getString("umcId"), mCatiPartBean.getCatId());
        mTvCenterTitle.setText(mCatiPartBean.getCatName());
        mTvCenterTitle.setSelected(true);
        mTvSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setTextColor(getResources().getColor(R.color.orange));
        // The subtitle view first shows this label; once the list loads it is reused for the
        // "(n/N)" position counter.
        mTvSubtitle.setText("学习");
        mIvSubtitle.setImageResource(R.drawable.icon_practice_video);
        if (SPStaticUtils.getBoolean("entryWay")) {
            mLlSubtitle.setVisibility(View.VISIBLE);
        } else {
            mLlSubtitle.setVisibility(View.GONE);
        }
        // isTeacher equal to 1 turns the bottom button into an error-report entry that is always
        // visible; otherwise it becomes the student Q&A entry, shown only when isQa is true.
        if (SPStaticUtils.getInt("isTeacher") == 1) {
            mTvStuQuestion.setText("我要报错");
        } else {
            mTvStuQuestion.setText("学生答疑");
            if (SPStaticUtils.getBoolean("isQa")) {
                mLlStuQuestion.setVisibility(View.VISIBLE);
            } else {
                mLlStuQuestion.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unregisters before the superclass teardown, balancing the register call in initView so the
     * bus no longer delivers to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        //解绑
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAnswer(BaseEventBusMessage message) {
        if (message.type.equals(mBasePracticeBean.getResults().get(mPosition).getRightKey())) {
            //正确
            if (mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 1 || mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 2) {
                //题型1或2 直接跳转下一题
            } else {
                if (!StringUtils.isEmpty(mBasePracticeBean.getResults().get(mPosition).getUserKey()) && mBasePracticeBean.getResults().get(mPosition).getStarCount() == 0) {
                    //如果答过没有评级
                    showXPopupAnswer2(mLlLookAnswer);
                    return;
                }
            }
            // Example with 5 questions: at mPosition 4, 4 + 1 equals 5, so this screen finishes
            // and the result screen opens. At mPosition 2 the label stays "下一题" and the pager
            // moves to page 3.
            if (mPosition + 1 == mBasePracticeBean.getResults().size()) {
                mTvNext.setText("完成");
                finish();
                //跳转结果页
                Intent questionResultIntent = new Intent(mContext, QuestionResultActivity.class);
                questionResultIntent.putExtra("testPaper", mCatiPartBean.getCatName());
                questionResultIntent.putExtra("basePracticeBean", mBasePracticeBean);
                startActivity(questionResultIntent);
            } else {
                mTvNext.setText("下一题");
            }
            mViewPager.setCurrentItem(mPosition + 1, true);
            // Refreshes the page being moved to so its item is rebound.
            mBasePracticeAdapter.notifyItemChanged(mPosition + 1);
        } else {
            //错误
            showXPopupAnswer1(mLlLookAnswer);
        }
    }

    /**
     * Creates the adapter with no data; getpracallbycatidafterppt fills it with setNewData after
     * this runs, and the page callback registered here drives mPosition, the counter, the bookmark
     * state and the selected flags.
     */
    private void initViewPager() {
        mBasePracticeAdapter = new BasePracticeAdapter(R.layout.item_base_practice, null);
        mViewPager.setAdapter(mBasePracticeAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: on the third of ten questions, position is 2 and the counter reads
                // "(3/10)". A bookmark id of "0" means the question is not bookmarked; any other
                // value shows the bookmarked state.
                if (mBasePracticeBean != null) {
                    mTvSubtitle.setText("(" + (position + 1) + "/" + mBasePracticeBean.getResults().size() + ")");
                    mPosition = position;
                    if (mBasePracticeBean.getResults().get(position).getMyCollectionId().equals("0")) {
                        mTvCollectionPractice.setText("收藏");
                        mIvCollectionPractice.setImageResource(R.drawable.icon_collection_unselected);
                    } else {
                        mTvCollectionPractice.setText("取消收藏");
                        mIvCollectionPractice.setImageResource(R.drawable.icon_collection_selected);
                    }
                }
                if (position + 1 == mBasePracticeBean.getResults().size()) {
                    mTvNext.setText("完成");
                } else {
                    mTvNext.setText("下一题");
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Marks exactly one question as selected, the one at the new page, so the flag
                // stays in step with the pager for code that reads it from the shared list.
                if (isLook && mBasePracticeBean.getResults().get(position).getQuestionType() == 2) {
                    //刷新数据
                    mBasePracticeAdapter.notifyItemChanged(position);
                }
                isLook = true;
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
     * Back finishes this screen, and the key is still passed to the superclass, whose result is
     * returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Every branch except back returns early while the list is not loaded, because each one reads
     * the question at mPosition.
     */
    @OnClick({R.id.iv_back, R.id.ll_subtitle, R.id.ll_answer_sheet, R.id.ll_collection_practice, R.id.ll_look_answer, R.id.ll_stu_question, R.id.rl_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_subtitle:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击学习 分段学习视频
                mPresenter.getpptfilepath(mBasePracticeBean.getResults().get(mPosition).getPptId());
                break;
            case R.id.ll_answer_sheet:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击答题卡
                showXPopupAnswerSheet();
                break;
            case R.id.ll_collection_practice:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击收藏
                mCollectionPosition = mPosition;
                mPresenter.editmycollectionexer(SPStaticUtils.getString("umcId"), mBasePracticeBean.getResults().get(mCollectionPosition).getExerId());
                break;
            case R.id.ll_look_answer:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击查看答案
                if (mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 1 ||
                        mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 2) {
                    showXPopupAnswer1(mLlLookAnswer);
                } else {
                    showXPopupAnswer2(mLlLookAnswer);
                }
                break;
            case R.id.ll_stu_question:
                if (mBasePracticeBean == null) {
                    return;
                }
                // Extra guard for an empty list, because get(mPosition) on an empty list would
                // throw.
                if (mBasePracticeBean.getResults().size() == 0) {
                    return;
                }
                if (SPStaticUtils.getInt("isTeacher") == 1) {
                    //点击我要报错
                    Intent reportErrorIntent = new Intent(this, ReportErrorActivity.class);
                    reportErrorIntent.putExtra("exerId", mBasePracticeBean.getResults().get(mPosition).getExerId());
                    reportErrorIntent.putExtra("pptId", mBasePracticeBean.getResults().get(mPosition).getPptId());
                    startActivity(reportErrorIntent);
                } else {
                    //点击学生答疑
                    Intent answerIntent = new Intent(this, AnswerActivity.class);
                    // Sends only the current question plus a label such as "<section>>第3题" when
                    // mPosition is 2.
                    answerIntent.putExtra("basePracticeBean", mBasePracticeBean.getResults().get(mPosition));
                    answerIntent.putExtra("position", mCatiPartBean.getPrName() + ">第" + (mPosition + 1) + "题");
                    startActivity(answerIntent);
                }
                break;
            case R.id.rl_next:
                if (mBasePracticeBean == null) {
                    return;
                }
                //点击下一题 判断正确错误
                if (mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 1 || mBasePracticeBean.getResults().get(mPosition).getQuestionType() == 2) {
                    //题型1或2 直接跳转下一题
                } else {
                    if (!StringUtils.isEmpty(mBasePracticeBean.getResults().get(mPosition).getUserKey()) && mBasePracticeBean.getResults().get(mPosition).getStarCount() == 0) {
                        //如果答过没有评级
                        showXPopupAnswer2(mLlLookAnswer);
                        return;
                    }
                }
                if (mPosition + 1 == mBasePracticeBean.getResults().size()) {
                    mTvNext.setText("完成");
                    finish();
                    //跳转结果页
                    Intent questionResultIntent = new Intent(mContext, QuestionResultActivity.class);
                    questionResultIntent.putExtra("testPaper", mCatiPartBean.getCatName());
                    questionResultIntent.putExtra("basePracticeBean", mBasePracticeBean);
                    startActivity(questionResultIntent);
                } else {
                    mTvNext.setText("下一题");
                }
                mViewPager.setCurrentItem(mPosition + 1, true);
                mBasePracticeAdapter.notifyItemChanged(mPosition + 1);
                break;
        }
    }

    //答题卡弹窗
    private void showXPopupAnswerSheet() {
        if (mXPopupBottomAnswerSheet == null) {
            mXPopupBottomAnswerSheet = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            //初始化
                            initXPopupAnswerSheet(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            //初始化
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

    /**
     * Fills the sheet: hides the countdown, sets the unrated legend, and lays the questions out
     * seven per row. Each call makes a new adapter over the same shared results list, then scrolls
     * so the current question is visible.
     */
    private void initXPopupAnswerSheet(BasePopupView popupView) {
        TextView tvCountdown = popupView.findViewById(R.id.tv_countdown);
        TextView tvNot = popupView.findViewById(R.id.tv_not);
        TextView tvFinishUpJob = popupView.findViewById(R.id.tv_finish_up_job);
        ImageView ivBack = popupView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        tvCountdown.setVisibility(View.GONE);
        tvNot.setText("未评星");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseAnswerSheetAdapter baseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet, mBasePracticeBean.getResults());
        recyclerView.setAdapter(baseAnswerSheetAdapter);
        recyclerView.scrollToPosition(mPosition);
        // A tap closes the sheet, moves the pager to that question and marks it as the only
        // selected one. The page callback then updates mPosition and the counter.
        baseAnswerSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击答题卡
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
            public void onClick(View view) {
                //点击返回
                popupView.dismiss();
            }
        });
        // Hand-in ends the session early: it closes the sheet and this screen and opens the result
        // screen with the whole list, answered or not.
        tvFinishUpJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击交卷
                popupView.dismiss();
                finish();
                //跳转结果页
                Intent questionResultIntent = new Intent(mContext, QuestionResultActivity.class);
                questionResultIntent.putExtra("testPaper", mCatiPartBean.getCatName());
                questionResultIntent.putExtra("basePracticeBean", mBasePracticeBean);
                startActivity(questionResultIntent);
            }
        });
    }

    //分段
    private void showXPopupAnswer1(View v) {
        mTvLookAnswer.setText("隐藏答案");
        if (mXPopupPartShadowAnswer1 == null) {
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

    //初始化
    private void initXPopupAnswer1(BasePopupView popupView) {
        ImageView ivStatus = popupView.findViewById(R.id.iv_status);
        TextView tvRightKey = popupView.findViewById(R.id.tv_right_key);
        TextView tvUserKey = popupView.findViewById(R.id.tv_user_key);
        TextView tvIsRight = popupView.findViewById(R.id.tv_is_right);
        ExpandableTextView tvAnalyze = popupView.findViewById(R.id.tv_analyze);
        TextView tvDoRight = popupView.findViewById(R.id.tv_do_right);
        tvRightKey.setText(mBasePracticeBean.getResults().get(mPosition).getRightKey());
        tvUserKey.setText(mBasePracticeBean.getResults().get(mPosition).getUserKey());
        if (StringUtils.isEmpty(mBasePracticeBean.getResults().get(mPosition).getUserKey())) {
            tvIsRight.setText("您未作答");
            ivStatus.setImageResource(R.drawable.icon_practice_status3);
        } else {
            if (mBasePracticeBean.getResults().get(mPosition).getRightKey().equals(mBasePracticeBean.getResults().get(mPosition).getUserKey())) {
                tvIsRight.setText("恭喜你，答对了！");
                ivStatus.setImageResource(R.drawable.icon_practice_status1);
            } else {
                tvIsRight.setText("回答错误！");
                ivStatus.setImageResource(R.drawable.icon_practice_status2);
            }
        }
        // The explanation is Jcontent followed by Analyze, rendered as HTML. "暂无解析" appears only
        // when both are empty.
        if (StringUtils.isEmpty(mBasePracticeBean.getResults().get(mPosition).getAnalyze()) && StringUtils.isEmpty(mBasePracticeBean.getResults().get(mPosition).getJcontent())) {
            tvAnalyze.setText("暂无解析");
        } else {
            HtmlFromUtils.setTextFromHtml(tvAnalyze, mBasePracticeBean.getResults().get(mPosition).getJcontent() + mBasePracticeBean.getResults().get(mPosition).getAnalyze());
        }
        // Integer percentage of correct attempts. For example, 3 correct out of 8 gives 300 / 8 =
        // 37. Either count at 0 shows "0", which also keeps the division off a zero divisor.
        if (mBasePracticeBean.getResults().get(mPosition).getPracTimesAmount() == 0 || mBasePracticeBean.getResults().get(mPosition).getCorrectTimesAmount() == 0) {
            tvDoRight.setText("0");
        } else {
            tvDoRight.setText(mBasePracticeBean.getResults().get(mPosition).getCorrectTimesAmount() * 100 /
                    mBasePracticeBean.getResults().get(mPosition).getPracTimesAmount() + "");
        }
    }

    //分段
    private void showXPopupAnswer2(View v) {
        mTvLookAnswer.setText("隐藏答案");
        if (mXPopupPartShadowAnswer2 == null) {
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

    //初始化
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
        switch (mBasePracticeBean.getResults().get(mPosition).getStarCount()) {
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
        if (StringUtils.isEmpty(mBasePracticeBean.getResults().get(mPosition).getAnalyze()) && StringUtils.isEmpty(mBasePracticeBean.getResults().get(mPosition).getJcontent())) {
            tvAnalyze.setText("暂无解析");
        } else {
            HtmlFromUtils.setTextFromHtml(tvAnalyze, mBasePracticeBean.getResults().get(mPosition).getJcontent() + mBasePracticeBean.getResults().get(mPosition).getAnalyze());

        }

        // Each star listener repaints exactly as the matching switch case does and writes that
        // count into the current question. A nonzero count is what lets the next button and the
        // answer event move past the rating gate.
        ivStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击一星
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_gray);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);
                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【了解】");
                mBasePracticeBean.getResults().get(mPosition).setStarCount(1);
            }
        });
        ivStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击两星
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_gray);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);
                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【熟悉】");
                mBasePracticeBean.getResults().get(mPosition).setStarCount(2);
            }
        });
        ivStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击三星
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_gray);
                ivStar5.setImageResource(R.drawable.icon_star_gray);
                tvIsRight.setText("您答错了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.red));
                tvStar.setText("【掌握】");
                mBasePracticeBean.getResults().get(mPosition).setStarCount(3);

            }
        });
        ivStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击四星
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_yellow);
                ivStar5.setImageResource(R.drawable.icon_star_gray);
                tvIsRight.setText("您答对了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.blue));
                tvStar.setText("【精通】");
                mBasePracticeBean.getResults().get(mPosition).setStarCount(4);

            }
        });
        ivStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击五星
                ivStar1.setImageResource(R.drawable.icon_star_yellow);
                ivStar2.setImageResource(R.drawable.icon_star_yellow);
                ivStar3.setImageResource(R.drawable.icon_star_yellow);
                ivStar4.setImageResource(R.drawable.icon_star_yellow);
                ivStar5.setImageResource(R.drawable.icon_star_yellow);
                tvIsRight.setText("您答对了！");
                tvIsRight.setTextColor(getResources().getColor(R.color.blue));
                tvStar.setText("【学霸】");
                mBasePracticeBean.getResults().get(mPosition).setStarCount(5);

            }
        });
        // Same percentage rule as the compare popup: correct attempts times 100, integer-divided
        // by total attempts, or "0" when either count is zero.
        if (mBasePracticeBean.getResults().get(mPosition).getPracTimesAmount() == 0 || mBasePracticeBean.getResults().get(mPosition).getCorrectTimesAmount() == 0) {
            tvDoRight.setText("0");
        } else {
            tvDoRight.setText(mBasePracticeBean.getResults().get(mPosition).getCorrectTimesAmount() * 100 /
                    mBasePracticeBean.getResults().get(mPosition).getPracTimesAmount() + "");
        }
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_home_work;
    }


    /**
     * Handles the presenter's bookmark reply. "0" means removed and "1" means added, and that
     * string is stored as the question's bookmark id, which onPageScrolled reads. "-1" only shows
     * a not-found toast. The button is repainted only if the user is still on the tapped question.
     */
    @Override
    public void editmycollectionexer(BaseBean baseBean) {
        //收藏或删除练习
        switch (baseBean.getResults()) {
            case "0":
                //取消收藏
                BaseUtils.showToast("取消收藏");
                if (mCollectionPosition == mPosition) {
                    mTvCollectionPractice.setText("收藏");
                    mIvCollectionPractice.setImageResource(R.drawable.icon_collection_unselected);
                }
                // This is applied to the question that was tapped.
                mBasePracticeBean.getResults().get(mCollectionPosition).setMyCollectionId(baseBean.getResults());
                break;
            case "1":
                //收藏
                BaseUtils.showToast("收藏成功");
                if (mCollectionPosition == mPosition) {
                    mTvCollectionPractice.setText("取消收藏");
                    mIvCollectionPractice.setImageResource(R.drawable.icon_collection_selected);
                }
                mBasePracticeBean.getResults().get(mCollectionPosition).setMyCollectionId(baseBean.getResults());
                break;
            case "-1":
                //找不到该练习
                BaseUtils.showToast("找不到该练习");
                break;
        }
    }

    /**
     * A null result or an empty video id only shows a toast; otherwise the player opens in
     * "exercise" mode with the courseware object.
     */
    @Override
    public void getpptfilepath(PPTFilePathBean pptFilePathBean) {
        //获取ppt课件地址
        if (pptFilePathBean.getResults() == null) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }
        if (StringUtils.isEmpty(pptFilePathBean.getResults().getPvideoID())) {
            //沒有對應的視頻課件
            BaseUtils.showToast("没有对应的视频课件");
        } else {
            Intent playVideoPolyvIntent = new Intent(this, PlayVideoPolyvActivity.class);
            //exercise  练习
            playVideoPolyvIntent.putExtra("playType", "exercise");
            playVideoPolyvIntent.putExtra("PPTFilePathBean", pptFilePathBean.getResults());
            startActivity(playVideoPolyvIntent);
        }
    }

    /**
     * Presenter reply with the chapter's questions. It clears every answer, answer image and star
     * count, stamps the section name, builds the pager, and then either closes on an empty list or
     * numbers the questions and hands them to the adapter.
     */
    @Override
    public void getpracallbycatidafterppt(BasePracticeBean basePracticeBean) {
        //做题列表

        mBasePracticeBean = basePracticeBean;
        //数据预处理
        for (int i = 0; i < basePracticeBean.getResults().size(); i++) {
            basePracticeBean.getResults().get(i).setUserKey("");
            basePracticeBean.getResults().get(i).setUserKeyImg1("");
            basePracticeBean.getResults().get(i).setUserKeyImg2("");
            basePracticeBean.getResults().get(i).setUserKeyImg3("");
            basePracticeBean.getResults().get(i).setStarCount(0);
            basePracticeBean.getResults().get(i).setPrName(mCatiPartBean.getPrName());
        }
        // The pager is created here, after mBasePracticeBean is set, because its callbacks read
        // the list directly.
        initViewPager();
        if (basePracticeBean.getResults().size() == 0) {
            // With no questions, a single-button dialog is shown and its button finishes the
            // screen; the adapter is never given data.
            BaseYcDialog.showDialogSingle("该章节没有练习题", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseYcDialog.dismissDialog();
                    finish();
                }
            });
            return;
        }
        for (int i = 0; i < basePracticeBean.getResults().size(); i++) {
            // Positions are 1-based, so the first question is numbered 1, while list and pager
            // indices start at 0.
            basePracticeBean.getResults().get(i).setPosition(i + 1);
            basePracticeBean.getResults().get(i).setAnalyze(false);
        }
        // The first page's counter is set directly, e.g. "(1/12)" for twelve questions; after
        // that, onPageScrolled keeps it up to date.
        mTvSubtitle.setText("(1" + "/" + mBasePracticeBean.getResults().size() + ")");
        mBasePracticeAdapter.setNewData(basePracticeBean.getResults());
    }
}
