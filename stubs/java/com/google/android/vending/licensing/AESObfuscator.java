/*
 * Stand-in for the licensing library's AESObfuscator: the obfuscator handed to the policy
 * stand-in, which stores nothing.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

	/**
	 * Keeps nothing, unlike the real one, which builds a key from these.
	 */
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
