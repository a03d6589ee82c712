package com.talririo.bg.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.talririo.bg.R;

/**
 * 账号列表
 * Drop-down under the account field listing the accounts of one phone number. The caller fills
 * its recycler_view (UserListAdapter) in onCreated.
 */
public class XPopupAttachUserList extends AttachPopupView {

    public XPopupAttachUserList(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_popupwindow_user_list;
    }
}
