/*
 * Receives license check outcomes and reports each one to SupportActivity, doing nothing once the
 * activity is finishing. An allowed result clears needsLicenseCheck, a denial also asks the
 * activity to show a dialog, and an error reports a formatted message.
 */
package com.torvovel.theme.totalmeltdown;

import android.util.Log;

import com.google.android.vending.licensing.LicenseCheckerCallback;

public class LicenseCallback implements LicenseCheckerCallback {
    final SupportActivity activity;

    public LicenseCallback(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void allow(int reason) {
        if (!this.activity.isFinishing()) {
            this.activity.displayResult(this.activity.getString(R.string.allow));
            Log.e("LICENSE", "allow" + reason);
            this.activity.needsLicenseCheck = false;
        }

    }

    @Override
    public void dontAllow(int reason) {
        if (!this.activity.isFinishing()) {
            this.activity.displayResult(this.activity.getString(R.string.dont_allow));
            // The flag is true only for reason code 291 and false for any other denial reason.
            this.activity.displayDialog(reason == 291);
            Log.e("LICENSE", "deny" + reason);
        }

    }

    @Override
    public void applicationError(int errorCode) {
        if (!this.activity.isFinishing()) {
            // The application_error string is used as a format pattern, with the error code as its
            // single argument.
            String str = String.format(this.activity.getString(R.string.application_error), new Object[]{Integer.valueOf(errorCode)});
            this.activity.displayResult(str);
            Log.e("LICENSE", "applicationError" + errorCode);
        }

    }
}
