/*
 * Defines an arrow-like hexagon shape built on BoxShape, plus a matching white icon drawable.
 * ArrowPointsBuilder makes the six outline points centered on the local origin. rebuildPaths turns
 * those points into the shape's path: through g0_2.i when roundedCorners is set, and as straight
 * edges otherwise. containsPoint rebuilds the same points at the current scale and hit-tests a
 * touch in local coordinates. The hit test is chosen by shapeMode: filled, outline-only, or filled
 * plus outline. ArrowLayer draws the same proportions from its own size and center.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

/**
 * מחלקה זו מייצגת צורה של חץ (arrow)
 */
class ArrowShape(
    baseSize: IntSize,
    x: Float,
    y: Float,
    anchor: PointF,
) : BoxShape(baseSize, x, y, anchor) {

    init {

        rebuildPaths()
            strokeSize = 30
    }


    fun getScale(): Float = 0.11f

    override fun resetSize() {
        // Every size comes from one unit of 0.11 × baseSize. The main box is 3.5 units by 1, and
        // the secondary box is 2.5 by 1. A unit of 20 gives 70×20 and 50×20.
        val size = baseSize * 0.11f
        mainSize.width = size * 3.5f
        mainSize.height = size
        secondarySize.width = size * 2.5f
        secondarySize.height = size
    }

    override fun resetPoints() {
        // Clearing first keeps repeated resets from adding duplicates.
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }


    object ArrowPointsBuilder {
        /**
         * בונה נקודות של חץ לפי גודל ומיקום
         *
         * @param outPoints   רשימה שאליה מתווספות הנקודות
         * @param width   רוחב החץ
         * @param height   גובה החץ
         * @param shinningBoundary   נקודת התחלה בציר ה-X (שמאל)
         * @param heightShinningBoundary   נקודת התחלה בציר ה-Y (למעלה)
         */
        fun buildArrowPoints(
            outPoints: ArrayList<PointF>,
            width: Float,
            height: Float,
            shinningBoundary: Float,
            heightShinningBoundary: Float

        ) {
            // Both end notches scale with height, not width. Each tip is inset 0.3×height and
            // placed 0.7×height from one edge, so the right tip sits below center and the left tip
            // above it. Example: width 35, height 10, origin (-17.5,-5) gives (-14.5,-5),
            // (14.5,-5), (17.5,2), (14.5,5), (-14.5,5), (-17.5,-2).
            val arrowPercentWidth = 0.3f
            val arrowPercentHeight =   0.7f

            val arrowWidthPx = arrowPercentWidth * height
            val arrowHeightPx = arrowPercentHeight * height

            val sizeX = width
            val sizeY = height

            val left = shinningBoundary.toFloat()
            val right = (shinningBoundary + sizeX).toFloat()
            val top = heightShinningBoundary
            val bottom = heightShinningBoundary + sizeY

            val leftInner = left + arrowWidthPx
            val rightInner = right - arrowWidthPx

            // Points are appended after any already in outPoints, clockwise on screen from the
            // inner top-left corner. containsInTriangle depends on this index order: 0 and 3 are
            // inner corners, and 2 and 5 are the tips.
            outPoints.add(PointF(leftInner, top))
            outPoints.add(PointF(rightInner, top))
            outPoints.add(PointF(right, top + arrowHeightPx))
            outPoints.add(PointF(rightInner, bottom))
            outPoints.add(PointF(leftInner, bottom))
            outPoints.add(PointF(left, bottom - arrowHeightPx))
        }
    }

    // initializes the points builder together with this class
    companion object {
        init {
            ArrowPointsBuilder
        }
    }


    override fun rebuildPaths() {
        if (roundedCorners) {
            val tempPoints = arrayListOf<PointF>()
            // Offsets of minus half the width and height center the outline on the origin, which
            // containsPoint also assumes.
            ArrowPointsBuilder.buildArrowPoints(
                tempPoints, mainSize.width,
                mainSize.height, -mainSize.width * 0.5f, -mainSize.height * 0.5f
            )

            path.apply {
                reset()
                // The corner radius is 10% of the height, e.g. 2 for a height of 20.
                val r = mainSize.height * 0.1f

                g0_2.i(this, tempPoints, r, true)
            }

        } else {
            val tempPoints = arrayListOf<PointF>()
            ArrowPointsBuilder.buildArrowPoints(
                tempPoints, mainSize.width,
                mainSize.height, -mainSize.width * 0.5f, -mainSize.height * 0.5f
            )
            path.apply {
                reset()
                for (i in 0 until tempPoints.size) {
                    if (i == 0) {
                        path.moveTo(tempPoints[i].x, tempPoints[i].y)
                    } else {
                        path.lineTo(
                            tempPoints[i].x,
                            tempPoints[i].y
                        )
                    }
                }
                close()
            }

        }

    }


    override fun containsPoint(p: PointF, touchSlop: Float): Boolean {
        val localP = toLocalPoint(p)

        // Mirroring the touch instead of the outline lets the unflipped points be reused for a
        // flipped shape.
        localP.x *= if (flipX) -1f else +1f
        localP.y *= if (!flipY) +1f else -1f

        // Both dimensions grow by the product of the two scales. For example, scaleX 2 and scaleY
        // 1.5 give 3, so a 70×20 arrow is tested as 210×60.
        val combinedScale = scaleX * scaleY

        val realWidth = mainSize.width * combinedScale
        val realHeight = mainSize.height * combinedScale

        val tempPoints = arrayListOf<PointF>()
        ArrowPointsBuilder.buildArrowPoints(
            outPoints = tempPoints,
            width = realWidth,
            height = realHeight,
            shinningBoundary = -realWidth * 0.5f,
            heightShinningBoundary = -realHeight * 0.5f
        )

        when (shapeMode) {
            0 -> {

                return containsInTriangle(tempPoints, localP)
            }

            1 -> {

                val p0 = tempPoints[0]
                val p3 = tempPoints[3]
                // The inset is 10% of the gap between the inner corners on every side, so touches
                // deep inside the body miss in outline mode. For 70×20 the gap is 58 and the
                // margin is 5.8. If the margin exceeds half the height, the rectangle is empty and
                // nothing is excluded.
                val margin = (p3.x - p0.x) * 0.1f

                val innerRect = RectF(
                    p0.x + margin,
                    p0.y + margin,
                    p3.x - margin,
                    p3.y - margin
                )
                if (innerRect.contains(localP.x, localP.y)) return false

                return ShapeFactory.isPointNearPolyline(
                    tempPoints,
                    localP,
                    touchSlop,
                    true
                )
            }

            2 -> {

                if (containsInTriangle(tempPoints, localP)) return true

                // Mode 2 accepts the filled area plus a touchSlop band around the closed outline.
                return ShapeFactory.isPointNearPolyline(
                    tempPoints,
                    localP,
                    touchSlop,
                    true
                )
            }

            else -> return false
        }
    }

    fun containsInTriangle(points: ArrayList<PointF>, pointF: PointF): Boolean {
        // The box runs from the left tip to the right tip and from the top edge to the bottom
        // edge. RectF.contains excludes the right and bottom edges. A zero-height box returns
        // false here, before the slope divisions below could divide by zero.
        if (!RectF(points[5].x, points[0].y, points[2].x, points[3].y).contains(
                pointF.x,
                pointF.y
            )
        ) return false
        // Strictly between the two inner x values the outline is a plain rectangle, so the box
        // test alone decides.
        if (points[0].x < pointF.x && pointF.x < points[3].x) return true
        // Left of the body, the point must lie between the edge from the left tip to point 0 and
        // the edge from the left tip to point 4. With the 35×10 points the slopes are -1 and 7/3.
        // The point (-16,0) lies between y=-3.5 and y=1.5, so it counts as inside.
        if (pointF.x < points[0].x) {
            val m1 =
                (points[0].y - points[5].y) / (points[0].x - points[5].x)
            val m2 =
                (points[4].y - points[5].y) / (points[4].x - points[5].x)
            if (m1 * pointF.x + (points[5].y - m1 * points[5].x) <= pointF.y && pointF.y <= m2 * pointF.x + (points[5].y - points[5].x * m2)) return true
        } else {
            val m1 =
                (points[1].y - points[2].y) / (points[1].x - points[2].x)
            val m2 =
                (points[3].y - points[2].y) / (points[3].x - points[2].x)
            if (m1 * pointF.x + (points[2].y - m1 * points[2].x) <= pointF.y && pointF.y <= m2 * pointF.x + (points[2].y - points[2].x * m2)) return true
        }
        return false
    }

    fun isSelectable(): Boolean {
        return false
    }

    class ArrowLayer : BaseIconDrawable(Color.WHITE) {
        val pathLazy = lazy(PathSupplierC)

        override fun updatePath() {
            // The icon keeps the builder's proportions, with height 2×arrowHeight: notches inset
            // 0.3 and tips placed 0.7 of that height. For size 100 the body spans x 8 to 92, the
            // inner corners sit at 21.2 and 78.8, and the tip offset is 30.8.
            val arrowHeight = size * 0.22f
            val left = size * 0.08f
            val top = centerY - arrowHeight
            val right = size * 0.92f
            val bottom = centerY + arrowHeight

            val wingWidth = arrowHeight * 2f
            val xA = left + wingWidth * 0.3f
            val xB = right - wingWidth * 0.3f
            val yMid = wingWidth * 0.7f

            val p = path

            p.reset()
            p.moveTo(xA, top)
            p.lineTo(xB, top)
            p.lineTo(right, top + yMid)
            p.lineTo(xB, bottom)
            p.lineTo(xA, bottom)
            p.lineTo(left, bottom - yMid)
            p.close()

            strokePaint.strokeWidth = size * 0.03f

        }

        /**
         * The cast fails at runtime unless the lazy supplier yields a Path.
         */
        val path: Path get() = pathLazy.value as Path

        override fun drawIcon(canvas: Canvas) {

            // The partly transparent fill (160 of 255) is drawn first, so the stroke lands on top
            // of it.
            fillPaint.alpha = 160
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)


        }

    }

}
