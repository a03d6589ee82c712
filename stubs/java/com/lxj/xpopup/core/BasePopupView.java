/* Stand-in for XPopup 2.x (com.lxj.xpopup): core.BasePopupView, written for this build from the app's calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup: an overlay laid over the hosting Activity's content view (android.R.id.content),
 * dimmed when it has a shadow, holding a content box into which {@link #getImplLayoutId()} is
 * inflated on the first show. Subclasses place the box (centre, bottom, at an anchor...).
 * <p>
 * show(): posts the attach of the overlay; the first time it also inflates the layout, calls
 * {@link #onCreate()} and the callback's onCreated; then beforeShow, {@link #onShow()} and
 * onShow. dismiss(): removes it, then {@link #onDismiss()} and the callback's onDismiss. A touch
 * on the overlay outside the box, or the back key, dismisses it unless the Builder said otherwise.
 */
public abstract class BasePopupView extends FrameLayout {

    protected static final int SHADOW_COLOR = 0x7F000000;

    /** Settings from XPopup.Builder.asCustom. */
    public PopupInfo popupInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PopupContentContainer popupContentView;
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private boolean showPending;
    private boolean touchDownOutside;

    private final Runnable pendingShow = new Runnable() {
        @Override
        public void run() {
            showPending = false;
            if (popupInfo == null) {
                popupInfo = new PopupInfo();
            }
            attach();
        }
    };

    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /**
     * The popup's own layout, inflated into its content box.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Once, after the layout has been inflated.
     */
    protected void onCreate() {
    }

    /**
     * After every show.
     */
    protected void onShow() {
    }

    /**
     * After every dismiss.
     */
    protected void onDismiss() {
    }

    // ---------------------------------------------------------------- placement (subclasses)

    /**
     * Layout params of the overlay in the Activity's content view: all of it by default.
     */
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Layout params of the content box in the overlay: its own size, centred by default.
     */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    /**
     * 0: no limit.
     */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getShadowColor() {
        return popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT;
    }

    /**
     * The anchor (Builder.atView) as a rectangle in the coordinates of {@code relativeTo}.
     */
    protected Rect getAnchorRect(View relativeTo) {
        View anchor = popupInfo.atView;
        int[] a = new int[2];
        int[] b = new int[2];
        anchor.getLocationInWindow(a);
        relativeTo.getLocationInWindow(b);
        int left = a[0] - b[0];
        int top = a[1] - b[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    // ---------------------------------------------------------------- show / dismiss

    /**
     * Posts the attach and the first init to the main thread, as the library does: the caller's
     * code that follows show() (and the Builder's asCustom, when show() came first) runs before.
     */
    public BasePopupView show() {
        if (!showing && !showPending) {
            showPending = true;
            handler.post(pendingShow);
        }
        return this;
    }

    private void attach() {
        if (showing) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            return;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (popupContentView == null) {
            popupContentView = new PopupContentContainer(activity);
            addView(popupContentView);
        }
        popupContentView.setLayoutParams(getContentLayoutParams());
        popupContentView.maxWidth = getMaxWidth();
        popupContentView.maxHeight = getMaxHeight();
        setBackgroundColor(getShadowColor());
        host.addView(this, getPopupLayoutParams(host));
        showing = true;

        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(activity).inflate(layoutId, popupContentView, true);
            }
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        focusOnShow();
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (showPending) {
            showPending = false;
            handler.removeCallbacks(pendingShow);
        }
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        showing = false;
        dismissing = false;
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            popupContentView = null;
            created = false;
        }
    }

    /**
     * The content box (the impl layout's parent).
     */
    public ViewGroup getPopupContentView() {
        return popupContentView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (showing && !dismissing) {
            // The Activity went away under the popup.
            showing = false;
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Built with a non-Activity context: open on the Activity in front.
        return ActivityUtils.getTopActivity();
    }

    private void focusOnShow() {
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(popupContentView);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
        }
        requestFocus();
    }

    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText && child.getVisibility() == VISIBLE) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- touches outside, back key

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = true;
        if (popupContentView != null) {
            Rect box = new Rect();
            popupContentView.getHitRect(box);
            outside = !box.contains((int) event.getX(), (int) event.getY());
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownOutside = outside;
                if (outside && popupInfo.isClickThrough) {
                    // The touch goes on to the screen below; the popup closes right after.
                    if (popupInfo.dismissOnTouchOutside) {
                        handler.post(dismissTask);
                    }
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchDownOutside && outside && popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
                touchDownOutside = false;
                break;
            default:
                break;
        }
        // Touches on the popup never reach what lies below it.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                boolean handled = callback != null && callback.onBackPressed(this);
                if (!handled && popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The content box: a FrameLayout that keeps within the popup's max width / height.
     */
    static class PopupContentContainer extends FrameLayout {
        int maxWidth;
        int maxHeight;

        PopupContentContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthSpec = limit(widthMeasureSpec, maxWidth);
            // A layout that asks for match_parent width gets all the width the popup allows.
            if (MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST && getChildCount() > 0
                    && getChildAt(0).getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthSpec, limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return size > max ? MeasureSpec.makeMeasureSpec(max, mode) : spec;
        }
    }
}
