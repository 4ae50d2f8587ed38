/*
 * Gives the interstitial placement an ad unit id only at index 0, null elsewhere; createPlatforms
 * returns a new instance.
 */
package app.square

import app.ads.InterstitialAdManager.InterstitialConfigProvider as PlacementConfigProvider

class AdUnitConfigSecondary : PlacementConfigProvider() {
  override fun getAdUnitId(index: Int): String? = when (index) {
    0 -> "YOUR_AD_UNIT_ID_2"
    else -> null
  }

  override fun createPlatforms() = AdUnitConfigSecondary()

  fun getDefaultIndexes(): ArrayList<Int> = arrayListOf(0)
}
