/*
 * Dialog button listener that finishes the SupportActivity whichever button was pressed, since the
 * which argument is ignored.
 */
package com.torvovel.theme.totalmeltdown;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final SupportActivity activity;

    FinishDialogListener(SupportActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
