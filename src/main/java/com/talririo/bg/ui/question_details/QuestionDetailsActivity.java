/*
 * Shows a set of answered practice questions one page at a time in a ViewPager2, with an
 * answer-sheet popup, favorite toggling, a teacher error-report or student Q&A entry, and a link
 * to the question's video. The shared results list comes from the launching intent, or from stored
 * preferences when the intent has none. initView tallies correct, wrong, partial and not-done
 * counts once, and both answer-sheet layouts only display those tallies. mPosition is kept current
 * by the page callback and is read by every button action. Presenter callbacks report favorite
 * changes, which update the list and are broadcast on EventBus; registration happens in initView
 * and is undone in onDestroy.
 */
package com.talririo.bg.ui.question_details;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.AnswerSheetEventBus;
import com.talririo.bg.event_bus.FavoritesEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.BaseAnswerSheetDetailsAdapter;
import com.talririo.bg.ui.adapter.BaseAnswerSheetHeadDetailsAdapter;
import com.talririo.bg.ui.adapter.QuestionDetailsAdapter;
import com.talririo.bg.ui.answer_publish.AnswerActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.report_error.ReportErrorActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcXPopup;
import com.talririo.bg.widget.XPopupBottom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 练习题目详情 (章节、模考、错题集)
 */

