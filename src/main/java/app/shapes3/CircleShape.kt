/*
 * Builds a ring from a stroked arc between an inner and outer radius, both as an on-canvas shape
 * and, in the nested painter, as an icon. Construction rebuilds the ring path at once. resetSize
 * makes the shape square from baseSize and a 0.12 ratio. rebuildPaths derives both radii from that
 * size. containsPoint tests touches against the same outer radius scaled by pixelScale*zoom.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import kotlin.math.sqrt

/**
 * 圆形图标
 */
class CircleShape(viewSize: IntSize, colorSample: Float, textSize:Float, center: PointF) :
    BoxShape(viewSize, colorSample, textSize, center) {
    class CirclePainter :
        BaseIconDrawable(Color.WHITE) {
        /**
         * Created on the first read of path, using PathSupplierB for an empty Path.
         */
        val pathFactory= lazy(PathSupplierB)
        private val path: Path
            get() = pathFactory.value

        /**
         * The outer radius is 40% of the icon size and the inner radius is 65% of that, centered
         * on centerX/centerY. For size 100 the outer radius is 40 and the inner is 26. The stroke
         * width is 2 px.
         */
        override fun updatePath() {
            val s= size
            val cx=size*0.4f
            path.reset()
            val inner = cx - 0.35f * cx
            ShapePaths.addStrokedArcPath(
                path,
                0,
                false,
                centerX,
                centerY,
                inner,
                inner,
                cx,
                cx
            )
            strokePaint.strokeWidth = s * 0.02f
        }
        override fun drawIcon(canvas: Canvas) {
            // 255*0.63 = 160.65, truncated to an alpha of 160.
            fillPaint.alpha = (255 * 0.63f).toInt()
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        }
    }
    /**
     * The ring path is built as soon as the object is constructed.
     */
    init {
        rebuildPaths()
    }
    /**
     * Handle order is 1, 2, 0, so the body entry comes last.
     */
    override fun resetPoints() {
        val drawModes=handleOrder
        drawModes.clear()
        drawModes.add(1)
        drawModes.add(2)
        drawModes.add(0)
    }
    override fun resetSize() {
        // For baseSize 100: 100*0.12*1.8 = 21.6 for both sides.
        val value=baseSize*shapeRatio*1.8f
        size.width=value
        size.height=value
    }
    /**
     * The ring is centered on the local origin. The inset is 35% of the half-height, so width 21.6
     * gives an outer radius of 10.8 and an inner radius of about 7.02.
     */
    override fun rebuildPaths() {
        val cx=size.width*0.5f
        val cy=size.height*0.5f
        path.reset()
        val inset = 0.35f * cy
        ShapePaths.addStrokedArcPath(
            path,
            0,
            mirrored,
            0f,
            0f,
            cx - inset,
            cy - inset,
            cx,
            cy
        )
    }
    /**
     * Compares the squared distance from the local origin with the half-width scaled by
     * pixelScale*zoom. Mode 0 is a plain disc. Mode 1 rejects the inner 45% as a hole. Modes 1 and
     * 2 widen the radius by sqrt(dockRadius), so radius 100 with dockRadius 400 accepts distances
     * up to 120. Any other mode returns false.
     */
    override fun containsPoint(localPoint: PointF, dockRadius: Float): Boolean {
        val p=toLocal(localPoint)
        val r1=size.width*0.5f
        val innerRadius=(pixelScale*zoom)*r1
        val dist=p.y*p.y+p.x*p.x
        when(drawMode){
            0->{
                return dist<=innerRadius*innerRadius
            }
            1->{
                val r=0.45f*innerRadius
                if (dist<=r*r){
                    return false
                }
                val outRadius=innerRadius+ sqrt(dockRadius)
                return dist<=outRadius*outRadius
            }
            2->{
                val outRadius=innerRadius+ sqrt(dockRadius)
                return dist<=outRadius*outRadius
            }
        }
        return false
    }
    val shapeRatio: Float
        get() = 0.12f

    val hasOutline: Boolean
        get() = false
    val hasDynamicPath: Boolean
        get() = false
}
