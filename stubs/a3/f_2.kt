// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (R8 names a3.f_2, a3.f_2.a_2); the SDK is not served here.
package a3

import android.os.Bundle

/**
 * Ignores its builder, so no extras or targeting reach the request, unlike the SDK's AdRequest.
 */
class f_2(builder: a_2) {
	class a_2 {
		/** adds network extras (such as "npa"); nothing reads them here */
		fun a(extras: Bundle): a_2 = this
	}
}
