/*
 * Connects QuestionResultActivity's annotated fields and click handler to the views of its layout,
 * as that class's ButterKnife annotations declare. The constructor looks up every view by id,
 * failing with an exception that names the field if a view is missing or has the wrong type. It
 * routes the four clickable views to the activity's single onClick. It keeps those four views so
 * unbind can detach their listeners, and it keeps the target so that a second unbind can be
 * detected.
 */
package com.talririo.bg.ui.question_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class QuestionResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as released.
     */
    private QuestionResultActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View ivBackView;
    private View tvViewResolutionView;
    private View tvTestAgainView;
    private View tvLookRemarkView;

    /**
     * Binding from an activity searches its whole window decor view.
     */
    public QuestionResultActivity_ViewBinding(QuestionResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionResultActivity_ViewBinding(final QuestionResultActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up untyped first because it serves both as the typed field and as the
        // holder of the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debounced listener forwards to onClick, which switches on the view id, so all four
        // buttons share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are found and cast in a single step.
        target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
        target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
        target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
        target.mTvTestPaper = Utils.findRequiredViewAsType(source, R.id.tv_test_paper, "field 'mTvTestPaper'", TextView.class);
        target.mTvPaperHandingTime = Utils.findRequiredViewAsType(source, R.id.tv_paper_handing_time, "field 'mTvPaperHandingTime'", TextView.class);
        target.mTvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tv_total_questions, "field 'mTvTotalQuestions'", TextView.class);
        target.mTvCorrectNumber = Utils.findRequiredViewAsType(source, R.id.tv_correct_number, "field 'mTvCorrectNumber'", TextView.class);
        target.mTvWrongNumber = Utils.findRequiredViewAsType(source, R.id.tv_wrong_number, "field 'mTvWrongNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_view_resolution, "field 'mTvViewResolution' and method 'onClick'");
        target.mTvViewResolution = Utils.castView(view, R.id.tv_view_resolution, "field 'mTvViewResolution'", TextView.class);
        tvViewResolutionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test_again, "field 'mTvTestAgain' and method 'onClick'");
        target.mTvTestAgain = Utils.castView(view, R.id.tv_test_again, "field 'mTvTestAgain'", TextView.class);
        tvTestAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_remark, "field 'mTvLookRemark' and method 'onClick'");
        target.mTvLookRemark = Utils.castView(view, R.id.tv_look_remark, "field 'mTvLookRemark'", TextView.class);
        tvLookRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlTeacherScore = Utils.findRequiredViewAsType(source, R.id.ll_teacher_score, "field 'mLlTeacherScore'", LinearLayout.class);
        target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared at once while the activity's fields are still
        // nulled through the copy.
        QuestionResultActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;
        target.mTvCenterTitle = null;
        target.mIvSubtitle = null;
        target.mTvSubtitle = null;
        target.mLlSubtitle = null;
        target.mLlTitleBar = null;
        target.mTvTestPaper = null;
        target.mTvPaperHandingTime = null;
        target.mTvTotalQuestions = null;
        target.mTvCorrectNumber = null;
        target.mTvWrongNumber = null;
        target.mTvViewResolution = null;
        target.mTvTestAgain = null;
        target.mTvLookRemark = null;
        target.mLlTeacherScore = null;
        target.mLlResult = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer reference it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvViewResolutionView.setOnClickListener(null);
        tvViewResolutionView = null;
        tvTestAgainView.setOnClickListener(null);
        tvTestAgainView = null;
        tvLookRemarkView.setOnClickListener(null);
        tvLookRemarkView = null;
    }
}
