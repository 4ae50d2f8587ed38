/*
 * Implements an image sticker that can be moved, scaled and rotated, drawn from a square drawable
 * centered on its position. Geometry is worked out in an unrotated local frame around the center;
 * computeBounds feeds control drawing, hit testing and the out-of-bounds check. hitTest returns
 * codes (3 body, 5 bottom-right corner, 6 top-right corner), and onTouch acts on the matching
 * touchState. On each move event it drags, scales or rotates relative to tempPoint. On release it
 * returns the state to 1 or reports that the item has left the container.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import math.MathUtils
import app.audio.AspectRatios
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SelectionHandles
import app.icons.BaseIconDrawable

class ImageItem(
    width: Int,
    height: Int,
    containerSize: IntSize,
    containerScale: Float,
    drawScale: Float,
    point: PointF
) : EditableItem(drawScale) {
    @JvmField
    val drawable: BaseIconDrawable
    @JvmField
    val halfSize: Float

    init {
        val defaultSize = baseSize
        // The drawable is a square whose side is 30% of baseSize, rounded.
        var iRoundToInt: Int = MathUtils.roundToInt(0.3f * defaultSize)
        // keep the size even so that it splits into two equal halves
        if (iRoundToInt % 2 != 0) {
            // For example, a rounded side of 31 becomes 32, so halfSize is exactly 16 and the
            // square splits evenly around the center.
            iRoundToInt++
        }
        halfSize = (iRoundToInt / 2).toFloat()
        resizeContainer(containerSize, containerScale)
        setCenter(point)
        drawable = AspectRatios.createDrawable(width, height)
        // Bounds form a square of the even side, whatever width and height were passed to
        // createDrawable.
        drawable.setBounds(0, 0, iRoundToInt, iRoundToInt)
        setScale2(1.0f)
        rotationAngle = 0.0f
    }

    fun computeBounds(): RectF {
        // The effective scale is scale() times userScale. For example, a 40x20 scratch rect at
        // scale 1.5 gives 60x30, centered as (-30,-15)-(30,15) around the position, before
        // rotation.
        val scale2 = scale() * userScale
        val scratch = drawable.getScratchRect()
        val result = RectF(0f, 0f, scratch.width().toFloat() * scale2, scratch.height().toFloat() * scale2)
        result.offset(result.width() * -0.5f, result.height() * -0.5f)
        return result
    }

    override fun draw(canvas: Canvas, focused: Boolean) {
        val scale2 = scale() * userScale
        drawable.scale = scale2
        val angle = rotationAngle
        // Rotation reaches the drawable truncated to whole degrees, so 45.9 becomes 45.
        drawable.rotation = angle.toInt()
        canvas.save()
        val center = position
        // Offsetting by halfSize puts the square's center on position, and save and restore keep
        // this translation from leaking into later drawing.
        val x = center.x - halfSize
        val y = center.y - halfSize
        canvas.translate(x, y)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun drawControls(canvas: Canvas, handles: SelectionHandles) {
        val touchState = touchState
        // Controls are hidden while moving (3), scaling (5) or rotating (6), the codes hitTest
        // returns.
        if (touchState != 3 && touchState != 5 && touchState != 6) {
            canvas.save()
            val center = position
            canvas.translate(center.x, center.y)
            // Translating and then rotating draws the origin-centered bounds in the item's rotated
            // frame, with handles at the top-right corner.
            canvas.rotate(rotationAngle)
            val bounds = computeBounds()
            handles.drawBoundsHint(canvas, bounds)
            handles.drawHandles(canvas, bounds.right, bounds.top, bounds.height())
            canvas.restore()
        }
    }

    override fun onScaleChanged() {
        // NA
    }

    override fun onRotationChanged() {
        // NA
    }

    override val type get() = 2

    /**
     * Maps the point into the local frame and tests it against the centered bounds.
     */
    override fun containsPoint(point: PointF,tolerance: Float): Boolean {
        val bounds = computeBounds()
        val pLocal = toLocal(point)
        return bounds.contains(pLocal.x, pLocal.y)
    }

    override fun hitTest(point: PointF, tolerance: Float): Int {
        val pLocal = toLocal(point)
        val bounds = computeBounds()
        val dx = pLocal.x - bounds.right
        val dy = pLocal.y - bounds.bottom
        // The squared distance to the bottom-right corner is compared directly with tolerance, so
        // tolerance acts as a squared radius. For example, with right 30 and bottom 15, local
        // point (28,14) gives 5, which is a scale hit when tolerance is 100.
        val sqrLength = dx * dx + dy * dy
        if (sqrLength < tolerance) return 5
        // The top-right corner reuses dx and is checked after bottom-right, so scaling wins when
        // both corners are within tolerance.
        run {
            val xtop = pLocal.y - bounds.top
            val xdist2 = dx * dx + xtop * xtop
            if (xdist2 < tolerance) return 6
        }
        // A point inside the body means move (3); any other point gives 0.
        if (bounds.contains(pLocal.x, pLocal.y)) return 3
        return 0
    }


    override fun resize(size: IntSize, scale: Float) {
        // The container is updated before the position is recomputed from local coordinates.
        resizeContainer(size, scale)
        updatePositionFromLocal()
    }

    override fun onTouch(event: MotionEvent, listener: OutOfBoundsListener): Boolean {
        val ptForItem = PointF(event.getX(), event.getY())
        var returnValue = true

        when (event.getActionMasked()) {
            MotionEvent.ACTION_MOVE -> {
                val prevState = touchState
                val tempPoint = tempPoint
                // Moves use the delta from tempPoint, the last processed touch. It is advanced
                // each time, so deltas stay per-event instead of growing from the gesture start.
                if (prevState != 3) {
                    if (prevState == 5) {
                        // Scaling and rotation compare the vector from position to the previous
                        // touch with the vector to the current touch.
                        scaleByVectors(
                            PointOffset(position, tempPoint),
                            PointOffset(position, ptForItem)
                        )
                        tempPoint[ptForItem.x] = ptForItem.y
                    } else if (prevState == 6) {
                        // tempPoint advances only when rotateByVectors returns true, so a step it
                        // rejects is measured again from the same reference on the next move.
                        if (rotateByVectors(
                            PointOffset(position, tempPoint),
                            PointOffset(position, ptForItem)
                        ))
                        tempPoint[ptForItem.x] = ptForItem.y
                    }
                } else {
                    moveBy(ptForItem.x - tempPoint.x, ptForItem.y - tempPoint.y)
                    tempPoint[ptForItem.x] = ptForItem.y
                }
            }
            // Release, cancel or a second finger ends the gesture, and these events are then
            // reported as not consumed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                if (touchState == 3) {
                    val rectF = RectF()
                    matrix.reset()
                    // Mapping the local bounds through a rotation of -rotationAngle gives their
                    // axis-aligned box, which is then offset to screen space by position.
                    matrix.setRotate(-rotationAngle)
                    matrix.mapRect(rectF, computeBounds())
                    rectF.offset(position.x, position.y)
                    // Any overlap with the container counts as inside. For example, in a 1080-wide
                    // container a box whose left edge is 1100 is out, triggering onOutOfBounds and
                    // leaving touchState at 3.
                    if (!(rectF.right < 0.0f) && !(rectF.left > containerSize.width) && !(rectF.bottom < 0.0f) && !(rectF.top > containerSize.height)) {
                        // hinh con trong nen
                        touchState = 1
                    } else {
                        // hinh di ra ngoai
                        listener.onOutOfBounds()
                    }
                } else {
                    touchState = 1
                }
                returnValue = false
            }
        }
        return returnValue
    }

    class IndexHolder {
        companion object {
            /**
             * A nullable list shared by all instances through the companion; it stays null until
             * assigned.
             */
            @JvmField
            var indices: ArrayList<Int>? = null
        }
    }



}
