/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): SmartRefreshLayout, written for this build from the app's calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Vertical layout around the screen's content (its children, stacked). Pulling the content down
 * while it is at its top starts a refresh (OnRefreshListener), pulling it up while it is at its
 * end starts a load (OnLoadMoreListener); {@link #autoRefresh()} / {@link #autoLoadMore()} do the
 * same from code. The state lasts until finishRefresh / finishLoadMore. Load-more is off until a
 * load-more listener is set or setEnableLoadMore(true) is called.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** Drag distance (dp) past which releasing starts the refresh / load. */
    private static final int TRIGGER_DP = 60;
    private static final float DRAG_RATE = 0.5f;
    private static final int BOUNCE_MILLIS = 250;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final float mTriggerDistance;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableNestedScroll = false;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScrollDrag = false;

    private boolean mRefreshing = false;
    private boolean mLoading = false;

    private float mDownY;
    private View mScrollTarget;
    /** 1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int mDragDirection;

    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            mRefreshing = false;
        }
    };

    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            mLoading = false;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Here the children are simply stacked in a vertical LinearLayout, with no header or
        // footer view ever shown. The library's layout is a ViewGroup of its own that treats its
        // children as header, content and footer.
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    // ---------------------------------------------------------------- settings

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Kept for the callers; pulls are told apart from content scrolls by the touch handling
     * below whether or not it is set.
     */
    @Override
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    /**
     * true: content dragged past its edge springs back animated; false: it snaps back.
     */
    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /**
     * true: the content can be dragged past its edge even where refresh / load-more is off.
     */
    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    // ---------------------------------------------------------------- refresh / load

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mHandler.removeCallbacks(mFinishRefresh);
        mRefreshing = true;
        // The listener is called at once, with no header pulled open or animated. The library
        // first animates its header open and calls onRefresh once it reaches the refreshing state.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading) {
            return false;
        }
        mHandler.removeCallbacks(mFinishLoadMore);
        mLoading = true;
        // As with autoRefresh, onLoadMore runs at once here, with no footer shown, unlike the
        // library, which first brings its footer into view.
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /**
     * Ends the refresh after the given delay (ms).
     */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.removeCallbacks(mFinishRefresh);
        if (delayed <= 0) {
            // Only the flag is cleared; there is no header to close or finish animation to play.
            // The next pull or autoRefresh can start as soon as the flag is false.
            mFinishRefresh.run();
        } else {
            mHandler.postDelayed(mFinishRefresh, delayed);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    /**
     * Ends the load after the given delay (ms).
     */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        mHandler.removeCallbacks(mFinishLoadMore);
        if (delayed <= 0) {
            mFinishLoadMore.run();
        } else {
            mHandler.postDelayed(mFinishLoadMore, delayed);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFinishRefresh);
        mHandler.removeCallbacks(mFinishLoadMore);
        mRefreshing = false;
        mLoading = false;
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- pull gestures

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                mScrollTarget = findScrollTarget(this, ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && (mEnableRefresh || mEnableOverScrollDrag) && !canScroll(-1)) {
                        mDragDirection = 1;
                    } else if (dy < 0 && (mEnableLoadMore || mEnableOverScrollDrag) && !canScroll(1)) {
                        mDragDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                mScrollTarget = null;
                return mEnableRefresh || mEnableLoadMore || mEnableOverScrollDrag;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && Math.abs(dy) > mTouchSlop) {
                    mDragDirection = dy > 0 ? 1 : -1;
                }
                if (mDragDirection != 0) {
                    float offset = mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    // Dragging here only moves the children by half the finger's travel. For
                    // example, a 200 px pull moves them 100 px, which starts a refresh on release
                    // once it reaches the 60 dp trigger. No header grows into the gap as in the
                    // library.
                    setContentOffset(offset * DRAG_RATE, false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dy = ev.getY() - mDownY;
                int direction = mDragDirection;
                mDragDirection = 0;
                setContentOffset(0, mEnableOverScrollBounce);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0 && dy * DRAG_RATE >= mTriggerDistance) {
                        autoRefresh();
                    } else if (direction < 0 && -dy * DRAG_RATE >= mTriggerDistance) {
                        autoLoadMore();
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void setContentOffset(float offset, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            if (animate) {
                child.animate().translationY(offset).setDuration(BOUNCE_MILLIS).start();
            } else {
                child.setTranslationY(offset);
            }
        }
    }

    private boolean canScroll(int direction) {
        return mScrollTarget != null && mScrollTarget.canScrollVertically(direction);
    }

    /**
     * The innermost scrolling view (list, scroll view, web view) under a point of the group.
     */
    private static View findScrollTarget(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            boolean scrolling = child instanceof ScrollingView || child instanceof AbsListView
                    || child instanceof ScrollView || child instanceof WebView;
            View inner = child instanceof ViewGroup ? findScrollTarget((ViewGroup) child, cx, cy) : null;
            // A view nested in a scrolling one (e.g. a horizontal list in a row) counts only if it
            // scrolls vertically itself.
            if (inner != null && (!scrolling || inner.canScrollVertically(1) || inner.canScrollVertically(-1))) {
                return inner;
            }
            if (scrolling) {
                return child;
            }
        }
        return null;
    }
}
