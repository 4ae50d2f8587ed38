/*
 * Models a multi-line text sticker: it splits the text into lines, measures each line's ink
 * bounds, stacks and aligns the lines around a local origin, and draws them on a canvas moved to
 * the sticker's position, then rotated and scaled. layoutText must run after any change to
 * content, size, border, effect or row spacing, because draw reads only the draw point, start and
 * end x and bottom y stored on each TextUnit. Touch handling works in states: hitTest picks 3
 * (move), 5 (scale, bottom-right corner) or 6 (rotate, top-right corner), and onTouch applies
 * moves for that state. drawControls hides the handles while one of those states is active. The
 * companion defaults of the nested style classes are shared by all stickers and are rewritten by
 * TextStyleHelper.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SelectionHandles
import app.crop2.SizeComponent
import app.crop2.SizeF
import app.crop2.StringBoundsInfo
import app.effect.NoEffect
import app.effect.ShadowEffect
import app.effect.StrokeEffect
import app.effect.TextEffect
import app.paint.PaintUtils

/**
 * Editable item whose geometry lives in the frame rects and per-line bounds filled by layoutText;
 * getBounds turns the unscaled text rect into the on-screen, padded box used for hit testing,
 * controls and the out-of-bounds check.
 */
class TextSticker : EditableItem {

    // 核心数据结构 ========================
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sized from the body's scaled text size; draw reads its blur, offsets and colour, and visible
     * decides whether the shadow pass runs.
     */
    val shadow: TextShadow
    val border: TextBorder
    /**
     * Decoration drawn after each line's text; a type of 0 makes both layoutText and draw treat it
     * as absent.
     */
    var effect: TextEffect
    val body: TextBody
    /**
     * Used only to draw the effect; fillPaint draws the glyphs.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Advance width of "A" at the body's text size, used as the unit for the row spacing size.
     */
    var spaceWidth: Float
    /**
     * Screen padding added around the scaled text in getBounds: full amount on the left and right,
     * half on top and bottom.
     */
    var sizeFactor: Float = 0f
    /**
     * Vertical gap added after every line in layoutText; its size is derived from spaceWidth in
     * the main constructor.
     */
    val rowSpacing: RowSpacing
    /**
     * Frame rects are mutated in place, so one TextFrame per sticker is reused by every layout and
     * bounds call.
     */
    private val frameCache = lazy { TextFrame() }

    // 触摸检测用的缓存点
    private val bottomRightPoint = lazy { PointF(0f, 0f) }
    /**
     * Reused by hitTest so each call does not allocate corner points.
     */
    private val topRightPoint = lazy { PointF(0f, 0f) }

    // 构造函数 ===========================
    constructor(
        containerSize: IntSize, screenScale: Float,
        baseSize: Float, sizeFactor: Float, center: PointF,
        content: String, style: Int, typeface: Typeface?,
        color: Int, borderWidth: Int, borderColor: Int,
        rowSpacing: Int, effectType: Int,
        shadowOffsetX: Int, shadowOffsetY: Int, blur: Int, shadowColor: Int, enableShadow: Boolean
    ) : super(baseSize) {
        // Order matters here: body must exist before initPaints reads its text size and typeface,
        // spaceWidth needs that size on fillPaint, border and effect must both exist before
        // updateEffectStroke, rowSpacing needs spaceWidth, and layoutText(true) runs last because
        // it reads all of them.
        userScale = 1.0f
        this.sizeFactor = sizeFactor
        resizeContainer(containerSize, screenScale)
        setCenter(center)
        rotationAngle = 0f
        this.body = TextBody(content, baseSize, typeface, style, color)
        initPaints()
        spaceWidth = fillPaint.measureText("A")
        // Effect types map 1 to stroke and 2 to shadow; any other value gives the no-op effect.
        // Its size scales with baseSize, e.g. baseSize 100 gives 6.
        this.effect = when (effectType) {
            1 -> StrokeEffect()
            2 -> ShadowEffect()
            else -> NoEffect()
        }.apply {
            size = baseSize * 0.06f
            prepare()
        }
        border = TextBorder(body.textSize, borderWidth, borderColor)
        updateEffectStroke()
        shadow = TextShadow(shadowOffsetX, shadowOffsetY, blur, shadowColor, body.textSize, enableShadow)
        this.rowSpacing = RowSpacing().apply {
            this.spacing = rowSpacing
            // Example: spaceWidth 20 and the default spacing of 33 give a gap of 20 × 33 × 0.03 =
            // 19.8.
            this.size = spaceWidth * rowSpacing * 0.03f
        }
        layoutText(true)
    }

