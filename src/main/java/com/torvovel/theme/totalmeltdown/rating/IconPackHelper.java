/*
 * Decides on each init call whether to show the rate dialog, using the counters PromptManager
 * keeps in its preferences. It builds the dialog, and both of its buttons get the same editor to
 * record the answer. applyEditor commits edits with apply.
 */
package com.torvovel.theme.totalmeltdown.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.torvovel.theme.totalmeltdown.R;

import prompt.PromptManager;
import prompt.PromptType;

/**
 * Shows the rate prompt once PromptManager's counts reach its type's launches and days, unless
 * the user has answered it (dontshowagain).
 */
public class IconPackHelper {
    /**
     * One day in milliseconds, 86,400,000. The L makes days * DAY long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PromptManager.PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        PromptType type = PromptManager.getType();
        // With no stored first launch, the current time stands in, so any positive days
        // requirement fails.
        long firstLaunch = prefs.getLong("date_firstlaunch", System.currentTimeMillis());
        // Both conditions must hold. With DEFAULT's 5 launches and 3 days, a fifth launch two days
        // after the first shows nothing; the dialog waits until 259,200,000 ms have passed.
        if (prefs.getLong("launch_count", 0) >= type.launches
                && System.currentTimeMillis() >= firstLaunch + type.days * DAY) {
            showRateDialog(context, prefs.edit());
        }
    }

    private static void showRateDialog(Context context, SharedPreferences.Editor editor) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle(R.string.rate_title);
        dialog.setContentView(R.layout.rate_dialog);
        ((ImageView) dialog.findViewById(R.id.rate_icon)).setImageResource(PromptManager.getIcon());
        // Both listeners get the same editor and the dialog.
        dialog.findViewById(R.id.rate_button).setOnClickListener(new RateClickListener(context, editor, dialog));
        dialog.findViewById(R.id.no_thanks_button).setOnClickListener(new NoRemindClickListener(editor, dialog, context));
        dialog.show();
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        // apply returns at once and writes to disk in the background.
        editor.apply();
    }

    public static void openStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, new MarketUriSource().getStoreUri(context)));
    }
}
