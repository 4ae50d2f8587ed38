/*
 * Treats several items as one. The constructor re-bases each given child onto the group centre,
 * and the group then draws the children inside its own translate, rotate and scale, so
 * transforming the group moves them all. Hit tests and handles use a box of the original group
 * size times userScale and scaleFactor, in the group's unrotated frame. onTouch uses touchState 3,
 * 5 and 6 to drag, scale or rotate about the centre, measuring each step from tempPoint.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

import app.crop2.PointOffset
import app.crop2.SelectionHandles

class GroupItem(
    containerSize: app.crop2.IntSize,
    containerScale: Float,
    baseSize: Float,
    children: ArrayList<EditableItem>,
    groupBounds: RectF
) : EditableItem(baseSize) {

    override fun draw(canvas: Canvas, isPreview: Boolean) {
        var currentScale = userScale * scaleFactor
        canvas.save()
        canvas.translate(position.x, position.y)
        canvas.rotate(rotationAngle.toFloat())
        canvas.scale(currentScale, currentScale)
        for (child in children) {
            child.draw(canvas, isPreview)
        }
        canvas.restore()
    }

    /**
     * Handles are hidden during a drag, scale or rotate. The canvas is not scaled here, so the
     * bounds come pre-scaled and the handles keep a constant size.
     */
    override fun drawControls(canvas: Canvas, handles: SelectionHandles) {
        val inactive = touchState == 3 ||
                touchState == 5 ||
                touchState == 6
        if (inactive) {
            return
        }
        canvas.save()
        canvas.translate(position.x, position.y)
        canvas.rotate(rotationAngle.toFloat())
        val bounds = getScaledBounds()
        handles.drawBoundsHint(canvas, bounds)
        handles.drawHandles(canvas, bounds.right, bounds.top, bounds.height())
        canvas.restore()
    }

    val localBounds = RectF()
    val boundsHolder = lazy { RectF() }
    /**
     * Returns the same RectF on every call, so a caller that keeps it must copy it first. Example:
     * half-size 100 with userScale 1.5 and scaleFactor 1 gives (-150, -150, 150, 150).
     */
    fun getScaledBounds(): RectF {
        val scale = userScale * scaleFactor
        val r = boundsHolder.value
        r.set (
            localBounds.left   * scale,
            localBounds.top    * scale,
            localBounds.right  * scale,
            localBounds.bottom * scale
        )
        return boundsHolder.value
    }
    object CachedListHolder{
        var cachedIds: ArrayList<Int>? = null
    }
    val bottomRightHolder = lazy { PointF() }

    val topRightHolder = lazy { PointF() }
    override val type: Int
        get() = 5

    override fun containsPoint(point: PointF, containerScale: Float): Boolean {
        val local = toLocal(point)
        val bounds = getScaledBounds()
        return bounds.contains(local.x, local.y)
    }

    // 5 on the scale handle, 6 on the rotate handle, 3 inside the bounds, else 0
    override fun hitTest(point: PointF, pairWidth: Float): Int {
        // pairWidth is compared with squared distances, so it acts as a squared radius: 400 means
        // within 20 px. The scale corner is tested first and wins where both corners are in range.
        val local = toLocal(point)
        val bounds = getScaledBounds()
        bottomRightHolder.value.set(bounds.right, bounds.bottom)
        val br = bottomRightHolder.value
        val bottomRightDistance = (local.x - br.x) * (local.x - br.x) + (local.y - br.y) * (local.y - br.y)
        if (bottomRightDistance < pairWidth) {
            return 5
        }
        topRightHolder.value.set(bounds.right, bounds.top)
        val tr = topRightHolder.value
        val topRightDistance = (local.x - tr.x) * (local.x - tr.x) + (local.y - tr.y) * (local.y - tr.y)
        if (topRightDistance < pairWidth) {
            return 6
        }
        return if (bounds.contains(local.x, local.y)) 3 else 0
    }

    /**
     * resizeContainer resets scaleFactor, so the drawn size follows containerScale while userScale
     * is kept. position is then rebuilt from the stored fractions.
     */
    override fun resize(containerSize: app.crop2.IntSize, containerScale: Float) {
        resizeContainer(containerSize, containerScale)
        updatePositionFromLocal()
    }

    val children = ArrayList<EditableItem>()
    val mItemList: ArrayList<EditableItem> get() = children

    /**
     * resizeContainer must run first: userScale cancels scaleFactor so the group starts at a drawn
     * scale of 1, and position must exist before children are offset from it. Here children is the
     * constructor argument, and this.children is the group's list. Example: bounds (100, 200, 300,
     * 400) on a 1000 × 1000 container give localPosition (0.2, 0.3) and localBounds (-100, -100,
     * 100, 100).
     */
    init {
        resizeContainer(containerSize, containerScale)
        userScale = 1f / scaleFactor
        rotationAngle = 0f
        val centerX = groupBounds.centerX() / this.containerSize.width
        val centerY = groupBounds.centerY() / this.containerSize.height
        localPosition.set(centerX, centerY)
        updatePositionFromLocal()
        for (child in children) {
            val childX = child.position.x
            val childY = child.position.y
            child.moveTo(childX - position.x, childY - position.y)
            this.children.add(child)
        }
        val halfWidth = groupBounds.width() * 0.5f
        val halfHeight = groupBounds.height() * 0.5f
        localBounds.set(-halfWidth, -halfHeight, halfWidth, halfHeight)
    }

    override fun onScaleChanged() {}
    override fun onRotationChanged() {}
    override fun onTouch(event: MotionEvent, listener: ItemBase.OutOfBoundsListener): Boolean {
        val point = PointF(event.x, event.y)
        var dx: Float
        var dy: Float
        when (event.actionMasked) {
            // Before the first move, tempPoint must hold the down point, or the first delta is
            // taken from wherever it was last set ((0, 0) at first). Each branch resets tempPoint
            // so that moves are incremental, but the rotate branch does so only after a
            // whole-degree turn.
            MotionEvent.ACTION_MOVE -> {
                val temp = tempPoint
                dx = point.x - temp.x
                dy = point.y - temp.y
                when (touchState) {
                    3 -> { moveBy(dx, dy); tempPoint.set(point.x, point.y); return true }
                    6 -> { if (rotateByVectors(PointOffset(position, temp), PointOffset(position, point))) tempPoint.set(point.x, point.y); return true }
                    5 -> { scaleByVectors(PointOffset(position, temp), PointOffset(position, point)); tempPoint.set(point.x, point.y); return true }
                }
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A drag that ends with its rotated box fully off the container is reported and
                // keeps state 3; every other end returns to idle.
                val lastPosition = position
                if (touchState == 3) {
                    val currentBounds = RectF()
                    matrix.reset()
                    matrix.setRotate(rotationAngle.toFloat())
                    matrix.mapRect(currentBounds, getScaledBounds())
                    currentBounds.offset(lastPosition.x, lastPosition.y)
                    val isInsideBounds = currentBounds.right >= 0f &&
                            currentBounds.left <= containerSize.width &&
                            currentBounds.bottom >= 0f &&
                            currentBounds.top <= containerSize.height
                    if (isInsideBounds) {
                        touchState = 1
                    } else {
                        listener.onOutOfBounds()
                    }
                } else {
                    touchState = 1
                }
                return false
            }
        }
        return true
    }
}