    // 拷贝构造函数 ========================
    constructor(origin: TextSticker) : super(origin.baseSize) {
        userScale = origin.userScale
        this.sizeFactor = origin.sizeFactor
        resizeContainer(origin.containerSize, origin.containerScale)
        setCenter(origin.localPosition)
        rotationAngle = origin.rotationAngle
        body = TextBody(origin.body)
        initPaints()
        spaceWidth = origin.spaceWidth
        effect = when (origin.effect.type) {
            1 -> StrokeEffect()
            2 -> ShadowEffect()
            else -> NoEffect()
        }.apply {
            size = baseSize * 0.06f
            prepare()
        }
        border = TextBorder(origin.border)
        updateEffectStroke()
        shadow = TextShadow(origin.shadow)
        rowSpacing = RowSpacing(origin.rowSpacing)
        // 复制帧信息
        with(getFrame()) {
            textRect.set(origin.getFrame().textRect)
            boundsRect.set(origin.getFrame().boundsRect)
            paddedRect.set(origin.getFrame().paddedRect)
        }
    }

    // 核心方法 ===============================

    private fun getFrame() = frameCache.value

    /**
     * Returns the shared frame.boundsRect, which the next call overwrites, so a caller that keeps
     * it must copy it. Example: a 200×100 text rect, scale 0.5 and sizeFactor 10 give half sizes
     * 50 and 25, and a box from (-60, -30) to (60, 30).
     */
    fun getBounds(): RectF {
        val frame = getFrame()
        val scale = scaleFactor * userScale
        val offset = sizeFactor
        val scaledWidth = frame.textRect.width() * scale * 0.5f
        val scaledHeight = frame.textRect.height() * scale * 0.5f

        // 纵向只加一半的边距
        return frame.boundsRect.apply {
            set(
                -(offset + scaledWidth),
                -(offset * 0.5f + scaledHeight),
                offset + scaledWidth,
                offset * 0.5f + scaledHeight
            )
        }
    }

