/*
 * Shows a bitmap scaled to fit and centered inside a view of the given size, and draws an editable
 * polygon clip path over it whose vertices the user drags. The constructor computes the fitted
 * rectangle dstRect and the bitmap-to-view ratio, then builds clipLine in coordinates local to
 * dstRect's top-left corner. A touch-down picks a vertex. Each move shifts that vertex in both its
 * scaled and normalized forms and rebuilds the path. Up or cancel snaps every normalized vertex to
 * a grid. clipSrc maps the polygon's bounds back into bitmap pixels, and the listener hears start,
 * move and end.
 */
package app.crop3

import util.MathUtils
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.crop2.IntSize
import app.crop2.SizeF
import app.paint.PaintUtils

class ClipEditorView(
    context: FragmentActivity, size: IntSize,
    path: ArrayList<PointF>?, bitmap: Bitmap?
) : View(context) {
    /**
     * Draws only the bitmap, so a filter from setColorFilter tints the image but not the path or
     * the vertex dots.
     */
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Translucent fill that covers the image outside the polygon once the polygon is closed.
     */
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var bitmap: Bitmap? = null
    /**
     * Chooses which of onDraw's two vertex-drawing branches runs.
     */
    var highlightAll: Boolean = false
    private val srcRect by lazy { Rect() }
    private val dstRect by lazy { RectF() }
    /**
     * Bitmap pixels per view pixel. For example, a 2000 px wide bitmap fitted to 1000 view px
     * gives 2.
     */
    var src2DstRatio = 1f

    private val dragStartPt by lazy { PointF() }
    /**
     * Set to 1 only when a touch-down hits a vertex. Move and up/cancel handling run only while it
     * is 1.
     */
    var dragState = 0
    var listener: ClipEventListener? = null
    /**
     * The fitted image area in polygon-local coordinates, with its origin at dstRect's top-left.
     * The dimming rectangle fills it.
     */
    private val clipLineDrawDst by lazy { RectF() }
    private val pointStyle: StrokeStyle
    /**
     * Assigned only when a bitmap is given, which is why onTouchEvent checks isInitialized first.
     */
    lateinit var clipLine: PolygonShape

    init {
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isDither = true
        fillPaint.style = Paint.Style.FILL
        PaintUtils.setColor(fillPaint, 0x88FFFFFFL)

        // Vertex radius is 2% of the shorter screen side (1080 px gives 21.6 before rounding). The
        // threshold is the square of three radii.
        val dm = resources.displayMetrics
        var max = dm.widthPixels
        if (max > dm.heightPixels)
            max = dm.heightPixels
        var radius = (max * 0.02f).toFloat()
        radius = MathUtils.round(radius).toFloat()
        val threshold = 9f * radius * radius
        pointStyle = StrokeStyle(radius)

        this.bitmap = bitmap
        if (this.bitmap != null) {
            // The source rectangle always covers the whole bitmap.
            srcRect.set(0, 0, this.bitmap!!.width, this.bitmap!!.height)

            // Fit the bitmap into the view, centered
            val ratio = 1f * this.bitmap!!.width / this.bitmap!!.height
            val rect = dstRect
            // A wider image fills the width, otherwise it fills the height. A 2000x1000 bitmap
            // (ratio 2) in a 1000x1000 view gives w 1000, h 500, margin 250 and rect (0, 250,
            // 1000, 750).
            if (ratio > size.width.toFloat() / size.height) {
                val w = 1f * size.width
                val h = w / ratio
                val margin = (size.height - h) * 0.5f
                rect.set(0f, margin, w, margin + h)
            } else {
                val h = 1f * size.height
                val w = h * ratio
                val margin = (size.width - w) * 0.5f
                rect.set(margin, 0f, margin + w, h)
            }

            // Aspect is preserved, so one ratio serves both axes. In the example above it is 2000
            // / 1000 = 2.
            src2DstRatio = this.bitmap!!.width / dstRect.width()
            // The polygon is sized to the fitted image, so its points are relative to dstRect's
            // top-left, not to the view.
            clipLine = PolygonShape(
                path,
                SizeF(dstRect.width(), dstRect.height()), threshold
            )
            clipLineDrawDst.set(0f, 0f, dstRect.width(), dstRect.height())
        }
    }

    /**
     * Scales the polygon's bounds by src2DstRatio into bitmap pixels, then clamps them to the
     * bitmap. A bounds left of 100 becomes 200 when the ratio is 2. With no bitmap it returns an
     * empty Rect.
     */
    val clipSrc: Rect
        get() = if (bitmap != null) {
            val w = bitmap!!.width
            val h = bitmap!!.height
            val rect = clipLine.bounds.value

            var left = MathUtils.round(src2DstRatio * rect.left)
            var top = MathUtils.round(src2DstRatio * rect.top)
            var right = MathUtils.round(src2DstRatio * rect.right)
            var bottom = MathUtils.round(src2DstRatio * rect.bottom)
            left = if (left < 0) 0 else left
            top = if (top < 0) 0 else top
            right = if (right <= w) right else w
            bottom = if (bottom <= h) bottom else h

            Rect(left, top, right, bottom)
        } else {
            Rect()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            canvas.drawBitmap(it, srcRect, dstRect, bitmapPaint)
            // From here on, drawing uses polygon-local coordinates that match clipLine's points.
            canvas.translate(dstRect.left, dstRect.top)

            // clipOutPath excludes the polygon's interior, so drawRect dims only the image around
            // it. save/restore keeps that clip from affecting the outline and dots drawn next.
            if (clipLine.closed) {
                // Dim everything outside the closed clip path
                canvas.save()
                val path = clipLine.path
                canvas.clipOutPath(path)
                canvas.drawRect(clipLineDrawDst, fillPaint)
                canvas.restore()
            }

            canvas.drawPath(clipLine.path, clipLine.paint)
            val table = pointStyle
            val highlightAll = this.highlightAll
            val points = clipLine.scaledPoints
            val last = clipLine.lastIndex
            val length = points.size
            val paint = table.paint
            val radius = table.shadowRadius
            // Every vertex is drawn. The lastIndex vertex gets its own color at full radius, and
            // the others get a second color at 80% of the radius.
            if (highlightAll) {
                val unsel = 0.8f * radius
                for (i in 0 until length) {
                    if (i == last) PaintUtils.setColor(paint, 0x88FF0000L) else
                        PaintUtils.setColor(paint, 0x880000FFL)

                    val pt = points[i]
                    canvas.drawCircle(pt.x, pt.y, if (i == last) radius else unsel, paint)
                }
            } else {
                // The lastIndex vertex first gets an extra translucent circle sized by
                // strokeWidth. The final point in the list is then colored differently from the
                // rest, and all of them use the full radius.
                for (i in 0 until length) {
                    if (i == last) {
                        PaintUtils.setColor(paint, 0x5500FF00L)
                        val pt = points[i]
                        canvas.drawCircle(pt.x, pt.y, table.strokeWidth, paint)
                    }
                    if (i == length - 1) PaintUtils.setColor(paint, 0x880000FFL) else
                        PaintUtils.setColor(paint, 0x88FF0000L)
                    val pt = points[i]
                    canvas.drawCircle(pt.x, pt.y, radius, paint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no polygon, the view returns false and consumes no touches.
        if (!::clipLine.isInitialized) return false
        val pt = PointF(event.x, event.y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onClipStart()
                // Subtracting dstRect's offset converts the touch into the polygon's local
                // coordinates.
                val local = PointF(pt.x - dstRect.left, pt.y - dstRect.top)
                val pointArr = clipLine.scaledPoints
                var isInside = false
                // Hit-test from the last point backwards
                for (index in pointArr.size - 1 downTo 0) {
                    val point = pointArr[index]
                    val dx = point.x - local.x
                    val dy = point.y - local.y
                    // Squared distance is compared directly with clipLine.scale, so no square root
                    // is needed.
                    if (dx * dx + dy * dy < clipLine.scale) {
                        isInside = true
                        clipLine.lastIndex = index
                        dragState = 1/*true*/
                        break
                    }
                }

                // A miss returns false from ACTION_DOWN, so Android sends the rest of that gesture
                // elsewhere. onClipStart still fired above.
                dragState = if (isInside) 1/*true*/ else 0/*false*/
                if (dragState == 1/*true*/) {
                    dragStartPt.set(pt.x, pt.y)
                    listener?.onClipMove()
                }
                return isInside
            }
            MotionEvent.ACTION_MOVE -> if (dragState == 1/*true*/) {
                // The delta is measured from the previous event, because dragStartPt is reset
                // after every move.
                val dx = pt.x - dragStartPt.x
                val dy = pt.y - dragStartPt.y
                val points = clipLine.scaledPoints
                val size = points.size
                val index = clipLine.lastIndex
                if (index in 0 until size) {
                    val point = points[index]
                    point.offset(dx, dy)
                    val size1 = clipLine.size
                    // Clamps the dragged vertex to the polygon's area so it cannot leave the
                    // image.
                    if (point.x > size1.width) point.x = size1.width else if (point.x < 0) point.x = 0f
                    if (point.y > size1.height) point.y = size1.height else if (point.y < 0) point.y = 0f
                    // Writes the normalized form back so both point lists agree. For example, x
                    // 250 in a width of 500 becomes 0.5.
                    clipLine.points[clipLine.lastIndex].set(
                        point.x / size1.width,
                        point.y / size1.height
                    )
                    clipLine.updatePath()
                }
                dragStartPt.set(pt.x, pt.y)
                listener?.onClipMove()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragState == 1/*true*/) {
                val points = clipLine.points
                val size = points.size
                // anchorIndex and selectedIndex end up holding the grid steps of the lastIndex
                // vertex. They fall back to 0 if that index is out of range.
                clipLine.anchorIndex = 0
                clipLine.selectedIndex = 0
                // Snap normalized points to a 0.005 grid, rounded to three decimals
                for (i in 0 until size) {
                    val point1 = points[i]
                    // x 0.4437 divided by 0.005 gives 88.74, which rounds to 89, so the snapped x
                    // is 0.445 and the step count is 89.
                    var rx = MathUtils.round(point1.x / 0.005f)
                    point1.x = 0.005f * rx
                    // The second rounding to three decimals removes float error left by 0.005f
                    // times the step count.
                    point1.x = MathUtils.round(point1.x * 1e3f).toFloat() / 1e3f
                    var ry = MathUtils.round(point1.y / 0.005f)
                    point1.y = 0.005f * ry
                    point1.y = MathUtils.round(point1.y * 1e3f).toFloat() / 1e3f
                    if (i == clipLine.lastIndex) {
                        clipLine.anchorIndex = rx
                        clipLine.selectedIndex = ry
                    }

                    // The scaled point is rebuilt from the snapped normalized value, and the path
                    // is regenerated after each point.
                    val point = clipLine.scaledPoints[i]
                    val size2 = clipLine.size
                    point.x = point1.x * size2.width
                    point.y = point1.y * size2.height
                    clipLine.updatePath()
                }

                listener?.onClipEnd()
                invalidate()
            }
        }
        return true
    }

    fun setColorFilter(colorFilter: ColorFilter) {
        bitmapPaint.colorFilter = colorFilter
    }

    fun setOnClipEventListener(listener: ClipEventListener) {
        this.listener = listener
    }

    /**
     * onClipStart fires on every touch-down, even a miss. onClipMove fires on a hit and on each
     * drag step. onClipEnd fires on up or cancel after a drag.
     */
    interface ClipEventListener {
        fun onClipStart()
        fun onClipMove()
        fun onClipEnd()
    }
}
