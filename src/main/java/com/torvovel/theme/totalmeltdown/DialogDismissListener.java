/*
 * Click listener that dismisses the Dialog passed at construction when a view it is attached to is
 * clicked.
 */
package com.torvovel.theme.totalmeltdown;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final SupportActivity activity;
    private final Dialog dialog;

    DialogDismissListener(SupportActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
