// Stand-in for Google Mobile Ads' AdSize (R8 name a3.g_2); the SDK is not served here.
package a3

class g_2(val width: Int, val height: Int) {
	var d = false

	companion object {
		/** the fixed 320x50 banner */
		@JvmField
		val k = g_2(320, 50)
	}
}
