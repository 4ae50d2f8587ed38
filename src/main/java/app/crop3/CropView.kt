/*
 * Square loupe view, size pixels wide, showing the bitmap area around a touched point along with
 * the clip path, shifted so that point sits at the center. updateCrop must run before a useful
 * draw, because it fills srcRect, dstRect, points and linePath. It also moves the view to the
 * parent side away from the touch, so the view needs RelativeLayout params. onDraw paints a framed
 * background, then the image region, the dashed path, vertex dots and a center dot.
 */
package app.crop3

import util.MathUtils
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.dialog.DashPathFactory
import app.paint.PaintUtils

class CropView(context: FragmentActivity, var bitmap: Bitmap?, size: Int) : View(context) {
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dstRect by lazy { RectF() }
    private val srcRect by lazy { Rect() }
    private val points by lazy { ArrayList<PointF>() }
    private val linePath by lazy { Path() }

    /**
     * For size 300: margin 3, inner spans 3 to 297, radius 147, dotRadius 4.5, and the center is
     * (150, 150).
     */
    private val sizePx = size.toFloat()
    val bounds = RectF(0f, 0f, sizePx, sizePx)
    private val margin = sizePx * 0.01f
    val inner = RectF(margin, margin, sizePx - margin, sizePx - margin)
    val centerX = sizePx * 0.5f
    val centerY = centerX
    val radius = inner.width() * 0.5f
    val dotRadius = sizePx * 0.015f

    init {
        bitmapPaint.isDither = true
        bitmapPaint.isFilterBitmap = true
        dotPaint.style = Paint.Style.FILL
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeJoin = Paint.Join.BEVEL
        linePaint.strokeWidth = dotRadius
        PaintUtils.setColor(linePaint, 0xAA00FF00L)
        linePaint.pathEffect = DashPathFactory.createDashEffect(2, dotRadius)
    }

    /**
     * pt and path are in the editor's polygon-local view coordinates. src2DstRatio converts them
     * to bitmap pixels, giving jForm.
     */
    fun updateCrop(path: java.util.ArrayList<PointF>,
                   pt: PointF, src2DstRatio: Float) {
        val jForm = Point(
            MathUtils.round(pt.x * src2DstRatio),
            MathUtils.round(pt.y * src2DstRatio)
        )

        // The half-width of the source window in bitmap pixels. It is mapped back through
        // src2DstRatio, so the image appears at the editor's display scale. Radius 147 with ratio
        // 2 gives 294.
        val offsetX = MathUtils.round(radius * src2DstRatio)
        val offsetY = offsetX
        srcRect.set(
            jForm.x - offsetX,
            jForm.y - offsetY,
            jForm.x + offsetX,
            jForm.y + offsetY
        )
        // The window is clamped to the bitmap, and dstRect is then derived from the clamped edges.
        // Near an edge the image shifts rather than stretches, and the background shows in the
        // uncovered part.
        srcRect.left = if (srcRect.left < 0) 0 else srcRect.left
        srcRect.top = if (srcRect.top < 0) 0 else srcRect.top
        srcRect.right = if (srcRect.right > bitmap!!.width) bitmap!!.width else srcRect.right
        srcRect.bottom = if (srcRect.bottom > bitmap!!.height) bitmap!!.height else srcRect.bottom

        dstRect.left = centerX + (srcRect.left - jForm.x) / src2DstRatio
        dstRect.top = centerY + (srcRect.top - jForm.y) / src2DstRatio
        dstRect.right = centerX + (srcRect.right - jForm.x) / src2DstRatio
        dstRect.bottom = centerY + (srcRect.bottom - jForm.y) / src2DstRatio

        points.clear()
        linePath.reset()
        // Each vertex is offset so that pt lands at the center. The path is left open.
        for (i in path.indices) {
            val clipped = path[i]
            val pc = PointF(centerX + clipped.x - pt.x,
                centerY + clipped.y - pt.y)
            points.add(pc)

            if (i == 0)
                linePath.moveTo(pc.x, pc.y)
            else
                linePath.lineTo(pc.x, pc.y)
        }

        // Keep the magnifier on the side away from the touched point
        val lp = layoutParams as RelativeLayout.LayoutParams
        // In RelativeLayout, -1 sets a rule and 0 removes it. A touch in the left half of the
        // bitmap moves the view to the right.
        if (jForm.x < bitmap!!.width * 0.5f) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0)
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0)
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
        }
        // Reassigning layoutParams makes the changed rules take effect.
        layoutParams = lp
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        PaintUtils.setColor(dotPaint, 0xFFFFFFFFL)
        canvas.drawRect(bounds, dotPaint)
        PaintUtils.setColor(dotPaint, 0xFF000000L)
        canvas.drawRect(inner, dotPaint)

        bitmap?.let {
            // A recycled bitmap is skipped, because drawing one throws.
            if (!it.isRecycled) {
                canvas.drawBitmap(bitmap!!, srcRect, dstRect, bitmapPaint)

                canvas.drawPath(linePath, linePaint)
                PaintUtils.setColor(dotPaint, 0xFF60FF00L)
                val iterator = points.iterator()
                while (iterator.hasNext()) {
                    val ps = iterator.next()
                    canvas.drawCircle(ps.x, ps.y, dotRadius, dotPaint)
                }
                PaintUtils.setColor(dotPaint, 0xFFFF0000L)
                // The center dot marks the touched point itself.
                canvas.drawCircle(centerX, centerY, dotRadius, dotPaint)
            }
        }
    }
}
