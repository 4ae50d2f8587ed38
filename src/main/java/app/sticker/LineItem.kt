/*
 * A line sticker item of type 6 holding a path-effect index, a mode, an integer scale, a stroke
 * width and a base length. resize first records the container size and scale. onTouch reads raw
 * action codes and moves touchState from 3 or other states to 1, or from 8 to 12.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import app.crop2.IntSize
import app.crop2.SelectionHandles

class LineItem : ItemBase() {
    @JvmField
    var index = 0
    @JvmField
    var mode = 0
    @JvmField
    var scale = 0
    /**
     * An alias of index, so reading or writing either one uses the same field.
     */
    var indexOfPathEffect: Int get() = index; set(v) { index = v }
    var strokeWidth = 0f
    var baseLength = 0f

    override val type get() = 6

    override fun resize(size: IntSize, scale: Float) {
        // Copies the values into the existing containerSize rather than holding a reference to
        // size.
        containerSize.copyFrom(size)
        containerScale = scale
        TODO()
    }

    override fun draw(canvas: Canvas, focused: Boolean) {
        if (focused) {
            Paint(null)
        }
        TODO()
    }

    override fun drawControls(canvas: Canvas, handles: SelectionHandles) {
        if (touchState != 3 && touchState != 8) {
            TODO()
        }
    }

    override fun containsPoint(point: PointF, tolerance: Float): Boolean {
        val log = "judgeClickLine()...ptForItem: (" + point.x + ", " + point.y + ")"
        TODO("Not yet implemented")
    }

    override fun hitTest(point: PointF, tolerance: Float): Int {
        TODO("Not yet implemented")
    }

    override fun onTouch(event: MotionEvent, listener: OutOfBoundsListener): Boolean {
        val ptForItem = PointF(event.getX(), event.getY())
        when (event.action) {
            // Codes 1, 3 and 5 are ACTION_UP, ACTION_CANCEL and ACTION_POINTER_DOWN, the same set
            // ImageItem treats as the end of a gesture.
            1, 3, 5 -> {
                val touchState = touchState
                if (touchState == 3) {
                    this.touchState = 1
                    TODO("Not yet implemented")
                } else if (touchState != 8) {
                    this.touchState = 1
                    TODO("Not yet implemented")
                } else {
                    // State 8 moves to 12 instead of returning to 1.
                    this.touchState = 12
                    TODO("Not yet implemented")
                }
            }
            // Code 2 is ACTION_MOVE; only states 3 and 8 react to it.
            2 -> {
                val touchState2 = touchState
                val tempPoint = tempPoint
                if (touchState2 == 3) {
                    TODO("Not yet implemented")
                } else if (touchState2 == 8) {
                    TODO("Not yet implemented")
                }
            }
        }
        return true
    }

}
