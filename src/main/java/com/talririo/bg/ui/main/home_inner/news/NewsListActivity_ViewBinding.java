/*
 * Binds NewsListActivity's title bar, refresh layout and list to their fields and sends
 * back-button clicks to the activity's onViewClicked. Each lookup is by id under a root view and
 * throws if the id is missing. unbind clears every field and the one listener this class attached,
 * and it throws on a second call.
 */
package com.talririo.bg.ui.main.home_inner.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    private View ivBackView;

    public NewsListActivity_ViewBinding(NewsListActivity target) {
        // The decor view is the root, so lookups cover the whole of the activity's window content.
        this(target, target.getWindow().getDecorView());
    }

    public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
        this.target = target;

        View view;
        // iv_back is fetched as a plain View first because it needs both the field cast and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // Debounced, so rapid repeat taps are filtered before onViewClicked runs finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
        target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes a later call throw at the check above.
        this.target = null;

        target.mIvBack = null;
        target.mTvCenterTitle = null;
        target.mTvSubtitle = null;
        target.mIvSubtitle = null;
        target.mLlTitleBar = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // ivBackView is non-null here because the constructor either sets it or throws, and only
        // the first unbind gets this far.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
