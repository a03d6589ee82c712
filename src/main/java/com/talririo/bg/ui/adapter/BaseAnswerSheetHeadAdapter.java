/*
 * Builds the answer sheet as one section per question type. Each row of this outer adapter is an
 * Integer type code: 1, 2 or 3. Binding a row splits the shared results list by question type,
 * renumbers every result across all types, and fills the row's inner RecyclerView with a
 * seven-column grid of number cells. The grid uses the mock-exam cell adapter when the first
 * result has a mock id, and the plain cell adapter otherwise. Tapping a cell posts an
 * "answerSheet" event on the default EventBus. The event carries that question's zero-based index
 * in the combined order: type 1, then type 2, then type 3.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.event_bus.AnswerSheetEventBus;
import com.talririo.bg.model.BasePracticeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseAnswerSheetHeadAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    /**
     * This is the full result list that every section reads on each bind. convert writes new
     * position values into these beans, so the beans themselves are changed, not a copy.
     */
    private List<BasePracticeBean.ResultsBean> mResultsBeanList;

    /**
     * Each bind replaces this field. With several sections on screen, it refers only to the grid
     * adapter of the last bound row, and the same holds for the field below.
     */
    private BaseAnswerSheetMockAdapter mBaseAnswerSheetMockAdapter;
    private BaseAnswerSheetAdapter mBaseAnswerSheetAdapter;
    /**
     * This value is passed through to each inner cell adapter. It stays 0 when a constructor
     * without it is used.
     */
    private int scoringMethod;

    /**
     * This constructor leaves mResultsBeanList unset. convert reads that list on every bind, so
     * rows are only bound when one of the constructors that supplies the list is used.
     */
    public BaseAnswerSheetHeadAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    public BaseAnswerSheetHeadAdapter(int layoutResId, List<Integer> data,
                                      List<BasePracticeBean.ResultsBean> mResultsBeanList) {
        super(layoutResId, data);
        this.mResultsBeanList = mResultsBeanList;
    }

    public BaseAnswerSheetHeadAdapter(int layoutResId, List<Integer> data,
                                      List<BasePracticeBean.ResultsBean> mResultsBeanList,int scoringMethod) {
        super(layoutResId, data);
        this.mResultsBeanList = mResultsBeanList;
        this.scoringMethod = scoringMethod;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Grouping and numbering are rebuilt on every bind rather than cached, so each bind
        // reflects the list's current contents. Each bind costs one pass over the whole list.
        final List<BasePracticeBean.ResultsBean> mAllBeans = new ArrayList<>();
        final List<BasePracticeBean.ResultsBean> mType1Beans = new ArrayList<>();
        final List<BasePracticeBean.ResultsBean> mType2Beans = new ArrayList<>();
        final List<BasePracticeBean.ResultsBean> mType3Beans = new ArrayList<>();

        // A result whose question type is not 1, 2 or 3 falls through the switch. It lands in no
        // section and is given no new position.
        for (int i = 0; i < mResultsBeanList.size(); i++) {
            switch (mResultsBeanList.get(i).getQuestionType()) {
                case 1:
                    mType1Beans.add(mResultsBeanList.get(i));
                    break;
                case 2:
                    mType2Beans.add(mResultsBeanList.get(i));
                    break;
                case 3:
                    mType3Beans.add(mResultsBeanList.get(i));
                    break;
            }
        }

        // Concatenating the groups in fixed type order defines the global order. Both the
        // displayed numbers and the posted event index come from it, so changing this order
        // changes both.
        mAllBeans.addAll(mType1Beans);
        mAllBeans.addAll(mType2Beans);
        mAllBeans.addAll(mType3Beans);

        // Positions are one-based display numbers. For example, with three type-1 results followed
        // by two type-2 results, the type-2 pair are numbered 4 and 5.
        for (int i = 0; i < mAllBeans.size(); i++) {
            mAllBeans.get(i).setPosition(i+1);
        }

        RecyclerView mRecyclerBaseAnswerSheet = helper.getView(R.id.recycler_view);
        // The first result alone decides the cell adapter for the whole sheet; a null or empty
        // mock id means regular practice. get(0) runs unconditionally, so the results list must
        // not be empty.
        if (StringUtils.isEmpty(mResultsBeanList.get(0).getMockId())) {
            // item selects the section. Each case reads get(0) of its group for the header title,
            // so a section should only be requested for a type that has at least one result. Any
            // other item value binds nothing and leaves the row as it was.
            switch (item) {
                case 1:
                    helper.setText(R.id.tv_head_title, mType1Beans.get(0).getTopicType());
                    // Each grid row holds seven number cells.
                    mRecyclerBaseAnswerSheet.setLayoutManager(
                            new GridLayoutManager(mContext, 7));
                    mRecyclerBaseAnswerSheet
                            .setAdapter(mBaseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet, mType1Beans,scoringMethod));
                    // The tapped cell is matched to the combined list by exerId, and the matching
                    // zero-based index is posted. Tracing it: with three type-1 results, tapping
                    // the second type-2 cell gives position 1, then mType2Beans.get(1), which
                    // equals mAllBeans index 4. So 4 is posted, and that cell's displayed number
                    // is 5. If several results share an exerId, one event is posted per match.
                    mBaseAnswerSheetAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            for (int i = 0; i < mAllBeans.size(); i++) {
                                if (mType1Beans.get(position).getExerId().equals(mAllBeans.get(i).getExerId())) {
                                    EventBus.getDefault()
                                            .post(AnswerSheetEventBus.getInstance("answerSheet", i));
                                }
                            }
                        }
                    });
                    break;
                // This case matches case 1, but for type-2 results. The listener captures
                // mType2Beans, so the clicked position indexes that group only.
                case 2:
                    helper.setText(R.id.tv_head_title, mType2Beans.get(0).getTopicType());
                    mRecyclerBaseAnswerSheet.setLayoutManager(
                            new GridLayoutManager(mContext, 7));
                    mRecyclerBaseAnswerSheet
                            .setAdapter(mBaseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet, mType2Beans,scoringMethod));
                    mBaseAnswerSheetAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            for (int i = 0; i < mAllBeans.size(); i++) {
                                if (mType2Beans.get(position).getExerId().equals(mAllBeans.get(i).getExerId())) {
                                    EventBus.getDefault()
                                            .post(AnswerSheetEventBus.getInstance("answerSheet", i));
                                }
                            }
                        }
                    });
                    break;
                // This case is the same again for type-3 results, whose numbers follow all type-1
                // and type-2 results.
                case 3:
                    helper.setText(R.id.tv_head_title, mType3Beans.get(0).getTopicType());
                    mRecyclerBaseAnswerSheet.setLayoutManager(
                            new GridLayoutManager(mContext, 7));
                    mRecyclerBaseAnswerSheet
                            .setAdapter(mBaseAnswerSheetAdapter = new BaseAnswerSheetAdapter(R.layout.item_answer_sheet, mType3Beans,scoringMethod));
                    mBaseAnswerSheetAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            for (int i = 0; i < mAllBeans.size(); i++) {
                                if (mType3Beans.get(position).getExerId().equals(mAllBeans.get(i).getExerId())) {
                                    EventBus.getDefault()
                                            .post(AnswerSheetEventBus.getInstance("answerSheet", i));
                                }
                            }
                        }
                    });
                    break;
            }
        } else {
            // Mock exams use the same sections, grid width and click lookup. The cells are drawn
            // by BaseAnswerSheetMockAdapter, which colours them by answer state and, depending on
            // scoringMethod, by score.
            switch (item) {
                case 1:
                    helper.setText(R.id.tv_head_title, mType1Beans.get(0).getTopicType());
                    mRecyclerBaseAnswerSheet.setLayoutManager(
                            new GridLayoutManager(mContext, 7));
                    mRecyclerBaseAnswerSheet
                            .setAdapter(mBaseAnswerSheetMockAdapter =
                                    new BaseAnswerSheetMockAdapter(R.layout.item_answer_sheet, mType1Beans,scoringMethod));
                    // This does the same exerId-to-index lookup as the practice branch, so event
                    // indexes match in both modes.
                    mBaseAnswerSheetMockAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            for (int i = 0; i < mAllBeans.size(); i++) {
                                if (mType1Beans.get(position).getExerId().equals(mAllBeans.get(i).getExerId())) {
                                    EventBus.getDefault()
                                            .post(AnswerSheetEventBus.getInstance("answerSheet", i));
                                }
                            }
                        }
                    });
                    break;
                case 2:
                    helper.setText(R.id.tv_head_title, mType2Beans.get(0).getTopicType());
                    mRecyclerBaseAnswerSheet.setLayoutManager(
                            new GridLayoutManager(mContext, 7));
                    mRecyclerBaseAnswerSheet
                            .setAdapter(mBaseAnswerSheetMockAdapter =
                                    new BaseAnswerSheetMockAdapter(R.layout.item_answer_sheet, mType2Beans,scoringMethod));
                    mBaseAnswerSheetMockAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            for (int i = 0; i < mAllBeans.size(); i++) {
                                if (mType2Beans.get(position).getExerId().equals(mAllBeans.get(i).getExerId())) {
                                    EventBus.getDefault()
                                            .post(AnswerSheetEventBus.getInstance("answerSheet", i));
                                }
                            }
                        }
                    });
                    break;
                case 3:
                    helper.setText(R.id.tv_head_title, mType3Beans.get(0).getTopicType());
                    mRecyclerBaseAnswerSheet.setLayoutManager(
                            new GridLayoutManager(mContext, 7));
                    mRecyclerBaseAnswerSheet
                            .setAdapter(mBaseAnswerSheetMockAdapter =
                                    new BaseAnswerSheetMockAdapter(R.layout.item_answer_sheet, mType3Beans,scoringMethod));
                    mBaseAnswerSheetMockAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            for (int i = 0; i < mAllBeans.size(); i++) {
                                if (mType3Beans.get(position).getExerId().equals(mAllBeans.get(i).getExerId())) {
                                    EventBus.getDefault()
                                            .post(AnswerSheetEventBus.getInstance("answerSheet", i));
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }

}
