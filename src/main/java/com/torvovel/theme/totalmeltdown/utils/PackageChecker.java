/*
 * Tells whether a package is installed: the PackageManager lookup succeeds for an installed
 * package and throws NameNotFoundException otherwise.
 */
package com.torvovel.theme.totalmeltdown.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageChecker {
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // The returned info is discarded; only whether the call throws matters.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
