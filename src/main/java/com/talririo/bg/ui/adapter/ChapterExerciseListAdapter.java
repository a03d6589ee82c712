/*
 * Drives a two-level, expandable chapter list. Level-0 rows are chapter groups that expand or
 * collapse their children when tapped, and level-1 rows are sections that open the practice
 * screen. Each row shows a finished/total exercise count, and its icon follows the expanded state.
 * Taps also write shared preferences that other screens can read: the tapped group position,
 * stored under a key built from the stored umcId, and the chosen section's exerSortType, written
 * before the activity starts.
 */
package com.talririo.bg.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talririo.bg.R;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseActivity;
import com.talririo.bg.ui.chapter_exercise.tow_recycler_view.Level0Item;
import com.talririo.bg.ui.chapter_exercise.tow_recycler_view.Level1Item;
import com.talririo.bg.util.BaseUtils;

import java.util.List;

public class ChapterExerciseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ChapterExerciseListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each view-type id is bound to a layout, and the type-2 id reuses the level-1 layout.
        addItemType(TYPE_LEVEL_0, R.layout.item_chapter_exercise_list1);
        addItemType(TYPE_LEVEL_1, R.layout.item_chapter_exercise_list2);
        addItemType(TYPE_PERSON, R.layout.item_chapter_exercise_list2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                int position = helper.getBindingAdapterPosition() % 3;

                final Level0Item level0Item = (Level0Item) item;
                if (null != level0Item) {
                    helper.setText(R.id.tv_title, level0Item.catName)
                            .setText(R.id.tv_point, level0Item.finishExerNum + "/" + level0Item.exerNum)
                            .setImageResource(R.id.iv_img, level0Item.isExpanded() ? R.drawable.icon_practice_on : R.drawable.icon_practice_under);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time rather than captured at bind
                            // time, because expanding or collapsing an earlier group shifts the
                            // positions of the rows after it.
                            int pos = helper.getBindingAdapterPosition();
                            SPStaticUtils.put("chapterSelectedPosition" + SPStaticUtils.getString("umcId"), pos);
                            // expand and collapse insert or remove this group's child rows below
                            // it.
                            if (level0Item.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                }
                break;
            case TYPE_LEVEL_1:
                final Level1Item level1Item = (Level1Item) item;
                if (null != level1Item) {
                    // A lastPosition of -1 is turned into 0 on bind, so the item is never passed
                    // to the practice screen with a negative value.
                    if (level1Item.lastPosition == -1) {
                        level1Item.lastPosition = 0;
                    }
                    helper.setText(R.id.tv_title, level1Item.catName)
                            .setText(R.id.tv_point, level1Item.finishExerNum + "/" + level1Item.exerNum)
                            .setImageResource(R.id.iv_img, level1Item.isExpanded() ? R.drawable.icon_practice_on : R.drawable.icon_practice_right);

                    ProgressBar progressBar = helper.getView(R.id.progress_bar);
                    // The max is the section's exercise count and the secondary progress is the
                    // finished count, so 12 of 40 fills 30% of the bar.
                    progressBar.setMax(level1Item.exerNum);
                    progressBar.setSecondaryProgress(level1Item.finishExerNum);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A section with no exercises only shows a toast and never starts the
                            // practice screen.
                            if (level1Item.exerNum == 0) {
                                BaseUtils.showToast("该章节没有练习题");
                                return;
                            }
                            // 跳转到章节练习
                            Intent intent = new Intent(mContext, ChapterExerciseActivity.class);
                            // The item itself travels in the intent, so Level1Item must be
                            // Serializable or Parcelable for this putExtra overload to compile.
                            intent.putExtra("level1Item", level1Item);
                            SPStaticUtils.put("exerSortType", level1Item.exerSortType);
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;

        }
    }
    /**
     * View-type ids: convert switches on them, and the constructor binds each one to a layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
}