    /**
     * fillPaint takes the body's text size and typeface only when this runs.
     */
    private fun initPaints() {
        fillPaint.apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            textSize = body.textSize
            typeface = body.typeface
            textAlign = Paint.Align.LEFT
        }
        strokePaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Two phases. With isInit true it re-measures every line with a temporary paint, writing each
     * line's contentBounds and the body's unitScale (widest line, total height). The rest always
     * runs: from those measurements plus border width, effect spacing and row spacing it sets the
     * frame rects, each line's strokeBounds, vertical draw point and bottom y, then the horizontal
     * alignment. Call with true after text or font changes.
     */
    fun layoutText(isInit: Boolean) {
        val body = this.body
        if (isInit) {
            val paint = Paint().apply { // 使用临时Paint供测量
                textSize = body.textSize
                typeface = body.typeface
            }
            val rect = Rect()
            // The height of "A" is the height a blank line takes, since blank lines have no ink to
            // measure.
            paint.getTextBounds("A", 0, 1, rect)
            val spaceHeight = rect.height().toFloat()
            var maxWidth = 0f
            var contentHeight = 0f

            // Each non-blank line is measured on its trimmed text, so its ink bounds ignore
            // leading and trailing spaces; the cases below widen the box back out by those spaces.
            body.units.forEach { unit ->
                if (unit.isBlank()) {
                    contentHeight += spaceHeight
                    // Blank lines keep whatever bounds they had; only the running height moves.
                    return@forEach
                }
                val content = StringBuilder(unit.content).toString()
                val boundsInfo = unit.contentBounds
                // Advance of the untrimmed line, which includes trailing spaces; used as the right
                // edge when the line ends in spaces.
                val textWidth = paint.measureText(content)

                val trimContent = content.trim()
                val tempRect = Rect()
                paint.getTextBounds(trimContent, 0, trimContent.length, tempRect)
                val rectF = RectF(tempRect)

                val hasSpaceStart = content.startsWith(" ")
                val hasSpaceEnd = content.isNotEmpty() && content.last() == ' '

                // Counts only spaces before the first non-space character; null when the line does
                // not start with one.
                val leadingSpaces = content.indexOfFirst { it != ' ' }.takeIf { it > 0 }?.let { " ".repeat(it) }
                val leadingWidth = leadingSpaces?.let { paint.measureText(it) } ?: 0f

                var width = 0f
                var startX = 0f
                var baseX = 0f
                // 去掉空格后文字的起点
                var textStart = 0f
                // Puts the ink top at y = 0, since the tight bounds' top is negative above the
                // baseline.
                val baseY = 0f - rectF.top

                val textHeight = rectF.height()

                // In every case startX shifts the text so the box's left edge sits at x = 0, and
                // textStart is where the trimmed ink begins inside that box. Example with leading
                // spaces measuring 10, ink left 1 and ink width 50: trimmedLeft 11, left 0, right
                // 61, width 61, startX 0, textStart 11 and textEnd 61.
                when {
                    !hasSpaceStart && !hasSpaceEnd -> {
                        width = rectF.width()
                        startX = 0f - rectF.left
                        baseX = startX + 0f
                        textStart = 0f
                    }
                    hasSpaceStart && !hasSpaceEnd -> {
                        val trimmedLeft = leadingWidth + rectF.left
                        // A negative ink offset means a glyph overhangs left of the origin, so the
                        // box grows left to keep it inside.
                        val left = if (trimmedLeft >= 0f) 0f else trimmedLeft
                        val right = rectF.width() + trimmedLeft
                        width = right - left
                        startX = 0f - left
                        baseX = 0f + startX
                        textStart = trimmedLeft + startX
                    }
                    !hasSpaceStart && hasSpaceEnd -> {
                        val left = rectF.left
                        var right = rectF.right
                        // The box reaches the full line's advance when trailing spaces extend past
                        // the ink, e.g. ink right 50 and advance 62 give right 62.
                        right = if (textWidth > right) textWidth else right
                        width = right - left
                        startX = 0f - left
                        baseX = 0f + startX
                        textStart = 0f
                    }
                    else -> {
                        val trimmedLeft = leadingWidth + rectF.left
                        var right = rectF.width() + trimmedLeft
                        val left = if (trimmedLeft >= 0f) 0f else trimmedLeft
                        right = if (right < textWidth) textWidth else right
                        width = right - left
                        startX = 0f - left
                        baseX = 0f + startX
                        textStart = trimmedLeft + startX
                    }
                }

                val bounds = RectF(0f, 0f, width, textHeight)
                val touchPoint = PointF(baseX, baseY)
                val textEnd = rectF.width() + textStart

                boundsInfo.bounds.set(bounds)
                boundsInfo.drawPoint.set(touchPoint)
                // The x where the trimmed text starts and the x where it ends. setOffset reads them
                // back into the unit's startX and endX.
                boundsInfo.startX = textStart
                boundsInfo.endX = textEnd
                // Called with the height stacked so far, so each line is placed below all earlier
                // lines.
                boundsInfo.offset(0f, contentHeight)

                contentHeight += boundsInfo.bounds.height()
                if (boundsInfo.bounds.width() > maxWidth) {
                    maxWidth = boundsInfo.bounds.width()
                }
            }
            body.unitScale.run {
                width = maxWidth
                height = contentHeight
            }
        }

        // From here on runs whether or not isInit is set.
        val strokeWidth = border.width.outerWidth
        val spacing = effect?.let { if (it.type != 0) it.spacing else 0f } ?: 0f
        val rowSpacing = this.rowSpacing.size
        var contentWidth = body.unitScale.width
        var contentHeight = body.unitScale.height
        var cumulativeHeight = 0f

        // Each non-blank line adds the outer border width and the effect spacing; every line,
        // blank or not, adds one row gap.
        body.units.forEach { unit ->
            if (!unit.isBlank()) {
                cumulativeHeight += strokeWidth + spacing
            }
            cumulativeHeight += rowSpacing
        }
        contentWidth += strokeWidth
        // The last row gap is removed so gaps fall only between lines. Example: three non-blank
        // lines, outer width 2, no effect and a gap of 5 add 3 × 2 + 3 × 5 − 5 = 16 to the
        // measured height.
        contentHeight += cumulativeHeight - rowSpacing
        val frame = getFrame()
        val halfWidth = contentWidth * -0.5f
        val halfHeight = contentHeight * -0.5f
        // The text rect is centred on the local origin, matching the translation to position in
        // draw.
        frame.textRect.set(halfWidth, halfHeight, halfWidth + contentWidth, halfHeight + contentHeight)

        // Grows the text rect on each side by shadow offset, blur and the border's base width so
        // shadowed and bordered text fits.
        frame.paddedRect.apply {
            val blurLength = shadow.blur.baseLength
            val baseWidth = border.width.baseWidth
            val widthOffset = shadow.offsetX.baseLength + blurLength + baseWidth
            val heightOffset = shadow.offsetY.baseLength + blurLength + baseWidth
            set(
                getFrame().textRect.left - widthOffset,
                getFrame().textRect.top - heightOffset,
                getFrame().textRect.right + widthOffset,
                getFrame().textRect.bottom + heightOffset
            )
        }

        val frameTop = getFrame().textRect.top - 0f
        val borderWidth = border.width.innerWidth
        val textEffectSpacing = effect?.let { if (it.type != 0) it.spacing else 0f } ?: 0f
        val additionalSpacing = this.rowSpacing.size

        // Left edge of the widest line when centred on the origin; alignment later adds each
        // line's offset from it.
        val halfContentWidth = body.unitScale.width * -0.5f
        var yPosition = 0f

        // Each line's strokeBounds is first reset from its contentBounds, so repeated calls start
        // from the same measured box.
        body.units.forEach { unit ->
            val strokeBounds = unit.strokeBounds
            val contentBounds = unit.contentBounds
            strokeBounds.bounds.set(contentBounds.bounds)
            strokeBounds.drawPoint.set(contentBounds.drawPoint)
            strokeBounds.startX = contentBounds.startX
            strokeBounds.endX = contentBounds.endX
            strokeBounds.offset(halfContentWidth, frameTop)
            if (!unit.isBlank()) {
                // innerWidth starts as half of outerWidth, so the space above and below a line
                // adds up to the outer width counted per line in the height sum.
                val lineTop = yPosition + borderWidth
                strokeBounds.offset(0f, lineTop)
                // Only y is set here; the x of the draw point comes from getPaddingCount through
                // setOffset.
                unit.drawPoint.y = strokeBounds.drawPoint.y
                val lineBottom = lineTop + borderWidth
                if (textEffectSpacing > 0) {
                    // bottomY is set only when the effect adds spacing; otherwise it keeps its
                    // previous value.
                    unit.bottomY = strokeBounds.bounds.bottom + borderWidth
                }
                yPosition = lineBottom + textEffectSpacing
            }
            yPosition += additionalSpacing
        }

        // Applies the alignment offsets; it must follow the strokeBounds update because setOffset
        // reads from it.
        body.getPaddingCount()
    }

