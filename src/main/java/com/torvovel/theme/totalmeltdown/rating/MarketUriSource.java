/*
 * Builds the store Uri by appending the running app's package name to the market details prefix.
 */
package com.torvovel.theme.totalmeltdown.rating;

import android.content.Context;
import android.net.Uri;

public class MarketUriSource implements UriSource {
    private static String marketUrlPrefix = "market://details?id=";

    @Override
    public Uri getStoreUri(Context context) {
        return Uri.parse(marketUrlPrefix + context.getPackageName());
    }
}
