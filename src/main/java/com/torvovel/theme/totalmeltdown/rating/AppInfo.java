/*
 * Reads the running app's label, version code and version name from the PackageManager into a
 * holder that can only be obtained through load.
 */
package com.torvovel.theme.totalmeltdown.rating;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {

    private String label;
    private int versionCode;
    private String versionName;

    /**
     * Private, so load is the only way to create an instance.
     */
    private AppInfo() {
    }

    /**
     * Both lookups use the package named in the context's own ApplicationInfo, so the label and
     * the version fields describe the same package.
     */
    public static AppInfo load(Context context) {

        ApplicationInfo info = null;
        PackageInfo pinfo = null;
        PackageManager pm = context.getPackageManager();
        try {
            info = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            pinfo = pm.getPackageInfo(context.getApplicationInfo().packageName, 0);
        }

        catch (final PackageManager.NameNotFoundException e) {
        }
        AppInfo appInfo = new AppInfo();

        appInfo.label = pm.getApplicationLabel(info).toString();
        appInfo.versionCode = pinfo.versionCode;
        appInfo.versionName = pinfo.versionName;

        return appInfo;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
