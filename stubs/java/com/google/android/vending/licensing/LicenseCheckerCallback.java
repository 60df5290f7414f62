/*
 * Stand-in for the licensing library's callback interface (the library is not served by any
 * registry): the three results a licence check can end in.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
