// Stand-in for Google Mobile Ads' banner AdView (R8 name a3.h_2); the SDK is not served here.
// An empty view: no ad ever loads, and a load reports failure to the listener.
package a3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class h_2(context: Context) : FrameLayout(context) {
	private var listener: d_2? = null

	/**
	 * Ignores the id; the SDK's AdView keeps it and throws if it is set a second time.
	 */
	fun setAdUnitId(adUnitId: String) {}

	/**
	 * Ignores the size; the SDK's AdView uses it to size the banner it shows.
	 */
	fun setAdSize(adSize: g_2) {}

	fun setAdListener(listener: d_2) {
		this.listener = listener
	}

	/** loadAd: as the SDK does, the listener hears the outcome later on the main thread; here always a failure. */
	fun b(request: f_2) {
		// The listener is read when the task runs, so one set after the load still hears the
		// failure. With none set, nothing happens.
		Handler(Looper.getMainLooper()).post { listener?.b(l_2()) }
	}

	/** destroy */
	fun a() {}

	/** pause */
	fun c() {}

	/** resume */
	fun d() {}
}
