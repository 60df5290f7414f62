/*
 * Handles the rating dialog's rate button: it asks IconPackHelper to open the store first, then
 * sets the dontshowagain preference and dismisses the dialog.
 */
package com.torvovel.theme.totalmeltdown.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;
    private final Context context;


    RateClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {

        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IconPackHelper.openStore(context);
        // A null editor skips the preference write; the store is still opened and the dialog is
        // still closed.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            IconPackHelper.applyEditor(editor);
        }
        dialog.dismiss();
    }
}
