/*
 * Builds a path from outer and inner radii around the local origin and hit-tests taps by their
 * distance from that origin, with a preview icon built the same way. resize makes the box square,
 * and rebuildPath derives both radius pairs from it for ShapePaths.addStrokedArcPath.
 * containsPoint compares squared distances against radii scaled by hitScale and hitZoom. The shape
 * reports itself as neither selectable nor rotatable.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import kotlin.math.sqrt

class RingMarker(
    canvasSize: IntSize, x: Float, y: Float, origin: PointF
) : BoxShape(canvasSize, x, y, origin) {
    ////////////////////////////////////////////////////
    // Init
    ////////////////////////////////////////////////////

    init {
        rebuildPath()
    }

    override fun resize() {
        // For baseSize 100 the side is 100 x 0.12 x 1.8 = 21.6, giving radius 10.8.
        val size = this.baseSize * 0.12f * 1.8f
        this.boxSize.width = size
        this.boxSize.height = size
    }

    override fun initOrder() {
        this.order.clear()
        this.order.add(1)
        this.order.add(2)
        this.order.add(0)
    }

    fun getSizeRatio(): Float {
        return 0.12f
    }

    override fun rebuildPath() {
        val halfW = this.boxSize.width * 0.5f
        val halfH = this.boxSize.height * 0.5f
        this.path.reset()
        // The inner radii are 21% smaller than the outer half-sizes, so an outer 10.8 gives an
        // inner 8.532.
        val inner = 0.21f * halfH
        ShapePaths.addStrokedArcPath(
            this.path,
            1,
            this.clockwise,
            0f,
            0f,
            halfW - inner,
            halfH - inner,
            halfW,
            halfH
        )
    }

    ////////////////////////////////////////////////////
    // Hit Test
    ////////////////////////////////////////////////////

    override fun containsPoint(point: PointF, tolerance: Float): Boolean {
        val local = toLocal(point)
        val radius = this.hitScale * this.hitZoom * (this.boxSize.width * 0.5f)
        // Comparing squared distances avoids a square root per tap; the radius uses width only,
        // which equals height after resize.
        val d2 = local.x * local.x + local.y * local.y
        return when (this.hitMode) {
            // Full
            0 -> {
                d2 <= radius * radius
            }
            // Edge
            1 -> {
                // Taps within 55% of the radius are rejected. Tolerance is square-rooted before
                // being added, so radius 10.8 and tolerance 4 allow up to 12.8: a tap at (0, 11)
                // hits here but fails mode 0.
                val innerRadius = 0.55f * radius
                if (d2 <= innerRadius * innerRadius) {
                    false
                } else {
                    val withTol = radius + sqrt(tolerance)
                    d2 <= withTol * withTol
                }
            }
            // Full or edge
            2 -> {
                val withTol = radius + sqrt(tolerance)
                d2 <= withTol * withTol
            }
            else -> {
                false
            }
        }
    }

    fun isSelectable(): Boolean {
        return false
    }

    override fun canRotate(): Boolean {
        return false
    }

    ////////////////////////////////////////////////////
    // Icon Drawable
    ////////////////////////////////////////////////////

    class RingPreview : BaseIconDrawable(Color.WHITE) {
        private val arcPath = lazy(PathFactoryOne::invoke)
        private val path: Path get() = arcPath.value

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            // The local size shadows the property, hence this.size for the stroke width; for size
            // 100 the radii are 40 outer and 31.6 inner, centered on the icon.
            val size = size * 0.4f
            val halfW = size
            val halfH = size
            arcPath.value.reset()
            val innerRX = halfW - (halfW * 0.21f)
            val innerRY = halfH - (halfH * 0.21f)
            ShapePaths.addStrokedArcPath(
                arcPath.value, 1, false, centerX, centerY, innerRX, innerRY, halfW, halfH
            )
            strokePaint!!.strokeWidth = this.size * 0.02f
        }
    }
}
