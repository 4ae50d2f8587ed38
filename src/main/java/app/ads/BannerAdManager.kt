/*
 * Shows one banner in the given container. Construction picks the first platform index with a
 * non-null ad unit id and calls loadAd, which only acts for index 0: it builds the view, sizes it
 * and starts a request. The nested listener then reacts under lock. A failure removes the view and
 * either moves to the next index or retries index 0, while a success attaches the view. destroy
 * sets a flag under the same lock, so later callbacks do nothing.
 */
package app.ads

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import a3.d_2
import a3.f_2
import a3.g_2
import a3.h_2
import a3.k_2
import a3.l_2

import com.fenleza.square.R

import app.square.AdUnitConfigPrimary

class BannerAdManager(
	val container: RelativeLayout,
	adConfigProvider: AdConfigProvider,
	val personalizedAds: Boolean,
) {

	abstract class AdConfigProvider : k_2() {
		abstract fun createAdConfig(): AdUnitConfigPrimary
		abstract fun getAdUnitId(index: Int): String?
	}

	/**
	 * Guards adView, retryCount and destroyed between the listener callbacks and destroy; loadAd
	 * itself takes no lock, so the call from init runs outside it.
	 */
	val lock = Any()
	var adView: h_2? = null
	var retryCount = 0
	var destroyed = false
	val adConfig = adConfigProvider.createAdConfig()
	val mAdPlatforms: ArrayList<Int> = adConfig.getDefaultIndexes()

	init {
		// If no index in mAdPlatforms has a non-null ad unit id, no request is ever made.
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
			val adView = h_2(container.context)
			this.adView = adView
			adView.setAdUnitId(adConfig.getAdUnitId(0)!!)

			//AdSize: width of the container (or the display), height derived from width and screen height
			val windowManager =
				container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			val display = windowManager.defaultDisplay
			val outMetrics = DisplayMetrics()
			display.getMetrics(outMetrics)
			val density = outMetrics.density
			val containerWidth = container.width.toFloat()
			// The container width is 0 before layout, so the display width stands in.
			val adWidthPixels = if (containerWidth == 0f) {
				outMetrics.widthPixels.toFloat()
			} else {
				containerWidth
			}
			val adWidth = (adWidthPixels / density).toInt()

			val context: Context? = container.context
			val resources = if (context != null) (context.applicationContext ?: context).resources else null
			val displayMetrics = resources?.displayMetrics
			val screenHeightDp = if (resources != null && displayMetrics != null && resources.configuration != null) {
				Math.round(displayMetrics.heightPixels / displayMetrics.density)
			} else {
				-1
			}
			val s: g_2
			if (screenHeightDp == -1) {
				s = g_2.k
			} else {
				// Height is the width-based value capped at the smaller of 90 and 15% of screen
				// height, with a floor of 50. Example, taking density 2.75 from both metrics: a
				// 1080 px width gives adWidth 392, and a 2340 px height gives 851 dp, so maxHeight
				// is min(90, 128) = 90. Since 392 ≤ 432, round(61.25) = 61, and the result is
				// max(min(61, 90), 50) = 61.
				val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
				val heightForWidth = when {
					adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
					adWidth > 632 -> 81
					adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
					adWidth > 432 -> 68
					else -> Math.round(adWidth / 320.0f * 50.0f)
				}
				s = g_2(adWidth, Math.max(Math.min(heightForWidth, maxHeight), 50))
			}
			s.d = true

			//prepare
			adView.setAdSize(s)

			adView.setAdListener(BannerAdListener())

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
				adView.b(adRequest)
			} catch (e: NoClassDefFoundError) {
			} catch (e: Exception) {
			}
		}
	}

	inner class BannerAdListener : d_2() {
		override fun b(error: l_2) {
			synchronized(lock) {
				if (destroyed) return
				val av = adView
				if (av?.parent != null) return

				//S1: remove failed ad view
				removeAdView(0)

				//S2: attempt to retry
				val index = mAdPlatforms.indexOf(0)
				//if there are any other platforms
				val nextIndex = if (mAdPlatforms.size > 1) {
					// nextIndex is the element after 0, or -1 when 0 is last; if 0 is absent,
					// indexOf gives -1 and the first element is taken.
					if (index + 1 < mAdPlatforms.size) {
						mAdPlatforms[index + 1]
					} else {
						-1
					}
				} else {
					-1
				}
				if (adConfig.getAdUnitId(nextIndex) != null) {
					retryCount = 0//before loading a new ad on a new platform, reset counter
					loadAd(nextIndex)
					return
				}
				retryCount += 1
				// Retries index 0 while retryCount is 1 to 3, so three failures in a row with no
				// success between them stop the reloading.
				if (retryCount <= 3) {
					loadAd(0)
				}
			}
		}

		/**
		 * The view is added only if it has no parent and is not already a child, so a repeated
		 * success callback can't add it twice.
		 */
		override fun d() {
			synchronized(lock) {
				if (destroyed) return
				// Read under the lock; the callback is ignored when adView is already null.
				val ad = adView ?: return
				retryCount = 0
				if (ad.parent == null) {
					val container = container
					if (container.indexOfChild(ad) < 0) {
						container.addView(ad)
					}
				}
			}
		}
	}

	/**
	 * Only index 0 is handled; clearing the field makes a later success callback find adView null
	 * and return.
	 */
	fun removeAdView(index: Int) {
		when (index) {
			0 -> {
				val adView = adView
				if (adView != null) {
					adView.c()
					adView.visibility = View.GONE
					adView.a()
					val parent = adView.parent
					val parentViewGroup = if (parent != null && parent is ViewGroup) parent else null
					if (parentViewGroup != null) {
						parentViewGroup.removeView(adView)
					}
					this.adView = null
				}
			}
		}
	}

	fun pauseAd() {
		adView?.c()
	}

	fun resumeAd() {
		adView?.d()
	}

	fun suspendAd() {
		adView?.a()
	}

	fun destroy() {
		synchronized(lock) {
			destroyed = true
			for (index in mAdPlatforms) {
				removeAdView(index)
			}
		}
	}

	object BannerSizeHelper {
		// Banner height picked by the screen's height range
		@JvmStatic
		fun getBannerHeight(resources: Resources): Int {
			val displayMetrics = resources.displayMetrics
			val refHeight400dp = resources.getDimensionPixelSize(R.dimen.ad_ref_height_400dp)
			val refHeight720dp = resources.getDimensionPixelSize(R.dimen.ad_ref_height_720dp)
			val screenH = displayMetrics.heightPixels
			// The bounds are inclusive. A height equal to the 400dp reference gets the 32dp
			// banner, anything above it up to and including the 720dp reference gets 50dp, and
			// anything taller gets 90dp.
			val adType = when {
				screenH <= refHeight400dp -> 1
				screenH in (refHeight400dp + 1)..refHeight720dp -> 2
				else -> 3
			}
			val bannerHeight = when (adType) {
				1 -> resources.getDimensionPixelSize(R.dimen.ad_banner_height_32dp)
				2 -> resources.getDimensionPixelSize(R.dimen.ad_banner_height_50dp)
				3 -> resources.getDimensionPixelSize(R.dimen.ad_banner_height_90dp)
				else -> throw NoWhenBranchMatchedException()
			}
			return bannerHeight
		}
	}
}
