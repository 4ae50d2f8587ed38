/*
 * Gives box-shaped stickers their shared geometry and touch handling on top of EditableItem: a
 * centre, a size in baseSize units, a rotation and flips, turned into pixels by pixelScale times
 * zoom. A move event goes to the subclass's onDrag with tempPoint as the start. Edge drags resize
 * through applyDrag, which uses dragRatio to compare finger offsets along the rotated axis and
 * moveAlong to shift the centre so the opposite edge holds still. Construction sets the container
 * before placing the centre, and resize repeats that order before refresh. Each chain of open
 * hooks lets a subclass override any one of several names for the same step.
 */
package app.sticker

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SizeF
import kotlin.math.cos
import kotlin.math.sin

/**
 * Base of the box-shape family (app.shapes3, app.shape2): a shape with a centre ([position]), a
 * size in baseSize units, a rotation and flips, drawn at pixelScale * zoom (container pixels per
 * unit times the user's zoom). Subclasses build [size] and their path and test hits in local
 * pixels from [toLocal]. The family's files name several members in more than one way; the
 * other names are kept as one-line aliases below.
 */
abstract class BaseShape2(
    containerSize: IntSize,
    containerScale: Float,
    baseSize: Float,
    centerPtR: PointF
) : EditableItem(baseSize) {

    /** Shape size in baseSize units, and the second and third sizes some shapes keep. */
    val size = SizeF(0f, 0f)
    val innerSize = SizeF(0f, 0f)
    val extraSize = SizeF(0f, 0f)

    /** Handles in hit-test order: 0 body, 1 scale, 2 rotate, 3.. edge or shape handles. */
    val handleOrder = ArrayList<Int>()

    /**
     * Anti-aliasing keeps the edges of rotated fills smooth.
     */
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Round joins and caps stop thick outlines from showing spikes at sharp corners and square
     * ends where a path stops.
     */
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /** Corner rounding asked for by the shape's style; the path builders read it. */
    var rounded = false

    /**
     * Runs after the superclass constructor, so the container's size and scale are in place before
     * the centre is placed from centerPtR.
     */
    init {
        resizeContainer(containerSize, containerScale)
        setCenter(centerPtR)
    }

    /** Container pixels per baseSize unit, and the user's zoom on top of it. */
    val pixelScale: Float get() = scaleFactor
    val zoom: Float get() = userScale

    /** Stroke widths are measured against baseSize times this factor. */
    open fun pairWidthFactor(): Float = 1f

    /** Size in pixels, centred on the origin, before rotation. */
    fun getBoundingRect(): RectF {
        // s is pixels per baseSize unit at the current zoom; for example, size 2×1 with pixelScale
        // 100 and zoom 1.5 gives half-extents 150 and 75, so the rect is (-150, -75, 150, 75).
        val s = pixelScale * zoom
        val w = size.width * s * 0.5f
        val h = size.height * s * 0.5f
        return RectF(-w, -h, w, h)
    }

    /** Direction (degrees) from the centre to the edge that handle [action] (200-203) drags. */
    private fun edgeAngle(action: Int): Double =
        rotationAngle + when (action) { 200 -> 180.0; 201 -> 270.0; 202 -> 0.0; else -> 90.0 }

    /**
     * Where a drag is measured from: for an edge handle the opposite edge, which stays in place
     * (applyDrag); else the centre.
     */
    fun dragOrigin(): PointF {
        if (touchState !in 200..203) return position
        // Odd actions 201 and 203 are top and bottom, so they use the height and even ones use the
        // width; half is half that side in pixels.
        val half = (if (touchState % 2 == 1) size.height else size.width) * pixelScale * zoom * 0.5f
        // Steps back from the centre, against the dragged edge's direction; with no rotation,
        // handle 202 points at 0°, so the origin lies half the width to the left, on the left
        // edge.
        val a = Math.toRadians(edgeAngle(touchState))
        return PointF(position.x - cos(a).toFloat() * half, position.y - sin(a).toFloat() * half)
    }

    /**
     * Recomputes the stored local coordinates from position after the centre has moved.
     */
    fun onCenterMoved() = updateLocalFromPosition()

    fun setDefaultAngle(degrees: Int) {
        rotateBy(degrees)
    }

    fun changeSize(zoom: Float) = setScale(zoom)

    /**
     * Moves the centre distance pixels along radians; 0 points toward +x, and π/2 points down on a
     * screen where y grows downward.
     */
    fun moveAlong(radians: Double, distance: Float) =
        moveTo(position.x + cos(radians).toFloat() * distance, position.y + sin(radians).toFloat() * distance)

    /** Length of [end] over that of [start], both measured along the shape's own x (or y) axis. */
    internal fun dragRatio(start: PointOffset, end: PointOffset, alongY: Boolean = false): Float {
        // Projects both offsets onto the shape's rotated axis: the x axis is (cos, sin) and the y
        // axis is (−sin, cos).
        val a = Math.toRadians(rotationAngle.toDouble())
        val c = cos(a).toFloat()
        val s = sin(a).toFloat()
        val from = if (alongY) start.dy * c - start.dx * s else start.dx * c + start.dy * s
        val to = if (alongY) end.dy * c - end.dx * s else end.dx * c + end.dy * s
        // For example, at rotation 0 a start of (50, 0) and an end of (75, 10) along x give 75 /
        // 50 = 1.5.
        return to / from
    }

    /**
     * Edge drags 200 (left), 201 (top), 202 (right), 203 (bottom), measured from the opposite edge
     * (dragOrigin): the width or height follows the finger and the centre moves half the change
     * toward it, so the opposite edge stays. Returns true when the size changed.
     */
    internal open fun applyDrag(start: PointOffset, end: PointOffset, action: Int): Boolean {
        // Top and bottom handles change the height; left and right handles change the width.
        val alongY = action == 201 || action == 203
        val ratio = dragRatio(start, end, alongY)
        // A ratio at or below zero means the finger crossed the fixed edge, and exactly 1 means no
        // change; both leave the shape as it is.
        if (ratio <= 0f || ratio == 1f) return false
        val old = if (alongY) size.height else size.width
        if (alongY) size.height *= ratio else size.width *= ratio
        // The centre moves half the change in pixels: a width of 2 units at pixelScale 100, zoom 1
        // and ratio 1.5 grows to 3 and moves the centre 2 × 0.5 × 100 × 0.5 = 50 px toward the
        // dragged edge, so the opposite edge keeps its place.
        moveAlong(Math.toRadians(edgeAngle(action)), old * (ratio - 1) * pixelScale * zoom * 0.5f)
        return true
    }

    /** One drag step of the handle [touchState] names, from startPt to end. */
    abstract fun onDrag(handleType: Int, startPt: PointF, end: PointF): Boolean

    override fun onScaleChanged() {}

    override fun onRotationChanged() {}

    /**
     * refresh defers to onResize, which does nothing here.
     */
    open fun refresh() = onResize()
    open fun onResize() {}

    /**
     * The container is updated first, so the position recomputed from the local coordinates and
     * the later refresh both see the new size and scale.
     */
    override fun resize(containerSize: IntSize, containerScale: Float) {
        resizeContainer(containerSize, containerScale)
        updatePositionFromLocal()
        refresh()
    }

    /**
     * A move passes the current touchState as the handle; up, cancel or a second finger ends the
     * gesture against the unrotated bounding rect and returns false, and every other action
     * returns true.
     */
    override fun onTouch(event: MotionEvent, listener: OutOfBoundsListener): Boolean {
        val point = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> onDrag(touchState, tempPoint, point)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                endGesture(getBoundingRect(), listener)
                return false
            }
        }
        return true
    }

    // Hooks, each under the names the shapes override: the first name is the one called.
    open fun initHandles() = setPointOrder()
    open fun setPointOrder() = resetPoints()
    open fun resetPoints() = resetOrder()
    open fun resetOrder() = initOrder()
    open fun initOrder() = resetPointIds()
    open fun resetPointIds() = resetHandles()
    open fun resetHandles() = initIndices()
    open fun initIndices() = resetIndices()
    /**
     * This ends the chain: an override of any name above takes every call that reaches that name,
     * and the names below it run only if the override calls on.
     */
    open fun resetIndices() {}

    open fun setDefaultSize() = updateSizes()
    open fun updateSizes() = updateDimensions()
    open fun updateDimensions() = resetSize()
    open fun resetSize() = initSizes()
    /**
     * This calls the no-argument resize below, not the container resize override or resize(zoom).
     */
    open fun initSizes() = resize()
    open fun resize() {}

    open fun rebuildPath() = rebuildPaths()
    open fun rebuildPaths() = buildPath()
    open fun buildPath() {}


    // Other names of the members above.
    val centerPt: PointF get() = position
    val center: PointF get() = position
    /**
     * Reads truncate the float angle toward zero, so 45.7 reads as 45; writes store whole degrees.
     */
    var rotation: Int
        get() = rotationAngle.toInt()
        set(v) { rotationAngle = v.toFloat() }
    var offsetAngle: Int
        get() = rotationAngle.toInt()
        set(v) { rotationAngle = v.toFloat() }
    /**
     * flipped reads the vertical flip, while clockwise and mirrored read the horizontal one.
     */
    val flipped: Boolean get() = flipY
    val clockwise: Boolean get() = flipX
    val mirrored: Boolean get() = flipX
    val mirrorX: Boolean get() = flipX
    val mirrorY: Boolean get() = flipY
    val flippedX: Boolean get() = flipX
    val flippedY: Boolean get() = flipY
    val unit: Float get() = baseSize
    val sideLength: Float get() = baseSize
    val unitSize: Float get() = baseSize
    val sizeUnit: Float get() = baseSize
    /**
     * The JvmName gives this getter its own JVM name instead of getScale.
     */
    val scale: Float @JvmName("pixelScaleAlias") get() = pixelScale
    // Not two axes: the view's zoom and the user's scale, both uniform; the shapes use their product.
    val scaleX: Float get() = pixelScale
    val scaleY: Float get() = zoom
    val sizeScale: Float get() = pixelScale
    val zoomLevel: Float get() = zoom
    /**
     * Unlike the other scale names, unitScale returns baseSize.
     */
    val unitScale: Float get() = baseSize
    val extraScale: Float get() = zoom
    val hitScale: Float get() = pixelScale
    val hitZoom: Float get() = zoom
    val shapeSize: SizeF get() = size
    val bodySize: SizeF get() = size
    val boxSize: SizeF get() = size
    val mainSize: SizeF get() = size
    val primarySize: SizeF get() = size
    val qSize: SizeF get() = size
    val sizeA: SizeF get() = size
    val secondarySize: SizeF get() = innerSize
    val altSize: SizeF get() = innerSize
    val headSize: SizeF get() = innerSize
    val tailSize: SizeF get() = innerSize
    val sizeB: SizeF get() = innerSize
    val rSize: SizeF get() = innerSize
    val sizeC: SizeF get() = extraSize
    val iconSize: SizeF get() = extraSize
    val intSize: SizeF get() = extraSize
    val handleSize: SizeF get() = extraSize
    val pointOrder: ArrayList<Int> get() = handleOrder
    val order: ArrayList<Int> get() = handleOrder
    val drawOrder: ArrayList<Int> get() = handleOrder
    val pointTypes: ArrayList<Int> get() = handleOrder
    val pointIds: ArrayList<Int> get() = handleOrder
    val indices: ArrayList<Int> get() = handleOrder
    /**
     * paint and linePaint both give the stroke paint, never fillPaint.
     */
    val paint: Paint get() = strokePaint
    val linePaint: Paint get() = strokePaint
    val roundedCorners: Boolean get() = rounded
    val roundCorners: Boolean get() = rounded
    val curved: Boolean get() = rounded
    val smooth: Boolean get() = rounded
    open fun isRounded(): Boolean = rounded
    val useRounded: Boolean get() = rounded
    fun toLocalPoint(p: PointF): PointF = toLocal(p)
    fun localPoint(p: PointF): PointF = toLocal(p)
    fun mapPoint(p: PointF): PointF = toLocal(p)
    fun bounds(): RectF = getBoundingRect()
    fun frameRect(): RectF = getBoundingRect()
    fun getBounds(): RectF = getBoundingRect()
    /**
     * updateBounds only refreshes the local coordinates from position; it computes no rect.
     */
    fun updateBounds() = onCenterMoved()
    /**
     * With a Float argument, resize sets the zoom through setScale, unlike the no-argument hook
     * and the container resize.
     */
    fun resize(zoom: Float) = changeSize(zoom)
}
