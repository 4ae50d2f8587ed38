/*
 * Builds and fills one Path with three contours: a rectangle, a ring-topped opening inside it and
 * an arch above it. All of them are scaled by size and rebuilt on each updatePath.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class DocumentIcon2() : BaseIconDrawable(0xFFFFFFFF.toInt()) {

    private val docPathLazy = lazy(CheckPathFactory)

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(getDocPath(), fillPaint!!)
    }

    override fun updatePath() {
        getDocPath().reset()
        val s = size
        getDocPath().moveTo(s * 0.035f, s * 0.47f)
        getDocPath().lineTo(s * 0.715f, s * 0.47f)
        getDocPath().lineTo(0.715f * s, s * 0.91f)
        getDocPath().lineTo(0.035f * s, s * 0.91f)
        getDocPath().close()
        // This contour runs counterclockwise on screen, against the clockwise rectangle, so the
        // Path's default winding fill leaves it unfilled.
        getDocPath().moveTo(s * 0.305f, s * 0.81f)
        getDocPath().lineTo(s * 0.445f, s * 0.81f)
        getDocPath().arcTo(RectF(0.305f * s, s * 0.56f, 0.445f * s, s * 0.7f), 60f, -300f)
        getDocPath().close()
        // At s = 100 the arch's legs stop at y = 45, 2 above the rectangle's top edge.
        getDocPath().moveTo(s * 0.865f, s * 0.45f)
        getDocPath().lineTo(s * 0.865f, s * 0.33f)
        getDocPath().arcTo(RectF(0.605f * s, s * 0.2f, 0.865f * s, s * 0.46f), 0f, -180f)
        getDocPath().lineTo(0.605f * s, s * 0.45f)
        getDocPath().lineTo(s * 0.505f, s * 0.45f)
        getDocPath().lineTo(s * 0.505f, s * 0.33f)
        getDocPath().arcTo(RectF(0.505f * s, s * 0.1f, s * 0.965f, s * 0.56f), 180f, 180f)
        getDocPath().lineTo(0.965f * s, s * 0.45f)
        getDocPath().close()
    }

    fun getDocPath(): Path {
        return docPathLazy.value
    }
}
