/*
 * Runnable that clears the activity's backPressedOnce flag when it runs.
 */
package com.torvovel.theme.totalmeltdown;

class ResetFlagRunnable implements Runnable {
    final SupportActivity activity;

    ResetFlagRunnable(SupportActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.backPressedOnce = false;
    }
}
