/*
 * Fills one of two ShapePaths outlines chosen by kind, makeFishPath for 0 and makeBirdPath for 1,
 * using a fill paint given a shadow layer.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class ArrowIcon(
    private val kind: Int
) : BaseIconDrawable() {

    override fun getPaintStyles(): IntArray {

        return intArrayOf(1)
    }

    override fun initPaints() {

        PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 0xFF000000)
    }

    override fun computeBounds() {

        // Both kinds reserve the full width and the middle 80% of the height, so size 100 gives
        // (0, 10, 100, 90); any other kind leaves scratchRect untouched.
        when (kind) {

            0 -> {

                val sz = size
                scratchRect.set(0f, 0.1f * sz, sz, 0.9f * sz)
            }

            1 -> {

                val sz = size
                scratchRect.set(0f, 0.1f * sz, sz, 0.9f * sz)
            }
        }
    }

    private val path = Path()

    override fun buildPaths() {

        val sz = size

        path.reset()

        // Any kind other than 0 or 1 leaves path empty after the reset, so nothing is drawn.
        when (kind) {

            0 -> {
                ShapePaths.makeFishPath(path, sz)
            }

            1 -> {
                ShapePaths.makeBirdPath(path, sz)
            }
        }
    }

    override fun drawContent(c: Canvas) {

        c.drawPath(path, fillPaint!!)
    }
}
