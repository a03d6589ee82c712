/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): api.RefreshLayout, written for this build from the app's calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /**
     * Starts a refresh as a pull-down would: calls the OnRefreshListener.
     *
     * @return false when refresh is disabled or a refresh / load is already running
     */
    boolean autoRefresh();

    /**
     * Starts a load as a pull-up at the end of the content would: calls the OnLoadMoreListener.
     *
     * @return false when load-more is disabled or a refresh / load is already running
     */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    boolean isRefreshing();

    boolean isLoading();
}
