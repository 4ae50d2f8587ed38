/*
 * Draws two mirrored arrowheads and two vertical lines, all placed as fractions of size and
 * stroked with strokePaint. updatePath sets the stroke width, rebuilds the lazily created chevron
 * Path and fills mLinePts, and drawIcon then strokes both. updatePath must run before drawIcon,
 * because mLinePts is lateinit and reading it earlier throws.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class ArrowsIcon() : BaseIconDrawable(0xFFFFFFFF.toInt()) {

    private val chevronPathLazy = lazy(ChevronPathFactory)

    lateinit var mLinePts: FloatArray

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(getChevronPath(), strokePaint!!)
        canvas.drawLines(mLinePts, strokePaint!!)
    }

    override fun updatePath() {
        // At s = 100 the stroke is 4 wide.
        strokePaint!!.strokeWidth = size * 0.04f
        // The same Path object comes back on every call, so without this reset each update would
        // stack new contours on the old ones.
        getChevronPath().reset()
        val s = size
        getChevronPath().moveTo(0.1f * s, s * 0.5f)
        getChevronPath().lineTo(s * 0.25f, s * 0.7f)
        getChevronPath().lineTo(s * 0.25f, s * 0.58f)
        getChevronPath().lineTo(0.35f * s, s * 0.58f)
        getChevronPath().lineTo(0.35f * s, s * 0.42f)
        getChevronPath().lineTo(0.25f * s, s * 0.42f)
        getChevronPath().lineTo(0.25f * s, s * 0.3f)
        getChevronPath().close()
        getChevronPath().moveTo(0.9f * s, s * 0.5f)
        getChevronPath().lineTo(0.75f * s, s * 0.7f)
        getChevronPath().lineTo(0.75f * s, s * 0.58f)
        getChevronPath().lineTo(0.65f * s, s * 0.58f)
        getChevronPath().lineTo(0.65f * s, s * 0.42f)
        getChevronPath().lineTo(0.75f * s, s * 0.42f)
        getChevronPath().lineTo(0.75f * s, s * 0.3f)
        getChevronPath().close()
        // Eight floats make two segments for drawLines: at s = 100, x = 45 and x = 55, each from y
        // = 13 to y = 87.
        mLinePts = floatArrayOf(0.45f * s, s * 0.13f, 0.45f * s, s * 0.87f, 0.55f * s, 0.13f * s, 0.55f * s, s * 0.87f)
    }

    fun getChevronPath(): Path {
        return chevronPathLazy.value
    }
}
