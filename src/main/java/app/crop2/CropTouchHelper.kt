/*
 * Turns touch events into edits of the rectangle region, clamped against maxFrame and, while an
 * edge is dragged, kept no smaller than minSize. ACTION_DOWN asks ShapeKeyHelper.getRectHandleHit
 * which handle lies under the finger. ACTION_MOVE applies the finger's delta to that handle with
 * clamping and then recomputes normalizedRegion, and UP or CANCEL ends the gesture. TouchCallback
 * hears about each step, and callers must fill maxFrame, region and minSize before touches arrive.
 */
package app.crop2

import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import app.misc.ShapeKeyHelper
import util.MathUtils

class CropTouchHelper(resources: Resources, val mode: Int) {

    /**
     * mode takes CROP or SELECT. The HANDLE_ values are compared with the result of
     * getRectHandleHit, and HANDLE_NONE means no gesture is active.
     */
    companion object {
        const val CROP = 0
        const val SELECT = 1

        const val HANDLE_NONE = 0

        const val HANDLE_LEFT = 200
        const val HANDLE_TOP = 201
        const val HANDLE_RIGHT = 202
        const val HANDLE_BOTTOM = 203
        const val HANDLE_CENTER = 204
    }

    val lastPoint = Point()
    val maxFrame = Rect()  // normalizedRegion is relative to this frame
    val region = Rect()
    val normalizedRegion = RectF().apply { set(0f, 0f, 1f, 1f) }  // in [0f; 1f]
    /**
     * Limits edge drags only; moving with HANDLE_CENTER never changes the size.
     */
    val minSize = IntSize(0, 0)

    var listener: TouchCallback? = null

    /**
     * Set at ACTION_DOWN and kept until UP or CANCEL; MOVE does nothing while it is HANDLE_NONE.
     */
    var activeHandle = HANDLE_NONE
    val touchTolerance: Float

    init {
        val dm = resources.displayMetrics
        val minScreenDimension = if (dm.widthPixels > dm.heightPixels) dm.heightPixels else dm.widthPixels
        // Based on the shorter screen side: a 1080 × 1920 display passes 54 to MathUtils.toPixels,
        // and the tolerance is 1.5 times the square of what it returns.
        val touchRadius = MathUtils.toPixels(0.05f * minScreenDimension)
        touchTolerance = touchRadius * touchRadius * 1.5f // Squared for use with dist^2
    }

