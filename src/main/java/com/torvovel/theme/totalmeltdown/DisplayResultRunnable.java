/*
 * Runnable that hides the activity's indeterminate progress indicator and logs the given result
 * string at error level under the LICENSE tag.
 */
package com.torvovel.theme.totalmeltdown;

import android.util.Log;

class DisplayResultRunnable implements Runnable {
    final SupportActivity activity;
    private final String result;

    DisplayResultRunnable(SupportActivity activity, String result) {
        this.activity = activity;
        this.result = result;
    }

    public void run() {
        this.activity.setProgressBarIndeterminateVisibility(false);
        Log.e("LICENSE", "displayResult" + this.result);
    }
}
