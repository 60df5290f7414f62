package com.torvovel.theme.totalmeltdown;

class ShowDialogRunnable implements Runnable {
    final SupportActivity activity;
    private final boolean error;

    ShowDialogRunnable(SupportActivity activity, boolean error) {
        this.activity = activity;
        this.error = error;
    }

    public void run() {
        this.activity.setProgressBarIndeterminateVisibility(false);
        // Dialog id 1 is shown on error, 0 otherwise.
        this.activity.showDialog(this.error ? 1 : 0);
    }
}
