// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (R8 name l3.b_2); the SDK is not served here.
package l3

import a3.l_2

abstract class b_2 {
	/** onAdFailedToLoad */
	open fun j(error: l_2) {}

	/** onAdLoaded: never called here, no ad loads */
	open fun n(ad: a_2) {}
}
