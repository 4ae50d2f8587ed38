/*
 * Builds three paths in updatePath, a filled body block, a stroked triangular roof and a filled
 * arc segment, and draws them in that order so later shapes paint over earlier ones.
 */
package app.icons3

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.icons2.BaseIconDrawable

class ShapeIcon(size: Int) : BaseIconDrawable(size) {

    private val bodyPath by lazy { Path() }
    private val roofPath by lazy { Path() }
    private val arcPath by lazy { Path() }

    override fun drawIcon(canvas: Canvas) {
        // 绘制房子主体
        canvas.drawPath(bodyPath, fillPaint!!)
        // 绘制房顶
        canvas.drawPath(roofPath, strokePaint!!)
        // 绘制弧形
        canvas.drawPath(arcPath, fillPaint!!)
    }

    override fun updatePath() {
        // 房屋主体
        val size = this.size
        bodyPath.reset()
        bodyPath.addRect(
            size * 0.45F, size * 0.15F,
            size * 0.85F, size * 0.55F,
            Path.Direction.CW
        )

        // A second closed subpath inside the block's lower-left corner, spanning x 0.45 to 0.595
        // and y 0.43 to 0.55.
        bodyPath.moveTo(size * 0.50F, size * 0.43F)
        bodyPath.lineTo(size * 0.45F, size * 0.495F)
        bodyPath.lineTo(size * 0.45F, size * 0.55F)
        bodyPath.lineTo(size * 0.595F, size * 0.55F)
        bodyPath.close()

        // 屋顶
        roofPath.reset()
        roofPath.moveTo(size * 0.5F, size * 0.525F)
        roofPath.lineTo(size * 0.75F, size * 0.85F)
        roofPath.lineTo(size * 0.25F, size * 0.85F)
        roofPath.close()
        strokePaint!!.strokeWidth = size * 0.04F

        // 弧形区域
        arcPath.reset()
        arcPath.moveTo(size * 0.41F, size * 0.309F)
        // The oval is a circle centred at (0.30,0.50) with radius 0.22; angle 300 lands at
        // (0.41,0.309), the moveTo point, and the -203 sweep runs counterclockwise over the top
        // and left to about (0.27,0.72) at angle 97, after which lineTo and close return along x
        // 0.41.
        arcPath.arcTo(
            RectF(
                size * 0.08F,
                size * 0.28F,
                size * 0.52F,
                size * 0.72F
            ),
            300F,
            -203F,
        )
        arcPath.lineTo(size * 0.41F, size * 0.545F)
        arcPath.close()
    }
}
