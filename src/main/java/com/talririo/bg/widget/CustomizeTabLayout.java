package com.talririo.bg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.talririo.bg.model.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's bottom bar, built from the agency's footer menu (or the four built-in tabs): one
 * equal-width tab per TabBean with an icon over its title. The selected tab shows its selected
 * icon and colour. Icons are URLs loaded with Glide when given, otherwise drawable resources.
 */
public class CustomizeTabLayout extends LinearLayout {

    /** jumpType of the course-study tab, the target of switchCourseTab. */
    private static final String JUMP_TYPE_COURSE = "courseStudy";
    /** jumpType of the "me" tab, whose icon carries the unread badge. */
    private static final String JUMP_TYPE_MINE = "mine";

    private final List<TabBean> mTabs = new ArrayList<>();
    private final List<ImageView> mIconViews = new ArrayList<>();
    private final List<TextView> mTitleViews = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public interface OnTabSelectListener {
        /** A tab other than the current one was chosen; it is now the current tab. */
        void onTabSelect(int position);

        /** The current tab was tapped again. */
        void onTabReselect(int position);
    }

    public CustomizeTabLayout(Context context) {
        this(context, null);
    }

    public CustomizeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one tab per bean (replacing any earlier tabs) and shows the first as selected,
     * without calling the listener.
     */
    public void setTabDate(List<TabBean> tabs) {
        removeAllViews();
        mTabs.clear();
        mIconViews.clear();
        mTitleViews.clear();
        mTabs.addAll(tabs);
        for (int i = 0; i < mTabs.size(); i++) {
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mCurrentTab = 0;
        updateTabs();
    }

    public void setListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Selects the course-study tab as if it had been tapped. Nothing happens if the bar has no
     * such tab.
     */
    public void switchCourseTab() {
        for (int i = 0; i < mTabs.size(); i++) {
            if (JUMP_TYPE_COURSE.equals(mTabs.get(i).getJumpType())) {
                onTabClicked(i);
                return;
            }
        }
    }

    /**
     * The icon view the unread badge is attached to: the "mine" tab's icon, or the last tab's when
     * there is no "mine" tab, or the bar itself before any tab exists.
     */
    public View getIcon() {
        if (mIconViews.isEmpty()) {
            return this;
        }
        for (int i = 0; i < mTabs.size(); i++) {
            if (JUMP_TYPE_MINE.equals(mTabs.get(i).getJumpType())) {
                return mIconViews.get(i);
            }
        }
        return mIconViews.get(mIconViews.size() - 1);
    }

    private View createTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tab.addView(icon, new LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24)));

        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setText(mTabs.get(position).getTitle());
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = SizeUtils.dp2px(2);
        tab.addView(title, titleParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(position);
            }
        });
        mIconViews.add(icon);
        mTitleViews.add(title);
        return tab;
    }

    private void onTabClicked(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        mCurrentTab = position;
        updateTabs();
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    /**
     * Shows every tab's icon and title colour for its selected state.
     */
    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            TabBean tab = mTabs.get(i);
            boolean selected = i == mCurrentTab;
            mTitleViews.get(i).setTextColor(selected ? tab.getSelectColor() : tab.getUnSelectColor());
            ImageView icon = mIconViews.get(i);
            String url = selected ? tab.getSelectIcon() : tab.getDefaultIcon();
            int res = selected ? tab.getSelectIconRes() : tab.getUnSelectIconRes();
            if (!StringUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(icon);
            } else if (res != 0) {
                icon.setImageResource(res);
            }
        }
    }
}
