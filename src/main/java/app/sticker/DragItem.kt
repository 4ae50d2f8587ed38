/*
 * Base for overlay items moved by dragging. The type is fixed at 7, a resize only copies the
 * container size and leaves relayout to onLayoutChanged, and moves are forwarded to onDragMove.
 */
package app.sticker

import android.graphics.PointF
import android.view.MotionEvent

import app.crop2.IntSize

public abstract class DragItem : ItemBase() {
    public var snapDegrees: Int = 45
    /** The overlay's transparency, as its seek bar sets it (SbEditView). */
    public var transparency: Int = 0

    public final override val type: Int
        get() = 7

    public final override fun resize(newContainerSize: IntSize, containerScale: Float) {
        containerSize.copyFrom(newContainerSize)
        onLayoutChanged()
    }

    /**
     * onDragMove runs before tempPoint is updated, so it still sees the previous point. Up, cancel
     * and a second finger end at idle (1) and return false.
     */
    public final override fun onTouch(event: MotionEvent, listener: ItemBase.OutOfBoundsListener): Boolean {
        val point = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                onDragMove()
                updateTempPoint(point)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN -> {
                touchState = 1
                return false
            }
        }
        return true
    }

    public abstract fun onLayoutChanged()
    public abstract fun onDragMove()
}
