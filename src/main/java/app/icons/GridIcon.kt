/*
 * Draws the makeLeafPath shape as diagonal hatching. buildPaths builds the path and the line
 * segments, and drawContent clips to the path before stroking the lines, so only the hatch inside
 * the shape shows. buildPaths must run before drawContent because mLinesPts is lateinit and throws
 * if read first.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class GridIcon : BaseIconDrawable() {

    override fun getPaintStyles(): IntArray {
        return intArrayOf(2)
    }

    override fun initPaints() {

        PaintUtils.setColor(strokePaint!!, 0xFFAA0000)
    }

    override fun computeBounds() {

        val sz = size
        scratchRect.set(0.05f * sz, 0.05f * sz, 0.95f * sz, sz)
    }

    private val path = Path()
    private lateinit var mLinesPts: FloatArray

    override fun buildPaths() {

        val sz = size
        path.reset()

        ShapePaths.makeLeafPath(path, sz)
        // The hatch stroke is 4% of size, e.g. 4 for size 100.
        strokePaint!!.strokeWidth = sz * 0.04f

        // diagonal hatch lines, clipped to the path when drawn
        mLinesPts = floatArrayOf(
            0.1f * sz, 0f, 0f, 0.1f * sz,
            0.2f * sz, 0f, 0f, 0.2f * sz,
            0.3f * sz, 0f, 0f, 0.3f * sz,
            0.4f * sz, 0f, 0f, 0.4f * sz,
            0.5f * sz, 0f, 0f, 0.5f * sz,
            0.6f * sz, 0f, 0f, 0.6f * sz,
            0.7f * sz, 0f, 0f, 0.7f * sz,
            0.8f * sz, 0f, 0f, 0.8f * sz,
            0.9f * sz, 0f, 0f, 0.9f * sz,
            1f * sz, 0f, 0f, 1f * sz,
            1f * sz, 0.1f * sz, 0.1f * sz, 1f * sz,
            1f * sz, 0.2f * sz, 0.2f * sz, 1f * sz,
            1f * sz, 0.3f * sz, 0.3f * sz, 1f * sz,
            1f * sz, 0.4f * sz, 0.4f * sz, 1f * sz,
            1f * sz, 0.5f * sz, 0.5f * sz, 1f * sz,
            1f * sz, 0.6f * sz, 0.6f * sz, 1f * sz,
            1f * sz, 0.7f * sz, 0.7f * sz, 1f * sz,
            1f * sz, 0.8f * sz, 0.8f * sz, 1f * sz,
            1f * sz, 0.9f * sz, 0.9f * sz, 1f * sz
        )
    }

    override fun drawContent(c: Canvas) {

        // The save and restore keep the clip from carrying into later drawing on the same canvas.
        c.save()
        c.clipPath(path)

        // drawLines reads the array in groups of four (x0, y0, x1, y1), giving 19 segments spaced
        // 0.1 of size apart: ten run from the top edge to the left edge, and nine run from the
        // right edge to the bottom edge.
        c.drawLines(mLinesPts, strokePaint!!)

        c.restore()

    }
}
