/*
 * Works out the on-screen box for an image preview from the display size, the given top and bottom
 * insets, fixed density-scaled margins and the banner height. fitHeight leaves room for the banner
 * and maxHeight does not. When a ratio is given, the width and both heights are shrunk so that the
 * box keeps that width-to-height ratio.
 */
package app.crop2

import android.content.res.Resources
import app.ads.BannerAdManager
import util.MathUtils

class FitSizeCalculator(res: Resources, statusBarHeight: Int, bottomInset: Int, ratio: Float?) {

    var fitHeight: Int = 0
        private set
    var maxWidth: Int = 0
        private set
    var maxHeight: Int = 0
        private set

    init {
        // absolute size
        val dm = res.displayMetrics
        val sw = dm.widthPixels
        val sh = dm.heightPixels

        val margin25dp = MathUtils.roundToInt(1f * dm.scaledDensity)
        val margin75dp = MathUtils.roundToInt(3f * dm.scaledDensity)

        // vertical space taken by the margins and the given insets
        val frameHeight = 2 * (margin75dp + margin25dp) + (statusBarHeight + bottomInset)

        // image preview's max height, with and without the banner
        var fitHeight = sh - (BannerAdManager.BannerSizeHelper.getBannerHeight(res) + frameHeight)
        var maxHeight = sh - frameHeight

        // image preview's max width
        var maxWidth = sw - 2 * margin75dp

        // fit ratio into both bounds
        if (ratio != null) {
            // Both thresholds use the width before any shrinking. Example: 1062 wide, fitHeight
            // 1686, maxHeight 1836, ratio 1.0 gives maxRatio 0.63 and minRatio 0.58, so fitHeight
            // and maxHeight both become 1062.
            val maxRatio = maxWidth * 1.0f / fitHeight
            val minRatio = maxWidth * 1.0f / maxHeight
            if (ratio >= maxRatio) {
                fitHeight = MathUtils.roundToInt(maxWidth / ratio)
            } else {
                maxWidth = MathUtils.roundToInt(fitHeight * ratio)
            }

            if (ratio >= minRatio) {
                maxHeight = MathUtils.roundToInt(maxWidth / ratio)
            } else {
                maxWidth = MathUtils.roundToInt(ratio * maxHeight)
            }
        }

        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        this.fitHeight = fitHeight
    }
}
