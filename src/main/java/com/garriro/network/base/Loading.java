package com.garriro.network.base;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog that show() and dismiss() of the base screens open and close.
 */
class Loading {

    private ProgressDialog dialog;

    void show(Context context) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
