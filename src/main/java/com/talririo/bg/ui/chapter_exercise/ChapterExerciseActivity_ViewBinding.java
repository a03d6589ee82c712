/*
 * Binds the views of the chapter exercise layout to fields of a ChapterExerciseActivity using
 * ButterKnife's Utils helpers. It also wires seven clickable views to the activity's single
 * onViewClicked(View) handler through debouncing listeners. The constructor looks up every view by
 * id under a source view and throws if a required one is absent or has the wrong class. unbind
 * then clears the activity's fields, detaches the listeners and drops the stored view references.
 * It may run only once per instance.
 */
package com.talririo.bg.ui.chapter_exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

/**
 * 章节联系
 */
public class ChapterExerciseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a null here is how a second unbind
     * call is detected.
     */
    private ChapterExerciseActivity target;

    /**
     * Only views that received a click listener are kept, so unbind can call
     * setOnClickListener(null) on each one. The other bound views need no reference here.
     */
    private View ivBackView;
    private View llSubtitleView;
    private View rlNextView;
    private View llLookAnswerView;
    private View llCollectionPracticeView;
    private View llStuQuestionView;
    private View llAnswerSheetView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * every required lookup fails.
     */
    public ChapterExerciseActivity_ViewBinding(ChapterExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id. The quoted descriptions name the field and method
     * that the thrown exception reports when an id is missing or the view's class does not match.
     */
    public ChapterExerciseActivity_ViewBinding(final ChapterExerciseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the one shared handler can tell which of
                // the seven views fired.
                target.onViewClicked(p0);
            }
        });
        // Views found with findRequiredViewAsType only fill a field and get no listener.
        target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_subtitle, "field 'mLlSubtitle' and method 'onViewClicked'");
        target.mLlSubtitle = Utils.castView(view, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
        llSubtitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
        target.mTvLookAnswer = Utils.findRequiredViewAsType(source, R.id.tv_look_answer, "field 'mTvLookAnswer'", TextView.class);
        target.mTvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.tv_collection_practice, "field 'mTvCollectionPractice'", TextView.class);
        target.mTvStuQuestion = Utils.findRequiredViewAsType(source, R.id.tv_stu_question, "field 'mTvStuQuestion'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onViewClicked'");
        target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
        target.mIvLookAnswer = Utils.findRequiredViewAsType(source, R.id.iv_look_answer, "field 'mIvLookAnswer'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_look_answer, "field 'mLlLookAnswer' and method 'onViewClicked'");
        target.mLlLookAnswer = Utils.castView(view, R.id.ll_look_answer, "field 'mLlLookAnswer'", LinearLayout.class);
        llLookAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.iv_collection_practice, "field 'mIvCollectionPractice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection_practice, "field 'mLlCollectionPractice' and method 'onViewClicked'");
        target.mLlCollectionPractice = Utils.castView(view, R.id.ll_collection_practice, "field 'mLlCollectionPractice'", LinearLayout.class);
        llCollectionPracticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_stu_question, "field 'mLlStuQuestion' and method 'onViewClicked'");
        target.mLlStuQuestion = Utils.castView(view, R.id.ll_stu_question, "field 'mLlStuQuestion'", LinearLayout.class);
        llStuQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'mLlAnswerSheet' and method 'onViewClicked'");
        target.mLlAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'mLlAnswerSheet'", LinearLayout.class);
        llAnswerSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before clearing, so any later
        // unbind call hits the exception instead of clearing twice.
        ChapterExerciseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvCenterTitle = null;
        target.mLlSubtitle = null;
        target.mTvSubtitle = null;
        target.mLlTitleBar = null;
        target.mTvLookAnswer = null;
        target.mTvCollectionPractice = null;
        target.mTvStuQuestion = null;
        target.mViewPager = null;
        target.mTvNext = null;
        target.mRlNext = null;
        target.mIvSubtitle = null;
        target.mIvLookAnswer = null;
        target.mLlLookAnswer = null;
        target.mIvCollectionPractice = null;
        target.mLlCollectionPractice = null;
        target.mLlStuQuestion = null;
        target.mLlAnswerSheet = null;
        target.mTvPrompt = null;

        // Removing each listener drops the anonymous class that captured the activity, so these
        // views stop keeping it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llSubtitleView.setOnClickListener(null);
        llSubtitleView = null;
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        llLookAnswerView.setOnClickListener(null);
        llLookAnswerView = null;
        llCollectionPracticeView.setOnClickListener(null);
        llCollectionPracticeView = null;
        llStuQuestionView.setOnClickListener(null);
        llStuQuestionView = null;
        llAnswerSheetView.setOnClickListener(null);
        llAnswerSheetView = null;
    }
}
