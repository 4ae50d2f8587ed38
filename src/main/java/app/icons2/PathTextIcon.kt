/*
 * Fills a circular arrow path, whose turning direction depends on the happy flag, and draws the
 * label centred inside it with the same fill paint. updatePath sets the text size, rebuilds the
 * path and stores the text anchor; drawIcon only reads those values.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface

class PathTextIcon(happy: Boolean, label: String) : BaseIconDrawable(Color.WHITE) {

    private val pathRef = lazy(LinePathFactory)
    private var happy = true
    private var label = ""
    private val anchor = lazy(PointFCreator)

    /**
     * Property initializers run before this block, so the constructor arguments replace the true
     * and empty defaults.
     */
    init {
        this.happy = happy
        this.label = label
    }

    override fun getPaintTypes() = intArrayOf(1)

    override fun onInit() {
        with(fillPaint) {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }
    }

    fun getPath() = pathRef.value

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(getPath(), fillPaint)

        val x = anchor.value.x
        val y = anchor.value.y
        canvas.drawText(label, x, y, fillPaint)
    }

    override fun updatePath() {
        fillPaint.textSize = size * 0.35f

        getPath().reset()

        // The arc starts at 0° and sweeps -330°, so for size 100 it runs from (90,50) round to
        // about (84.6,70). The cubics continue from there, and the three lines add the arrow head
        // on the right side.
        if (happy) {
            getPath().addArc(RectF(size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f), 0f, -330f)
            getPath().cubicTo(size * 0.73f, size * 0.89f, size * 0.4f, size * 0.905f, size * 0.26f, size * 0.75f)
            getPath().cubicTo(size * 0.155f, size * 0.635f, size * 0.095f, size * 0.42f, size * 0.285f, size * 0.245f)
            getPath().cubicTo(size * 0.455f, size * 0.09f, size * 0.8f, size * 0.14f, size * 0.835f, size * 0.5f)
            getPath().lineTo(size * 0.755f, size * 0.46f)
            getPath().lineTo(size * 0.865f, size * 0.605f)
            getPath().lineTo(size * 0.96f, size * 0.47f)
            getPath().close()
        } else {
            // This branch mirrors the happy branch across the vertical centre: each x becomes size
            // minus x, and the arc starts at 180° with a positive sweep.
            getPath().addArc(RectF(size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f), 180f, 330f)
            getPath().cubicTo(size * 0.27f, size * 0.89f, size * 0.6f, size * 0.905f, size * 0.74f, size * 0.75f)
            getPath().cubicTo(size * 0.845f, size * 0.635f, size * 0.905f, size * 0.42f, size * 0.715f, size * 0.245f)
            getPath().cubicTo(size * 0.545f, size * 0.09f, size * 0.2f, size * 0.14f, size * 0.165f, size * 0.5f)
            getPath().lineTo(size * 0.245f, size * 0.46f)
            getPath().lineTo(size * 0.135f, size * 0.605f)
            getPath().lineTo(size * 0.04f, size * 0.47f)
            getPath().close()
        }

        // Because onInit sets centred alignment, x is the middle of the text, while y is its
        // baseline; for size 100 that is 63 with 35 px text.
        anchor.value.set(size * 0.5f, size * 0.63f)
    }

}
