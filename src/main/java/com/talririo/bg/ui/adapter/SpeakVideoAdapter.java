/*
 * Renders a three-level expandable list in which two header levels fold and unfold and the third
 * level holds playable entries. Each entity's item type picks one of three row layouts registered
 * in the constructor, and convert binds each row by casting the entity to the matching level
 * class. Three selected names, set from outside, decide which row at each level is drawn in
 * orange, and the selected entry also gets a running frame animation. Header clicks expand or
 * collapse in place and post a "scrollBy" message on the default EventBus. Entry clicks post a
 * SpeakVideoEventBus carrying the entry's ids for a subscriber to act on.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talririo.bg.R;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.event_bus.SpeakVideoEventBus;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level0Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level1Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level2Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpeakVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Names of the last clicked level-0, level-1 and entry rows, written by the click listeners.
     * courseName1 is the payload of every "scrollBy" message, including the ones posted from
     * level-1 rows.
     */
    private String courseName1;
    private String courseName2;
    private String courseName3;

    /**
     * Names to highlight at each level. They are compared with catName on every bind, so a row
     * matches only by exact string equality, and two rows that share a name are both highlighted.
     */
    private String selectedCourseName1 = "";
    private String selectedCourseName2 = "";
    private String selectedCourseName3 = "";

    /**
     * Only stores the names and redraws no row, so the caller must refresh the adapter (for
     * example with notifyDataSetChanged) before the new highlight shows.
     */
    public void setSelectedCourseName(String courseName1, String courseName2, String courseName3) {
        selectedCourseName1 = courseName1;
        selectedCourseName2 = courseName2;
        selectedCourseName3 = courseName3;
    }


    /**
     * One level item type
     */
    public static final int TYPE_LEVEL_0 = 0;

    /**
     * Two level item type
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Item type of the third-level entry rows. An entity's getItemType must return one of these
     * three values for a layout to be found.
     */
    public static final int TYPE_PERSON = 2;


    /**
     * Registers one layout per item type. The base adapter inflates the layout mapped to the value
     * an entity's getItemType returns.
     */
    public SpeakVideoAdapter(List<MultiItemEntity> data) {
        super(data);


        addItemType(TYPE_LEVEL_0, R.layout.item_speak_video_list1);
        addItemType(TYPE_LEVEL_1, R.layout.item_speak_video_list2);
        addItemType(TYPE_PERSON, R.layout.item_speak_video_list3);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Branches on the row's view type, which comes from the entity's item type, so each cast
        // below matches the class that produced that type.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final int groupPos = helper.getBindingAdapterPosition() % 3;
                final Level0Item level0Item = (Level0Item) item;
                if (level0Item != null) {
                    // The arrow is reset from isExpanded on every bind: the "under" icon while
                    // folded, the "on" icon while unfolded.
                    helper
                            .setText(R.id.tv_title, level0Item.catName)
                            .setText(R.id.tv_point, level0Item.pptNum + "个视频")
                            .setImageResource(R.id.iv_img, !level0Item.isExpanded() ? R.drawable.icon_practice_under : R.drawable.icon_practice_on);

                    // Orange marks the row whose name equals the selected level-0 name. The black
                    // branch matters because a recycled row would otherwise keep an old highlight.
                    if (level0Item.catName.equals(selectedCourseName1)) {
                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.orange));
                    } else {
                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            courseName1 = level0Item.catName;
                            // The position is read at click time, not bind time, because expanding
                            // or collapsing rows above this one shifts it after the row was bound.
                            int pos = helper.getBindingAdapterPosition();
                            if (level0Item.isExpanded()) {
                                // collapse removes this header's visible sub rows, and expand
                                // inserts its children right after pos. Only expanding posts
                                // "scrollBy".
                                collapse(pos);
                            } else {
                                expand(pos);
                                EventBus.getDefault().post(BaseEventBusMessage.getInstance("scrollBy", courseName1));
                            }
                        }
                    });
                }
                break;
            case TYPE_LEVEL_1:
                final Level1Item level1Item = (Level1Item) item;
                if (level1Item != null) {
                    // The count shows passKnowledgeScore over pptNum; for example, 3 and 10 give
                    // "3/10".
                    helper
                            .setText(R.id.tv_title, level1Item.catName)
                            .setImageResource(R.id.iv_img, !level1Item.isExpanded() ? R.drawable.icon_practice_under : R.drawable.icon_practice_on)
                            .setText(R.id.tv_point, level1Item.passKnowledgeScore + "/" + level1Item.pptNum);

                    // Both the title and the count are colored here, while level 0 colors only the
                    // title.
                    if (level1Item.catName.equals(selectedCourseName2)) {
                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.orange))
                                .setTextColor(R.id.tv_point, mContext.getResources().getColor(R.color.orange));
                    } else {
                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black))
                                .setTextColor(R.id.tv_point, mContext.getResources().getColor(R.color.black));
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            courseName2 = level1Item.catName;
                            int pos = helper.getBindingAdapterPosition();
                            if (level1Item.isExpanded()) {
                                // The second argument false turns off the animation for level-1
                                // rows, unlike the default call used for level-0 rows.
                                collapse(pos, false);
                            } else {
                                expand(pos, false);
                                EventBus.getDefault().post(BaseEventBusMessage.getInstance("scrollBy", courseName1));
                            }
                        }
                    });
                }
                break;
            case TYPE_PERSON:
                final Level2Item courseListBean = (Level2Item) item;
                helper
                        .setText(R.id.tv_title, courseListBean.getCatName());

                TextView tv_play_complete = helper.getView(R.id.tv_play_complete);
                ImageView iv_play_pause = helper.getView(R.id.iv_play_pause);

                // The selected entry swaps in the animated drawable and starts it; the cast holds
                // only while anim_live is an animation-list drawable. Unselected rows get the
                // static play icon, which also replaces an animation left on a recycled view.
                if (courseListBean.getCatName().equals(selectedCourseName3)){
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.orange));
                    iv_play_pause.setImageResource(R.drawable.anim_live);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_play_pause.getDrawable();
                    animationDrawable.start();
                }else {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
                    iv_play_pause.setImageResource(R.drawable.icon_speak_video_play);
                }

                // Any nonzero isDown shows the completion label. A value of 0 hides it with GONE,
                // which frees its space.
                if (courseListBean.getIsDown() == 0) {
                    tv_play_complete.setVisibility(View.GONE);
                } else {
                    tv_play_complete.setVisibility(View.VISIBLE);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseName3 = courseListBean.getCatName();
                        int bindingAdapterPosition = helper.getBindingAdapterPosition();
                        // The entry's own id, parent id, top-level id and video id travel together
                        // in one event, and this row does no playback itself.
                        EventBus.getDefault().post(SpeakVideoEventBus.getInstance(courseListBean.getCatId(),
                                courseListBean.getFartherCatId(),
                                courseListBean.getFirstCatId(),
                                courseListBean.getPvideoID()));
                    }
                });
                break;
        }
    }

}