    /**
     * The outer border width becomes fillPaint's stroke width, which thickens the glyphs in the
     * FILL_AND_STROKE passes of draw; call this after changing the border so paint and effect
     * agree.
     */
    fun updateEffectStroke() {
        val width = border.width.outerWidth
        fillPaint.strokeWidth = width
        effect.strokeWidth = width
        effect.refresh()
    }

    /**
     * With highQuality the paints are copied, so colour, style and shadow changes stay off the
     * stored paints; otherwise the stored ones are changed and end up with FILL style and the body
     * colour.
     */
    override fun draw(canvas: Canvas, highQuality: Boolean) {
        val actualFillPaint = if (highQuality) Paint(fillPaint) else fillPaint
        val actualStrokePaint = if (highQuality) Paint(strokePaint) else strokePaint // 按需复制
        val scaledScale = scaleFactor * userScale

        val hasEffect = effect != null && effect!!.type != 0

        canvas.save()
        canvas.translate(position.x, position.y)
        canvas.rotate(rotationAngle)
        // Drawing happens in unscaled layout units; this scale maps them to the screen size that
        // getBounds reports.
        canvas.scale(scaledScale, scaledScale)

        // 渲染阶段：2 阴影，1 描边，0 填充
        if (shadow.visible) {
            actualFillPaint.color = if (border.width.style == 0) body.color else border.color
            actualFillPaint.setShadowLayer(shadow.blur.length, shadow.offsetX.length, shadow.offsetY.length, shadow.color)
            // FILL_AND_STROKE makes the shadow follow the thickened outline rather than the bare
            // glyphs.
            actualFillPaint.style = Paint.Style.FILL_AND_STROKE
            body.units.forEach { unit ->
                if (!unit.isBlank()) {
                    canvas.drawText(unit.content, unit.drawPoint.x, unit.drawPoint.y, actualFillPaint)
                    if (hasEffect) {
                        actualStrokePaint.color = if (border.width.style == 0) body.color else border.color
                        actualStrokePaint.setShadowLayer(shadow.blur.length, shadow.offsetX.length, shadow.offsetY.length, shadow.color)
                        effect!!.draw(canvas, actualStrokePaint, unit.endX, unit.bottomY, unit.startX, 2)
                    }
                }
            }
            // Shadow layers are cleared before the border and fill passes so those passes cast no
            // shadow.
            PaintUtils.setShadowLayer(actualFillPaint, 0f, 0f, 0f, 0L)
            PaintUtils.setShadowLayer(actualStrokePaint, 0f, 0f, 0f, 0L)
        }

        body.units.forEach { unit ->
            if (!unit.isBlank()) {
                // Border style 0 means no border pass; otherwise the text is drawn thickened in
                // the border colour under the fill.
                if (border.width.style != 0) {
                    actualFillPaint.color = border.color
                    actualFillPaint.style = Paint.Style.FILL_AND_STROKE
                    canvas.drawText(unit.content, unit.drawPoint.x, unit.drawPoint.y, actualFillPaint)
                    if (hasEffect) {
                        actualStrokePaint.color = border.color
                        effect!!.draw(canvas, actualStrokePaint, unit.endX, unit.bottomY, unit.startX, 1)
                    }
                }
                actualFillPaint.color = body.color
                actualFillPaint.style = Paint.Style.FILL
                canvas.drawText(unit.content, unit.drawPoint.x, unit.drawPoint.y, actualFillPaint)
                if (hasEffect) {
                    actualStrokePaint.color = body.color
                    effect!!.draw(canvas, actualStrokePaint, unit.endX, unit.bottomY, unit.startX, 0)
                }
            }
        }
        canvas.restore()
    }


