/*
 * Loads installed apps for RequestActivity off the main thread and then shows them. doInBackground
 * runs collectApps and then prepareApps, and it always returns null. onPostExecute passes
 * RequestActivity.appList to showAppList and advances the activity's switcher.
 */
package com.torvovel.theme.totalmeltdown;

import android.os.AsyncTask;

public class RequestLoadTask extends AsyncTask {
    final RequestActivity activity;

    public RequestLoadTask(RequestActivity activity) {
        this.activity = activity;
    }

    protected String loadInBackground(String... args) {
        try {
            // Collect runs before prepare. If collectApps throws, prepareApps is skipped, the
            // throwable is printed, and onPostExecute still shows whatever appList holds.
            this.activity.collectApps();
            this.activity.prepareApps();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    protected void showResult(String result) {
        this.activity.showAppList(RequestActivity.appList);
        this.activity.switcher.showNext();
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return loadInBackground((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }
}
