/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): entity.IExpandable, written for this build from the app's calls. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item that BaseQuickAdapter.expand / collapse can open to show its sub items below it.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /**
     * Depth in the tree, 0 for the top level.
     */
    int getLevel();
}
