/*
 * Sets up a black shape with stroke size 40 and only handle entries 1 and 2. Its nested painter
 * draws an icon: a translucent filled rectangle, plus that rectangle's outline with a line running
 * right from its bottom-right corner.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.icons2.BaseIconDrawable

class DeleteIconShape(viewSize: IntSize, colorSample:Float, textSize:Float, center:PointF):
    RectShape(viewSize, colorSample, textSize, center) {
    class IconPainter:BaseIconDrawable(Color.WHITE){
        val pathFactory= lazy { Path() }
        val detailFactory= lazy(PathSupplierA)
        /**
         * For size 100 the rectangle spans (7,30) to (50,70), and the extra stroke runs from
         * (50,70) to (93,70). The stroke width is 2.
         */
        override fun updatePath() {
            val s= size
            val l=s*0.07f
            val t=s*0.3f
            val r=s*0.5f
            val b=s*0.7f
            val finalX=s*0.93f
            with(pathFactory.value){
                reset()
                addRect(l, t, r, b, Path.Direction.CW)
            }
            with(detailPath){
                reset()
                addRect(l, t, r, b, Path.Direction.CW)
                moveTo(r, b)
                lineTo(finalX, b)
            }
            strokePaint.strokeWidth=s*0.02f
        }
        override fun drawIcon(canvas: Canvas) {
            // 255*0.63 truncates to an alpha of 160.
            fillPaint.alpha=(255*0.63f).toInt()
            canvas.drawPath(pathFactory.value, fillPaint)
            canvas.drawPath(detailPath, strokePaint)
        }
        val detailPath:Path
            get() = detailFactory.value
    }
    /**
     * Paths are rebuilt first; then fill and stroke both get black and the stroke size is set to
     * 40.
     */
    init{
        rebuildPaths()
        val color=Color.BLACK
        fillStyle.color=color
        strokeStyle.color=color
        setStrokeSize(40)
    }
    /**
     * Only entries 1 and 2 are listed. No body entry 0 is added here.
     */
    override fun initDrawModes(){
        val drawModes=handleOrder
        drawModes.clear()
        drawModes.add(1)
        drawModes.add(2)
    }
}
