/*
 * Produces the store Uri for a context; MarketUriSource builds it from the package name.
 */
package com.torvovel.theme.totalmeltdown.rating;

import android.content.Context;
import android.net.Uri;

public interface UriSource {
    Uri getStoreUri(Context context);
}
