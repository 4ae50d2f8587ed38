/*
 * Shows a bitmap fitted into a view of the given size and lets the user drag and resize a crop
 * rectangle over it, reporting the result in bitmap pixels. The init block fits the image into
 * imageRect, derives scale, and places clipRect either from an initial region in bitmap pixels or
 * centered at the shape's aspect ratio. mShapePath traces the chosen shape inside clipRect and is
 * kept in step as touch handling changes clipRect in view coordinates. getClipSrc maps clipRect
 * back to bitmap pixels, and refreshClipRegion must follow setShape to refit the rectangle and
 * rebuild the path.
 */
package app.crop3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.crop2.IntSize
import app.crop2.SizeF
import app.crop3.ShapeClip.Shapes as CropShapes
import app.geometry.clampOffset
import app.geometry.fitToAspect
import app.math.MathUtils
import app.paint.PaintUtils
import kotlin.math.abs

/**
 * size is the view size used for fitting and stroke widths, and initialClipRegion is in bitmap
 * pixels; with a null bitmap the init block skips all layout, leaving scale 1 and every rect
 * empty.
 */
class ImageCropView(context: FragmentActivity, size: IntSize, initialClipRegion: Rect?, initialShape: Int, bitmap: Bitmap?) : View(context) {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapRect = Rect()
    /**
     * imageRect is where the bitmap is drawn in view coordinates; clipRect uses the same absolute
     * view coordinates, so conversions subtract imageRect's origin.
     */
    private val imageRect = RectF()
    private val clipRect = RectF()
    /**
     * Bitmap pixels per view pixel: a 4000-wide bitmap drawn 1000 wide gives 4.
     */
    var scale = 1f
        private set
    private val mShapePath: Path by lazy { Path() }
    /**
     * Reassigning this does not redo the layout; imageRect, bitmapRect and scale come only from
     * the constructor's bitmap.
     */
    var bitmap: Bitmap? = null
    private var borderStrokeWidth = 0f
    private var clipStrokeWidth = 0f
    private var handleRadius = 0f
    private var touchSlop = 0f
    private val targetAr: Float get() = aspect?.let { it.width / it.height } ?: 1f
    private val mDragStartPt: PointF by lazy { PointF() }
    private var touchMode = 0
    var aspect: SizeF? = null
        private set
    /**
     * Minimum crop width enforced while resizing, set by updateRadius.
     */
    private var radius: Float = 0f
    private var clipListener: ClipRegionChangeListener? = null
    private var shape: Int = 0

    init {

        strokePaint.style = Paint.Style.STROKE
        PaintUtils.setColor(strokePaint, 0xcc00ff00)

        overlayPaint.style = Paint.Style.FILL
        PaintUtils.setColor(overlayPaint, 0xffffffff)

        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isDither = true

        shape = initialShape
        aspect = CropShapes.scaleFor(shape)

        this.bitmap = bitmap
        if (bitmap != null) {
            bitmapRect.set(0, 0, bitmap.width, bitmap.height);
            // Stroke and touch sizes scale with the view's shorter side: for 1000 that gives
            // border 5, clip stroke 10, handle 20 and touch slop 100.
            val minSize = size.minSide()

            borderStrokeWidth = minSize * BORDER_SIZE
            clipStrokeWidth = minSize * CLIP_SIZE
            handleRadius = minSize * HANDLE_SIZE
            touchSlop = handleRadius * 5

            val bitmapAr = bitmap.width * 1f / bitmap.height
            val viewAr = size.width * 1f / size.height
            // A 4000x2000 bitmap (ratio 2) in a 1000x1500 view (ratio 0.67) fits width, giving
            // imageRect (0,500,1000,1000).
            if (bitmapAr > viewAr) {
                /* fit width */
                val w = size.width * 1f
                val h = w / bitmapAr
                val top = (size.height - h) * 0.5f
                imageRect.set(0f, top, w, h + top)
            } else {
                /* fit height */
                val h = size.height * 1f
                val w = h * bitmapAr
                val left = (size.width - w) * 0.5f
                imageRect.set(left, 0f, left + w, h)
            }

            scale = (bitmap.width / imageRect.width())

            // Dividing by scale and adding imageRect's origin moves the region into view
            // coordinates: (400,200,2000,1800) with scale 4 and origin (0,500) becomes
            // (100,550,500,950).
            val clip = initialClipRegion?.let {
                RectF(
                    it.left / scale,
                    it.top / scale,
                    it.right / scale,
                    it.bottom / scale
                )
            }

            if (clip != null) {
                clip.offset(imageRect.left, imageRect.top)
                clipRect.set(clip)
            } else {
                /* centered */
                val targetAr = targetAr
                val ar = imageRect.width() / imageRect.height()
                val r = RectF()

                // Largest rect of the target ratio centered in the image: a 1000x500 image with
                // ratio 1 gives (250,0,750,500) before the offset.
                if (ar > targetAr) {
                    /* fit to height */
                    val w = targetAr * imageRect.height()
                    val left = (imageRect.width() - w) * 0.5f
                    r.set(left, 0f, left + w, imageRect.height())
                } else {
                    /* fit to width */
                    val h = imageRect.width() / targetAr
                    val top = (imageRect.height() - h) * 0.5f
                    r.set(0f, top, imageRect.width(), top + h)
                }
                clipRect.set(r)
                /* offset to image rect */
                clipRect.offset(imageRect.left, imageRect.top)
            }

            updateRadius()
            mShapePath.reset()
            CropShapes.addShapePath(mShapePath, initialShape, clipRect)
        }
    }

