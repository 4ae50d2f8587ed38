/*
 * Draws four outward-pointing arrows, one near each edge, around a filled disc inside a stroked
 * ring. updatePath turns the current size into the arrow path, stroke width and both radii, and
 * drawIcon only reads those values, so updatePath has to run after a size change and before
 * drawing. The Path is created lazily on first use and then reused.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class ArcChainIcon : BaseIconDrawable(-1) {

    /**
     * Lazy holder that asks StrokePathFactory2 for the Path on the first read of path; later reads
     * return that same object.
     */
    private val pathCache = lazy(StrokePathFactory2)
    private var innerRadius = 0f
    private var outerRadius = 0f

    override fun onInit() {
        // Round joins blunt the arrow tips and barb corners where the stroke turns.
        strokePaint!!.strokeCap = Paint.Cap.ROUND
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }

    override fun updatePath() {
        strokePaint!!.strokeWidth = size * 0.04f
        val chainPath = path

        // Clearing first stops a repeated update from appending a second set of arrows to the
        // reused Path.
        chainPath.reset()
        // 上箭头
        chainPath.moveTo(size * 0.5f, size * 0.05f)
        // Each arrow is one closed seven-point outline: tip, two barb corners and a stem 0.16 of
        // size wide, closed back to the tip.
        chainPath.lineTo(size * 0.7f, size * 0.2f)
        chainPath.lineTo(size * 0.58f, size * 0.2f)
        chainPath.lineTo(size * 0.58f, size * 0.25f)
        chainPath.lineTo(size * 0.42f, size * 0.25f)
        chainPath.lineTo(size * 0.42f, size * 0.2f)
        chainPath.lineTo(size * 0.3f, size * 0.2f)
        chainPath.close()

        // 下箭头
        chainPath.moveTo(size * 0.5f, size * 0.95f)
        chainPath.lineTo(size * 0.3f, size * 0.8f)
        chainPath.lineTo(size * 0.42f, size * 0.8f)
        chainPath.lineTo(size * 0.42f, size * 0.75f)
        chainPath.lineTo(size * 0.58f, size * 0.75f)
        chainPath.lineTo(size * 0.58f, size * 0.8f)
        chainPath.lineTo(size * 0.7f, size * 0.8f)
        chainPath.close()

        // 左箭头
        chainPath.moveTo(size * 0.05f, size * 0.5f)
        chainPath.lineTo(size * 0.2f, size * 0.3f)
        chainPath.lineTo(size * 0.2f, size * 0.42f)
        chainPath.lineTo(size * 0.25f, size * 0.42f)
        chainPath.lineTo(size * 0.25f, size * 0.58f)
        chainPath.lineTo(size * 0.2f, size * 0.58f)
        chainPath.lineTo(size * 0.2f, size * 0.7f)
        chainPath.close()

        // 右箭头
        chainPath.moveTo(size * 0.95f, size * 0.5f)
        chainPath.lineTo(size * 0.8f, size * 0.7f)
        chainPath.lineTo(size * 0.8f, size * 0.58f)
        chainPath.lineTo(size * 0.75f, size * 0.58f)
        chainPath.lineTo(size * 0.75f, size * 0.42f)
        chainPath.lineTo(size * 0.8f, size * 0.42f)
        chainPath.lineTo(size * 0.8f, size * 0.3f)
        chainPath.close()

        // With size 100 the disc has radius 14 and the ring, stroked 4 wide, covers radii 16 to
        // 20, leaving a 2-unit gap; the stems stop at y 25, five short of the ring's top edge at
        // 30.
        innerRadius = size * 0.14f
        outerRadius = size * 0.18f
    }

    override fun drawIcon(canvas: Canvas) {
        val cx = centerX
        val cy = centerY
        // The disc is drawn first so the ring and arrows land on top of it.
        canvas.drawCircle(cx, cy, innerRadius, fillPaint!!)
        canvas.drawCircle(cx, cy, outerRadius, strokePaint!!)
        canvas.drawPath(path, strokePaint!!)
    }

    val path: Path
        get() = pathCache.value
}
