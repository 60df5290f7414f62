/*
 * Stand-in for the licensing library's ServerManagedPolicy: the policy handed to the
 * LicenseChecker stand-in, which refuses every check whatever the policy.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {

	/**
	 * Stores nothing, unlike the real policy, which keeps licence answers.
	 */
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