    /**
     * Half the image's shorter side, scaled down by the ratio only for tall targets: a 1000x500
     * image gives 250, or 125 with ratio 0.5.
     */
    fun updateRadius() {
        val minSide = if (imageRect.width() > imageRect.height()) imageRect.height() else imageRect.width()
        val shortRadius = minSide * 0.5f
        val targetAr = targetAr

        when {
            targetAr == 1f -> {
                radius = shortRadius
            }

            targetAr > 1f -> {
                radius = shortRadius
            }

            else -> {
                radius = shortRadius * targetAr
            }
        }
    }

    /**
     * Replaces clipRect with fitToAspect's result for the current ratio within imageRect, then
     * rebuilds the shape path from it.
     */
    fun refreshClipRegion() {
        updateRadius()
        clipRect.set(clipRect.fitToAspect(targetAr, imageRect))
        mShapePath.reset()
        CropShapes.addShapePath(mShapePath, shape, clipRect)
    }

    /**
     * Inverse of the init mapping: subtract imageRect's origin, multiply by scale and pass through
     * MathUtils.round, with right and bottom built from the converted width and height. With
     * origin (0,500) and scale 4, (100,550,500,950) maps back to (400,200,2000,1800). Results are
     * clamped to the bitmap; with no bitmap an empty Rect is returned.
     */
    fun getClipSrc(): Rect {
        bitmap?.run {
            val imgW = width
            val imgH = height
            var left = MathUtils.round((clipRect.left - imageRect.left) * scale)
            var top = MathUtils.round((clipRect.top - imageRect.top) * scale)
            var right = MathUtils.round((clipRect.width()) * scale) + left
            var bottom = MathUtils.round((clipRect.height()) * scale) + top

            if (left < 0) left = 0
            if (top < 0) top = 0

            if (right > imgW) right = imgW
            if (bottom > imgH) bottom = imgH

            return Rect(left, top, right, bottom)
        }
        return Rect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.run {
            canvas.drawBitmap(this, bitmapRect, imageRect, bitmapPaint)

            /* dim the image outside the shape */
            canvas.save()
            // Excluding the shape means the overlay covers only the image outside it; save and
            // restore keep this clip from affecting later draws.
            canvas.clipOutPath(mShapePath)
            PaintUtils.setColor(overlayPaint, 0x88ffffff)
            canvas.drawRect(imageRect, overlayPaint)
            canvas.restore()

            strokePaint.strokeWidth = borderStrokeWidth
            canvas.drawPath(mShapePath, strokePaint)

            canvas.save()
            // Clipping to clipRect hides the outer half of the centered stroke, so the frame line
            // stays inside the crop area.
            canvas.clipRect(clipRect)
            strokePaint.strokeWidth = clipStrokeWidth
            canvas.drawRect(clipRect, strokePaint)
            canvas.restore()

            /* draw corner handle */
            PaintUtils.setColor(overlayPaint, 0xcc00ff00)
            canvas.drawCircle(clipRect.right, clipRect.bottom, handleRadius, overlayPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pt = PointF(event.x, event.y)
        val rect = clipRect

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Fires on every press, even ones that start no gesture.
                clipListener?.onClipRegionChanged()
                // The corner test runs first, so a press within touchSlop of the bottom-right
                // corner resizes even inside the rect: with slop 100 and corner (500,950), a press
                // at (560,1000) resizes.
                touchMode = if (abs(pt.x - rect.right) <= touchSlop && abs(pt.y - rect.bottom) <= touchSlop) {
                    MODE_RESIZE
                } else if (rect.contains(pt.x, pt.y)) {
                    MODE_DRAG
                } else 0

                if (touchMode != 0) {
                    mDragStartPt.set(pt.x, pt.y)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchMode == MODE_DRAG) {
                    val offset = SizeF(pt.x - mDragStartPt.x, pt.y - mDragStartPt.y)
                    // Advancing the start point makes each offset relative to the previous move,
                    // not the press.
                    mDragStartPt.set(pt)
                    // rect is clipRect itself; it and the path move by the same clamped amount, so
                    // the path needs no rebuild.
                    val allowedOffset = rect.clampOffset(offset, imageRect)
                    if (allowedOffset.width != 0f || allowedOffset.height != 0f) {
                        rect.offset(allowedOffset.width, allowedOffset.height)
                        mShapePath.offset(allowedOffset.width, allowedOffset.height)
                        invalidate()
                    }
                } else if (touchMode == MODE_RESIZE) {
                    // Only horizontal motion counts; the top-left corner stays fixed and height
                    // follows width through the ratio.
                    val allowedW = targetAr
                    val offsetW = pt.x - mDragStartPt.x
                    mDragStartPt.set(pt)
                    var w = rect.width()
                    var h = rect.height()
                    // Width grows by dx, is floored at radius and capped so the right edge stays
                    // within imageRect.
                    w += offsetW
                    w = if (w < radius) radius else w
                    w = (if ((rect.left + w) > imageRect.right) imageRect.right else rect.left + w) - rect.left
                    if (w != rect.width()) {
                        // Height is capped at imageRect's bottom, then width is recomputed from it
                        // to keep the ratio: rect (100,550,500,950), ratio 1, bottom 1000, dx 80
                        // gives w 480, h 450, w 450, so (100,550,550,1000).
                        h = w / allowedW
                        h = rect.top + h
                        h = if (h > imageRect.bottom) imageRect.bottom else h
                        h -= rect.top
                        // If the capped height equals the current one the move is dropped, so
                        // growth stops once the bottom reaches imageRect.bottom.
                        if (h != rect.height()) {
                            w = allowedW * h
                            w = if (w < radius) radius else w
                            rect.right = rect.left + w
                            rect.bottom = rect.top + h
                            mShapePath.reset()
                            CropShapes.addShapePath(mShapePath, shape, rect)
                            invalidate()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                touchMode = MODE_NONE
            }
        }

        return true
    }

    fun setColorFilter(filter: ColorFilter) {
        // Affects only the bitmap draw, not the overlay or strokes.
        bitmapPaint.colorFilter = filter
    }

    fun setOnClipRegionChangeListener(listener: ClipRegionChangeListener) {
        clipListener = listener
    }

    fun interface ClipRegionChangeListener {
        fun onClipRegionChanged()
    }

    /**
     * Changes shape and aspect only; clipRect and mShapePath keep their geometry until
     * refreshClipRegion.
     */
    fun setShape(shape: Int) {
        this.shape = shape
        aspect = CropShapes.scaleFor(shape)
    }

    companion object {
        private const val BORDER_SIZE = 0.005f
        private const val CLIP_SIZE = 0.01f
        private const val HANDLE_SIZE = 0.02f

        private const val MODE_RESIZE = 1
        private const val MODE_DRAG = 2
        private const val MODE_NONE = 0
    }
}
