/*
 * Defines a circular ring shape on BoxShape and a matching icon. Both paths come from
 * ShapePaths.addStrokedArcPath, using an inner radius 14% inside the outer one. containsPoint
 * compares the squared distance from the local origin against circles chosen by shapeMode.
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

class RingShape(
    baseSize: IntSize,
    x: Float,
    y: Float,
    anchor: PointF
) : BoxShape(baseSize, x, y, anchor) {

    init {
        rebuildPaths()
    }

    fun getScale(): Float = 0.12f

    override fun resetSize() {
        // The diameter is 0.216 × baseSize, with equal width and height.
        var size = baseSize * 0.12f * 1.8f
        mainSize.width = size
        mainSize.height = size
    }

    override fun resetPoints() {

        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(0)
    }


    override fun rebuildPaths() {
        val halfWidth = mainSize.width * 0.5f
        val halfHeight = mainSize.height * 0.5f
        path.apply {
            reset()

            // The inner half-sizes sit 0.14 × halfHeight inside the outer ones, e.g. halves of 50
            // give 43 and 50.
            ShapePaths.addStrokedArcPath(
                this,
                3,
                roundedCorners,
                0f,
                0f,
                halfWidth - 0.14f * halfHeight,
                halfHeight - 0.14f * halfHeight,
                halfWidth,
                halfHeight
            )

        }


    }

    override fun containsPoint(p: PointF, touchSlop: Float): Boolean {
        val localP = toLocalPoint(p)
        // The radius is half the width times scaleX × scaleY, e.g. width 100 with scales 2 and 1
        // gives 100.
        val r = scaleX * scaleY * (mainSize.width * 0.5f)
        val dx = localP.x
        val dy = localP.y
        val distSq = dx * dx + dy * dy

        return when (shapeMode) {

            0 -> {

                distSq <= r * r
            }

            1 -> {

                val rInner = r * 0.65f
                // The square root of touchSlop is added, so touchSlop acts as a squared distance
                // here. With r 100 and touchSlop 16, the band runs from 65 to 104.
                distSq > rInner * rInner && distSq <= (r + sqrt(touchSlop)) * (r + sqrt(touchSlop))
            }

            2 -> {

                val extended = r + sqrt(touchSlop)
                // בדיקה אם בתוך עיגול חיצוני יותר
                distSq <= extended * extended
            }

            else -> false
        }
    }


    fun isLocked(): Boolean {
        return false
    }

    fun isSelectable(): Boolean {
        return false
    }


    class RingLayer : BaseIconDrawable(Color.WHITE) {

        val pathLazy = lazy(ShapePathFactory)

        override fun updatePath() {
            // For size 100 the radii are 40 and 34.4, centered on the drawable's center.
            val outerRadius = size * 0.4f
            val innerRadius = outerRadius - 0.14f * outerRadius
            val path = pathLazy.value as Path
            path.reset()
            ShapePaths.addStrokedArcPath(
                path,
                3, false,
                centerX, centerY, innerRadius,
                innerRadius, outerRadius, outerRadius
            )

            strokePaint.strokeWidth = size * 0.02f

        }


        override fun drawIcon(canvas: Canvas) {

            fillPaint.alpha = 160
            canvas.drawPath(pathLazy.value as Path, fillPaint)
            canvas.drawPath(pathLazy.value as Path, strokePaint)


        }
    }

}
