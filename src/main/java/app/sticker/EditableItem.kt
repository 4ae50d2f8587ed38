/*
 * Base for items that can be moved, scaled, rotated and flipped on a container. position is in
 * container pixels and localPosition is in fractions of the container size. moveBy and moveTo
 * update both, so a later resize can rebuild position from the fractions. The drawn scale is
 * scaleFactor, set from the container, times userScale. The gesture helpers turn two vectors from
 * the item's centre into a scale ratio or a whole-degree turn.
 */
package app.sticker

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

import app.crop2.IntSize
import app.crop2.PointOffset
import app.shape.CircleShape

import kotlin.math.sqrt

abstract class EditableItem(val baseSize: Float) : ItemBase() {
    var rotationAngle: Float = 0f
    var flipX: Boolean = false
    var flipY: Boolean = false
    var touchRadius: Float = 0f
    val localPosition = PointF()
    val position = PointF()
    var scaleFactor: Float = 1.0f
    var userScale: Float = 1.0f
    val matrix: Matrix by lazy { Matrix() }

    /**
     * Example: a containerScale of 1080 with a baseSize of 540 gives a scaleFactor of 2 and a
     * touchRadius of 27.
     */
    fun resizeContainer(containerSize: IntSize, containerScale: Float) {
        this.containerSize.copyFrom(containerSize)
        this.containerScale = containerScale
        scaleFactor = containerScale / baseSize
        touchRadius = containerScale * 0.025f
    }

    fun setScale(scale: Float) {
        userScale = scale
        onScaleChanged()
    }
    fun setScale2(scale: Float) = setScale(scale)
    fun scale() = scaleFactor

    fun updatePositionFromLocal() {
        position.set(localPosition.x * containerSize.width, localPosition.y * containerSize.height)
    }

    /**
     * A container width or height of 0 makes the fraction infinite or NaN, because Float division
     * does not throw.
     */
    fun updateLocalFromPosition() {
        localPosition.set(position.x / containerSize.width, position.y / containerSize.height)
    }

    /**
     * Example: from (3, 4) to (6, 8) gives 10 / 5 = 2, which doubles userScale. A zero-length from
     * vector yields an infinite or NaN ratio.
     */
    internal fun scaleByVectors(from: PointOffset, to: PointOffset) {
        // ratio of the new vector's length to the old one's
        val ratio = sqrt((to.dy * to.dy + to.dx * to.dx) / (from.dy * from.dy + from.dx * from.dx))
        setScale(userScale * ratio)
    }

    /**
     * Subtracts position, then rotates by the negative angle. Scale and flips are left in, so the
     * result is in pixels. At 90 degrees, a point 10 px right of position maps to (0, -10).
     * Overwrites the shared matrix.
     */
    fun toLocal(ptForItem: PointF): PointF {
        val src = FloatArray(2)
        src[0] = ptForItem.x - position.x
        src[1] = ptForItem.y - position.y
        val dst = FloatArray(2)
        matrix.reset()
        matrix.setRotate((-rotationAngle).toFloat())
        matrix.mapPoints(dst, src)
        return PointF(dst[0], dst[1])
    }

    open fun toggleFlipX() {
        flipX = !flipX
    }

    open fun toggleFlipY() {
        flipY = !flipY
    }

    open fun isFlippedX(): Boolean {
        return flipX
    }

    open fun canScale(): Boolean {
        return this !is CircleShape
    }

    open fun isFlippedY(): Boolean {
        return flipY
    }
    fun isFlipX() = isFlippedX()
    fun isFlipY() = isFlippedY()

    open fun canRotate(): Boolean {
        return this !is CircleShape
    }

    /**
     * Ends a gesture: a body drag (state 3) whose rotated frame lies wholly outside the container is
     * reported and keeps its state; anything else goes back to idle.
     */
    fun endGesture(frame: RectF, listener: ItemBase.OutOfBoundsListener) {
        // mapRect returns the axis-aligned box around the rotated frame, which can be larger than
        // the frame. The item counts as outside only when that box clears the container on one
        // side.
        val bounds = RectF()
        matrix.reset()
        matrix.setRotate(rotationAngle)
        matrix.mapRect(bounds, frame)
        bounds.offset(position.x, position.y)
        if (touchState == 3 && (bounds.right < 0f || bounds.left > containerSize.width ||
                    bounds.bottom < 0f || bounds.top > containerSize.height)) {
            listener.onOutOfBounds()
        } else {
            touchState = 1
        }
    }

    fun moveBy(dx: Float, dy: Float) {
        position.offset(dx, dy)
        updateLocalFromPosition()
    }

    abstract fun onScaleChanged()
    abstract fun onRotationChanged()

    /**
     * Adds without wrapping, so the angle can pass 360 or go below 0.
     */
    fun rotateBy(degrees: Int) {
        rotationAngle += degrees
        onRotationChanged()
    }

    /**
     * Turns by whole degrees only. Under one degree nothing turns and this returns false, so the
     * caller keeps its start point and slow turns add up over several events.
     */
    internal fun rotateByVectors(from: PointOffset, to: PointOffset): Boolean {
        // angle between the two vectors, in degrees
        val degrees = ((Math.atan2(to.dy.toDouble(), to.dx.toDouble()) -
                Math.atan2(from.dy.toDouble(), from.dx.toDouble())) / 0.017453292519943295).toFloat().toInt()
        // toInt truncates toward zero, so a 0.9 degree turn becomes 0 here. Example: from (1, 0)
        // to (0, 1) gives 90.
        if (degrees == 0) return false
        rotationAngle += degrees
        onRotationChanged()
        return true
    }

    fun moveTo(x: Float, y: Float) {
        position.set(x, y)
        updateLocalFromPosition()
    }

    fun setCenter(centerPtR: PointF) {
        localPosition.set(centerPtR.x, centerPtR.y)
        updatePositionFromLocal()
    }
}
