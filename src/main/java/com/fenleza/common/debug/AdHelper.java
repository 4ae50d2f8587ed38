/*
 * Hides the banner view for pro users. For others, and for a null view, it changes nothing.
 */
package com.fenleza.common.debug;

import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Sets up the banner of the older Java screens: the pro version shows no banner.
 */
public final class AdHelper {
	public static void setupAdView(boolean isProVersion, AdView adView) {
		if (adView != null && isProVersion) {
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Does exactly what setupAdView does.
	 */
	public static void initAdView(boolean isProVersion, AdView adView) {
		setupAdView(isProVersion, adView);
	}
}