    /**
     * Handles are hidden while the sticker is being moved, scaled or rotated, that is in touch
     * states 3, 5 and 6.
     */
    override fun drawControls(canvas: Canvas, controller: SelectionHandles) {
        if (touchState != 3 && touchState != 5 && touchState != 6) {
            canvas.save()
            canvas.translate(position.x, position.y)
            canvas.rotate(rotationAngle)
            val bounds = getBounds()
            controller?.drawBoundsHint(canvas, bounds)
            val right = bounds.right
            val top = bounds.top
            val height = bounds.height()
            // Handles are placed from the right edge, top and height of the box in the rotated but
            // unscaled canvas, the same space getBounds uses.
            controller?.drawHandles(canvas, right, top, height)
            canvas.restore()
        }
    }

    override val type: Int get() {
        return 1
    }

    /**
     * Ignores threshold and tests only the padded box.
     */
    override fun containsPoint(point: PointF, threshold: Float): Boolean {
        val touchPos = toLocal(point)
        return getBounds().contains(touchPos.x, touchPos.y)
    }

    /**
     * threshold is compared with a squared distance, so it is a squared radius: 400 accepts
     * touches within 20 px of a corner. The bottom-right scale corner is checked first, so it wins
     * where both corners are close; inside the box returns 3, outside 0.
     */
    override fun hitTest(point: PointF, threshold: Float): Int {
        val localPoint = toLocal(point)
        val bounds = getBounds()
        // 右下角：缩放
        val cachedBottomRight = bottomRightPoint.value.apply {
            set(bounds.right, bounds.bottom)
        }
        var dx = localPoint.x - cachedBottomRight.x
        var dy = localPoint.y - cachedBottomRight.y
        if (dy * dy + dx * dx < threshold) return 5

        // 右上角：旋转
        val cachedTopRight = topRightPoint.value.apply {
            set(bounds.right, bounds.top)
        }
        dx = localPoint.x - cachedTopRight.x
        dy = localPoint.y - cachedTopRight.y
        if (dy * dy + dx * dx < threshold) return 6

        return if (bounds.contains(localPoint.x, localPoint.y)) 3 else 0
    }

    override fun resize(newContainerSize: IntSize, screenScale: Float) {
        resizeContainer(newContainerSize, screenScale)
        updatePositionFromLocal()
    }

