// Stand-in for Google Mobile Ads' FullScreenContentCallback (R8 name a3.k_2); the SDK is not served here.
package a3

/**
 * Only two callbacks; the SDK's callback also reports showing, impressions and clicks.
 */
abstract class k_2 {
	/** onAdDismissedFullScreenContent */
	open fun i() {}

	/** onAdFailedToShowFullScreenContent */
	open fun k(error: b_2) {}
}
