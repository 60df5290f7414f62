/*
 * Per-row cache of the child views that AppListAdapter looks up once and stores as the row view's
 * tag, so rebinding a row skips findViewById.
 */
package com.torvovel.theme.totalmeltdown;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class ViewHolder {
    final RequestActivity activity;
    CheckBox selectBox;
    ImageView iconView;
    TextView nameText;
    TextView packageText;
    ViewSwitcher switcher;
    LinearLayout cardLayout;

    ViewHolder(RequestActivity activity) {
        this.activity = activity;
    }
}
