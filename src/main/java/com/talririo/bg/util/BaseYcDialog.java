/*
 * Shows the app's modal dialogs and one loading spinner, all through static methods with no
 * instance state. Each show method inflates one of a few layouts, wraps it in a Dialog with
 * DialogTheme, and fills in the text views. Title and button labels are replaced only when
 * non-empty. It then wires the buttons and shows the dialog. Two static flags stop repeats:
 * isDialog allows a single spinner until hideLoading, and isLogOutDialog allows a single logout
 * prompt until dismissDialog re-arms it. Every method touches Android views and static fields
 * without locking, so calls belong on the main thread.
 */
package com.talririo.bg.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.R;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.widget.ProgressDialog;

/**
 * Builds every app dialog on BaseUtils.mContext but keeps only the most recent one in static
 * fields. So dismissDialog acts on whichever dialog was created last, which need not be the one
 * on top; the built-in buttons close their own dialog.
 */
public class BaseYcDialog {
    /**
     * Cleared by showLoading and set back only by hideLoading, so extra showLoading calls in
     * between do nothing.
     */
    private static boolean isDialog = true;
    /**
     * Cleared when the logout prompt appears and set back only in dismissDialog, so further
     * logOutDialog calls are ignored until then.
     */
    private static boolean isLogOutDialog = true;
    /**
     * Never reset to null, so after its dialog closes it still points at that dialog until the
     * next show method replaces it.
     */
    private static Dialog mDialog;
    /**
     * Non-null only from showLoading until hideLoading drops it, so the next showLoading builds a
     * new spinner.
     */
    private static ProgressDialog mProgressDialog;
    /**
     * Scratch fields that every show method overwrites; their values only matter inside the method
     * that just set them.
     */
    private static View mViewDialog;
    private static LayoutInflater mInflater;