    /**
     * Returns false on up, cancel or a second pointer going down, true otherwise; down events
     * change nothing here, so the touch state must be set elsewhere before moves arrive.
     */
    override fun onTouch(event: MotionEvent, listener: ItemBase.OutOfBoundsListener): Boolean {
        val pointerPosition = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val currentState = touchState
                // tempPoint holds the last point applied, and each branch advances it so the next
                // move is measured from there.
                val tempPoint = this.tempPoint // 上一次触摸点
                val deltaX = pointerPosition.x - tempPoint.x
                val deltaY = pointerPosition.y - tempPoint.y

                when (currentState) {
                    3 -> { // 移动
                        moveBy(deltaX, deltaY)
                        tempPoint.set(pointerPosition.x, pointerPosition.y)
                    }
                    5 -> { // 缩放
                        // Scale and rotation both come from the vectors from the sticker's
                        // position to the previous and the current pointer.
                        scaleByVectors(
                            PointOffset(position, tempPoint),
                            PointOffset(position, pointerPosition)
                        )
                        tempPoint.set(pointerPosition.x, pointerPosition.y)
                    }
                    6 -> { // 旋转
                        // tempPoint only advances when the rotation is applied, so rejected steps
                        // keep measuring from the last accepted point.
                        if (rotateByVectors(
                            PointOffset(position, tempPoint),
                            PointOffset(position, pointerPosition)
                        ))
                        tempPoint.set(pointerPosition.x, pointerPosition.y)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                when (touchState) {
                    3 -> {
                        val extendedBounds = RectF()
                        // Reuses the shared matrix, resetting it first, to get the axis-aligned
                        // box of the rotated bounds in container coordinates.
                        var rotationMatrix = matrix
                        rotationMatrix.reset()
                        rotationMatrix.setRotate(rotationAngle)
                        rotationMatrix.mapRect(extendedBounds, getBounds())
                        extendedBounds.offset(position.x, position.y)
                        val maxX = containerSize.width.toFloat()
                        val maxY = containerSize.height.toFloat()
                        // Out of bounds only when the box lies wholly past one edge of the
                        // container; a partly visible sticker counts as inside.
                        val isOutOfBounds = extendedBounds.right < 0 || extendedBounds.left > maxX ||
                            extendedBounds.bottom < 0 || extendedBounds.top > maxY
                        // When out of bounds the listener is notified and touchState is left as it
                        // was.
                        if (isOutOfBounds) {
                            listener.onOutOfBounds()
                        } else {
                            touchState = 1 // 复位到盒状态
                        }
                    }
                    else -> {
                        touchState = 1 // 其他状态恢复盒状态
                    }
                }
                return false
            }
        }
        return true
    }


    override fun onRotationChanged() {
    }

    override fun onScaleChanged() {

    }

    /**
     * Border colour and width; a width style of 0 disables the border pass in draw.
     */
    class TextBorder(textSize: Float, borderStyle: Int, borderColor: Int) {
        companion object {
            var defaultColor: Int = -1
        }

        val width: BorderWidth = BorderWidth(borderStyle, textSize)
        var color: Int = borderColor

        /**
         * The widths built from 1f are replaced by the source's three widths, so the copy does not
         * depend on any text size.
         */
        constructor(border: TextBorder) : this(1f, border.width.style, border.color) {
            width.baseWidth = border.width.baseWidth
            width.outerWidth = border.width.outerWidth
            width.innerWidth = border.width.innerWidth
        }

        /**
         * Example: style 30 and text size 7 give base width 1.75, outer width 1.05 and inner width
         * 0.525.
         */
        class BorderWidth(var style: Int, size: Float) {
            companion object {
                var defaultWidth: Int = 30
            }

            var baseWidth: Float = size * 0.25f
            var outerWidth: Float = style * 0.005f * size
            var innerWidth: Float = outerWidth * 0.5f

            /**
             * baseWidth is passed as the size, but all three widths are then overwritten from the
             * source.
             */
            constructor(width: BorderWidth) : this(width.style, width.baseWidth) {
                baseWidth = width.baseWidth
                outerWidth = width.outerWidth
                innerWidth = width.innerWidth
            }

        }
    }
    /**
     * The text size passed in is stored multiplied by 0.07, so 100 becomes 7.
     */
    class TextBody(text: String, textSize: Float, typeface: Typeface?, alignment: Int, textColor: Int) {
        companion object {
            var defaultColor: Int = Color.BLACK
            var defaultStyle: Int = 1
            var defaultTypeface: Typeface? = null
        }
        val units: ArrayList<TextUnit>
        @set:JvmName("assignContent") var content: String
        var textSize: Float
            private set
        var typeface: Typeface? = null
        var spaceTypeface: Typeface? get() = typeface; set(v) { typeface = v }
        var align: Int
        // The constructor's style argument (the editor's bestFontSize) lands here.
        var fontSize: Int get() = align; set(v) { align = v }
        var color: Int
        private val sizeCache = lazy { SizeF(0f, 0f) }

        /**
         * Built from empty text, which yields no units, then filled with deep copies; textSize is
         * copied already scaled, so it is not multiplied by 0.07 again.
         */
        constructor(body: TextBody) : this("", 1f, null, 1, Color.WHITE) {
            this.content = StringBuilder(body.content).toString()
            body.units.forEach { units.add(TextUnit(it)) }
            this.textSize = body.textSize
            this.typeface = body.typeface
            this.align = body.align
            this.color = body.color
            unitScale.apply {
                this.width = body.unitScale.width
                this.height = body.unitScale.height
            }
        }

        /**
         * Widest line width and total height from the measuring phase of layoutText;
         * getPaddingCount aligns against this width.
         */
        val unitScale: SizeF
            get() = sizeCache.value

