/*
 * Shows a three-level tree of categories. Each entity's item type is mapped to one of three row
 * layouts. Level-0 and level-1 rows show only a category name. Level-2 rows show a name plus a
 * check icon, and when tapped they post a "selected" BaseEventBusMessage with the category id. The
 * tap asks for the opposite of the current state, "0" when selected and "1" when not. It does not
 * change the flag or the icon, so the receiver must update the item and refresh the list.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talririo.bg.R;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level0Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level1Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level2Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchDownloadSpeakAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public BatchDownloadSpeakAdapter(List<MultiItemEntity> data) {
        super(data);
        // Registration ties each getItemType value to a layout. The casts in convert rely on
        // level-0 entities being Level0Item, and so on.
        addItemType(TYPE_LEVEL_0,R.layout.item_batch_download_list1);
        addItemType(TYPE_LEVEL_1,R.layout.item_batch_download_list2);
        addItemType(TYPE_PERSON, R.layout.item_batch_download_list3);
    }

    /**
     * These values must match what the tree entities return from getItemType.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                int position = helper.getBindingAdapterPosition() % 3;
                Level0Item lv0 = (Level0Item) item;
                // Null checks guard only levels 0 and 1; a level-2 row uses its item directly.
                if (lv0 != null) {
                    helper.setText(R.id.tv_title, lv0.catName);
                }
                break;
            case TYPE_LEVEL_1:
                Level1Item lv1 = (Level1Item) item;
                if (lv1 != null) {
                    helper.setText(R.id.tv_title, lv1.catName);
                }
                break;
            case TYPE_PERSON:
                Level2Item courseListBean = (Level2Item) item;
                helper.setText(R.id.tv_title, courseListBean.getCatName());
                LinearLayout mLlTitle = helper.getView(R.id.ll_title);
                ImageView mIvSelector = helper.getView(R.id.iv_selector);
                // Both branches set the icon, so a recycled row never shows the previous item's
                // check state.
                if (courseListBean.selected) {
                    mIvSelector.setImageResource(R.drawable.icon_protocol_checked);
                } else {
                    mIvSelector.setImageResource(R.drawable.icon_protocol_unchecked);
                }
                // A fresh listener is attached on every bind, so after recycling it captures the
                // item now shown in this row.
                mLlTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.getBindingAdapterPosition();
                        if (courseListBean.selected) {
                            EventBus.getDefault()
                                    .post(BaseEventBusMessage.getInstance("selected", "0",
                                            courseListBean.getCatId()));
                        } else {
                            EventBus.getDefault()
                                    .post(BaseEventBusMessage.getInstance("selected", "1",
                                            courseListBean.getCatId()));
                        }
                    }
                });
                break;
        }
    }
}