    /**
     * Nested requests share one spinner: with two showLoading calls and then one hideLoading, the
     * second call is a no-op and the first hideLoading closes the spinner for both.
     */
    public static void showLoading() {
        if (isDialog) {
            isDialog = false;
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(BaseUtils.mContext);
                mProgressDialog.show();
            }
        }
    }

    /**
     * Acts only while the spinner is actually showing; only then are the flag restored and the
     * reference dropped.
     */
    public static void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            isDialog = true;
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Back and outside taps are disabled and only the confirm button is wired, so the caller's
     * listener has to close the dialog, for example with dismissDialog.
     */
    public static void showDialogUserLogout(String dialogTitle, View.OnClickListener onClickListener) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style_img, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        // A null or empty title keeps the text the layout already has.
        if (!StringUtils.isEmpty(dialogTitle)) {
            tvTitle.setText(dialogTitle);
        }
        tvConfirm.setOnClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Unlike the titles, the score is set unconditionally, so an empty string blanks tv_integral.
     */
    public static void showDialogSignIn(String score, View.OnClickListener onClickListener) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_sign_in, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvIntegral = mViewDialog.findViewById(R.id.tv_integral);
        tvIntegral.setText(score);
        tvConfirm.setOnClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Confirm runs only the caller's listener and leaves the dialog open, while cancel just closes
     * the dialog.
     */
    public static void showDialog(String dialogTitle, View.OnClickListener onClickListener) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style1, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mViewDialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        if (!StringUtils.isEmpty(dialogTitle)) {
            tvTitle.setText(dialogTitle);
        }
        tvConfirm.setOnClickListener(onClickListener);
        final Dialog dialog = mDialog;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog this button belongs to, even if another dialog was created
                // in the meantime.
                dialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Same as the two-argument form, but the caller can relabel both buttons; a null or empty
     * label keeps the layout default.
     */
    public static void showDialog(String dialogTitle, String confirm, String cancel, View.OnClickListener onClickListener) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style1, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mViewDialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        if (!StringUtils.isEmpty(dialogTitle)) {
            tvTitle.setText(dialogTitle);
        }
        if (!StringUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvConfirm.setOnClickListener(onClickListener);
        final Dialog dialog = mDialog;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Both buttons run caller listeners and nothing here dismisses the dialog. Back and outside
     * taps are off, so each listener must close it.
     */
    public static void showDialog(String dialogTitle, String confirm, String cancel, View.OnClickListener onClickListenerConfirm, View.OnClickListener onClickListenerCancel) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style1, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mViewDialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        if (!StringUtils.isEmpty(dialogTitle)) {
            tvTitle.setText(dialogTitle);
        }
        if (!StringUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvConfirm.setOnClickListener(onClickListenerConfirm);
        tvCancel.setOnClickListener(onClickListenerCancel);
        mDialog.show();
    }

    /**
     * Leaves setCancelable at the Dialog default, so the back key can close it, but outside taps
     * cannot. The title is set even when empty.
     */
    public static void showDialogSingle(String dialogTitle) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style2, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        tvTitle.setText(dialogTitle);
        final Dialog dialog = mDialog;
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Not cancellable and the button runs only the caller's listener, so that listener decides
     * whether and how the dialog closes.
     */
    public static void showDialogSingle(String dialogTitle, View.OnClickListener onClickListener) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style2, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        if (!StringUtils.isEmpty(dialogTitle)) {
            tvTitle.setText(dialogTitle);
        }
        tvConfirm.setOnClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Repeated calls while the prompt is pending produce one dialog, because the flag stays
     * cleared until dismissDialog runs.
     */
    public static void logOutDialog(String title) {
        if (isLogOutDialog) {
            isLogOutDialog = false;
            mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mViewDialog = mInflater.inflate(R.layout.dialog_style2, null);
            mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
            mDialog.setCancelable(false);
            mDialog.setContentView(mViewDialog);
            mDialog.setCanceledOnTouchOutside(false);
            TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
            TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            final Dialog dialog = mDialog;
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Marks the user logged out and removes the stored umcId before navigating, so
                    // the login screen starts with no saved session.
                    SPStaticUtils.put("isLogin", false);
                    SPStaticUtils.remove("umcId");
                    // The login screen is started before all current activities are finished, so a
                    // screen remains once the stack is cleared.
                    ActivityUtils.startActivity(LoginActivity.class);
                    ActivityUtils.finishAllActivities();
                }
            });
            mDialog.show();
        }
    }

    /**
     * The back key can still close this prompt without opening the notification settings, because
     * setCancelable keeps its default.
     */
    public static void notificationDialog(String title) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style2, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final Dialog dialog = mDialog;
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog first, then calls BaseUtils.openNotification.
                dialog.dismiss();
                BaseUtils.openNotification();
            }
        });
        mDialog.show();
    }

    /**
     * Uses the style3 layout with a body text in tv_prompt. Unlike the style1 forms, back or an
     * outside tap closes it. Cancel closes it too, and confirm runs only the caller's listener.
     */
    public static void showDialogType3(String updateContext, String dialogTitle, String confirm, String cancel, View.OnClickListener onClickListener) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style3, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(true);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(true);
        TextView tvUpdateContext = mViewDialog.findViewById(R.id.tv_prompt);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mViewDialog.findViewById(R.id.tv_cancel);
        // Body and title are set unconditionally here; only the button labels fall back to the
        // layout defaults when empty.
        tvUpdateContext.setText(updateContext);
        tvTitle.setText(dialogTitle);
        if (!StringUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvConfirm.setOnClickListener(onClickListener);
        final Dialog dialog = mDialog;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Same layout and dismissal rules, but both buttons run caller listeners and neither closes
     * the dialog by itself. Back or an outside tap still does.
     */
    public static void showDialogType3(String updateContext, String dialogTitle, String confirm, String cancel, View.OnClickListener onClickListenerConfirm, View.OnClickListener onClickListenerCancel) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style3, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(true);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(true);
        TextView tvUpdateContext = mViewDialog.findViewById(R.id.tv_prompt);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mViewDialog.findViewById(R.id.tv_cancel);
        tvUpdateContext.setText(updateContext);
        tvTitle.setText(dialogTitle);
        if (!StringUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvConfirm.setOnClickListener(onClickListenerConfirm);
        tvCancel.setOnClickListener(onClickListenerCancel);
        mDialog.show();
    }

    /**
     * isCanceled drives both back-key and outside-tap dismissal. With false, the two listeners are
     * the only way to close the dialog.
     */
    public static void showDialogType3(boolean isCanceled, String updateContext, String dialogTitle, String confirm, String cancel, View.OnClickListener onClickListenerConfirm, View.OnClickListener onClickListenerCancel) {
        mInflater = (LayoutInflater) BaseUtils.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewDialog = mInflater.inflate(R.layout.dialog_style3, null);
        mDialog = new Dialog(BaseUtils.mContext, R.style.DialogTheme);
        mDialog.setCancelable(isCanceled);
        mDialog.setContentView(mViewDialog);
        mDialog.setCanceledOnTouchOutside(isCanceled);
        TextView tvUpdateContext = mViewDialog.findViewById(R.id.tv_prompt);
        TextView tvTitle = mViewDialog.findViewById(R.id.tv_title);
        TextView tvConfirm = mViewDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mViewDialog.findViewById(R.id.tv_cancel);
        tvUpdateContext.setText(updateContext);
        tvTitle.setText(dialogTitle);
        if (!StringUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvConfirm.setOnClickListener(onClickListenerConfirm);
        tvCancel.setOnClickListener(onClickListenerCancel);
        mDialog.show();
    }

    /**
     * Closes the most recently created dialog and re-arms logOutDialog whatever kind that dialog
     * was. It does not touch the loading spinner, which only hideLoading closes.
     */
    public static void dismissDialog() {
        if (mDialog != null) {
            isLogOutDialog = true;
            mDialog.dismiss();
        }
    }

}