        /**
         * Shifts each non-blank line horizontally by its alignment: 0 left, 1 centre, 2 right.
         * Example: widest 100 and a line of 60 give offsets 0, 20 and 40. Other values leave the
         * offsets as they were.
         */
        fun getPaddingCount() {
            val maxWidth = unitScale.width
            units.forEach { unit ->
                if (!unit.isBlank()) {
                    when (align) {
                        0 -> unit.setOffset(0f)
                        1 -> unit.setOffset((maxWidth - unit.contentBounds.bounds.width()) * 0.5f)
                        2 -> unit.setOffset(maxWidth - unit.contentBounds.bounds.width())
                    }
                }
            }
        }

        /**
         * Splits on newlines, turns whitespace-only lines into empty ones, drops empty lines
         * before the first text, keeps later ones, and rebuilds content by joining the kept lines.
         * Example: "\n\nHi\n  \nYo" gives units "Hi", "" and "Yo" and content "Hi\n\nYo".
         */
        fun setContent(content: String) {
            units.clear()
            this.content = ""
            val lines = Regex("\n").split(content)
            lines.forEach { line ->
                var str = line
                if (str.trim().isEmpty()) {
                    str = ""
                }
                if (!(units.isEmpty() && str.isEmpty())) {
                    units.add(TextUnit(str))
                    if (this.content.isNotEmpty()) {
                        str = "${this.content}\n$str"
                    }
                    this.content = str
                }
            }
            // A single line is trimmed at both ends; lines of multi-line text keep their spaces.
            if (units.size == 1) {
                this.content = units[0].content.trim()
                units.clear()
                units.add(TextUnit(this.content))
            }
        }

        /**
         * Runs after sizeCache's initializer and before the secondary constructor's body, which
         * then overwrites these fields.
         */
        init {
            this.units = ArrayList()
            this.content = ""
            setContent(text)
            this.textSize = textSize * 0.07f
            this.typeface = typeface
            this.align = alignment
            this.color = textColor
        }
    }

    /**
     * One line of text: contentBounds holds its measured box in the stacked layout, strokeBounds
     * the same box moved into the centred, spaced layout, and drawPoint, startX, endX and bottomY
     * are what draw reads.
     */
    class TextUnit {
        var content: String = ""
        val contentBounds: StringBoundsInfo
        val strokeBounds: StringBoundsInfo
        var drawPoint: PointF = PointF()
        var endX: Float = 0f
        var startX: Float = 0f
        var bottomY: Float = 0f

        constructor(text: String) {
            content = text
            contentBounds = StringBoundsInfo()
            strokeBounds = StringBoundsInfo()
            drawPoint = PointF()
        }

        constructor(textUnit: TextUnit) {
            content = StringBuilder(textUnit.content).toString()
            contentBounds = StringBoundsInfo(textUnit.contentBounds)
            strokeBounds = StringBoundsInfo(textUnit.strokeBounds)
            drawPoint = PointF(textUnit.drawPoint.x, textUnit.drawPoint.y)
            endX = textUnit.endX
            startX = textUnit.startX
            bottomY = textUnit.bottomY
        }

        /**
         * Always starts from strokeBounds, so a new alignment replaces the previous offset instead
         * of adding to it.
         */
        fun setOffset(offset: Float) {
            drawPoint.x = strokeBounds.drawPoint.x + offset
            endX = strokeBounds.endX + offset
            startX = strokeBounds.startX + offset
        }
        /**
         * Whitespace-only lines count as blank: draw skips them and layout gives them only the
         * height of "A".
         */
        fun isBlank() = content.trim().isEmpty()

    }

    class TextShadow {

        val offsetX: ShadowOffsetX
        val offsetY: ShadowOffsetY
        val blur: ShadowBlur
        var color: Int = Color.BLACK
        var visible: Boolean = true

        /**
         * Each length is sized against the body's scaled text size.
         */
        constructor(offsetX: Int, offsetY: Int, blurRadius: Int, color: Int, textSize: Float, enabled: Boolean) {
            this.offsetX = ShadowOffsetX(offsetX, textSize)
            this.offsetY = ShadowOffsetY(offsetY, textSize)
            this.blur = ShadowBlur(blurRadius, textSize)
            this.color = color
            this.visible = enabled
        }

        constructor(shadow: TextShadow) {
            offsetX = ShadowOffsetX(shadow.offsetX)
            offsetY = ShadowOffsetY(shadow.offsetY)
            blur = ShadowBlur(shadow.blur)
            color = shadow.color
            visible = shadow.visible
        }

