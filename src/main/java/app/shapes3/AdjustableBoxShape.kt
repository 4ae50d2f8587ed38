/*
 * Rotatable, scalable box with edge handles and a movable target point that sits just outside one
 * side, placed along that side by annotationOffset. hitTest turns a touch into a DragMode by
 * trying the handleOrder entries in order, and onDrag applies each move, advancing startPt so that
 * each call sees only the step since the last one. The edge branches of onDrag read crossOffset,
 * which updatePoint records while touchState holds the same edge mode, to keep the target at a
 * fixed distance from the edge that does not move. targetPoint, hitTest and drawControls share one
 * reused PointF.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.PointF
import androidx.fragment.app.o0_2
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SelectionHandles
import app.crop2.SizeF
import app.sticker.DashSpec

abstract class AdjustableBoxShape(
    containerSize: IntSize,
    unit: Float,
    defaultBaseRatio: Float,
    centerPt: PointF
) : DashSpec(containerSize, unit, defaultBaseRatio, centerPt) {
    /** Distance from dimension origin to the target point along the primary axis. */
    var annotationOffset: Float = 0f

    /** Target offset recorded when an edge drag starts. */
    var crossOffset: Float = 0f

    /** Side of the shape the target point sits on (one of the ORIENT_* values). */
    var orientation: Int = ORIENT_BOTTOM

    // The callout's names for the members above and below.
    var anchorMode: Int
        get() = orientation
        set(v) { orientation = v }
    var handleOffset: Float
        get() = annotationOffset
        set(v) { annotationOffset = v }
    val tipBox: SizeF get() = innerSize
    val tipSize: Float get() = markRadius
    val tipWidth: Float get() = handleDiameter
    val strokeGap: Float get() = sideGap
    val padding: Float get() = labelGap

    /** Reused result of [targetPoint]. */
    val handlePoint: PointF = PointF()

    /**
     * With unit 1000, base is 120, so markRadius is 18, handleDiameter 36, sideGap 16.8 and
     * labelGap 30; handleDiameter plus sideGap (52.8 here) is the closest the target may come to
     * either end of its side.
     */
    val markRadius: Float

    val handleDiameter: Float

    val sideGap: Float

    val labelGap: Float

    /**
     * DashSpec's constructor has already run, so unit is set; the four sizes are assigned before
     * initHandles and setDefaultSize so that overrides of those calls see them set, while a
     * subclass's own properties are still uninitialized during these calls.
     */
    init {
        orientation = ORIENT_BOTTOM
        val base = this.unit * 0.12f
        markRadius = 0.15f * base
        handleDiameter = markRadius + markRadius
        sideGap = 0.14f * base
        labelGap = base * 0.25f
        initHandles()
        setDefaultSize()
    }

    /**
     * For a horizontal edge drag with a top or bottom target, crossOffset becomes the target's
     * distance from the edge that stays put: for a 200-wide box with annotationOffset 150, a
     * left-edge drag records 50 and a right-edge drag records 150. Vertical edges do the same with
     * height for left or right targets; other combinations leave crossOffset as it was.
     */
    final override fun updatePoint(pt: PointF) {
        super.updatePoint(pt)
        when (touchState) {
            DragMode.EDGE_LEFT -> if (orientation == ORIENT_TOP || orientation == ORIENT_BOTTOM) {
                crossOffset = size.width - annotationOffset
            }

            DragMode.EDGE_RIGHT -> if (orientation == ORIENT_TOP || orientation == ORIENT_BOTTOM) {
                crossOffset = annotationOffset
            }

            DragMode.EDGE_TOP -> if (orientation == ORIENT_LEFT || orientation == ORIENT_RIGHT) {
                crossOffset = size.height - annotationOffset
            }

            DragMode.EDGE_BOTTOM -> if (orientation == ORIENT_LEFT || orientation == ORIENT_RIGHT) {
                crossOffset = annotationOffset
            }
        }
    }

    final override fun drawControls(canvas: Canvas, selectionHandles: SelectionHandles) {
        // No handles are drawn while a drag is in progress.
        if (touchState == DragMode.MOVE || touchState == DragMode.EDGE_LEFT || touchState == DragMode.EDGE_RIGHT || touchState == DragMode.EDGE_TOP || touchState == DragMode.EDGE_BOTTOM || touchState == DragMode.SCALE || touchState == DragMode.ROTATE || touchState == DragMode.TARGET) {
            return
        }
        // Handles are drawn from the last handleOrder entry to the first, so the entry hitTest
        // tries first ends up on top; the translate and rotate put r and targetPoint in local
        // coordinates.
        val r = getBoundingRect()
        canvas.save()
        canvas.translate(centerPt.x, centerPt.y)
        canvas.rotate(rotation.toFloat())
        selectionHandles.drawBoundsHint(canvas, r)
        for (i in handleOrder.indices.reversed()) {
            when (handleOrder[i]) {
                HandleType.SCALE -> selectionHandles.drawMoveHandle(canvas, getTopRight(r))
                HandleType.ROTATE -> selectionHandles.drawRotateHandle(canvas, getBottomRight(r))
                HandleType.LEFT -> selectionHandles.drawPoint(canvas, getLeftCenter(r))
                HandleType.RIGHT -> selectionHandles.drawPoint(canvas, getRightCenter(r))
                HandleType.TOP -> selectionHandles.drawPoint(canvas, getTopCenter(r))
                HandleType.BOTTOM -> selectionHandles.drawPoint(canvas, getBottomCenter(r))
                HandleType.TARGET -> selectionHandles.drawPoint(canvas, targetPoint)
                else -> {}
            }
        }
        canvas.restore()
    }

    /**
     * dx and dy are screen-space steps since startPt; every branch but ROTATE ends by moving
     * startPt to curr, and each path returns false.
     */
    final override fun onDrag(handleType: Int, startPt: PointF, curr: PointF): Boolean {
        val dx = curr.x - startPt.x
        val dy = curr.y - startPt.y
        val c = centerPt
        when (handleType) {
            DragMode.ROTATE -> {
                val angle1 = Math.atan2((startPt.y - c.y).toDouble(), (startPt.x - c.x).toDouble())
                val angle2 = Math.atan2((curr.y - c.y).toDouble(), (curr.x - c.x).toDouble())
                // The radian difference is divided by the radians in one degree and truncated
                // toward zero, so 2.7 degrees gives 2 and -2.7 gives -2.
                val deg = ((angle2 - angle1) / 0.017453292519943295).toFloat().toInt()
                rotation += deg
                // startPt advances only by the whole degrees applied, so the remainder carries over.
                matrix.setRotate(deg.toFloat(), c.x, c.y)
                val p = floatArrayOf(startPt.x, startPt.y)
                matrix.mapPoints(p)
                startPt.set(p[0], p[1])
                return false
            }

            DragMode.MOVE -> {
                c.offset(dx, dy)
                onCenterMoved()
            }

            DragMode.SCALE -> {
                val startX = startPt.x - c.x
                val startY = startPt.y - c.y
                val currX = curr.x - c.x
                val currY = curr.y - c.y
                // changeSize gets zoom times the square root of what o0_2.b returns for the
                // center-relative start and current offsets.
                val ratio = Math.sqrt(
                    o0_2.b(startY, startY, startX * startX, currY * currY + currX * currX).toDouble()
                ).toFloat()
                changeSize(zoom * ratio)
            }

            DragMode.EDGE_LEFT -> {
                applyDrag(
                    PointOffset(dragOrigin(), startPt),
                    PointOffset(dragOrigin(), curr),
                    handleType
                )
                // Only a top or bottom target moves: it keeps crossOffset from the fixed right
                // edge and is held at least handleDiameter plus sideGap from the left end. With
                // unit 1000, crossOffset 50 and a new width of 90, the offset 40 is raised to
                // 52.8.
                if (orientation == ORIENT_TOP || orientation == ORIENT_BOTTOM) {
                    val width = size.width
                    var offset = width - crossOffset
                    annotationOffset = offset
                    val minOffset = handleDiameter + sideGap
                    if (offset < minOffset) {
                        offset = minOffset
                    }
                    annotationOffset = offset
                    // crossOffset is rewritten after the clamp (37.2 in that example), so if the
                    // edge is dragged back out, the target stays 37.2 from the right edge instead
                    // of returning to 50.
                    crossOffset = width - offset
                }
                rebuildPath()
            }

            DragMode.EDGE_TOP -> {
                applyDrag(
                    PointOffset(dragOrigin(), startPt),
                    PointOffset(dragOrigin(), curr),
                    handleType
                )
                // Same as the left edge, on the vertical axis, for a target on the left or right
                // side.
                if (orientation == ORIENT_LEFT || orientation == ORIENT_RIGHT) {
                    val height = size.height
                    var offset = height - crossOffset
                    annotationOffset = offset
                    val minOffset = handleDiameter + sideGap
                    if (offset < minOffset) {
                        offset = minOffset
                    }
                    annotationOffset = offset
                    crossOffset = height - offset
                }
                rebuildPath()
            }

            DragMode.EDGE_RIGHT -> {
                applyDrag(
                    PointOffset(dragOrigin(), startPt),
                    PointOffset(dragOrigin(), curr),
                    handleType
                )
                // Here the left edge is fixed, so the offset from it is kept and only capped at
                // the width minus handleDiameter plus sideGap; shrinking to width 120 with offset
                // 150 caps it at 67.2.
                if (orientation == ORIENT_TOP || orientation == ORIENT_BOTTOM) {
                    var offset = crossOffset
                    annotationOffset = offset
                    val maxOffset = size.width - (handleDiameter + sideGap)
                    if (offset > maxOffset) {
                        offset = maxOffset
                    }
                    annotationOffset = offset
                    crossOffset = offset
                }
                rebuildPath()
            }

            DragMode.EDGE_BOTTOM -> {
                applyDrag(
                    PointOffset(dragOrigin(), startPt),
                    PointOffset(dragOrigin(), curr),
                    handleType
                )
                // Mirrors the right edge on the vertical axis.
                if (orientation == ORIENT_LEFT || orientation == ORIENT_RIGHT) {
                    var offset = crossOffset
                    annotationOffset = offset
                    val maxOffset = size.height - (handleDiameter + sideGap)
                    if (offset > maxOffset) {
                        offset = maxOffset
                    }
                    annotationOffset = offset
                    crossOffset = offset
                }
                rebuildPath()
            }

            // Works in scaled local units along the target's side, with 0 at the side's middle:
            // start is the side's near end, and minOff and maxOff keep handleDiameter plus sideGap
            // from each end. With width 200, scale times zoom 1 and unit 1000, offset 100 sits at
            // 0; a step of 60 along the side gives 60, clamped to 47.2, so annotationOffset
            // becomes 147.2.
            DragMode.TARGET -> {
                val adjustedScale = scale * zoom
                val adjustedSize = handleDiameter + sideGap
                val primaryExtent =
                    if (orientation == ORIENT_TOP || orientation == ORIENT_BOTTOM) {
                        size.width
                    } else {
                        size.height
                    }
                val scaledPrimary = primaryExtent * adjustedScale
                val scaledCross = adjustedSize * adjustedScale
                val start = 0f - 0.5f * scaledPrimary
                val minOff = start + scaledCross
                val maxOff = scaledPrimary + start - scaledCross
                val lv = FloatArray(2)
                // Rotating the screen step by minus the shape's rotation expresses it in the
                // shape's axes; only the part along the target's side is kept, so motion across
                // the side is ignored.
                matrix.reset()
                matrix.setRotate(-rotation.toFloat())
                val localDelta = floatArrayOf(dx, dy)
                matrix.mapPoints(lv, localDelta)
                val along = if (orientation == ORIENT_TOP || orientation == ORIENT_BOTTOM) {
                    lv[0]
                } else {
                    lv[1]
                }
                var newOff = annotationOffset * adjustedScale + start + along
                newOff = newOff.coerceAtLeast(minOff)
                newOff = newOff.coerceAtMost(maxOff)
                annotationOffset = (newOff - start) / adjustedScale
                rebuildPath()
            }
        }
        startPt.set(curr.x, curr.y)
        return false
    }

    /**
     * Returns the DragMode of the first handleOrder entry hit, or NONE; BODY passes the screen
     * point to containsPoint, while handle positions are compared with the local point.
     */
    final override fun hitTest(point: PointF, range: Float): Int {
        val r = getBoundingRect()
        val test = toLocal(point)
        for (handleId in handleOrder) {
            when (handleId) {
                HandleType.BODY -> if (containsPoint(point, range)) {
                    return DragMode.MOVE
                }

                HandleType.SCALE -> {
                    val p = getTopRight(r)
                    val dx = test.x - p.x
                    val dy = test.y - p.y
                    // The squared distance is compared with range as given, so range 400 accepts
                    // points within 20 units of the handle.
                    if (dy * dy + dx * dx < range) {
                        return DragMode.SCALE
                    }
                }

                HandleType.ROTATE -> {
                    val p = getBottomRight(r)
                    val dx = test.x - p.x
                    val dy = test.y - p.y
                    if (dy * dy + dx * dx < range) {
                        return DragMode.ROTATE
                    }
                }

                HandleType.LEFT -> {
                    val p = getLeftCenter(r)
                    val dx = test.x - p.x
                    val dy = test.y - p.y
                    if (dy * dy + dx * dx < range) {
                        return DragMode.EDGE_LEFT
                    }
                }

                HandleType.RIGHT -> {
                    val p = getRightCenter(r)
                    val dx = test.x - p.x
                    val dy = test.y - p.y
                    if (dy * dy + dx * dx < range) {
                        return DragMode.EDGE_RIGHT
                    }
                }

                HandleType.TOP -> {
                    val p = getTopCenter(r)
                    val dx = test.x - p.x
                    val dy = test.y - p.y
                    if (dy * dy + dx * dx < range) {
                        return DragMode.EDGE_TOP
                    }
                }

                HandleType.BOTTOM -> {
                    val p = getBottomCenter(r)
                    val dx = test.x - p.x
                    val dy = test.y - p.y
                    if (dy * dy + dx * dx < range) {
                        return DragMode.EDGE_BOTTOM
                    }
                }

                HandleType.TARGET -> {
                    val p = targetPoint
                    val dx = test.x - p.x
                    val dy = test.y - p.y
                    if (dy * dy + dx * dx < range) {
                        return DragMode.TARGET
                    }
                }

                else -> {}
            }
        }
        return DragMode.NONE
    }

    /** Target point in the shape's local coordinates, placed outside the edge given by [orientation]. */
    val targetPoint: PointF
        get() {
            // The point lies labelGap plus baseOffset beyond its side and annotationOffset along
            // it from the side's start, all times scale and zoom. With size 200 by 100, offset
            // 150, labelGap 30, baseOffset 0 and factor 1, ORIENT_BOTTOM gives (50, 80) and
            // ORIENT_TOP gives (50, -80); each read overwrites the same handlePoint.
            val adjustedScale = scale * zoom
            val gap = labelGap
            val currentSize = size
            val hp = handlePoint
            when (orientation) {
                ORIENT_TOP -> {
                    hp.x = (currentSize.width * -0.5f + annotationOffset) * adjustedScale
                    hp.y = (currentSize.height * 0.5f + gap + baseOffset) * adjustedScale * -1.0f
                }

                ORIENT_BOTTOM -> {
                    hp.x = (currentSize.width * -0.5f + annotationOffset) * adjustedScale
                    hp.y = (currentSize.height * 0.5f + gap + baseOffset) * adjustedScale
                }

                ORIENT_LEFT -> {
                    hp.x = (currentSize.width * 0.5f + gap + baseOffset) * adjustedScale * -1.0f
                    hp.y = (currentSize.height * -0.5f + annotationOffset) * adjustedScale
                }

                ORIENT_RIGHT -> {
                    hp.x = (currentSize.width * 0.5f + gap + baseOffset) * adjustedScale
                    hp.y = (currentSize.height * -0.5f + annotationOffset) * adjustedScale
                }
            }
            return hp
        }

    /** Entries of [handleOrder]. */
    protected object HandleType {
        /**
         * These differ from the DragMode numbers, and hitTest maps between them; touchState and
         * onDrag's handleType are compared with DragMode values.
         */
        const val BODY = 0
        const val SCALE = 1
        const val ROTATE = 2
        const val LEFT = 3
        const val RIGHT = 4
        const val TOP = 5
        const val BOTTOM = 6
        const val TARGET = 7
    }

    /** Results of [hitTest] and drag types handled by [onDrag]. */
    protected object DragMode {
        const val NONE = 0
        const val MOVE = 3
        const val SCALE = 5
        const val ROTATE = 6
        const val TARGET = 7
        const val EDGE_LEFT = 200
        const val EDGE_TOP = 201
        const val EDGE_RIGHT = 202
        const val EDGE_BOTTOM = 203
    }

    companion object {
        /** Values of [orientation]. */
        protected const val ORIENT_TOP: Int = 0
        protected const val ORIENT_BOTTOM: Int = 1
        protected const val ORIENT_LEFT: Int = 2
        protected const val ORIENT_RIGHT: Int = 3
    }
}
