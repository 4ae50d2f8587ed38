/*
 * Wraps one InterstitialAdManager that uses the secondary ad-unit config. The editor and picker
 * screens use the primary one instead.
 */
package com.fenleza.square.ui;

import android.app.Activity;

import app.ads.InterstitialAdManager;
import app.square.AdUnitConfigSecondary;

/**
 * The home screen's ad loader: starts loading the interstitial for the activity and keeps it.
 */
final class AdLoader {
	/**
	 * Callers use the manager directly.
	 */
	final InterstitialAdManager manager;

	private AdLoader(InterstitialAdManager manager) {
		this.manager = manager;
	}

	/**
	 * The only way to get an instance.
	 */
	static AdLoader create(Activity activity) {
		// false: the requests carry the non-personalised flag, as the home screen asks for no consent
		return new AdLoader(new InterstitialAdManager(activity, new AdUnitConfigSecondary(), false));
	}
}
