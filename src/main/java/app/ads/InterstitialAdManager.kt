/*
 * Keeps one interstitial ad loaded. Construction loads the first index with a non-null ad unit id,
 * and loadAd only acts for index 0, building the request and passing InterstitialLoadCallback. A
 * successful load stores the ad and attaches InterstitialShowCallback, whose callbacks clear it
 * and load a replacement. A failed load falls back to the next index in mAdPlatforms or retries
 * index 0.
 */
package app.ads

import android.app.Activity
import android.os.Bundle

import a3.f_2
import a3.k_2
import a3.l_2

import app.square.AdUnitConfigSecondary

class InterstitialAdManager(
	val context: Activity,
	adConfigProvider: InterstitialConfigProvider,
	val personalizedAds: Boolean,
) {

	abstract class InterstitialConfigProvider : k_2() {
		abstract fun createPlatforms(): AdUnitConfigSecondary
		abstract fun getAdUnitId(index: Int): String?
	}

	val adConfig = adConfigProvider.createPlatforms()
	val mAdPlatforms: ArrayList<Int> = adConfig.getDefaultIndexes()
	var interstitialAd: l3.a_2? = null
	var failCount = 0

	init {
		val index = mAdPlatforms.firstOrNull {
			adConfig.getAdUnitId(it) != null
		}
		if (index != null) {
			loadAd(index)
		}
	}

	fun loadAd(index: Int) {
		if (index == 0) {
			//prepare
			val adRequest: f_2
			if (personalizedAds) {
				adRequest = f_2(f_2.a_2())
			} else {
				val extras = Bundle()
				extras.putString("npa", "1")
				adRequest = f_2(f_2.a_2().a(extras))
			}

			//load
			try {
				val adUnitId = adConfig.getAdUnitId(0)!!
				l3.a_2.b(context, adUnitId, adRequest, InterstitialLoadCallback())
			} catch (e: NoClassDefFoundError) {
			} catch (e: Exception) {
			}
		}
	}

	inner class InterstitialLoadCallback : l3.b_2() {
		override fun j(error: l_2) {
			interstitialAd = null

			val index = mAdPlatforms.indexOf(0)
			//if there are any other platforms
			val nextIndex = if (mAdPlatforms.size > 1 && index + 1 < mAdPlatforms.size) {
				mAdPlatforms[index + 1]
			} else {
				-1
			}
			if (adConfig.getAdUnitId(nextIndex) != null) {
				failCount = 0//before loading a new ad on a new platform, reset counter
				loadAd(nextIndex)
				return
			}
			// failCount is reset only on a platform switch, so once it passes 3 this path stops
			// reloading.
			failCount += 1
			if (failCount <= 3) {
				loadAd(0)
			}
		}

		override fun n(ad: l3.a_2) {
			interstitialAd = ad
			ad.c(InterstitialShowCallback())
		}
	}

	inner class InterstitialShowCallback : k_2() {
		/**
		 * Both callbacks drop the stored ad before requesting a new one.
		 */
		override fun i() {
			interstitialAd = null

			//load - reload ads (next time)
			loadAd(0)
		}

		override fun k(error: a3.b_2) {
			interstitialAd = null

			//load - reload ads (next time)
			loadAd(0)
		}
	}
}
