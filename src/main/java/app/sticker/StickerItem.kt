/*
 * Models one photo sticker on an editing canvas. setClip sizes a frame whose area matches a fixed
 * target, builds the clip path, and derives the hit, outline and padding rectangles from it. draw
 * then paints a shadow or border, the cropped bitmap and an optional overlay, under translate,
 * rotate and flipped-scale transforms. A StickerManager supplies the bitmaps and the source
 * rectangle, and maps the frame into sourceRect, so mManager must be set before setClip, and
 * mManager, mBaseInfo and a clip must all exist before draw. onTouch turns drags, corner-handle
 * drags and two-finger pinches into moves, scaling and rotation, and scale changes reach
 * updateHitRect through onScaleChanged.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.SparseArray
import android.view.MotionEvent
import androidx.fragment.app.o0_2
import app.audio.ShapeUtils
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop2.PinchGestureTracker
import app.crop2.SelectionHandles
import app.crop2.SizeF
import app.crop3.ClipPolygon
import app.crop3.ClipRectHolder
import app.crop3.CropSpec
import app.crop3.ShapeClip
import app.path.PathBuilder
import app.paint.PaintUtils
import kotlin.math.sqrt

class StickerItem(
    containerSize: IntSize,
    containerScale: Float,
    baseScale: Float,
    center: PointF,
    scaleFactor: Float,
    angle: Int
) : EditableItem(baseScale) {

    /**
     * Finger geometry recorded when the pinch started or at the last move; each pinch step
     * compares newPinch against it and then copies newPinch over it, so changes apply
     * incrementally.
     */
    private val oldPinch: PinchGestureTracker by lazy { PinchGestureTracker() }
    private val outlinePaint: Paint = Paint(1)
    private val paddedSize: SizeF by lazy { SizeF(0.0f, 0.0f) }
    private val newPinch: PinchGestureTracker by lazy { PinchGestureTracker() }
    val centerPoint: PointF by lazy { PointF() }
    val frameRect: RectF by lazy { RectF() }
    private val bitmapPaint: Paint = Paint(1)
    val clipPath: Path by lazy { Path() }
    private val fillPaint: Paint = Paint(1)
    val hitRect: RectF by lazy { RectF() }
    val outlineRect: RectF by lazy { RectF() }
    val sourceRect: RectF by lazy { RectF() }
    /**
     * Area, in frame units, that every clip is scaled to in setClip: the square of half of
     * baseSize. For example, a baseSize of 200 gives 10000.
     */
    private val targetArea: Float
    val style: Style
    val shadow: ShadowStyle
    val corners: CornerSettings
    lateinit var mManager: StickerManager
    var manager: StickerManager get() = mManager; set(v) { mManager = v }
    lateinit var mBaseInfo: ImageState
    var baseInfo: ImageState get() = mBaseInfo; set(v) { mBaseInfo = v }
    val cornerSettings: CornerSettings get() = corners
    lateinit var mClip: ClipRectHolder
    /**
     * Holds the current clip under key 0, replaced on each setClip call.
     */
    private val layers: SparseArray<ClipRectHolder>

    init {
        val halfSize: Float = this.baseSize * 0.5f
        this.targetArea = halfSize * halfSize
        this.resizeContainer(containerSize, containerScale)
        this.setCenter(center)
        this.userScale = scaleFactor
        this.rotationAngle = angle.toFloat()
        this.style = Style()
        this.shadow = ShadowStyle(this.baseSize)
        this.corners = CornerSettings()
        this.bitmapPaint.isFilterBitmap = true
        this.bitmapPaint.isDither = true
        this.fillPaint.style = Paint.Style.STROKE
        this.outlinePaint.style = Paint.Style.STROKE
        this.layers = SparseArray<ClipRectHolder>()
    }

    // 4: the resize/rotate handle at the corner, 3: the sticker body, 0: no hit
    override fun hitTest(point: PointF, threshold: Float): Int {
        // The handle test uses the squared distance, so threshold must be given in squared units.
        // A threshold of 400 accepts points within 20 units of centerPoint, the positive corner of
        // hitRect.
        val local: PointF = this.toLocal(point)

        val dx: Float = local.x - centerPoint.x
        val dy: Float = local.y - centerPoint.y
        val distance: Float = dx * dx + dy * dy

        return if ((distance < threshold)) {

            4

        } else {

            val rect1: RectF = this.hitRect
            val bo: Boolean = rect1.contains(local.x, local.y)

            if (bo) {
                3
            } else {
                0
            }

        }


    }

    override fun toggleFlipX() {
        // The flip factors are kept as 1 or -1, so multiplying by -1 toggles between them. draw
        // scales the canvas by these signs to mirror the sticker.
        mBaseInfo.horizontalFlip *= -1
    }


    override fun toggleFlipY() {
        mBaseInfo.verticalFlip *= -1
    }

    override fun isFlippedX(): Boolean {
        return mBaseInfo.horizontalFlip < 0
    }

    override fun isFlippedY(): Boolean {
        return mBaseInfo.verticalFlip < 0
    }

    override val type: Int get() {
        return 0
    }

    override fun containsPoint(test: PointF, threshold: Float): Boolean {
        val local: PointF = this.toLocal(test)
        return hitRect.contains(local.x, local.y)
    }

    override fun resize(newContainerSize: IntSize, containerScale: Float) {

        this.resizeContainer(newContainerSize, containerScale)
        this.updatePositionFromLocal()
        this.updateHitRect()

    }

    // With draw set, the paints are copied and the photo is composited through a layer instead of a clip.
    override fun draw(canvas: Canvas, draw: Boolean) {

        val bitmap: Bitmap? = this.mManager.getBitmap(this)
        val overlay: Bitmap? = this.mManager.getOverlayBitmap()
        val src: Rect = this.mManager.getSourceRect()
        // Combined scale used for the bitmap, hitRect and outlineRect. A scaleFactor of 1.5 with a
        // userScale of 2 gives 3.
        val totalScale: Float = this.scaleFactor * this.userScale


        if (bitmap != null && !bitmap.isRecycled()) {

            val fillMode: Int = this.style.fillMode
            var fill: Paint = this.fillPaint
            var outline: Paint = this.outlinePaint
            var photo: Paint = this.bitmapPaint

            when (fillMode) {

                // Mode 0 draws only a filled silhouette, in the shadow colour, with a shadow.
                0 -> {

                    fill.setStyle(Paint.Style.FILL)
                    this.shadow.applyShadow(fill, mBaseInfo.horizontalFlip.toFloat(), mBaseInfo.verticalFlip.toFloat())
                    fill.setColor(this.shadow.shadowColor)

                }

                1 -> {

                    fill.setStyle(Paint.Style.FILL_AND_STROKE)
                    // The stroke is centred on the path, so doubling it leaves exactly strokeWidth
                    // of tinted border outside the photo. A width of 0.75 becomes a 1.5 stroke
                    // that shows 0.75 beyond the edge.
                    fill.setStrokeWidth(this.style.strokeStyle.strokeWidth * 2)
                    fill.setStrokeJoin(Paint.Join.MITER)
                    // Shadow offsets are multiplied by the flip signs because the canvas is later
                    // scaled by the same signs. With horizontalFlip -1, an offset of -s is
                    // mirrored back to +s, so the shadow stays on the same screen side.
                    this.shadow.applyShadow(fill, mBaseInfo.horizontalFlip.toFloat(), mBaseInfo.verticalFlip.toFloat())
                    fill.setColor(this.style.tintColor)

                }

                2 -> {

                    fill.setStyle(Paint.Style.FILL)
                    this.shadow.applyShadow(fill, mBaseInfo.horizontalFlip.toFloat(), mBaseInfo.verticalFlip.toFloat())
                    fill.setColor(this.shadow.shadowColor)
                    // Mode 2 adds the dashed outline paint in the tint colour, drawn once with its
                    // own shadow and once more after the photo.
                    outline.setColor(this.style.tintColor)

                }

            }


            if (draw) {
                fill = Paint(fill)
            }

            if (draw) {
                outline = Paint(outline)
            }

            if (draw) {
                photo = Paint(photo)
            }



            // There are two nested saves: the outer one holds translate and rotate, and the inner
            // one adds the flipped scale. The two restores at the end unwind both.
            canvas.save()
            canvas.translate(this.position.x, this.position.y)
            canvas.rotate(this.rotationAngle.toFloat())
            canvas.save()
            canvas.scale(
                this.mBaseInfo.horizontalFlip * totalScale,
                this.mBaseInfo.verticalFlip * totalScale
            )

            when (fillMode) {

                0 -> {

                    canvas.drawPath(this.clipPath, fill)

                }

                1 -> {

                    canvas.drawPath(this.clipPath, fill)

                }

                2 -> {

                    canvas.drawPath(this.clipPath, fill)

                    val x: Float = this.mBaseInfo.horizontalFlip.toFloat()
                    val y: Float = this.shadow.shadowOffsetScale * this.mBaseInfo.verticalFlip
                    val color: Int = this.shadow.shadowColor
                    // The outline shadow offsets use the same flip-compensated scheme as
                    // applyShadow.
                    outline.setShadowLayer(
                        this.shadow.shadowRadius,
                        x * this.shadow.shadowOffsetScale,
                        y,
                        color
                    )
                    canvas.drawPath(this.clipPath, outline)
                    // Called with zero radius and offsets once the first outline pass is drawn,
                    // before the outline is reused after the photo.
                    PaintUtils.setShadowLayer(outline, 0.0f, 0.0f, 0.0f, 0L)

                }

            }

            if (draw) {
                val xferA = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                val xferB = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                // The layer is bounded by frameRect. The path drawn next is the mask, SRC_IN keeps
                // bitmap pixels only where that mask is painted, and SRC_ATOP keeps the overlay
                // inside the photo.
                val saveCount: Int = canvas.saveLayer(this.frameRect, null)
                canvas.drawPath(this.clipPath, photo)
                val baseRect: RectF = this.sourceRect
                photo.setXfermode(xferA)
                photo.setColorFilter(this.mBaseInfo.colorFilter)
                // In this branch the bitmap lands in sourceRect, the rectangle the manager mapped
                // from frameRect, instead of frameRect itself.
                canvas.drawBitmap(bitmap, this.mClip.rect, baseRect, photo)
                photo.setColorFilter(null)

                if (this.mBaseInfo.tint != 0 && overlay != null && !overlay.isRecycled) {
                    photo.setXfermode(xferB)
                    photo.setAlpha(this.mBaseInfo.tint)
                    canvas.drawBitmap(overlay, src, this.frameRect, photo)
                }

                // Alpha and xfermode are reset because, without copies, the same paint is used on
                // the next draw.
                photo.setAlpha(255)
                photo.setXfermode(null)
                canvas.restoreToCount(saveCount)
            }

            else {
                // The hard clip to clipPath confines the bitmap and overlay to the shape; the
                // extra save lets the clip be dropped before the final outline.
                canvas.save()
                canvas.clipPath(this.clipPath)
                photo.setColorFilter(this.mBaseInfo.colorFilter)

                canvas.drawBitmap(bitmap, this.mClip.rect, this.frameRect, photo)

                photo.setColorFilter(null)
                if (this.mBaseInfo.tint != 0 && overlay != null && !overlay.isRecycled) {
                    photo.setAlpha(this.mBaseInfo.tint)
                    canvas.drawBitmap(overlay, src, this.frameRect, photo)
                }
                photo.setAlpha(255)
                canvas.restore()
            }

            // The dashed outline is drawn over the photo, so it stays visible on top of the image.
            if (fillMode == 2) {
                canvas.drawPath(this.clipPath, outline)
            }
            canvas.restore()
            canvas.restore()
        }

    }



    override fun drawControls(canvas: Canvas, handles: SelectionHandles) {
        // Controls are hidden while a pinch (2), body drag (3) or handle drag (4) is in progress.
        if (touchState != 4 && touchState != 3 && touchState != 2) {

            val x: Float = this.position.x
            val y: Float = this.position.y
            val angle: Float = this.rotationAngle.toFloat()


            canvas.save()
            canvas.translate(x, y)
            canvas.rotate(angle)

            handles.drawBoundsHint(canvas, this.outlineRect)

            val cx: Float = this.centerPoint.x
            val cy: Float = this.centerPoint.y
            canvas.save()

            val handleSize: Float = handles.handleSize
            // Offsetting by handleSize centres the handle bitmap on centerPoint, the corner that
            // hitTest checks for the handle.
            canvas.translate(cx - handleSize, cy - handleSize)

            handles.topLeftHandle.draw(canvas)
            canvas.restore()
            canvas.restore()
        }
    }


    override fun onTouch(event: MotionEvent, outside: ItemBase.OutOfBoundsListener): Boolean {
        val touch = PointF(event.x, event.y)
        val position: PointF = this.position
        when (event.actionMasked) {

            // ACTION_UP. After a body drag, the sticker's rotated outline is mapped into container
            // coordinates.
            1 -> {
                if (touchState == 3) {
                    // Rotated outline in container coordinates, to see whether the sticker was dragged away
                    val bounds = RectF()
                    this.matrix.reset()
                    this.matrix.setRotate(-this.rotationAngle.toFloat())
                    this.matrix.mapRect(bounds, this.outlineRect)
                    bounds.offset(position.x, position.y)

                    // The sticker counts as visible unless its bounds lie wholly past one
                    // container edge. If it is not visible, the listener is told and touchState is
                    // left unchanged.
                    val visible: Boolean = !(bounds.right < 0.0f) &&
                        !(bounds.left > containerSize.width) &&
                        !(bounds.bottom < 0.0f) &&
                        !(bounds.top > containerSize.height)

                    if (visible) {
                        touchState = 1
                    } else {
                        outside.onOutOfBounds()
                    }
                } else {
                    touchState = 1
                }
            }

            // ACTION_MOVE. During a pinch, newPinch is refreshed from the event before the deltas
            // are taken.
            2 -> {
                if (touchState == 2) {
                    this.newPinch.updateFromEvent(event, true)
                }

                val state: Int = touchState
                val endPoint: PointF = this.tempPoint
                val oldPinch: PinchGestureTracker = this.oldPinch
                val newPinch: PinchGestureTracker = this.newPinch

                when (state) {

                    2 -> {

                        // The scale ratio follows finger spread: a userScale of 1, an old distance
                        // of 100 and a new distance of 150 give 1.5. The angle delta is truncated
                        // to whole degrees.
                        val scale: Float =
                            this.userScale * newPinch.distance / oldPinch.distance
                        this.setScale(scale)

                        val angle: Float = newPinch.angle - oldPinch.angle
                        this.rotationAngle += angle.toInt()

                        val mid1: PointF = newPinch.getMidPoint()
                        val mid2: PointF = oldPinch.getMidPoint()
                        val dx: Float = mid1.x - mid2.x
                        val dy: Float = mid1.y - mid2.y

                        // The sticker follows the shift of the two-finger midpoint.
                        this.moveBy(dx, dy)
                        oldPinch.copyFrom(newPinch)
                    }

                    3 -> {
                        // tempPoint holds the last touch, so each move adds only the delta since
                        // the previous event.
                        this.moveBy(touch.x - endPoint.x, touch.y - endPoint.y)
                        endPoint.set(touch.x, touch.y)
                    }

                    4 -> {
                        val dx1: Float = endPoint.x - position.x
                        val dy1: Float = endPoint.y - position.y
                        val dx2: Float = touch.x - position.x
                        val dy2: Float = touch.y - position.y

                        // Both vectors are measured from the sticker position to the previous and
                        // current touch. The result of o0_2.b goes through sqrt and scales
                        // userScale.
                        val factor: Float =
                            sqrt(o0_2.b(dy1, dy1, dx1 * dx1, dx2 * dx2 + dy2 * dy2).toDouble()).toFloat()

                        this.setScale(this.userScale * factor)

                        val angle1: Double = Math.atan2(dy2.toDouble(), dx2.toDouble())
                        val angle2: Double = Math.atan2(dy1.toDouble(), dx1.toDouble())

                        // The angle between the two vectors, converted from radians to degrees and
                        // truncated. A previous vector of (100,0) and a current one of (0,100)
                        // give atan2 values of π/2 and 0, so 90 degrees is added.
                        this.rotationAngle += ((angle1 - angle2) / (Math.PI / 180)).toFloat().toInt()
                        endPoint.set(touch.x, touch.y)
                    }
                }
            }

            // ACTION_POINTER_DOWN. A body drag becomes a pinch only when oldPinch accepts the
            // event.
            5 -> {
                if (touchState == 3 && this.oldPinch.updateFromEvent(event, true)) {
                    touchState = 2
                }
            }

            6 -> {
                // The first pointer went up: keep tracking the remaining one
                if (event.pointerCount == 2 && event.actionIndex == 0) {
                    touch.set(event.getX(1), event.getY(1))
                }
                // Reseeds the single-finger drag point with the remaining finger's coordinates and
                // returns to body-drag state.
                this.updateTempPoint(touch)
                touchState = 3
            }

            else -> {}
        }

        // Every event is reported as consumed.
        return true
    }

    private fun updateHitRect() {
        // Half of frameRect times the total scale. A 200×50 frame at scale 2 gives hitRect
        // (-200,-50,200,50) and centerPoint (200,50).
        val totalScale: Float = this.scaleFactor * this.userScale

        val width = this.frameRect.width() * 0.5f * totalScale
        val height: Float = this.frameRect.height() * 0.5f * totalScale

        this.hitRect.set(-width, -height, width, height)

        this.centerPoint.set(width, height)
        this.updateOutline()
    }

    fun updateOutline() {
        val totalScale: Float = this.scaleFactor * this.userScale

        // The outline extends by strokeWidth on every side before scaling. A 200×50 frame with
        // stroke 0.75 at scale 2 gives half sizes of 201.5 and 51.5.
        val halfWidth: Float = this.frameRect.width() * 0.5f + this.style.strokeStyle.strokeWidth
        val halfHeight: Float = this.frameRect.height() * 0.5f + this.style.strokeStyle.strokeWidth

        val scaledHalfWidth: Float = halfWidth * totalScale
        val scaledHalfHeight: Float = halfHeight * totalScale

        this.outlineRect.set(-scaledHalfWidth, -scaledHalfHeight, scaledHalfWidth, scaledHalfHeight)
    }

    fun setClip(clip: CropSpec) {

        // A copy is stored, so later edits to the caller's spec do not move this sticker's clip.
        val newClip: CropSpec = CropSpec(clip)

        this.mClip = newClip
        this.layers.put(0, newClip)

        val clipRect: Rect = this.mClip.rect!!
        val area: Float = (clipRect.height() * clipRect.width()).toFloat()
        // The clip is scaled so the frame area equals targetArea, keeping the aspect ratio. A
        // 400×100 clip (area 40000) with a targetArea of 10000 scales by 0.5, giving a 200×50
        // frame.
        val scale: Float = sqrt((this.targetArea / area).toDouble()).toFloat()

        val width: Float = clipRect.width() * scale
        val height: Float = clipRect.height() * scale

        val halfWidth: Float = width * 0.5f
        val halfHeight: Float = height * 0.5f

        this.frameRect.set(-halfWidth, -halfHeight, halfWidth, halfHeight)

        // sourceRect and the stroke sizes depend on the new frame, so they are refreshed before
        // the padding that reads strokeScale.
        this.mManager.mapBounds(this.frameRect, this.sourceRect)
        this.updateOutlineStyle()

        val paddedSizeValue: SizeF = this.paddedSize
        // Each side gains strokeScale, shadow radius and shadow offset. With a 200×50 frame,
        // strokeScale 2.125, radius 1.66 and offset 0.54, the padding is 4.325 and the padded size
        // is 208.65×58.65.
        val padding: Float = this.style.strokeStyle.strokeScale + this.shadow.shadowRadius + this.shadow.shadowOffsetScale

        paddedSizeValue.width = width + padding * 2f
        paddedSizeValue.height = height + (this.style.strokeStyle.strokeScale + this.shadow.shadowRadius + this.shadow.shadowOffsetScale) * 2f

        val path: Path = this.clipPath
        path.reset()

        // Kind 0 is a rectangle, rounded only when roundingMode is positive; kind 1 is a ShapeClip
        // shape; kind 2 is a polygon from normalized points. Each is fitted into frameRect.
        when (this.mClip.getKind()) {
            0 -> {
                val corners = this.corners
                if (corners.roundingMode > 0) {
                    // Radius as a fraction of the shorter side: a cornerRatio of 0.1 on a 50-unit
                    // side gives 5.
                    val cornerRadius: Float = corners.cornerRatio * ShapeUtils.minSide(this.frameRect)
                    this.clipPath.addRoundRect(this.frameRect, cornerRadius, cornerRadius, Path.Direction.CW)
                } else {
                    this.clipPath.addRect(this.frameRect, Path.Direction.CW)
                }
            }

            1 -> {
                val shapeClip: ShapeClip = this.mClip as ShapeClip
                val shapePath: Path = this.clipPath
                val shapeType: Int = shapeClip.type
                val frame: RectF = this.frameRect
                ShapeClip.Shapes.addShapePath(shapePath, shapeType, frame)
            }

            2 -> {
                val polygonClip: ClipPolygon = this.mClip as ClipPolygon
                val polygonPath: Path = this.clipPath
                val outlinePoints: ArrayList<PointF> = polygonClip.normalizedPoints as ArrayList<PointF>
                val polyFrame: RectF = this.frameRect
                PathBuilder.buildPolygonPath(polygonPath, outlinePoints, polyFrame)
            }
        }

        // Runs last, because hitRect, centerPoint and outlineRect all read the new frameRect and
        // strokeWidth.
        this.updateHitRect()

    }

    fun updateOutlineStyle() {

        val strokeStyle: Style.StrokeStyle = this.style.strokeStyle
        val minSide: Float = ShapeUtils.minSide(this.frameRect)
        // Stroke width grows with strokeAlpha and the frame's shorter side. The default of 40
        // gives 40×0.00025+0.005 = 0.015, so 0.75 on a 50-unit side, and strokeScale is 2.125.
        strokeStyle.strokeWidth = (strokeStyle.strokeAlpha * 0.00025f + 0.005f) * minSide
        strokeStyle.strokeScale = minSide * 0.0425f

        this.outlinePaint.setStrokeWidth(this.style.strokeStyle.strokeWidth)

        val width: Float = this.outlinePaint.getStrokeWidth()
        // Dashes are three stroke widths on and two off, so the pattern keeps its proportions at
        // any sticker size.
        val effect = DashPathEffect(floatArrayOf(width * 3f, width * 2f), 0.0f)
        this.outlinePaint.setPathEffect(effect)
    }

    override fun onRotationChanged() {
    }


    override fun onScaleChanged() {
        this.updateHitRect()
    }

    /**
     * Callback for the host view: it supplies the item's bitmap, an optional overlay bitmap with
     * its source rectangle, and a mapping from frameRect into sourceRect.
     */
    interface StickerManager {
        fun getBitmap(item: StickerItem): Bitmap?
        fun getOverlayBitmap(): Bitmap?
        fun getSourceRect(): Rect
        fun mapBounds(src: RectF, dst: RectF)
    }

    class CornerSettings {
        var cornerRatio: Float = 0 * 0.005f
        var roundingMode: Int = 0
    }

    /**
     * Shadow geometry scales with the given size: a sizeRef of 200 gives an offset of 0.54 and a
     * radius of 1.66.
     */
    class ShadowStyle(sizeRef: Float) {
        var shadowColor: Int = -2013265920
        val shadowOffsetScale: Float = sizeRef * 0.0027f
        val shadowRadius: Float = 0.0083f * sizeRef

        fun applyShadow(paint: Paint, flipX: Float, flipY: Float) {
            val offsetX: Float = flipX * this.shadowOffsetScale
            val offsetY: Float = this.shadowOffsetScale * flipY
            paint.setShadowLayer(this.shadowRadius, offsetX, offsetY, this.shadowColor)
        }
    }

    class Style {
        /**
         * fillMode selects the draw path: 0 is a shadowed silhouette, 1 (the default) is a tinted
         * border, and 2 is a shadowed fill with a dashed outline.
         */
        var fillMode: Int = 1
        var strokeStyle: StrokeStyle = StrokeStyle()
        var tintColor: Int = -1

        class StrokeStyle {
            /**
             * strokeAlpha is the input to the stroke width formula in updateOutlineStyle;
             * strokeScale and strokeWidth are recomputed there and start at 0.
             */
            var strokeAlpha: Int = 40
            var strokeScale: Float = 0f
            var strokeWidth: Float = 0f
        }
    }
}
