/*
 * Draws a stroked outline made of an open polyline, a closed four-sided frame and three inner
 * dividing segments, then two filled dots below it. updatePath stores one stroke width per path,
 * because drawIcon shares a single stroke paint and must set its width before each path.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

/**
 * The Long tint keeps its low 32 bits as an ARGB int, so 0xFFFFFFFFL becomes -1, which is opaque
 * white.
 */
class CirclesIcon(tint: Long) : BaseIconDrawable(tint.toInt()) {
    private var firstStrokeWidth = 0f
    private var secondStrokeWidth = 0f
    private var thirdStrokeWidth = 0f

    private val firstPath by lazy { Path() }
    private val secondPath by lazy { Path() }
    private val thirdPath by lazy { Path() }
    private val dotPath by lazy { Path() }

    override fun updatePath() {
        firstPath.reset()
        firstPath.moveTo(size * 0.1f, size * 0.15f)
        firstPath.lineTo(size * 0.2f, size * 0.2f)
        firstPath.lineTo(size * 0.3f, size * 0.7f)
        firstPath.lineTo(size * 0.8f, size * 0.7f)
        firstStrokeWidth = size * 0.05f
        secondPath.reset()
        secondPath.moveTo(size * 0.32f, size * 0.26f)
        secondPath.lineTo(size * 0.37f, size * 0.61f)
        secondPath.lineTo(size * 0.8f, size * 0.61f)
        secondPath.lineTo(size * 0.9f, size * 0.31f)
        secondPath.close()
        secondStrokeWidth = size * 0.04f
        thirdPath.reset()
        thirdPath.moveTo(size * 0.345f, size * 0.44f)
        thirdPath.lineTo(size * 0.85f, size * 0.46f)
        // Each moveTo starts a separate segment, so the three lines are not joined to each other.
        thirdPath.moveTo(size * 0.5f, size * 0.293f)
        thirdPath.lineTo(size * 0.5f, size * 0.61f)
        thirdPath.moveTo(size * 0.7f, size * 0.276f)
        thirdPath.lineTo(size * 0.7f, size * 0.61f)
        thirdStrokeWidth = size * 0.02f
        dotPath.reset()
        // For size 100 the dots have radius 6 at (35, 81) and (75, 81), and the stroke widths are
        // 5, 4 and 2.
        dotPath.addCircle(size * 0.35f, size * 0.81f, size * 0.06f, Path.Direction.CW)
        dotPath.addCircle(size * 0.75f, size * 0.81f, size * 0.06f, Path.Direction.CW)
    }

    override fun drawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = firstStrokeWidth
        canvas.drawPath(firstPath, strokePaint!!)
        strokePaint!!.strokeWidth = secondStrokeWidth
        canvas.drawPath(secondPath, strokePaint!!)
        strokePaint!!.strokeWidth = thirdStrokeWidth
        canvas.drawPath(thirdPath, strokePaint!!)
        canvas.drawPath(dotPath, fillPaint!!)
    }
}
