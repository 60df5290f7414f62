/*
 * Runnable that hides the indeterminate progress indicator and then shows one of two managed
 * dialogs on the activity, chosen by the retry flag.
 */
package com.torvovel.theme.totalmeltdown;

class ShowDialogRunnable implements Runnable {
    final SupportActivity activity;
    private final boolean retry;

    ShowDialogRunnable(SupportActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    public void run() {
        this.activity.setProgressBarIndeterminateVisibility(false);
        // Dialog id 1 is the retry dialog, 0 the buy dialog.
        this.activity.showDialog(this.retry ? 1 : 0);
    }
}
