package app.shape

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SelectionHandles
import app.sticker.BaseShape
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Base class for geometric shapes that support handle-based manipulation.
 */
abstract class HandleShape(
    containerSize: IntSize,
    width: Float,
    height: Float,
    centerPtR: PointF,
) : BaseShape(containerSize, width, height, centerPtR) {

    /**
     * Overrides of these run before the subclass's own property initializers and init blocks, so
     * they can rely only on state the base classes have already set.
     */
    init {
        setDrawOrder()
        setHandleSizes()
    }

    /**
     * Applies one drag step to the shape: translation (3), scale about the center (5),
     * rotation about the center (6) or a resize handle (200..203).
     *
     * @param handle Identifier of the active drag handle.
     * @param startPt Coordinate position before the drag event step; set to [endPt] afterwards.
     * @param endPt Coordinate position after the drag event step.
     * @return Always `false`.
     */
    final override fun onTouchMove(handle: Int, startPt: PointF, endPt: PointF): Boolean {
        val dx = endPt.x - startPt.x
        val dy = endPt.y - startPt.y
        if (handle == 3) {
            center.offset(dx, dy)
            updateHandles()
        } else if (handle == 5) {
            // Scales by the ratio of the end and start distances from the center. For example, a
            // start 10 units away and an end 15 away give a factor of 1.5.
            val refPt: PointF = center
            val t1: Float = startPt.x - refPt.x
            val t2: Float = startPt.y - refPt.y
            val t3: Float = endPt.x - refPt.x
            val t4: Float = endPt.y - refPt.y
            val factor: Float = sqrt(((t3 * t3 + t4 * t4) / (t1 * t1 + t2 * t2)).toDouble())
                .toFloat()
            setScale(getScale() * factor)
        } else if (handle == 6) {
            // Adds the angle swept around the center, for example from the +x axis to the +y axis
            // gives 90 degrees. atan2 differences lie in (-2π, 2π), so crossing the negative x
            // axis gives a step near ±360 degrees, which is the same orientation.
            val refPt: PointF = center
            val t1: Float = startPt.x - refPt.x
            val t2: Float = startPt.y - refPt.y
            val t3: Float = endPt.x - refPt.x
            val t4: Float = endPt.y - refPt.y
            var deltaRotation: Double = atan2(
                t4.toDouble(),
                t3.toDouble(),
            ) - atan2(t2.toDouble(), t1.toDouble())
            // radians per degree
            deltaRotation /= 0.017453292519943295
            // toInt() truncates toward zero, so each step adds whole degrees only; below one degree
            // startPt is kept so the sweep accumulates over later steps.
            val stepDegrees = deltaRotation.toFloat().toInt()
            if (stepDegrees == 0) return false
            rotation += stepDegrees
        } else if (handle in 200..203) {
            // Resize drags pass both points relative to getOrigin(); the path is rebuilt only when
            // dragHandle reports a change.
            val refPt: PointOffset = PointOffset(getOrigin(), startPt)
            val endPt2: PointOffset = PointOffset(getOrigin(), endPt)
            if (dragHandle(refPt, endPt2, handle)) {
                updatePath()
            }
        }

        // Indexed assignment calls startPt.set(endPt.x, endPt.y), so the next step measures from
        // here; the caller's startPt is changed.
        startPt[endPt.x] = endPt.y
        return false
    }

    /**
     * Resizes for an edge handle: 200 and 202 scale the width, 201 and 203 the height, by the
     * handle's move along the shape's own axis, measured from the opposite edge: the origin during a
     * drag step (see onCenterChanged), so that edge stays in place. Neither falls below the handle
     * size (innerSize), which also keeps a drag past the opposite edge from turning the shape over.
     */
    override fun dragHandle(prev: PointOffset, curr: PointOffset, dragType: Int): Boolean {
        val alongY = dragType == 201 || dragType == 203
        val old = if (alongY) size.height else size.width
        val new = maxOf(old * project(prev, curr, alongY), if (alongY) innerSize.height else innerSize.width)
        if (alongY) size.height = new else size.width = new
        return new != old
    }

    /**
     * Draws the bounds hint and the handles of [handleOrder] in reverse order, so the first entry
     * ends up on top. Nothing is drawn while a handle is being dragged.
     */
    final override fun drawControls(canvas: Canvas, handles: SelectionHandles) {
        // These are exactly the drag ids hitTestHandle returns, so the hint and handles are hidden
        // while any drag is active.
        if (activeHandle !in listOf(3, 200, 202, 201, 203, 5, 6)) {
            val bounds = getBounds()
            canvas.save()
            // Handles are drawn in local coordinates, with the origin at the center and the axes
            // rotated by rotation degrees; restore undoes both.
            canvas.translate(center.x, center.y)
            canvas.rotate(rotation.toFloat())

            // Draw selection outlines
            handles.drawBoundsHint(canvas, bounds)

            for (handleID in handleOrder.reversed()) {
                when (handleID) {
                    0 -> drawExtra(canvas, bounds, handles)
                    1 -> handles.drawRotateHandle(canvas, getRotateHandle(bounds))
                    2 -> handles.drawMoveHandle(canvas, getMoveHandle(bounds))
                    3 -> handles.drawPoint(canvas, getStartHandle(bounds))
                    4 -> handles.drawPoint(canvas, getEndHandle(bounds))
                    5 -> handles.drawPoint(
                        canvas,
                        PointF(bounds.centerX(), bounds.top)
                    )

                    6 -> handles.drawPoint(
                        canvas,
                        PointF(bounds.centerX(), bounds.bottom)
                    )
                }
            }

            canvas.restore()
        }
    }

    /**
     * Draws extra handle content in local canvas coordinates centered at the shape's pivot.
     * Does nothing by default.
     *
     * @param canvas The canvas to draw on.
     * @param bounds Shape bounds.
     * @param handles Active handles drawer.
     */
    open fun drawExtra(canvas: Canvas, bounds: RectF, handles: SelectionHandles) {
    }

    /**
     * Finds the handle under a touch, checking the entries of [handleOrder] in order.
     *
     * @param point Touch coordinate.
     * @param touchRadius Touch tolerance, compared with the squared distance to a handle.
     * @return Id of the touched handle, or 0 if none.
     */
    @Suppress("ReturnCount")
    final override fun hitTest(point: PointF, touchRadius: Float): Int {
        val bounds = getBounds()
        val localPt = toLocal(point)

        // Checking in forward order here and drawing in reverse makes the topmost handle win a
        // touch. Order ids map to drag ids as 0→3, 1→5, 2→6, 3→200, 4→202, 5→201, 6→203.
        for (handleID in handleOrder) {
            if (handleID == 0) {
                // The body test gets the raw point, not localPt, because hitTest does its own
                // toLocal conversion.
                if (isTouchHit(point, touchRadius)) return 3
            } else if (handleID == 1) {
                val handle = getRotateHandle(bounds)
                var touchDx = localPt.x - handle.x
                var touchDy = localPt.y - handle.y

                val dsq = touchDx * touchDx + touchDy * touchDy
                // dsq is a squared distance, so a touchRadius of 400 accepts touches within 20
                // units.
                if (dsq < touchRadius) return 5
            } else if (handleID == 2) {
                val handle = getMoveHandle(bounds)
                var touchDx = localPt.x - handle.x
                var touchDy = localPt.y - handle.y

                val dsq = touchDx * touchDx + touchDy * touchDy
                if (dsq < touchRadius) return 6
            } else if (handleID == 3) {
                val handle = getStartHandle(bounds)
                var touchDx = localPt.x - handle.x
                var touchDy = localPt.y - handle.y

                val dsq = touchDx * touchDx + touchDy * touchDy
                if (dsq < touchRadius) return 200
            } else if (handleID == 4) {
                val handle = getEndHandle(bounds)
                var touchDx = localPt.x - handle.x
                var touchDy = localPt.y - handle.y

                val dsq = touchDx * touchDx + touchDy * touchDy
                if (dsq < touchRadius) return 202
            } else if (handleID == 5) {
                val handle = PointF(bounds.centerX(), bounds.top)
                var touchDx = localPt.x - handle.x
                var touchDy = localPt.y - handle.y

                val dsq = touchDx * touchDx + touchDy * touchDy
                if (dsq < touchRadius) return 201
            } else if (handleID == 6) {
                val handle = PointF(bounds.centerX(), bounds.bottom)
                var touchDx = localPt.x - handle.x
                var touchDy = localPt.y - handle.y

                val dsq = touchDx * touchDx + touchDy * touchDy
                if (dsq < touchRadius) return 203
            }
        }

        // 0 matches no branch of onHandleDrag, so a drag with it only moves startPt.
        return 0
    }

    /**
     * Hit test used for the shape body; delegates to [hitTest] by default.
     *
     * @param point Touch coordinate.
     * @param touchRadius Touch tolerance.
     * @return `true` if the shape is hit.
     */
    open fun isTouchHit(point: PointF, touchRadius: Float): Boolean {
        return isInsideBody(point, touchRadius)
    }
}
