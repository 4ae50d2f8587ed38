/*
 * Base for shapes placed at position, rotated by offsetAngle, scaled by pixelScale*zoom and
 * mirrored vertically when flipped. A handle sits at handleOffset on the local x axis. hitTest
 * walks handleOrder and maps a touch to an action code: 3 move, 5 scale, 6 rotate, 200/202 edge
 * stretch, 205 offset handle. onDrag applies that code step by step, resetting the start point to
 * the end point so each call sees only new movement. draw and drawControls share the same
 * translate-rotate transform, and controls are hidden while any action code is the touch state.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.PointF
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SelectionHandles
import app.sticker.DashSpec
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 可以旋转的形状
 */
abstract class RotatingShape(viewSize: IntSize, colorSample:Float, textSize:Float, center: PointF) :
    DashSpec(viewSize, colorSample, textSize, center) {
    /**
     * Lower bound used by the stretch and offset actions. handleOffset is the signed local x of
     * handle 7 in unscaled units.
     */
    var minOffset = 0f
    var handleOffset = 0f
    var offset: Float
        get() = handleOffset
        set(v) { handleOffset = v }
    /**
     * For 200, the distance from the right edge to the handle, W/2-h, stays fixed while the width
     * becomes max(W*ratio, thatDistance+minOffset). With W=100, h=10, minOffset=25 and ratio 1.5,
     * the width becomes 150 and h becomes 35, so 75-35 is still 40. 202 mirrors this and keeps
     * W/2+h from the left edge. 205 scales the handle-to-right-edge distance with both bounds
     * applied, leaves valid false and never moves. Unknown codes move to center with ratio 0.
     */
    final override fun applyDrag(
        startCenterOffset: PointOffset,
        endCenterOffset: PointOffset,
        action: Int
    ): Boolean {
        val arrowRatio = dragRatio(startCenterOffset, endCenterOffset)
        // the angle is only adjusted locally, the shape keeps its rotation
        var angle = offsetAngle
        var valid = false
        val ratio: Float
        when (action) {
            200 -> {
                val oldOffset = handleOffset
                val bodyWidth = size.width
                val baseOffset = bodyWidth * 0.5f - oldOffset
                var newOffset = baseOffset + minOffset
                val newWidth = bodyWidth * arrowRatio
                size.width = newWidth
                newOffset = newWidth.coerceAtLeast(newOffset)
                size.width = newOffset
                handleOffset = newOffset * 0.5f - baseOffset
                ratio = pixelScale * zoom * newOffset * 0.5f
                angle += 180
                valid = (bodyWidth != newOffset)
            }
            202 -> {
                val oldOffset = handleOffset
                val bodyWidth = size.width
                val baseOffset = bodyWidth * 0.5f + oldOffset
                var newOffset = baseOffset + minOffset
                val newWidth = bodyWidth * arrowRatio
                size.width = newWidth
                newOffset = newWidth.coerceAtLeast(newOffset)
                size.width = newOffset
                handleOffset = -0.5f * newOffset + baseOffset
                ratio = pixelScale * zoom * newOffset * 0.5f
                valid = (bodyWidth != newOffset)
            }
            205 -> {
                val bodyWidth = size.width
                ratio = 0f
                val dragged = ((0.5f * bodyWidth - handleOffset) * arrowRatio).coerceAtLeast(minOffset)
                val newOffset = (bodyWidth - dragged).coerceAtLeast(minOffset)
                handleOffset = -0.5f * bodyWidth + newOffset
            }
            else -> {
                ratio = 0f
                valid = true
            }
        }
        if (valid) {
            // 0.017453292519943295 is pi/180, converting degrees to radians.
            val radians = angle * 0.017453292519943295
            // Moves to the point half the new rendered width away from center, in the direction
            // angle (angle+180 for action 200).
            val x = cos(radians).toFloat() * ratio + center.x
            val y = ratio * sin(radians).toFloat() + center.y
            moveTo(x, y)
        }
        return valid
    }
    final override fun onDrag(action: Int, startPt: PointF, end: PointF):Boolean {
        // Deltas since the previous call, because startPt is overwritten at the end.
        val gap=end.x-startPt.x
        val mark=end.y-startPt.y
        val point=position
        when(action){
            3->{
                point.offset(gap, mark)
                updateBounds()
            }
            200, 202, 205->{
                applyDrag(PointOffset(center, startPt), PointOffset(center, end), action)
                rebuildPaths()
            }
            5->{
                val r1 = startPt.x - point.x
                val i1 = startPt.y - point.y
                val r2 = end.x - point.x
                val i2 = end.y - point.y
                // Zoom scales by the ratio of the end and start distances from position. A start
                // 10 px away and an end 20 px away doubles zoom.
                val distanceRatio = sqrt((i2 * i2 + r2 * r2) / (i1 * i1 + r1 * r1))
                resize(zoom * distanceRatio)
            }
            6->{
                val r1 = startPt.x - point.x
                val i1 = startPt.y - point.y
                val r2 = end.x - point.x
                val i2 = end.y - point.y
                // The angle change is truncated to whole degrees; while it is under one degree the
                // start point is kept so that small moves add up.
                val delta = ((atan2(i2.toDouble(), r2.toDouble()) - atan2(i1.toDouble(), r1.toDouble()))/0.017453292519943295).toFloat().toInt()
                if (delta == 0) return false
                offsetAngle+=delta
            }
        }
        // This step is skipped only by the rotation early return. The method always reports false.
        startPt.set(end.x,end.y)
        return false
    }
    /**
     * The y scale is negated when flipped. Mode 0 fills, 1 strokes, 2 does both, and any other
     * mode draws nothing.
     */
    final override fun draw(canvas: Canvas, highlighted: Boolean) {
        val renderScale = pixelScale * zoom
        canvas.save()
        canvas.translate(position.x, position.y)
        canvas.rotate(offsetAngle.toFloat())
        canvas.scale(renderScale, (if (flipped) -1 else 1) * renderScale)
        when (drawMode) {
            0 -> drawFill(canvas, highlighted)
            1 -> drawStroke(canvas, highlighted)
            2 -> {
                drawFill(canvas, highlighted)
                drawStroke(canvas, highlighted)
            }
        }
        canvas.restore()
    }
    final override fun drawControls(canvas:Canvas, matrix: SelectionHandles) {
        // Controls are drawn only while no move, scale, rotate, stretch or offset action is the
        // touch state.
        if(touchState!=3&&touchState!=200&&touchState!=202&&touchState!=5&&touchState!=6&&touchState!=205){
            val rect = bounds()
            canvas.save()
            canvas.translate(position.x,position.y)
            canvas.rotate(offsetAngle.toFloat())
            matrix.drawBoundsHint(canvas, rect)
            val modes = handleOrder
            // handles are drawn from the last mode to the first
            for (index in modes.indices.reversed()) {
                when(modes[index]){
                    1->{matrix.drawMoveHandle(canvas, getTopRight(rect))}
                    2->{matrix.drawRotateHandle(canvas, getBottomRight(rect))}
                    3->{matrix.drawPoint(canvas, getRightCenter(rect))}
                    4->{matrix.drawPoint(canvas, getLeftCenter(rect))}
                    7->{
                        // Handle 7 sits on the local x axis at handleOffset converted to rendered
                        // units.
                        val renderSize=(pixelScale*zoom)* handleOffset
                        val handle = PointF(renderSize, 0f)
                        matrix.drawPoint(canvas, handle)
                    }
                }
            }
            canvas.restore()
        }
    }
    /**
     * Checks handleOrder in order and returns the first hit, so list order sets priority.
     * dockLimit is compared with a squared distance, so 400 means a 20 px radius. Mode 0 passes
     * the raw point because containsPoint does its own toLocal. A miss returns 0.
     */
    final override fun hitTest(point: PointF, dockLimit: Float): Int {
        val rect = bounds()
        val dockPoint = toLocal(point)
        for (mode in handleOrder) {
            when(mode){
                0->{
                    if (containsPoint(point, dockLimit)) {
                        return 3
                    }
                }
                1->{
                    val topRight = getTopRight(rect)
                    val dx = dockPoint.x - topRight.x
                    val dy = dockPoint.y - topRight.y
                    if (dy * dy + dx * dx < dockLimit) {
                        return 5
                    }
                }
                2->{
                    val downPoint = getBottomRight(rect)
                    val dx = dockPoint.x - downPoint.x
                    val dy = dockPoint.y - downPoint.y
                    if (dy * dy + dx * dx < dockLimit) {
                        return 6
                    }
                }
                3->{
                    val rightCenter = getRightCenter(rect)
                    val dx = dockPoint.x - rightCenter.x
                    val dy = dockPoint.y - rightCenter.y
                    if (dy * dy + dx * dx < dockLimit) {
                        return 200
                    }
                }
                4->{
                    val leftCenter = getLeftCenter(rect)
                    val dx = dockPoint.x - leftCenter.x
                    val dy = dockPoint.y - leftCenter.y
                    if (dy * dy + dx * dx < dockLimit) {
                        return 202
                    }
                }
                7->{
                    val radius =handleOffset
                    val renderDockRadius = (pixelScale*zoom) * radius
                    val handle = PointF(renderDockRadius, 0f)
                    val dx = dockPoint.x - handle.x
                    val dy = dockPoint.y - handle.y
                    if (dy * dy + dx * dx < dockLimit) {
                        return 205
                    }
                }
            }
        }
        return 0
    }
    final override fun updatePoint(point:PointF) {
        super.updatePoint(point)
        if(touchState==205){
            val angle = offsetAngle * 0.017453292519943295
            // While the offset handle is dragged, the shape moves along offsetAngle by half its
            // rendered width.
            val gap = pixelScale * zoom * size.width * 0.5f
            moveAlong(angle, gap)
        }
    }
    final override fun refresh(){
        super.refresh()
        // Paths are rebuilt after the base refresh, so they follow any size it changed.
        rebuildPaths()
    }
}
