/* Stand-in for cn.carbs.android.expandabletextview.library.ExpandableTextView: a TextView that shows
 * at most a few lines with a "展开" hint and toggles to the full text (with "收起") on click.
 * Written for this build. */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import android.widget.TextView;

public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "…";
    private static final String HINT_EXPAND = " 展开";
    private static final String HINT_SHRINK = " 收起";
    private static final int HINT_COLOR = Color.parseColor("#3F7EF7");

    /** The text the caller set; what is shown is derived from it. */
    private CharSequence mOriginalText;
    private BufferType mBufferType = BufferType.NORMAL;
    private boolean mExpanded;
    private boolean mApplying;
    private int mLayoutWidth;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * In this stub the attributes passed in are never read, so the collapsed line count, the hint
     * texts and their colour stay fixed; the library instead reads XML attributes such as
     * etv_MaxLinesOnShrink, etv_ToExpandHint and etv_ToShrinkHint.
     */
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mApplying) {
            super.setText(text, type);
            return;
        }
        mOriginalText = text == null ? "" : text;
        mBufferType = type;
        mExpanded = false;
        applyState();
    }

    /** Switches between the collapsed and the full text. */
    public void toggle() {
        mExpanded = !mExpanded;
        applyState();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && width != mLayoutWidth) {
            mLayoutWidth = width;
            applyState();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyState() {
        if (mOriginalText == null) {
            return;
        }
        CharSequence shown = mOriginalText;
        if (mLayoutWidth > 0 && mOriginalText.length() > 0) {
            Layout layout = StaticLayout.Builder
                    .obtain(mOriginalText, 0, mOriginalText.length(), getPaint(), mLayoutWidth)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
            if (layout.getLineCount() > COLLAPSED_LINES) {
                if (mExpanded) {
                    shown = withHint(mOriginalText, "", HINT_SHRINK);
                } else {
                    shown = collapsed(layout);
                }
            }
        }
        mApplying = true;
        super.setText(shown, mBufferType);
        mApplying = false;
    }

    /** The first lines, cut so that the ellipsis and the hint fit on the last one. */
    private CharSequence collapsed(Layout layout) {
        int lastLine = COLLAPSED_LINES - 1;
        int lineStart = layout.getLineStart(lastLine);
        int end = layout.getLineEnd(lastLine);
        float hintWidth = getPaint().measureText(ELLIPSIS + HINT_EXPAND);
        while (end > lineStart) {
            CharSequence line = mOriginalText.subSequence(lineStart, end);
            if (getPaint().measureText(line, 0, line.length()) + hintWidth <= mLayoutWidth
                    && !TextUtils.equals(line.subSequence(line.length() - 1, line.length()), "\n")) {
                break;
            }
            end--;
        }
        return withHint(mOriginalText.subSequence(0, end), ELLIPSIS, HINT_EXPAND);
    }

    private CharSequence withHint(CharSequence text, String ellipsis, String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(ellipsis);
        int start = builder.length();
        builder.append(hint);
        builder.setSpan(new ForegroundColorSpan(HINT_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
