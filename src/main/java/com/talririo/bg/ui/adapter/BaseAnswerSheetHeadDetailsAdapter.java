/*
 * Renders the answer-sheet sections for a results-details view. Each row's Integer item, 1, 2 or
 * 3, picks a question type. Binding a row regroups the shared results list by type and renumbers
 * every result one-based across types 1, 2 and 3 in that order. It then fills the row's inner
 * RecyclerView with a seven-column grid drawn by BaseAnswerSheetDetailsAdapter. Tapping a cell
 * posts an "answerSheet" EventBus event with that question's zero-based index in the same combined
 * order. There is no mock-exam branch and no scoring method.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.event_bus.AnswerSheetEventBus;
import com.talririo.bg.model.BasePracticeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseAnswerSheetHeadDetailsAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    /**
     * Each bind replaces this field, so it only refers to the grid adapter of the last bound
     * section.
     */
    private BaseAnswerSheetDetailsAdapter mBaseAnswerSheetAdapter;
    private List<BasePracticeBean.ResultsBean> mResultsBeanList;

    public BaseAnswerSheetHeadDetailsAdapter(int layoutResId, List<Integer> data,
                                             List<BasePracticeBean.ResultsBean> mResultsBeanList) {
        super(layoutResId, data);
        this.mResultsBeanList = mResultsBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The groups are rebuilt per bind. A result of any type other than 1 to 3 is left out and
        // keeps whatever position value it already had.
        final List<BasePracticeBean.ResultsBean> mAllBeans = new ArrayList<>();
        final List<BasePracticeBean.ResultsBean> mType1Beans = new ArrayList<>();
        final List<BasePracticeBean.ResultsBean> mType2Beans = new ArrayList<>();
        final List<BasePracticeBean.ResultsBean> mType3Beans = new ArrayList<>();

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

        mAllBeans.addAll(mType1Beans);
        mAllBeans.addAll(mType2Beans);
        mAllBeans.addAll(mType3Beans);

        // Positions are written into the shared beans. For example, with two type-1 results and
        // four type-2 results, the first type-3 result becomes 7.
        for (int i = 0; i < mAllBeans.size(); i++) {
            mAllBeans.get(i).setPosition(i+1);
        }

        RecyclerView mRecyclerBaseAnswerSheet = helper.getView(R.id.recycler_view);
        // Each case reads get(0) of its group for the header title, so only request sections whose
        // type has results. Any other item value binds nothing.
        switch (item) {
            case 1:
                helper.setText(R.id.tv_head_title, mType1Beans.get(0).getTopicType());
                mRecyclerBaseAnswerSheet.setLayoutManager(
                        new GridLayoutManager(mContext, 7));
                mRecyclerBaseAnswerSheet
                        .setAdapter(mBaseAnswerSheetAdapter = new BaseAnswerSheetDetailsAdapter(R.layout.item_answer_sheet, mType1Beans));
                // The tapped cell is mapped back to its index in mAllBeans by exerId. For example,
                // the second type-1 cell posts 1, which is its displayed number minus one.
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
            // Type-2 cells start right after the last type-1 index, so the posted index is offset
            // by the type-1 count.
            case 2:
                helper.setText(R.id.tv_head_title, mType2Beans.get(0).getTopicType());
                mRecyclerBaseAnswerSheet.setLayoutManager(
                        new GridLayoutManager(mContext, 7));
                mRecyclerBaseAnswerSheet
                        .setAdapter(mBaseAnswerSheetAdapter = new BaseAnswerSheetDetailsAdapter(R.layout.item_answer_sheet, mType2Beans));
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
            // Type-3 indexes are offset by the combined count of type-1 and type-2 results.
            case 3:
                helper.setText(R.id.tv_head_title, mType3Beans.get(0).getTopicType());
                mRecyclerBaseAnswerSheet.setLayoutManager(
                        new GridLayoutManager(mContext, 7));
                mRecyclerBaseAnswerSheet
                        .setAdapter(mBaseAnswerSheetAdapter = new BaseAnswerSheetDetailsAdapter(R.layout.item_answer_sheet, mType3Beans));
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
    }

}
