// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (older SDK, as the Java screens call it);
// the SDK is not served here. An empty view that never shows an ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Never loads or shows an ad, and ignores XML attributes; the SDK's AdView reads its ad size and
 * unit id from them.
 */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
	/** destroy */
	fun a() {}

	/** pause */
	fun b() {}

	/** resume */
	fun c() {}
}
