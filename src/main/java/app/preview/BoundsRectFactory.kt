package app.preview

import android.graphics.RectF
import app.func.a_2

/**
 * Supplies a new RectF for the bounds rectangle of DualRectPreview.
 */
internal object BoundsRectFactory : a_2<RectF> {
    override fun a(): RectF = RectF()
}
