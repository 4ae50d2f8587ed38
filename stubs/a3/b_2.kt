// Stand-in for Google Mobile Ads' AdError (R8 name a3.b_2, as the app's callers name it); the SDK is not served here.
package a3

/**
 * Holds no code or message, unlike the SDK's AdError.
 */
open class b_2
