/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): entity.MultiItemEntity, written for this build from the app's calls. */
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
