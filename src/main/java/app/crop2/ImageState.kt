/*
 * Holds the editing state of one image: key and size, an optional clip rectangle, saturation, a
 * ColorAdjuster with the ColorMatrixColorFilter derived from it, tint, flip signs and rotation in
 * quarter turns. The copy constructor builds new clip, adjuster and rotation objects from the
 * source's values and derives colorFilter at once. The primary constructor leaves colorFilter null
 * until updateColorFilter runs.
 */
package app.crop2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import app.filter.FilterUtils
import color.filter.ColorAdjuster
import com.google.android.gms.internal.ads.ai2

class ImageState {
    // Infos
    val key: String
    val size: IntSize
    var clipRect: Rect? = null
    var saturation = -1

    // Color Adjuster
    val colorMatrixState: ColorAdjuster
    var colorFilter: ColorMatrixColorFilter? = null

    // Tint
    var tint = 0

    // Flippers
    var horizontalFlip = 1
    var verticalFlip = 1

    // Rotation
    var rotation = ai2(0)

    constructor(key: String, size: IntSize) {
        this.key = key
        this.size = IntSize(size)

        // Initialize but not update yet
        saturation = -1

        // Color Adjuster
        colorMatrixState = ColorAdjuster()
        colorMatrixState.reset()
        colorFilter = null

        // Tint
        tint = 0

        // Flippers
        horizontalFlip = 1
        verticalFlip = 1

        // Rotation
        rotation = ai2(0)

    }

    constructor(src: ImageState) {
        key = StringBuilder(src.key).toString()
        size = IntSize(src.size)

        // Saturation
        saturation = src.saturation

        // ColorAdjuster
        colorMatrixState = ColorAdjuster()
        if (src.colorMatrixState != null) {
            src.colorMatrixState.let {
                colorMatrixState.setParams(it.contrastParam.value, it.saturationParam.value, it.brightnessParam.value)
            }
        } else {
            colorMatrixState.reset()
        }
        updateColorFilter()

        // Tint
        tint = src.tint

        // Flippers
        horizontalFlip = src.horizontalFlip
        verticalFlip = src.verticalFlip

        // ClipRect
        clipRect = src.clipRect?.let { Rect(it) }

        // Rotation
        rotation = ai2(src.rotation.h)
    }

    /**
     * Maps rotation.h values 0 to 3 onto 0, 90, 180 and 270; any other value reads as 0.
     */
    val rotationDegrees: Int get() {
        when (rotation.h) {
            0 -> return 0
            1 -> return 90
            2 -> return 180
            3 -> return 270
        }
        return 0
    }

    /**
     * A flip field holds 1 when not flipped and -1 when flipped.
     */
    val isHorizontalFlipped: Boolean
        get() = horizontalFlip == -1

    val isVerticalFlipped: Boolean
        get() = verticalFlip == -1

    /**
     * Steps rotation.h through 0, 1, 2, 3 and back to 0; a value outside that range is left as is.
     */
    fun rotateClockwise() {
        rotation.let {
            when (it.h) {
                0 -> it.h = 1
                1 -> it.h = 2
                2 -> it.h = 3
                3 -> it.h = 0
            }
        }
    }

    /**
     * Copies rect into a Rect this object owns, so later changes to the caller's rect have no
     * effect; null removes the clip.
     */
    fun applyClipRect(rect: Rect?) {
        if (rect != null) {
            if (clipRect == null) clipRect = Rect()
            clipRect!!.set(rect)
        } else {
            clipRect = null
        }
    }

    /**
     * postConcat puts the adjuster after saturation, so colors pass through the saturation matrix
     * first. The adjuster's cached matrix is overwritten from colorMatrixState.abstract on every
     * call.
     */
    fun updateColorFilter() {
        val saturationArray = FilterUtils.getColorMatrix(saturation)
        val saturationMatrix = ColorMatrix(saturationArray)

        val adjusterMatrix = colorMatrixState.matrixLazy.value
        adjusterMatrix.set(colorMatrixState.abstract)
        saturationMatrix.postConcat(adjusterMatrix)

        colorFilter = ColorMatrixColorFilter(saturationMatrix)
    }
}
