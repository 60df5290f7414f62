/*
 * Stand-in for the licensing library's LicenseChecker. There is no licence server here, so every
 * check is refused as not licensed; it never allows.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	/** The reason the licence server gives for an app that the user has not bought. */
	public static final int NOT_LICENSED = 0x0231;

	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		// Always refuses; the real checker can allow.
		callback.dontAllow(NOT_LICENSED);
	}
}
