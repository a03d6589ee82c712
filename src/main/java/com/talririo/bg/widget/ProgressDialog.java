package com.talririo.bg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.R;

/**
 * Loading dialog: a spinner with an optional message on a dark box. It cannot be closed by
 * the back key or an outside tap, only by dismiss() from the code that showed it.
 */
public class ProgressDialog extends Dialog {

    private final TextView mTvMessage;

    public ProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_core_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mTvMessage = findViewById(R.id.tv_core_loading_message);
    }

    /**
     * Text under the spinner; null or empty hides the text.
     */
    public void setMessage(String message) {
        if (StringUtils.isEmpty(message)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setText(message);
            mTvMessage.setVisibility(View.VISIBLE);
        }
    }
}
