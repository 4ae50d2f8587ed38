/*
 * Common contract for canvas items: drawing, selection controls, hit testing, resizing and touch.
 * It also holds the container size and scale, the touch state and the last touch point that
 * subclasses share.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.PointF
import android.view.MotionEvent

import app.crop2.IntSize
import app.crop2.SelectionHandles

abstract class ItemBase {
    var value: Float = 0f
    /**
     * Reading boundsTag before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mBoundsTag: String
    var boundsTag: String get() = mBoundsTag; set(v) { mBoundsTag = v }
    // 1 = idle, 3 = dragging, 5 = scaling, 6 = rotating
    var touchState: Int = 0
    val containerSize = IntSize(0, 0)
    var containerScale: Float = 1.0f
    val tempPoint: PointF by lazy { PointF() }

    abstract fun draw(canvas: Canvas, isPreview: Boolean)

    abstract fun drawControls(canvas: Canvas, handles: SelectionHandles)

    abstract val type: Int

    abstract fun containsPoint(point: PointF, containerScale: Float): Boolean

    abstract fun hitTest(point: PointF, pairWidth: Float): Int

    abstract fun resize(containerSize: IntSize, containerScale: Float)

    abstract fun onTouch(event: MotionEvent, listener: OutOfBoundsListener): Boolean

    /**
     * Subclasses may override this to react to a new point; by default it only records the point
     * as tempPoint.
     */
    open fun updatePoint(point: PointF) {
        updateTempPoint(point)
    }

    fun updateTempPoint(point: PointF) {
        tempPoint.set(point.x, point.y)
    }

    interface OutOfBoundsListener {
        fun onOutOfBounds()
    }
}