    /**
     * Returns false only from ACTION_DOWN when the touch is rejected. Every other event, including
     * moves with no active handle, returns true.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        when (event.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                val rectF = RectF(region)
                activeHandle = ShapeKeyHelper.getRectHandleHit(rectF, x.toFloat(), y.toFloat(), touchTolerance)

                when (mode) {
                    // SELECT accepts only a grab on HANDLE_CENTER, so the region can be moved but
                    // not resized.
                    SELECT -> {
                        if (activeHandle == HANDLE_CENTER) {
                            lastPoint.set(x, y)
                            listener?.onTouchDown()
                            return true
                        }
                        return false
                    }
                    // CROP accepts any handle, so edges resize and HANDLE_CENTER moves the region.
                    CROP -> {
                        if (activeHandle == HANDLE_NONE)
                            return false

                        lastPoint.set(x, y)
                        listener?.onTouchDown()
                        return true
                    }
                }
                // Reached only for a mode other than CROP or SELECT.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (activeHandle != HANDLE_NONE) {
                    // Constraint the change
                    var changed = HANDLE_NONE

                    val dx = x - lastPoint.x
                    val dy = y - lastPoint.y

                    // Updated before clamping, so finger movement lost against a limit is not
                    // recovered: the edge follows later deltas from where it was stopped.
                    lastPoint.set(x, y)

                    var newValue: Int

                    when (activeHandle) {

                        // The left edge stays between maxFrame.left and right minus minSize.width.
                        // Example: left 100, right 400, min width 50, frame left 20. A dx of -120
                        // gives -20, clamped to 20, and a dx of +300 gives 400, clamped to 350.
                        HANDLE_LEFT -> {
                            val rightLimit: Int = region.right - minSize.width
                            val leftLimit: Int = maxFrame.left
                            newValue = region.left + dx
                            if (newValue < leftLimit) {
                                newValue = leftLimit
                            }
                            if (newValue > rightLimit) {
                                newValue = rightLimit
                            }
                            if (newValue != region.left) {
                                region.left = newValue
                                changed = HANDLE_LEFT
                            }
                        }

                        // Top, right and bottom follow the same rule: each stays between its
                        // maxFrame edge and the opposite edge offset by the matching minSize
                        // dimension.
                        HANDLE_TOP -> {
                            val bottomLimit: Int = region.bottom - minSize.height
                            val topLimit: Int = maxFrame.top
                            newValue = region.top + dy
                            if (newValue < topLimit) {
                                newValue = topLimit
                            }
                            if (newValue > bottomLimit) {
                                newValue = bottomLimit
                            }
                            if (newValue != region.top) {
                                region.top = newValue
                                changed = HANDLE_TOP
                            }
                        }

                        HANDLE_RIGHT -> {
                            val leftLimit: Int = region.left + minSize.width
                            val rightLimit: Int = maxFrame.right
                            newValue = region.right + dx
                            if (newValue < leftLimit) {
                                newValue = leftLimit
                            }
                            if (newValue > rightLimit) {
                                newValue = rightLimit
                            }
                            if (newValue != region.right) {
                                region.right = newValue
                                changed = HANDLE_RIGHT
                            }
                        }

                        HANDLE_BOTTOM -> {
                            val topLimit: Int = region.top + minSize.height
                            val bottomLimit: Int = maxFrame.bottom
                            newValue = region.bottom + dy
                            if (newValue < topLimit) {
                                newValue = topLimit
                            }
                            if (newValue > bottomLimit) {
                                newValue = bottomLimit
                            }
                            if (newValue != region.bottom) {
                                region.bottom = newValue
                                changed = HANDLE_BOTTOM
                            }
                        }

                        // Moves without resizing: each axis is first pinned at the frame's left or
                        // top, then pulled back if the far edge passes the frame. Example: frame 0
                        // to 500 and region 100 to 300 with dx +250 give left 350 and right 550,
                        // so right becomes 500 and left becomes 300.
                        HANDLE_CENTER -> {
                            val width = region.width()
                            val height = region.height()

                            // Horizontal move
                            var left = region.left + dx
                            if (left < maxFrame.left)
                                left = maxFrame.left

                            var right = left + width
                            if (right > maxFrame.right) {
                                right = maxFrame.right
                                left = right - width
                            }

                            // Vertical move
                            var top = region.top + dy
                            if (top < maxFrame.top)
                                top = maxFrame.top

                            var bottom = top + height
                            if (bottom > maxFrame.bottom) {
                                bottom = maxFrame.bottom
                                top = bottom - height
                            }

                            // Right and bottom are written together with left and top, which keeps
                            // width and height unchanged; an axis that ends where it started is
                            // left alone.
                            if (region.left != left) {
                                region.left = left
                                region.right = right
                                changed = HANDLE_CENTER
                            }

                            if (region.top != top) {
                                region.top = top
                                region.bottom = bottom
                                changed = HANDLE_CENTER
                            }
                        }
                    }

                    // normalizedRegion is refreshed only here, after an effective change, so
                    // setting region directly does not update it. Example: frame left 20, width
                    // 500 and region.left 120 give 0.2. A zero-width or zero-height frame yields
                    // infinite or NaN values, since this is float division.
                    if (changed != HANDLE_NONE) {
                        normalizedRegion.apply {
                            left = (region.left - maxFrame.left) * 1f / maxFrame.width()
                            right = (region.right - maxFrame.left) * 1f / maxFrame.width()
                            top = (region.top - maxFrame.top) * 1f / maxFrame.height()
                            bottom = (region.bottom - maxFrame.top) * 1f / maxFrame.height()
                        }
                        // Only one handle is active per gesture, so changed names it:
                        // HANDLE_CENTER reports a move and any edge reports a resize.
                        if (changed == HANDLE_CENTER) {
                            listener?.onRegionMoved()
                        } else {
                            listener?.onRegionResized()
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // onTouchUp fires only while a handle is active, and the reset makes later moves
                // do nothing.
                if (activeHandle != HANDLE_NONE) {
                    activeHandle = HANDLE_NONE
                    listener?.onTouchUp()
                }
            }
        }

        return true
    }

    interface TouchCallback {
        fun onTouchDown()
        fun onTouchUp()

        // Region moved as a whole or resized by an edge
        fun onRegionMoved()

        fun onRegionResized()
    }
}
