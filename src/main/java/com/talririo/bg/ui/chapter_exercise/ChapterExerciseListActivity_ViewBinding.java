/*
 * Binds the chapter list layout's views to fields of a ChapterExerciseListActivity. Only the back
 * button gets a debouncing click listener, which calls the activity's no-argument onViewClicked.
 * unbind clears those fields and the listener, and may run only once per instance.
 */
package com.talririo.bg.ui.chapter_exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class ChapterExerciseListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is nulled by unbind, which marks the bindings as cleared.
     */
    private ChapterExerciseListActivity target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View ivBackView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public ChapterExerciseListActivity_ViewBinding(ChapterExerciseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChapterExerciseListActivity_ViewBinding(final ChapterExerciseListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored because only one view routes here.
                target.onViewClicked();
            }
        });
        // The remaining views are looked up and type-checked only, with no listeners. Any one that
        // is absent throws during construction.
        target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
        target.mTvChapterSelection = Utils.findRequiredViewAsType(source, R.id.tv_chapter_selection, "field 'mTvChapterSelection'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
        target.mTvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'mTvCorrectRate'", TextView.class);
        target.mTvCompletionRate = Utils.findRequiredViewAsType(source, R.id.tv_completion_rate, "field 'mTvCompletionRate'", TextView.class);
    }

    @Override
    public void unbind() {
        ChapterExerciseListActivity target = this.target;
        // A second unbind call throws, since the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvCenterTitle = null;
        target.mTvSubtitle = null;
        target.mLlTitleBar = null;
        target.mTvChapterSelection = null;
        target.mRecyclerView = null;
        target.mIvSubtitle = null;
        target.mTvCorrectRate = null;
        target.mTvCompletionRate = null;

        // Detaching the listener releases the anonymous class that holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
