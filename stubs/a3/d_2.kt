// Stand-in for Google Mobile Ads' AdListener (R8 name a3.d_2); the SDK is not served here.
package a3

/**
 * Only load callbacks; the SDK's AdListener also has open, close and click ones.
 */
abstract class d_2 {
	/** onAdFailedToLoad */
	open fun b(error: l_2) {}

	/** onAdLoaded: never called here, no ad loads */
	open fun d() {}
}