        companion object {

            var defaultColor: Int = Color.BLACK
            var enabled: Boolean = true
        }

        /**
         * The three overrides give SizeComponent its constants; ShadowBlur below uses different
         * ones (0.002, 49, 1).
         */
        class ShadowOffsetX : SizeComponent {
            companion object {
                var defaultOffset: Int = 5
            }

            constructor(length: Int, size: Float) : super(length, size)

            constructor(component: ShadowOffsetX) : super(component)

            override fun getUnitScale() = 0.005f
            override fun getPaddingCount() = 40
            override fun getBaseCount() = 0
        }


        class ShadowOffsetY : SizeComponent {
            companion object {
                var defaultOffset: Int = 5
            }

            constructor(length: Int, size: Float) : super(length, size)

            constructor(component: ShadowOffsetY) : super(component)

            override fun getUnitScale() = 0.005f
            override fun getPaddingCount() = 40
            override fun getBaseCount() = 0
        }


        class ShadowBlur : SizeComponent {
            companion object {
                var defaultBlur: Int = 0
            }

            constructor(length: Int, size: Float) : super(length, size)

            constructor(component: ShadowBlur) : super(component)

            override fun getUnitScale() = 0.002f
            override fun getPaddingCount() = 49
            override fun getBaseCount() = 1
        }

    }


    /**
     * size is not derived here; the main constructor computes it from spaceWidth and spacing, and
     * the copy constructor copies it.
     */
    class RowSpacing {
        companion object {
            var defaultSpacing: Int = 33
        }

        var size: Float = 0f
        var spacing: Int

        constructor() {
            this.spacing = defaultSpacing
        }

        constructor(rowSpacing: RowSpacing) {
            this.spacing = defaultSpacing
            this.spacing = rowSpacing.spacing
            this.size = rowSpacing.size
        }
    }


    /**
     * textRect is the unscaled content centred on the origin, boundsRect the reused result of
     * getBounds, and paddedRect the text rect grown for shadow and border.
     */
    class TextFrame {
        val textRect = RectF()
        val boundsRect = RectF()
        val paddedRect = RectF()
    }

    /**
     * Builds the list 0 to 10 once and then returns that same instance, so changes made by one
     * caller are seen by later callers.
     */
    object FontSizeList {
        private var cache: ArrayList<Int>? = null
        fun getUnitScale(): ArrayList<Int> {
            return cache ?: ArrayList<Int>().also {
                cache = it
                it.add(0)
                it.add(1)
                it.add(2)
                it.add(3)
                it.add(4)
                it.add(5)
                it.add(6)
                it.add(7)
                it.add(8)
                it.add(9)
                it.add(10)
            }
        }
    }

    object TextStyleHelper {
        /**
         * Stores this sticker's style in the companion defaults shared by all text stickers, and
         * its effect type in lastTextStyle; a null sticker leaves them unchanged.
         */
        fun copyStyleFrom(sticker: TextSticker?) {
            if (sticker == null) return // 安全检查，避免空指针异常

            // 提取 TextBody 相关属性
            sticker.body.apply {
                TextBody.defaultColor = color // 默认文本颜色
                TextBody.defaultStyle = align // 文本对齐方式
                TextBody.defaultTypeface = typeface // 字体设置
            }

            // 提取 TextBorder 相关属性
            sticker.border.apply {
                TextBorder.defaultColor = color // 边框颜色默认值
                TextBorder.BorderWidth.defaultWidth = width.style // 边框宽度样式默认值
            }

            // 提取 TextShadow 相关属性
            sticker.shadow.apply {
                TextShadow.defaultColor = color // 阴影颜色默认值
                TextShadow.ShadowBlur.defaultBlur = blur.count // 阴影模糊默认值
                TextShadow.ShadowOffsetX.defaultOffset = offsetX.count // 阴影 X 偏移默认值
                TextShadow.ShadowOffsetY.defaultOffset = offsetY.count // 阴影 Y 偏移默认值
                TextShadow.enabled = visible // 阴影启用状态
            }

            sticker.rowSpacing.apply {
                RowSpacing.defaultSpacing = spacing
            }

            // 记录特效类型
            lastTextStyle = sticker.effect.type
        }
    }


    /**
     * sticker and textSticker both return selectedText.
     */
    interface TextStickerHolder {
        val selectedText: TextSticker?
        val sticker: TextSticker? get() = selectedText
        val textSticker: TextSticker? get() = selectedText
    }

    companion object {
        /**
         * Effect type of the last sticker passed to copyStyleFrom, 0 until then.
         */
        var lastTextStyle: Int = 0
    }
}
