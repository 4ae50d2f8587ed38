package app.preview

import android.graphics.RectF
import app.func.a_2

/**
 * Supplies a new RectF for the lower band of DualRectPreview.
 */
internal object LowerRectFactory : a_2<RectF> {
    override fun a(): RectF = RectF()
}
