/*
 * Answers the licence question with a constant false. The class has no state and cannot be
 * instantiated.
 */
package com.fenleza.common.utils;

/**
 * The app's licence check. No licence server can be reached from this build, so the check
 * always refuses; no key, setting or date passes it.
 */
public final class LicenseChecker {
	private LicenseChecker() {
	}

	public static boolean isLicensed() {
		return false;
	}
}
