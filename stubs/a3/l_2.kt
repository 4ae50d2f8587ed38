// Stand-in for Google Mobile Ads' LoadAdError (R8 name a3.l_2); the SDK is not served here.
package a3

/**
 * Adds no response info, unlike the SDK's LoadAdError.
 */
class l_2 : b_2()
