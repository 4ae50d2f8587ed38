/*
 * Builds a bar whose width is four times its depth, split at handleOffset into a filled highlight
 * rectangle and a closed outline with a divider line. The same companion helpers serve
 * rebuildPaths in unscaled units and containsPoint in rendered units. That keeps drawing and hit
 * testing on the same geometry.
 */
package app.shapes3

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.crop2.SizeF
import app.geometry2.ShapeFactory

abstract class TriangleShape(viewSize: IntSize, colorSample:Float, textSize:Float, center: PointF) :
    RotatingShape(viewSize, colorSample, textSize, center) {
    /**
     * Runs after the base constructors and fills handleOrder and the sizes.
     */
    init {
        resetPoints()
        resetSize()
    }
    /**
     * For baseSize 100: width 40 and depth 10, an inner size of 20x10, minOffset 10, and
     * handleOffset reset to 0.
     */
    final override fun resetSize() {
        val width=baseSize*shapeRatio*4f
        val depth=baseSize*shapeRatio
        size.width=width
        size.height=depth
        innerSize.width=width*0.5f
        innerSize.height=depth
        handleOffset=0f
        minOffset=width*0.25f
    }
    /**
     * Handles are listed before the body entry 0, so in hitTest a handle near the body takes
     * priority over moving it.
     */
    final override fun resetPoints() {
        handleOrder.apply {
            clear()
            add(1)
            add(2)
            add(3)
            add(4)
            add(7)
            add(0)
        }
    }
    val shapeRatio: Float
        get() = 0.1f

    /**
     * The fill path is the highlighted rectangle. The stroke path is the closed polyline from
     * buildArrowPoints.
     */
    final override fun rebuildPaths() {
        val activeRect = RectF()
        setRectBounds(activeRect, size, handleOffset, mirrored, true)

        val filled = fillPath ?: Path().also { fillPath = it }
        filled.reset()
        filled.addRect(activeRect, Path.Direction.CW)
        with(strokePath ?: Path().also { strokePath = it }) {
            reset()
            val vertices = buildArrowPoints(size, handleOffset)
            for(i in vertices.indices){
                val vertex = vertices[i]
                if(i==0){
                    moveTo(vertex.x, vertex.y)
                }else{
                    lineTo(vertex.x, vertex.y)
                }
            }
            close()
        }
    }

    /**
     * The size and offset are scaled by pixelScale*zoom. Mode 1 rejects the inner 80% of the
     * highlight rectangle, and mode 2 accepts the whole of it. Then the inner 80% of the other
     * part is rejected, and the rest counts only within dockRadius of the outline. A 100-wide
     * rectangle shrinks by 10 on each side.
     */
    final override fun containsPoint(localPoint: PointF, dockRadius: Float): Boolean {
        val p=toLocal(localPoint)
        val halfWidth=size.width
        val halfDepth=size.height
        val renderWidth=(pixelScale*zoom)*halfWidth
        val renderDepth=(pixelScale*zoom)*halfDepth
        val renderOffset=(pixelScale*zoom)*handleOffset
        val body = SizeF(renderWidth, renderDepth)
        val rect=RectF()
        setRectBounds(rect, body, renderOffset, mirrored, true)
        when(drawMode){
            1->{
                val renderStrokeX=rect.width()*0.1f
                val renderStrokeY=rect.height()*0.1f
                rect.set(rect.left+renderStrokeX, rect.top+renderStrokeY, rect.right-renderStrokeX, rect.bottom-renderStrokeY)
                if (rect.contains(p.x, p.y)) {
                    return false
                }
            }
            2->{
                if (rect.contains(p.x, p.y)) {
                    return true
                }
            }
        }
        setRectBounds(rect, body, renderOffset, mirrored, false)
        val renderStrokeX=rect.width()*0.1f
        val renderStrokeY=rect.height()*0.1f
        rect.set(rect.left+renderStrokeX, rect.top+renderStrokeY, rect.right-renderStrokeX, rect.bottom-renderStrokeY)
        if (rect.contains(p.x, p.y)) {
            return false
        }
        return ShapeFactory.isPointNearPolyline(buildArrowPoints(body, renderOffset), p, dockRadius, false)
    }

    companion object{
        /**
         * A highlight rectangle spans from handleOffset to the right edge, or to the left edge
         * when mirrored. A non-highlight rectangle is the other part. With width 40, depth 10 and
         * offset 0, the highlight is (0,-5,20,5).
         */
        fun setRectBounds(outRect: RectF, size: SizeF, handleOffset: Float, mirror: Boolean, isHighlight: Boolean){
            val halfWidth=size.width*0.5f
            val halfDepth=size.height*0.5f
            val left=-halfWidth
            val top=-halfDepth
            val right=halfWidth
            val bottom=halfDepth
            if(isHighlight){
                if(mirror){
                    outRect.set(left, top, handleOffset, bottom)
                }else{
                    outRect.set(handleOffset, top, right, bottom)
                }
            }else{
                if(mirror){
                    outRect.set(handleOffset, top, right, bottom)
                }else{
                    outRect.set(left, top, handleOffset, bottom)
                }
            }
        }

        /**
         * The seven points trace up the divider at handleOffset, then left along the top, down the
         * left side, along the bottom, up the right side and back to the divider top. This yields
         * the full outline plus the divider.
         */
        fun buildArrowPoints(size: SizeF, handleOffset: Float):ArrayList<PointF>{
            val halfWidth=size.width*0.5f
            val halfDepth=size.height*0.5f
            val left=-halfWidth
            val top=-halfDepth
            val right=halfWidth
            val bottom=halfDepth
            val farLeft=handleOffset
            return arrayListOf(PointF(farLeft, bottom), PointF(farLeft, top), PointF(left, top), PointF(left, bottom), PointF(right, bottom), PointF(right, top), PointF(farLeft, top))
        }
    }

    val isSelectable: Boolean
        get() = false
    val hasDynamicPath: Boolean
        get() = false
}