public class QuestionDetailsActivity extends BaseActivity<QuestionDetailsContract.Presenter> implements QuestionDetailsContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout mLlAnswerSheet;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.ll_stu_question)
    LinearLayout mLlStuQuestion;
    @BindView(R.id.tv_stu_question)
    TextView mTvStuQuestion;
    @BindView(R.id.iv_collection_practice)
    ImageView mIvCollectionPractice;
    @BindView(R.id.tv_collection_practice)
    TextView mTvCollectionPractice;
    @BindView(R.id.ll_collection_practice)
    LinearLayout mLlCollectionPractice;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ll_look_answer)
    LinearLayout mLlLookAnswer;
    @BindView(R.id.iv_look_answer)
    ImageView mIvLookAnswer;

    /**
     * Holds the results list shared with the page adapter and both answer-sheet adapters; pages
     * and popups mutate each item's selected flag and favorite id in place.
     */
    private BasePracticeBean mBasePracticeBean;
    private QuestionDetailsAdapter mQuestionDetailsAdapter;
    /**
     * Index of the page in view, rewritten by onPageScrolled; every button reads the current
     * question through it.
     */
    private int mPosition = 0;
    /**
     * These four tallies are filled once in initView and never recounted, so the answer sheet
     * keeps showing the counts from when the screen opened.
     */
    private int mCorrectAmount = 0;         //正确
    private int mWrongAmount = 0;           //错误
    private int mPartialScore = 0;          //部分得分
    private int mNotDoneAmount = 0;         //未做
    /**
     * Captures mPosition when a favorite request is sent, so the reply updates the question it was
     * sent for even if the user has swiped away by then.
     */
    private int mCollectionPosition = 0;    //收藏请求对应的题目


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_question_details;
    }

    @Override
    protected QuestionDetailsContract.Presenter initPresenter() {
        return new QuestionDetailsPresenter(this);
    }

    /**
     * 注册广播事件,先注册才能收到事件
     */
    @Override
    protected void initView() {
        // Registers before any content is set up so answer-sheet events can reach this screen;
        // onDestroy unregisters it to end delivery.
        EventBus.getDefault().register(this);

        mTvCenterTitle.setText("题目详情");
        mLlLookAnswer.setVisibility(View.GONE);

        // The intent extras are the primary source; the stored-preference fallback below replaces
        // both the bean and the position together.
        mBasePracticeBean = (BasePracticeBean) getIntent().getSerializableExtra("basePracticeBean");
        mPosition = getIntent().getIntExtra("position", 0);

        mTvSubtitle.setVisibility(View.VISIBLE);//学习
        mTvSubtitle.setTextColor(getResources().getColor(R.color.orange));//学习
        mTvSubtitle.setText("学习");//学习
        mIvSubtitle.setImageResource(R.drawable.icon_practice_video);//学习


        // With no bean in the intent, the list is rebuilt from JSON saved under
        // "basePracticeBean", and the stored position replaces the intent's.
        if (mBasePracticeBean == null) {
            mBasePracticeBean = GsonUtils.fromJson(SPStaticUtils.getString("basePracticeBean"), BasePracticeBean.class);
            mPosition = SPStaticUtils.getInt("position", 0);
        }


        // The study/video entry is shown only when the stored entryWay flag is true.
        if (SPStaticUtils.getBoolean("entryWay")) {//进入方式   true是View.VISIBLE,false是GONE
            mLlSubtitle.setVisibility(View.VISIBLE);//学习
        } else {
            mLlSubtitle.setVisibility(View.GONE);//学习
        }
        // Teachers get the error-report label with the layout's own visibility; students get the
        // Q&A label, and the button shows only when the stored isQa flag is true.
        if (SPStaticUtils.getInt("isTeacher") == 1) {//isTeacher等于1是老师端
            mTvStuQuestion.setText("我要报错");
        } else {
            mTvStuQuestion.setText("学生答疑");
            if (SPStaticUtils.getBoolean("isQa")) {//qa是否开通
                mLlStuQuestion.setVisibility(View.VISIBLE);
            } else {
                mLlStuQuestion.setVisibility(View.GONE);
            }
        }
        initViewPager();
        // Called after initViewPager so the adapter already holds the pages when the starting
        // position is applied.
        mViewPager.setCurrentItem(mPosition, true);
        // Seeds the favorite button from the first question; a myCollectionId of "0" means not
        // favorited, any other value means favorited. Later pages are handled by onPageScrolled.
        if (mBasePracticeBean.getResults().size() > 0) {
            if (mBasePracticeBean.getResults().get(0).getMyCollectionId().equals("0")) {
                mTvCollectionPractice.setText("收藏");
                mIvCollectionPractice.setImageResource(R.drawable.icon_collection_unselected);
            } else {
                mTvCollectionPractice.setText("取消收藏");
                mIvCollectionPractice.setImageResource(R.drawable.icon_collection_selected);
            }
        }
        // Each question lands in exactly one of not-done, correct or wrong; partial score is an
        // extra count on top of wrong. A question is not done only if the answer text and all
        // three answer images are empty.
        for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
            //答案 = "" && 图片1 = "" && 图片2= "" && 图片3 = ""   判断未做
            if (StringUtils.isEmpty(mBasePracticeBean.getResults().get(i).getUserKey()) &&
                    StringUtils.isEmpty(mBasePracticeBean.getResults().get(i).getUserKeyImg1()) &&
                    StringUtils.isEmpty(mBasePracticeBean.getResults().get(i).getUserKeyImg2()) &&
                    StringUtils.isEmpty(mBasePracticeBean.getResults().get(i).getUserKeyImg3())) {
                mNotDoneAmount++;
            } else {
                // Single and multiple choice compare the user's key with the right key by exact
                // string equality, so "AB" against "ABC" counts as wrong.
                if (mBasePracticeBean.getResults().get(i).getQuestionType() == 1 ||
                        mBasePracticeBean.getResults().get(i).getQuestionType() == 2) {//1单选、2多选
                    if (mBasePracticeBean.getResults().get(i).getUserKey().equals(mBasePracticeBean.getResults().get(i).getRightKey())) {//x1 = x2
                        mCorrectAmount++;
                    } else {
                        mWrongAmount++;
                    }
                    // Partial score is counted only for scoring rules 1 or 2, only when the answer
                    // is not an exact match, and only when BaseUtils.isContainsAnswer reports a
                    // match. Example: user "AB", right "ABC", rule 1 adds to both wrong and
                    // partial.
                    if (mBasePracticeBean.getResults().get(i).getScoringRules() == 1 ||
                            mBasePracticeBean.getResults().get(i).getScoringRules() == 2) {//评分规则：1每个标准答案占相同权重、2按解析标准
                        if (!mBasePracticeBean.getResults().get(i).getUserKey().equals(mBasePracticeBean.getResults().get(i).getRightKey())) {//x1 = x2
                            if (BaseUtils.isContainsAnswer(mBasePracticeBean.getResults().get(i).getUserKey(), mBasePracticeBean.getResults().get(i).getRightKey())) {//是否包含答案
                                mPartialScore++;
                            }
                        }
                    }
                } else {
                    //判断是否是模考，模拟考试得分大于试卷总分数的一半算正确、小于等于就算错误。
                    //mockId == (空) 章节练习错题集判断
                    //!= （空） 模考判断
                    if (StringUtils.isEmpty(mBasePracticeBean.getResults().get(i).getMockId())) {
                        // Chapter and wrong-answer sets judge subjective questions by star count:
                        // 4 stars counts as correct, 3 counts as wrong.
                        if (mBasePracticeBean.getResults().get(i).getStarCount() > 3) {//注意：章节和错题集判断正确或者错误             starCount > 3（正确） 否者（错误）
                            mCorrectAmount++;
                        } else {
                            mWrongAmount++;
                        }
                    } else {
                        //模考           myScore > (simExamScore / 2) (myScore、simExamScore单位是分)
                        if (Double.parseDouble(mBasePracticeBean.getResults().get(i).getMyScore())
                                > Double.parseDouble(mBasePracticeBean.getResults().get(i).getSimExamScore()) / 2) {
                            // Mock exam subjective questions compare parsed scores against half
                            // the full mark: myScore "6" with simExamScore "10" gives 6 > 5, so
                            // correct; a score of exactly 5 counts as wrong.
                            mCorrectAmount++;
                        } else {
                            mWrongAmount++;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only the "answerSheet" type is acted on. It closes the popup
     * if one was built and moves to the posted question index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAnswerSheet(AnswerSheetEventBus answerSheetEventBus) {
        if (answerSheetEventBus.type.equals("answerSheet")) {//答题卡
            if (mXPopupBottomAnswerSheet != null) {
                mXPopupBottomAnswerSheet.dismiss();
            }
            if (mViewPager != null) {
                mViewPager.setCurrentItem(answerSheetEventBus.position, true);//跳到该题目
            }
        }
    }

    private void initViewPager() {
        // scoringMethod always comes from the intent, default 0, even when the bean was restored
        // from preferences.
        mQuestionDetailsAdapter = new QuestionDetailsAdapter(R.layout.item_question_details, mBasePracticeBean.getResults(), getIntent().getIntExtra("scoringMethod", 0));
        mViewPager.setAdapter(mQuestionDetailsAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager2 reports the leftmost visible page here on every scroll frame, so
                // mPosition and the favorite label follow the drag, not only settled pages.
                if (mBasePracticeBean != null) {
                    mPosition = position;
                    if (mBasePracticeBean.getResults().get(position).getMyCollectionId().equals("0")) {
                        mTvCollectionPractice.setText("收藏");
                        mIvCollectionPractice.setImageResource(R.drawable.icon_collection_unselected);
                    } else {
                        mTvCollectionPractice.setText("取消收藏");
                        mIvCollectionPractice.setImageResource(R.drawable.icon_collection_selected);
                    }
                }

                // The last page switches the button to the finish label. Example: with 5 results,
                // position 4 gives 4 + 1 == 5.
                if (position + 1 == mBasePracticeBean.getResults().size()) {
                    mTvNext.setText("完成");
                } else {
                    mTvNext.setText("下一题");
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Leaves exactly one result marked selected, the one on the settled page; the
                // answer-sheet grid reads these flags.
                for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                    if (i == position) {
                        mBasePracticeBean.getResults().get(i).setSelected(true);
                    } else {
                        mBasePracticeBean.getResults().get(i).setSelected(false);
                    }
                }
            }
        });
        mQuestionDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks on the three answer thumbnails open the matching user answer image
                // for that page's question in an image viewer.
                switch (view.getId()) {
                    case R.id.iv_pic1://答案
                        BaseYcXPopup.showXPopupImage((ImageView) view, mBasePracticeBean.getResults().get(position).getUserKeyImg1());
                        break;
                    case R.id.iv_pic2://答案
                        BaseYcXPopup.showXPopupImage((ImageView) view, mBasePracticeBean.getResults().get(position).getUserKeyImg2());
                        break;
                    case R.id.iv_pic3://答案
                        BaseYcXPopup.showXPopupImage((ImageView) view, mBasePracticeBean.getResults().get(position).getUserKeyImg3());
                        break;
                }
            }
        });
    }


    @OnClick({R.id.ll_answer_sheet, R.id.ll_stu_question, R.id.ll_collection_practice,
            R.id.ll_subtitle, R.id.iv_back, R.id.ll_look_answer, R.id.rl_next})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_next://下一题
                // The finish label is set by the page callback on the last page, so tapping it
                // there closes the screen.
                if (mTvNext.getText().toString().equals("完成")) {//完成
                    finish();
                }
                if (mPosition + 1 == mBasePracticeBean.getResults().size()) {
                    mTvNext.setText("完成");
                } else {
                    mTvNext.setText("下一题");
                }
                // Moves one page forward from mPosition and rebinds that page so its content is
                // refreshed.
                mViewPager.setCurrentItem(mPosition + 1, true);
                mQuestionDetailsAdapter.notifyItemChanged(mPosition + 1);
                break;
            case R.id.ll_stu_question:
                // Guards against an empty list, because every branch below indexes the results by
                // mPosition.
                if (mBasePracticeBean.getResults().isEmpty()) {
                    break;
                }
                if (SPStaticUtils.getInt("isTeacher") == 1) {//isTeacher等于1是老师端
                    intent = new Intent(this, ReportErrorActivity.class);
                    intent.putExtra("exerId", mBasePracticeBean.getResults().get(mPosition).getExerId());
                    intent.putExtra("pptId", mBasePracticeBean.getResults().get(mPosition).getPptId());
                    // Labels the source with the section name and a 1-based ordinal: mPosition 2
                    // becomes "第3题".
                    intent.putExtra("fromPosition", mBasePracticeBean.getResults().get(mPosition).getPrName() + "第" + (mPosition + 1) + "题");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, AnswerActivity.class);
                    // Hands the Q&A screen only the single current question, not the whole set.
                    intent.putExtra("basePracticeBean", mBasePracticeBean.getResults().get(mPosition));
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_answer_sheet://答题卡
                showXPopupAnswerSheet();
                break;
            case R.id.ll_collection_practice://收藏 (这里收藏是对 练习题目 收藏)
                if (mBasePracticeBean.getResults().isEmpty()) {
                    break;
                }
                // Remembered here because the reply in editmycollectionexer arrives later and must
                // update this question.
                mCollectionPosition = mPosition;
                mPresenter.editmycollectionexer(SPStaticUtils.getString("umcId"), mBasePracticeBean.getResults().get(mPosition).getExerId());
                break;
            case R.id.ll_subtitle://视频
                if (mBasePracticeBean.getResults().isEmpty()) {
                    break;
                }
                // The reply arrives in getpptfilepath, which decides whether a video can be
                // played.
                mPresenter.getpptfilepath(mBasePracticeBean.getResults().get(mPosition).getPptId());
                break;
        }
    }

    /**
     * Built lazily on first use and then reused, so later openings only show the same popup
     * instance again.
     */
    private XPopupBottom mXPopupBottomAnswerSheet;

    /**
     * 显示答题卡
     */
    private void showXPopupAnswerSheet() {
        if (mXPopupBottomAnswerSheet == null) {
            // Both onCreated and onShow rebuild the content, so each opening reflects the current
            // position and selection. An exerSortType of 1 picks the grouped-by-type layout;
            // anything else, including unset, picks the plain grid.
            mXPopupBottomAnswerSheet = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            if (SPStaticUtils.getInt("exerSortType", 0) == 1) {//0:默认，1：题型
                                initXPopupAnswerSheetQuestionType(popupView);
                            } else {
                                initXPopupAnswerSheet(popupView);
                            }
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            if (SPStaticUtils.getInt("exerSortType", 0) == 1) {//0:默认，1：题型
                                initXPopupAnswerSheetQuestionType(popupView);
                            } else {
                                initXPopupAnswerSheet(popupView);
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_answer_sheet_details));
        }
        mXPopupBottomAnswerSheet.show();
    }

    private void initXPopupAnswerSheet(BasePopupView popupView) {
        TextView tv_correct_amount = popupView.findViewById(R.id.tv_correct_amount);                //正确
        TextView tv_wrong_amount = popupView.findViewById(R.id.tv_wrong_amount);                    //错误
        ImageView iv_partial_score = popupView.findViewById(R.id.iv_partial_score);                 //部分得分
        TextView tv_partial_score = popupView.findViewById(R.id.tv_partial_score);                  //部分得分
        TextView tv_not_done_amount = popupView.findViewById(R.id.tv_not_done_amount);              //未做
        //设置标题文字
        tv_correct_amount.setText("正确(" + mCorrectAmount + ")");
        tv_wrong_amount.setText("错误(" + mWrongAmount + ")");
        tv_not_done_amount.setText("未做(" + mNotDoneAmount + ")");
        // The first question's mockId decides the mode for the whole set. An empty results list
        // counts as chapter mode.
        if (!mBasePracticeBean.getResults().isEmpty() && !StringUtils.isEmpty(mBasePracticeBean.getResults().get(0).getMockId())) {//mockId为空则是章节。反之则是模考
            //部分得分(模考显示否则隐藏)
            iv_partial_score.setBackgroundResource(R.drawable.shape_bg_answer_sheet_orange);
            tv_partial_score.setText("部分得分(" + mPartialScore + ")");
        }


        ImageView backView = popupView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        // Seven question numbers per row; the grid lists all results in order.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        BaseAnswerSheetDetailsAdapter baseAnswerSheetDetailsAdapter = new BaseAnswerSheetDetailsAdapter(R.layout.item_answer_sheet, mBasePracticeBean.getResults());
        recyclerView.setAdapter(baseAnswerSheetDetailsAdapter);
        // Scrolls the grid so the question being viewed is visible when the sheet opens.
        recyclerView.scrollToPosition(mPosition);
        baseAnswerSheetDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the sheet, jumps to the tapped question, then resets the selected flags
                // and redraws the grid so only that number is highlighted.
                popupView.dismiss();
                mViewPager.setCurrentItem(position, true);//跳到该题目
                for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
                    if (i == position) {
                        mBasePracticeBean.getResults().get(i).setSelected(true);
                    } else {
                        mBasePracticeBean.getResults().get(i).setSelected(false);
                    }
                }
                baseAnswerSheetDetailsAdapter.notifyDataSetChanged();
            }
        });

        // The sheet's back icon only closes the popup, not the screen.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
            }
        });
    }

    private void initXPopupAnswerSheetQuestionType(BasePopupView popupView) {
        //根据题型去重
        List<Integer> list = new ArrayList<>();
        // Collects each question's type in list order. Example: types 1, 1, 3, 2, 3 are collected,
        // then BaseUtils.removeDuplicate is called on the same list before it becomes the head
        // adapter's rows.
        for (int i = 0; i < mBasePracticeBean.getResults().size(); i++) {
            list.add(mBasePracticeBean.getResults().get(i).getQuestionType());
        }
        BaseUtils.removeDuplicate(list);


        TextView tv_correct_amount = popupView.findViewById(R.id.tv_correct_amount);                //正确
        TextView tv_wrong_amount = popupView.findViewById(R.id.tv_wrong_amount);                    //错误
        ImageView iv_partial_score = popupView.findViewById(R.id.iv_partial_score);                 //部分得分
        TextView tv_partial_score = popupView.findViewById(R.id.tv_partial_score);                  //部分得分
        TextView tv_not_done_amount = popupView.findViewById(R.id.tv_not_done_amount);              //未做
        //设置标题文字
        tv_correct_amount.setText("正确(" + mCorrectAmount + ")");
        tv_wrong_amount.setText("错误(" + mWrongAmount + ")");
        tv_not_done_amount.setText("未做(" + mNotDoneAmount + ")");
        // Same mock-mode rule as the plain grid: the partial-score row is styled and filled only
        // when the first question has a mockId.
        if (!mBasePracticeBean.getResults().isEmpty() && !StringUtils.isEmpty(mBasePracticeBean.getResults().get(0).getMockId())) {//mockId为空则是章节。反之则是模考
            //部分得分(模考显示否则隐藏)
            iv_partial_score.setBackgroundResource(R.drawable.shape_bg_answer_sheet_orange);
            tv_partial_score.setText("部分得分(" + mPartialScore + ")");
        }


        ImageView backView = popupView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        // One vertical row per question type; the head adapter gets both the type list and the
        // full results to place questions under each type.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseAnswerSheetHeadDetailsAdapter baseAnswerSheetHeadDetailsAdapter = new BaseAnswerSheetHeadDetailsAdapter(R.layout.item_answer_sheet_head, list, mBasePracticeBean.getResults());
        recyclerView.setAdapter(baseAnswerSheetHeadDetailsAdapter);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
            }
        });
    }

    //练习练习结果提交成功
    @Override
    public void newsavechapterpracrec(BaseBean baseBean) {
        // A successful practice-record submit closes the screen.
        finish();
    }

    //练习题目收藏、取消收藏
    @Override
    public void editmycollectionexer(BaseBean baseBean) {
        // The reply string is the new state: "1" favorited, "0" unfavorited, "-1" exercise not
        // found; any other value does nothing.
        switch (baseBean.getResults()) {
            case "1":
                BaseUtils.showToast("收藏成功");
                // The button is redrawn only if the user is still on the question the request was
                // sent for; the list item is updated either way.
                if (mCollectionPosition == mPosition) {
                    mTvCollectionPractice.setText("取消收藏");
                    mIvCollectionPractice.setImageResource(R.drawable.icon_collection_selected);
                }

                // Stores "1" as the favorite id so the "0" check elsewhere reads it as favorited,
                // then broadcasts the index and new state so other screens can sync.
                mBasePracticeBean.getResults().get(mCollectionPosition).setMyCollectionId(baseBean.getResults());
                //通知收藏状态改变了
                EventBus.getDefault().post(FavoritesEventBusMessage.getInstance(mCollectionPosition, baseBean.getResults()));
                break;
            case "0":
                BaseUtils.showToast("取消收藏");
                if (mCollectionPosition == mPosition) {
                    mTvCollectionPractice.setText("收藏");
                    mIvCollectionPractice.setImageResource(R.drawable.icon_collection_unselected);
                }

                // Storing "0" marks the question unfavorited for the page callback's check, and
                // the broadcast carries the same index and state.
                mBasePracticeBean.getResults().get(mCollectionPosition).setMyCollectionId(baseBean.getResults());
                //通知收藏状态改变了
                EventBus.getDefault().post(FavoritesEventBusMessage.getInstance(mCollectionPosition, baseBean.getResults()));
                break;
            case "-1":
                BaseUtils.showToast("找不到该练习");
                break;
        }
    }

    //获取题目对应视频的路径
    @Override
    public void getpptfilepath(PPTFilePathBean pptFilePathBean) {
        // A missing result object and an empty video ID both end with the no-video message; only a
        // non-empty ID opens the player.
        if (pptFilePathBean.getResults() == null) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }
        if (StringUtils.isEmpty(pptFilePathBean.getResults().getPvideoID())) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }
        Intent intent = new Intent(this, PlayVideoPolyvActivity.class);
        // Opens the player in exercise mode and passes the returned file-path results object
        // unchanged.
        intent.putExtra("playType", "exercise");
        intent.putExtra("PPTFilePathBean", pptFilePathBean.getResults());
        startActivity(intent);
    }
}
