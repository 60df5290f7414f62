/*
 * Runnable that starts ViewPagerMainActivity from the SupportActivity, building the explicit
 * intent with the application context.
 */
package com.torvovel.theme.totalmeltdown;

import android.content.Intent;

class MainLauncher implements Runnable {

    final SupportActivity activity;

    MainLauncher(SupportActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent launcher = new Intent(this.activity.getApplicationContext(), ViewPagerMainActivity.class);
        this.activity.startActivity(launcher);
    }
}
