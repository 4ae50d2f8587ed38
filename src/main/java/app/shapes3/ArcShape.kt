/*
 * Models a capsule-shaped box shape: updateDimensions sizes the body from unitSize, buildPath
 * traces it as a closed outline centred on the origin, and containsPoint maps a world point into
 * that frame before picking a filled, outline or combined test by hitMode. The nested icon draws a
 * capsule at its own width, with a translucent fill under a stroke.
 */
package app.shapes3

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.icons2.BaseIconDrawable
import kotlin.math.sqrt

class ArcShape(size: IntSize, widthFactor: Float, heightFactor: Float, position: PointF)
    : BoxShape(size, widthFactor, heightFactor, position) {
    init {
        buildPath()
    }

    fun isStroked()  = false

    fun getSizeFactor() = 0.11f

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }

    override fun updateDimensions() {
        // With unitSize 100, h is 11, giving a 33 by 11 body and a 22 by 11 head.
        val h = unitSize * 0.11f

        bodySize.width = h * 3.0f
        bodySize.height = h

        headSize.width = h * 2.0f
        headSize.height = h
    }

    override fun buildPath() {
        // w and h are half extents, so h is also the end radius; a 33 by 11 body spans x -16.5 to
        // 16.5, with arc centres at x -11 and 11.
        val w   = bodySize.width  * 0.5f
        val h   = bodySize.height * 0.5f
        val l   = -w
        val t   = -h
        val r   = w
        val b   = h
        path.reset()
        path.moveTo(l + h, b)          // bottom end of the left semicircle
        // In Android's y-down angles, 90 degrees is the bottom of the left square, so the sweep
        // passes the leftmost point to the top and starts exactly at the moveTo point.
        path.arcTo(RectF(l, t, l + bodySize.height, b), 90f, 180f)
        path.lineTo(r - h, t)          // top end of the right semicircle
        path.arcTo(RectF(r - bodySize.height, t, r, b), 270f, 180f)
        path.close()
    }

    override fun canDrawStroke() = false

    override fun containsPoint(worldPt: PointF, tolerance: Float): Boolean {
        val local = toLocal(worldPt)
        local.x *= if (flipX) -1f else 1f
        local.y *= if (flipY) -1f else 1f

        val z = zoom * scale
        val w = bodySize.width  * z
        val h = bodySize.height * z

        // Mode 0 tests the fill, 1 the outline band and 2 either; any other mode never hits.
        return when (hitMode) {

            0 -> containsEndCap(w, h, local)

            1 -> hitTestArc(w, h, local, tolerance)

            2 -> containsEndCap(w, h, local)
                    || hitTestArc(w, h, local, tolerance)

            else -> false
        }
    }

    /** Filled capsule: central rectangle plus the two end semicircles centred at ±(w - h) * 0.5f. */
    fun containsEndCap(w: Float, h: Float, local: PointF): Boolean {
        // Bounding rectangle
        val rect = RectF(-w * 0.5f, -h * 0.5f, w * 0.5f, h * 0.5f)
        if (!rect.contains(local.x, local.y)) return false
        // Rectangle between the two semicircle centres
        val det = (w - h) * 0.5f
        val left = RectF(-det, -h * 0.5f, det, h * 0.5f)
        if (left.contains(local.x, local.y)) return true
        // Example: with w 33 and h 11, det is 11, and (-14, 2) lies 3.6 from the centre (-11, 0),
        // inside radius 5.5, so it hits.
        if (local.x < left.left)  return PointF.length(local.x - (-det), local.y - 0f) < h * 0.5f
        if (local.x > left.right) return PointF.length(local.x - det,    local.y - 0f) < h * 0.5f
        return false
    }

    /** Outline band: inside the capsule grown by the tolerance, outside an inner capsule of half-height 0.4 * h. */
    fun hitTestArc(w: Float, h: Float, local: PointF, tolerance: Float): Boolean {
        // The outline grows by the tolerance's square root, so a tolerance of 4 widens it by 2.
        val r       = sqrt(tolerance)
        val halfW   = w * 0.5f + r
        val halfH   = h * 0.5f + r
        val outer = RectF(-halfW, -halfH, halfW, halfH)
        if (!outer.contains(local.x, local.y)) return false

        // End caps: between the inner and the grown outer circle
        val det = (w - h) * 0.5f
        val d   = h * 0.4f
        if (local.x < -det) {
            val dist = PointF.length(local.x - (-det), local.y - 0f)
            // With h 11 and tolerance 4, a cap point hits only when its distance from the centre
            // lies strictly between d 4.4 and halfH 7.5.
            return dist < halfH && dist > d
        }
        if (local.x > det) {
            val dist = PointF.length(local.x - det, local.y - 0f)
            return dist < halfH && dist > d
        }

        // Ring: inside outer but outside inner
        val inner = RectF(-det, -d, det, d)
        return !inner.contains(local.x, local.y)
    }

    override fun isRounded() = false

    class ArcIcon: BaseIconDrawable(Color.WHITE) {

        val pathHolder = lazy(ArcPathFactory)
        val path: Path
            get() = pathHolder.value as Path

        override fun updatePath() {
            val s = width

            // Width 100 gives a capsule from x 10 to 90 and y 30 to 70; here w is its height 40
            // and h its end radius 20.
            val l   = s * 0.10f
            val t   = s * 0.30f
            val r   = s * 0.90f
            val b   = s * 0.70f
            val w   = b - t
            val h   = w * 0.5f

            path.reset()
            path.moveTo(l + h, b)          // bottom end of the left semicircle
            path.arcTo(RectF(l, t, l + w, b), 90f, 180f)
            path.lineTo(r - h, t)          // top end of the right semicircle
            path.arcTo(RectF(r - w, t, r, b), 270f, 180f)
            path.close()

            strokePaint!!.strokeWidth = s * 0.04f
        }

        override fun drawIcon(canvas: android.graphics.Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
    }
}
