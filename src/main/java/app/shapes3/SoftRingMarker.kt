/*
 * Builds a path from outer and inner radii around the local origin, passing 2 as the second
 * argument to ShapePaths.addStrokedArcPath, and hit-tests taps by their distance from that origin.
 * resize makes the box square, rebuildPath derives the radii from it, and containsPoint compares
 * squared distances against radii scaled by hitScale and hitZoom. A preview icon repeats the same
 * call in icon coordinates. The shape reports itself as neither selectable nor rotatable.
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

class SoftRingMarker(
    canvasSize: IntSize, x: Float, y: Float, origin: PointF
) : BoxShape(canvasSize, x, y, origin) {
    ////////////////////////////////////////////////////
    // Init
    ////////////////////////////////////////////////////

    init {
        rebuildPath()
    }

    override fun resize() {
        // Same square sizing as RingMarker: baseSize 100 gives a 21.6 side and radius 10.8.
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
        // The inner radii are 17% smaller than the outer half-sizes, so an outer 10.8 gives an
        // inner 8.964.
        val inner = 0.17f * halfH
        ShapePaths.addStrokedArcPath(
            this.path,
            2,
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
                // Taps within 60% of the radius are rejected, which is 6.48 for radius 10.8.
                // Beyond that, the square root of the tolerance extends the outer limit, so
                // tolerance 9 allows distances up to 13.8.
                val innerRadius = 0.6f * radius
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

    class SoftRingPreview : BaseIconDrawable(Color.WHITE) {
        private val iconPath = lazy(PathFactoryFour::invoke)
        private val path: Path get() = iconPath.value

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            // The local size shadows the property, hence this.size for the stroke width; for size
            // 100 the radii are 40 outer and 33.2 inner, centered on the icon.
            val size = size * 0.4f
            val halfW = size
            val halfH = size
            iconPath.value.reset()
            val innerRX = halfW - (halfW * 0.17f)
            val innerRY = halfH - (halfH * 0.17f)
            ShapePaths.addStrokedArcPath(
                iconPath.value,
                2,
                false,
                centerX,
                centerY,
                innerRX,
                innerRY,
                halfW,
                halfH
            )
            strokePaint!!.strokeWidth = this.size * 0.02f
        }
    }
}
