/*
 * Handles the rating dialog button that declines further prompts. It sets the dontshowagain flag
 * and resets the stored launch tracking, passes the pending edits to IconPackHelper.applyEditor,
 * closes the dialog and shows a short toast.
 */
package com.torvovel.theme.totalmeltdown.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class NoRemindClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;
    private final Context context;

    NoRemindClickListener(SharedPreferences.Editor editor, Dialog dialog, Context context) {

        this.editor = editor;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // With a null editor nothing is stored, but the dialog is still dismissed and the toast is
        // still shown.
        if (editor != null) {
            // The first-launch time is reset to now and the launch count to zero, alongside the
            // flag changes below.
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
            editor.putLong("launch_count", 0);
            editor.putBoolean("remindmelater", false);
            editor.putBoolean("dontshowagain", true);
            IconPackHelper.applyEditor(editor);
        }
        dialog.dismiss();

        Toast.makeText(context, "You will not be bothered again", Toast.LENGTH_SHORT)
                .show();

    }
}
