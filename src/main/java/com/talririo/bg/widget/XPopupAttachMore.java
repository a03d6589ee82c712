package com.talririo.bg.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.talririo.bg.R;

/**
 * 首页更多
 * Menu under the home page's more button: consult, WeChat, phone, Q&A and feedback. The caller
 * wires the entries in onCreated.
 */
public class XPopupAttachMore extends AttachPopupView {

    public XPopupAttachMore(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_popupwindow_more;
    }
}
