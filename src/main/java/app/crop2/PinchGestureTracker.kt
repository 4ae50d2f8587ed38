/*
 * Measures a two-finger touch. From an event with exactly two pointers it stores the distance
 * between the fingers, their midpoint and, optionally, the angle of the line joining them.
 * copyFrom copies another tracker's state, so a start state can be kept and compared with later
 * events. The midpoint PointF is created once and reused, so getMidPoint returns an object that
 * later updates overwrite.
 */
package app.crop2

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * 多点触摸追踪类
 */
class PinchGestureTracker {

    var distance: Float = 0f

    var angle = 0f

    private val midPoint = lazy { PointF() }

    fun getMidPoint(): PointF = midPoint.value

    fun copyFrom(t: PinchGestureTracker) {
        distance = t.distance
        angle = t.angle
        getMidPoint().set(t.getMidPoint())
    }

    fun updateFromEvent(event: MotionEvent, recordAngle: Boolean): Boolean {
        try {
            // Any other pointer count, or an exception while reading the event, returns false
            // before any field is set.
            if (event.pointerCount == 2) {
                val p0 = PointF(event.getX(0), event.getY(0))
                val p1 = PointF(event.getX(1), event.getY(1))

                val dx = p1.x - p0.x
                val dy = p1.y - p0.y

                val distance = sqrt((dx * dx + dy * dy).toDouble()).toFloat()

                val midPointX = (p0.x + p1.x) * 0.5f
                val midPointY = (p0.y + p1.y) * 0.5f

                this.distance = distance
                midPoint.value.set(midPointX, midPointY)

                if (recordAngle) {
                    // atan2 gives radians, and dividing by this constant turns them into degrees;
                    // for example, dx = 1 and dy = 1 gives 45.
                    this.angle = (atan2(
                            dy.toDouble(),
                            dx.toDouble()
                    ) / 0.017453292519943295).toFloat()   // [-180, 180]
                }

                return true
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }
}
