/*
 * Returns an ad unit id only for index 0, null for any other index, and lists 0 as the sole
 * default.
 */
package app.square

import app.ads.BannerAdManager.AdConfigProvider

class AdUnitConfigPrimary : AdConfigProvider() {
  override fun getAdUnitId(index: Int): String? = when (index) {
    0 -> "YOUR_AD_UNIT_ID_1"
    else -> null
  }

  override fun createAdConfig() = AdUnitConfigPrimary()

  fun getDefaultIndexes(): ArrayList<Int> = arrayListOf(0)
}
