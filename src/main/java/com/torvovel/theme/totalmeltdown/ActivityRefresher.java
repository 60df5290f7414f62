/*
 * Runnable wrapper whose run calls refresh on the SupportActivity given at construction, so the
 * refresh can be scheduled.
 */
package com.torvovel.theme.totalmeltdown;

class ActivityRefresher implements Runnable {
    final SupportActivity activity;

    ActivityRefresher(SupportActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.refresh();
    }
}
