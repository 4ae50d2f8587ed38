package app.preview

import android.graphics.RectF
import app.func.a_2

/**
 * Supplies a new RectF for the half-height band of DualRectPreview.
 */
internal object HalfRectFactory : a_2<RectF> {
    override fun a(): RectF = RectF()
}
