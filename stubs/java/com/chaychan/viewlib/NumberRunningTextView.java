/* Stand-in for com.chaychan.viewlib.NumberRunningTextView: a TextView that counts up from 0 to the
 * number given to setContent (keeping the number's decimals); text that is not a number is shown
 * as it is. Written for this build. */
package com.chaychan.viewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberRunningTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private String mContent;
    private ValueAnimator mAnimator;

    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the number, counting up to it. Setting the same content again (a rebound list row)
     * shows it at once without running again.
     */
    public void setContent(String content) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        boolean same = content != null && content.equals(mContent);
        mContent = content;
        if (content == null) {
            setText("");
            return;
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(content.trim());
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        final int scale = Math.max(0, target.scale());
        if (same || target.signum() == 0) {
            setText(target.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            return;
        }
        setText(BigDecimal.ZERO.setScale(scale).toPlainString());
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                BigDecimal value = fraction >= 1f ? target
                        : target.multiply(BigDecimal.valueOf(fraction));
                setText(value.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.end();
        }
    }
}
