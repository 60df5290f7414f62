/*
 * Holds one launcher row's title, banner and status views, kept as the row's tag so they are
 * looked up once.
 */
package com.torvovel.theme.totalmeltdown.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LauncherViewHolder {

    final LauncherAdapter owner;
    public TextView title;
    public ImageView icon;
    public TextView installedText;

    public LauncherViewHolder(LauncherAdapter owner) {
        this.owner = owner;
    }
}
