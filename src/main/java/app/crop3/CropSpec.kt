/*
 * Holds a crop choice as a mode code and a rectangle. The init block derives a landscape or
 * portrait orientation from them, and resolveSize turns the mode into a target aspect size.
 */
package app.crop3

import android.graphics.Rect
import app.audio.AspectRatios
import app.crop2.SizeF

class CropSpec(var mode: Int, rect: Rect?) : ClipRectHolder() {
    override fun getKind() = 0
    // 1: portrait, 0: landscape or no fixed ratio
    var orientation = 0
    var portrait by this::orientation

    init {
        setRect(rect)
        // Modes 0, 1 and 2 always get 0. Any other mode follows the rect's shape: a 300x400 rect
        // gives 0.75, which means orientation 1, and a square also gives 1.
        orientation = if (mode == 1 || mode == 0 || mode == 2) {
            0
        } else if (this.rect!!.width().toFloat() / this.rect!!.height().toFloat() > 1.0f) {
            0
        } else {
            1
        }
    }

    constructor(clip: CropSpec) : this(clip.mode, clip.rect)

    override fun copy(): ClipRectHolder {
        return CropSpec(this)
    }

    fun resolveSize(srcAr: SizeF?): SizeF? {
        return when(mode) {
            // free
            0 -> null
            // original
            1 -> {
                srcAr?.run {
                    SizeF(srcAr)
                }
            }
            else -> {
                AspectRatios.ratioSize(mode)?.run {
                    // The ratio size is kept as returned only for portrait. Otherwise its sides
                    // are swapped, so 3x4 becomes 4x3.
                    if (orientation == 1) this else SizeF(height, width)
                }
            }
        }
    }
}
