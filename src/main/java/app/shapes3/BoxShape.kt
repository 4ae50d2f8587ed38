/*
 * Abstract rotatable, scalable box whose handles come from the entries a subclass puts in
 * handleOrder through initHandles; setDefaultSize then sizes it, both from init. hitTest maps a
 * touch to a DragMode by trying the listed handles in order, and drawControls draws them in
 * reverse while no drag is active. onDrag applies each incremental move and advances startPt, so
 * the next call measures from the current point.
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

abstract class BoxShape(
    containerSize: IntSize,
    unit: Float,
    baseRatio: Float,
    centerPtR: PointF
) : DashSpec(containerSize, unit, baseRatio, centerPtR) {

    /** The tip's own size, apart from innerSize; set before init, which sizes the shape. */
    val tipSize = SizeF(0f, 0f)

    /**
     * These calls run during BoxShape's construction, before any subclass property initializer, so
     * overrides can rely only on what DashSpec and BoxShape have already set, such as unit, size
     * and tipSize.
     */
    init {
        initHandles()
        setDefaultSize()
    }

    final override fun drawControls(canvas: Canvas, selectionHandles: SelectionHandles) {
        // No handles are drawn while a drag is in progress.
        if (touchState == DragMode.MOVE || touchState == DragMode.EDGE_LEFT || touchState == DragMode.EDGE_RIGHT || touchState == DragMode.EDGE_TOP || touchState == DragMode.EDGE_BOTTOM || touchState == DragMode.SCALE || touchState == DragMode.ROTATE) {
            return
        }
        // Drawing runs from the last handleOrder entry to the first, so the entry hitTest tries
        // first is on top; BODY draws nothing.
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
                else -> {}
            }
        }
        canvas.restore()
    }

    final override fun onDrag(handleType: Int, startPt: PointF, curr: PointF): Boolean {
        // dx and dy are the screen-space step since startPt; only MOVE uses them.
        val dx = curr.x - startPt.x
        val dy = curr.y - startPt.y
        val c = centerPt
        when (handleType) {
            DragMode.ROTATE -> {
                val angle1 = Math.atan2((startPt.y - c.y).toDouble(), (startPt.x - c.x).toDouble())
                val angle2 = Math.atan2((curr.y - c.y).toDouble(), (curr.x - c.x).toDouble())
                // Truncation toward zero makes any turn under one whole degree count as zero.
                val step = ((angle2 - angle1) / 0.017453292519943295).toFloat().toInt()
                if (step == 0) {
                    // startPt stays put, so small movements add up until they reach a whole degree.
                    return false
                }
                // Once a step is taken, startPt jumps to curr below, so the fraction past the
                // whole degrees is not carried over: a 2.7-degree move adds 2.
                rotation += step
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
                // changeSize gets zoom times the square root of o0_2.b's result for the
                // center-relative start and current offsets.
                val ratio = Math.sqrt(
                    o0_2.b(startY, startY, startX * startX, currY * currY + currX * currX).toDouble()
                ).toFloat()
                changeSize(zoom * ratio)
            }

            DragMode.EDGE_LEFT, DragMode.EDGE_TOP, DragMode.EDGE_RIGHT, DragMode.EDGE_BOTTOM -> {
                // A false result from applyDrag leaves the path as it was.
                if (applyDrag(
                        PointOffset(dragOrigin(), startPt),
                        PointOffset(dragOrigin(), curr),
                        handleType
                    )
                ) {
                    rebuildPath()
                }
            }
        }
        // Advancing startPt means the next call measures only the movement since this one. dx, dy
        // and both angles are deltas since startPt last moved, and the method always returns false.
        startPt.set(curr.x, curr.y)
        return false
    }

    /**
     * Returns the DragMode of the first handleOrder entry hit, or NONE; BODY tests the screen
     * point through containsPoint, the others test the local point against handle positions on the
     * bounding rect.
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
                    // The squared distance is compared with range as given, so range 400 means a
                    // 20-unit radius.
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

                else -> {}
            }
        }
        return DragMode.NONE
    }

    /** Entries of [handleOrder]. */
    protected object HandleType {
        /**
         * initHandles stores these in handleOrder; they differ from the DragMode values, and
         * hitTest does the mapping.
         */
        const val BODY = 0
        const val SCALE = 1
        const val ROTATE = 2
        const val LEFT = 3
        const val RIGHT = 4
        const val TOP = 5
        const val BOTTOM = 6
    }

    /** Results of [hitTest] and drag types handled by [onDrag]. */
    protected object DragMode {
        const val NONE = 0
        const val MOVE = 3
        const val SCALE = 5
        const val ROTATE = 6
        const val EDGE_LEFT = 200
        const val EDGE_TOP = 201
        const val EDGE_RIGHT = 202
        const val EDGE_BOTTOM = 203
    }
}
