/*
 * Drawer toggle that keeps the ActionBarDrawerToggle behavior and asks SupportActivity to refresh
 * after each drawer state change, open and close.
 */
package com.torvovel.theme.totalmeltdown;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final SupportActivity activity;

    DrawerToggle(SupportActivity supportActivity, Activity hostActivity,
                 DrawerLayout drawerLayout, int iconRes, int openRes, int closeRes) {
        super(hostActivity, drawerLayout, iconRes, openRes, closeRes);

        this.activity = supportActivity;
    }

    /**
     * Each override calls super first so the base toggle handles the event before the activity
     * refreshes. Refresh therefore runs on every drag-state change as well as on open and close.
     */
    @Override
    public void onDrawerStateChanged(int state) {
        super.onDrawerStateChanged(state);
        this.activity.refresh();
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        this.activity.refresh();
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        this.activity.refresh();
    }
}
