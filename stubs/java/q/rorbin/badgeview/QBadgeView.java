/* Stand-in for q.rorbin.badgeview.QBadgeView: a badge (number or text on a drawable or a red circle)
 * drawn over the top-right corner of the view it is bound to. Binding wraps the target in a small
 * container in the target's parent, so the badge can draw over it. Written for this build. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private final Rect mTextBounds = new Rect();

    private String mBadgeText;
    private Drawable mBadgeBackground;
    private boolean mShowShadow = true;
    private View mTargetView;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mBackgroundPaint.setColor(Color.parseColor("#E84E40"));
        mShadowPaint.setColor(Color.argb(60, 0, 0, 0));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public Badge bindTarget(final View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup targetParent = (ViewGroup) targetView.getParent();
        if (targetParent instanceof BadgeContainer) {
            // Already wrapped (a rebound list row): the new badge replaces the old one.
            BadgeContainer container = (BadgeContainer) targetParent;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) {
                    container.removeViewAt(i);
                }
            }
            container.addView(this);
        } else if (targetParent != null) {
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            targetParent.addView(container, index, targetParams);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    targetParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    targetParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        mTargetView = targetView;
        return this;
    }

    /** The badge covers its target: it takes the target's size, so a wrap_content container keeps the target's. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTargetView != null) {
            setMeasuredDimension(mTargetView.getMeasuredWidth(), mTargetView.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * A negative number shows as its digits here, so -3 shows "-3". The library's QBadgeView
     * instead draws a plain dot with no text for any number below 0.
     */
    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum == 0) {
            mBadgeText = null;
        } else if (badgeNum > 99) {
            mBadgeText = "99+";
        } else {
            mBadgeText = String.valueOf(badgeNum);
        }
        setVisibility(mBadgeText == null ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        setVisibility(VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackground(Drawable drawable) {
        mBadgeBackground = drawable;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    /**
     * The animate flag is ignored and the badge just disappears. In the library, passing true
     * plays its dismiss animation before the badge is hidden.
     */
    @Override
    public void hide(boolean animate) {
        mBadgeText = null;
        setVisibility(GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeText == null || mTargetView == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        String text = mBadgeText;
        mTextPaint.getTextBounds(text, 0, Math.max(0, text.length()), mTextBounds);
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        float height = TextUtils.isEmpty(text) ? 8 * density : textHeight + 4 * density;
        float width = TextUtils.isEmpty(text) ? height : Math.max(height, mTextPaint.measureText(text) + 8 * density);
        // Top-right corner of the target, kept inside this view.
        float right = Math.min(getWidth(), mTargetView.getRight());
        float top = Math.max(0, mTargetView.getTop());
        mBadgeRect.set(right - width, top, right, top + height);
        if (mShowShadow) {
            canvas.drawRoundRect(mBadgeRect.left + density, mBadgeRect.top + density, mBadgeRect.right + density,
                    mBadgeRect.bottom + density, height / 2, height / 2, mShadowPaint);
        }
        if (mBadgeBackground != null) {
            mBadgeBackground.setBounds((int) mBadgeRect.left, (int) mBadgeRect.top, (int) mBadgeRect.right, (int) mBadgeRect.bottom);
            mBadgeBackground.draw(canvas);
        } else {
            canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBackgroundPaint);
        }
        if (!TextUtils.isEmpty(text)) {
            float baseline = mBadgeRect.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            canvas.drawText(text, mBadgeRect.centerX(), baseline, mTextPaint);
        }
    }

    /** Holds the target view and the badge drawn over it. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            setClipChildren(false);
        }
    }
}
