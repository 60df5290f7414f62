/*
 * Dialog button listener whose retry flag, set at construction, picks the action. With retry it
 * reruns the license check. Without it, it opens the app's store page and closes the activity.
 */
package com.torvovel.theme.totalmeltdown;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketDialogListener implements DialogInterface.OnClickListener {
    boolean retry;
    final SupportActivity activity;

    MarketDialogListener(SupportActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    public void onClick(DialogInterface dialog, int which) {

        if (retry) {
            this.activity.checkLicense();
        } else {
            // The flag is set before leaving. The finally block finishes the activity even if
            // startActivity throws, for example when no app handles the view intent.
            this.activity.needsLicenseCheck = true;
            try {
                Intent i = new Intent("android.intent.action.VIEW",
                        Uri.parse("http://market.android.com/details?id=" + this.activity.getPackageName()));
                this.activity.startActivity(i);
            } finally {
                this.activity.finish();
            }


        }
    }
}
