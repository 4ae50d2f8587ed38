/*
 * Serves as the single-image picker screen. It keeps the target intent inside this app and
 * supplies the primary banner config. Ads are enabled from a consent value stored in preferences.
 */
package com.fenleza.square.ui

import android.content.Intent
import app.ads.AdHost
import app.billing3.SingleImagePickerActivity
import app.square.AdUnitConfigPrimary

/**
 * The picker behind the action "com.fenleza.square.ui.single_image_picker"; its screens show the
 * banner of the primary ad config.
 */
class SingleImagePickerActivityKt : SingleImagePickerActivity(), AdHost {
	/** The target is looked up inside this app only. */
	override fun prepareTargetIntent(intent: Intent, action: String) {
		// The action argument is not used; only the package is pinned, as HomeGoClickListener does
		// for the picker itself.
		intent.setPackage(packageName)
	}

	override fun getAdConfig() = AdUnitConfigPrimary()

	/** Personalized ads only with the stored GDPR consent (0 = personalized). */
	override fun isAdEnabled() =
		getSharedPreferences("SquarePrefs", MODE_PRIVATE).getInt("GDPRConsentStatus", -1) == 0
}
