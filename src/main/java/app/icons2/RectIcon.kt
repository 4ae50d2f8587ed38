/*
 * Fills one horizontal bar whose bounds updatePath recomputes from size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF

class RectIcon : BaseIconDrawable(Color.WHITE) {

    override fun getPaintTypes() = intArrayOf(
        1
    )

    private val rectLazy = lazy {
        RectF()
    }

    override fun updatePath() {
        // The bar spans 0.1–0.9 across and 0.43–0.57 down, centred on the mid-line. Size 100 gives
        // an 80 by 14 bar.
        rectLazy.value
            .set(
                size * 0.1f,
                size * 0.43f,
                size * 0.9f,
                size * 0.57f
            )
    }

    override fun drawIcon(canvas: Canvas) {
        canvas
            .drawRect(
                rectLazy.value,
                fillPaint!!
            )
    }

}
