/*
 * On click, posts a fixed JSON message through JsonUploadTask in the background and then finishes
 * ViewPagerMainActivity.
 */
package com.torvovel.theme.totalmeltdown;

import android.view.View;

import com.torvovel.theme.totalmeltdown.network.JsonUploadTask;

import org.json.JSONException;
import org.json.JSONObject;

class PremiumClickListener implements View.OnClickListener {

    final ViewPagerMainActivity activity;

    PremiumClickListener(ViewPagerMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg", "User installed app premium");
            new JsonUploadTask().execute(json);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // Finish runs whether or not the JSON was built, and it does not wait for the upload to
        // complete.
        this.activity.finish();
    }
}
