// Stand-in for Google Mobile Ads' InterstitialAd (R8 name l3.a_2); the SDK is not served here.
// No interstitial ever loads: load reports failure to its callback, so no instance is ever made.
package l3

import a3.f_2
import a3.k_2
import a3.l_2
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class a_2 {
	/** setFullScreenContentCallback */
	abstract fun c(callback: k_2)

	abstract fun show(activity: Activity)

	companion object {
		/** load: as the SDK does, the callback hears the outcome later on the main thread; here always a failure. */
		@JvmStatic
		fun b(context: Context, adUnitId: String, request: f_2, callback: b_2) {
			// Context, unit id and request are unused, and n is never called. The SDK's load
			// requests an interstitial for that unit and passes it to onAdLoaded when loading
			// succeeds.
			Handler(Looper.getMainLooper()).post { callback.j(l_2()) }
		}
	}
}
