/*
 * Shows a course's chapter tree together with its overall correct rate and completion rate.
 * initView, and onRestart when the user comes back, ask the presenter for practice statistics and
 * for the chapter list, using the umcId stored in SPStaticUtils. The presenter answers through
 * getPractise and getcoursechapter. getcoursechapter stores the bean, rebuilds the adapter by
 * turning the flat result list into a three-level tree, expands the group index saved for this
 * course, and counts level-1 entries for the chapter header.
 */
package com.talririo.bg.ui.chapter_exercise;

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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.CourseChapterBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.ui.adapter.ChapterExerciseListAdapter;
import com.talririo.bg.ui.chapter_exercise.tow_recycler_view.Level0Item;
import com.talririo.bg.ui.chapter_exercise.tow_recycler_view.Level1Item;
import com.talririo.bg.ui.chapter_exercise.tow_recycler_view.Level2Item;
import com.talririo.bg.widget.MyProgressbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习
 */
public class ChapterExerciseListActivity extends BaseActivity<ChapterExerciseListContract.Presenter> implements ChapterExerciseListContract.View {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_chapter_selection)
    TextView mTvChapterSelection;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_correct_rate)
    TextView mTvCorrectRate;
    @BindView(R.id.tv_completion_rate)
    TextView mTvCompletionRate;
    /**
     * This adapter is replaced by a new one on every getcoursechapter callback.
     */
    private ChapterExerciseListAdapter mChapterExerciseListAdapter;
    /**
     * Holds the latest chapter response. generateData reads it, so it must be assigned before
     * initRecyclerView runs.
     */
    private CourseChapterBean mCourseChapterBean;

    @Override
    protected ChapterExerciseListContract.Presenter initPresenter() {
        return new ChapterExerciseListPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_chapter_exercise_list;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText(SPStaticUtils.getString("questionName"));
        // Each callback updates only its own views, so neither request depends on the other's
        // result arriving first.
        mPresenter.getPractise(SPStaticUtils.getString("umcId"), "1");
        mPresenter.getcoursechapter(SPStaticUtils.getString("umcId"), "2");

    }

    /**
     * Repeats both requests whenever the activity returns from the stopped state, so the rates and
     * the tree reflect practice done elsewhere.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getPractise(SPStaticUtils.getString("umcId"), "1");
        mPresenter.getcoursechapter(SPStaticUtils.getString("umcId"), "2");
    }

    /**
     * Builds a fresh adapter from the stored bean each time. The empty view is used when the tree
     * has no top-level rows.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChapterExerciseListAdapter = new ChapterExerciseListAdapter(generateData());
        mRecyclerView.setAdapter(mChapterExerciseListAdapter);
        // Inflating with a null parent means the layout params of the XML root are not applied to
        // the empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView iv_no = emptyView.findViewById(R.id.iv_no);
        iv_no.setImageResource(R.drawable.icon_empty_list10);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        tv_content.setText("暂无" + SPStaticUtils.getString("questionName"));
        mChapterExerciseListAdapter.setEmptyView(emptyView);
    }

    /**
     * Builds the tree by scanning the same flat list at each level. Entries whose fartherCatId is
     * "0" become groups, entries whose fartherCatId equals a group's catId become its children,
     * and entries pointing at a child's catId become grandchildren. For example, A(catId 5, father
     * 0), B(catId 7, father 5) and C(catId 9, father 7) give A → B → C. An entry whose father
     * matches no such entry, or that sits deeper than three levels, is not shown.
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        //一级目录
        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
            String fartherCatId = mCourseChapterBean.getResults().get(i).getFartherCatId();
            // Every entry needs a non-null fartherCatId, because equals is called on it.
            if (fartherCatId.equals("0")) {
                Level0Item lv0 = new Level0Item(mCourseChapterBean.getResults().get(i).getCatId(),
                        mCourseChapterBean.getResults().get(i).getCatName(),
                        mCourseChapterBean.getResults().get(i).getFinishExerNum(),
                        mCourseChapterBean.getResults().get(i).getExerNum()
                        );
                //二级目录
                for (int j = 0; j < mCourseChapterBean.getResults().size(); j++) {
                    // Children keep the order in which they appear in the result list.
                    if (mCourseChapterBean.getResults().get(i).getCatId().equals(mCourseChapterBean.getResults().get(j).getFartherCatId())) {
                        Level1Item lv1 = new Level1Item(mCourseChapterBean.getResults().get(j).getCatId(),
                                mCourseChapterBean.getResults().get(j).getCatName(),
                                mCourseChapterBean.getResults().get(j).getLastPosition(),
                                mCourseChapterBean.getResults().get(j).getFinishExerNum(),
                                mCourseChapterBean.getResults().get(j).getLastPracDatetime(),
                                mCourseChapterBean.getResults().get(j).getExerNum(),
                                mCourseChapterBean.getResults().get(j).getExerSortType(),
                                mCourseChapterBean.getResults().get(j).getScoringMethod()
                                );
                        lv0.addSubItem(lv1);
                        //三级目录
                        for (int k = 0; k < mCourseChapterBean.getResults().size(); k++) {
                            if (mCourseChapterBean.getResults().get(j).getCatId().equals(mCourseChapterBean.getResults().get(k).getFartherCatId())) {
                                Level2Item lv2 = new Level2Item(mCourseChapterBean.getResults().get(k).getCatName(),
                                        mCourseChapterBean.getResults().get(k).getCatId());
                                lv1.addSubItem(lv2);
                            }
                        }

                    }
                }
                // A group is added even when no entry names it as parent.
                res.add(lv0);
            }
        }
        return res;
    }

    /**
     * Only the back button is bound here, and it simply closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getcoursechapter(CourseChapterBean courseChapterBean) {
        mCourseChapterBean = courseChapterBean;
        initRecyclerView();
        // The saved position is keyed per course by appending umcId to the key. The new adapter
        // starts with every group collapsed, so an adapter position here equals the group's index
        // among top-level rows.
        mChapterExerciseListAdapter.expand(SPStaticUtils.getInt("chapterSelectedPosition" + SPStaticUtils.getString("umcId")));
        List<CourseChapterBean.ResultsBean> levelOneList = new ArrayList<>();
        // The header counts entries with level 1. This test is separate from the fartherCatId "0"
        // test that builds the tree, so the count and the number of groups agree only when both
        // mark the same entries.
        for (int i = 0; i < courseChapterBean.getResults().size(); i++) {
            if (courseChapterBean.getResults().get(i).getLevel() == 1) {
                levelOneList.add(courseChapterBean.getResults().get(i));
            }
        }
        mTvChapterSelection.setText("章节选择（共" + levelOneList.size() + "章）");

    }

    @Override
    public void getPractise(PractiseBean practiseBean) {
        // Both rates are shown exactly as delivered, with "%" appended and no rounding.
        mTvCorrectRate.setText(practiseBean.getResults().getCorrectRate() + "%");
        mTvCompletionRate.setText(practiseBean.getResults().getPracticeFinishRate() + "%");
    }

    private void setstyle(int index, MyProgressbar myProgressbar) {
        myProgressbar.setProgress(index, 500);
        myProgressbar.setProgressColor(getResources().getColor(R.color.white));
    }
}
