/*
 * Base of the editable drawn shapes. It keeps sizes, paths, stroke and fill styles and a touch
 * state, and draw turns EditableItem's position, scaleFactor, userScale and rotation into a canvas
 * transform. Subclasses build mainPath, and optionally innerPath, from size in updatePath, answer
 * hit tests in isInsideBody and apply drags in onTouchMove. onTouch brackets each move step with
 * onCenterChanged and releaseAnchor, so a resize handle keeps one edge fixed. Most members after
 * the core fields are other names for those same few fields, so a write through one name is seen
 * through all the others.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SizeF
import app.dialog.DashPathFactory
import app.style.ShapeStyle
import kotlin.math.cos
import kotlin.math.sin

/**
 * Base of the drawn shapes (app.shape). Geometry is kept in unscaled units around the center; the
 * drawing scale is zoom (container scale over base size) times density (the user's scale).
 * touchState is the handle being dragged (selectedHandle): 3 body, 5 scale, 6 rotate, 200 and up
 * the resize handles.
 */
abstract class BaseShape(
    containerSize: IntSize,
    containerScale: Float,
    baseSize: Float,
    centerPtR: PointF
) : EditableItem(baseSize) {

    /** Stroke width from a unit length and a level (a step of 0.001 unit, as DashSpec.StrokeSizeState): a unit of 75 at level 5 gives 4.125. */
    open class DashEffect(unit: Float) {
        val baseWidth = unit * 0.05f
        val widthStep = unit * 0.001f
        /**
         * width starts at baseWidth, the level-0 width, until setLevel runs.
         */
        var width = baseWidth
        /** The level last set; the width at level 0 is defaultLength. */
        var length = 0
        val defaultLength: Float get() = baseWidth

        fun setLevel(level: Int) {
            length = level
            // The width is recomputed from baseWidth on every call, so levels don't add up; a
            // negative level makes the stroke narrower than baseWidth.
            width = baseWidth + widthStep * level
        }
    }

    interface ShapeHolder {
        fun getSelected(): BaseShape?
    }

    /**
     * Implementers supply only getSelectedBaseShape, and getSelected forwards to it.
     */
    interface BaseShapeHolder : ShapeHolder {
        fun getSelectedBaseShape(): BaseShape?
        override fun getSelected(): BaseShape? = getSelectedBaseShape()
    }

    /**
     * size is the body size in unscaled units. outerSize, bodySize and the other SizeF aliases
     * below return this same object, so a write through any of them changes it.
     */
    val size = SizeF()
    /**
     * innerSize is the object returned by handleSize, knobSize, gapSize, markSize and strokeSize.
     */
    val innerSize = SizeF()
    val outerSize: SizeF get() = size
    val baseWidth: Float get() = baseSize
    /**
     * These are the two Int lists that all the list aliases below return.
     */
    val handles = ArrayList<Int>()
    val defaultHandles = ArrayList<Int>()
    val handleOrder: ArrayList<Int> get() = handles
    val secondaryOrder: ArrayList<Int> get() = defaultHandles
    /**
     * The stroke starts at level 5 of a unit of 0.14 × baseSize. For example, baseSize 100 gives
     * unit 14, baseWidth 0.7, step 0.014 and width 0.77.
     */
    val strokeConfig = ShapeStyle(DashEffect(baseSize * 0.14f).apply { setLevel(5) })
    /**
     * Of fillConfig, drawFill here reads only the color.
     */
    val fillConfig = ShapeStyle(strokeConfig.dash)
    val shapeStyle: ShapeStyle get() = strokeConfig
    /**
     * Setting dashEffect replaces strokeConfig.dash only; setThickness then acts on the new
     * object.
     */
    var dashEffect: DashEffect
        get() = strokeConfig.dash
        set(value) { strokeConfig.dash = value }
    // Stroked: the shapes' own drawOutline draw their lines with it as it is.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * It stays null until a subclass's updatePath runs, and drawFill and drawOutline draw nothing
     * while it is null.
     */
    var mainPath: Path? = null
    var innerPath: Path? = null
    // 0 outline, 1 fill, 2 both (RotatableShape.draw)
    var drawMode = 0
    /**
     * draw reads this to choose stroke, fill or both. It is written only in setStyleMode, which
     * setDefaultMode, setFillMode and the mode setter also call.
     */
    private var styleMode = 0
    var handleMargin = 0f
    private val frame = RectF()

    init {
        resizeContainer(containerSize, containerScale)
        setCenter(centerPtR)
        // handleMargin takes the value of touchRadius once, so later changes to touchRadius don't
        // reach it.
        handleMargin = touchRadius
        // Round joins keep stroked corners from ending in pointed miters at wide strokes.
        paint.strokeJoin = Paint.Join.ROUND
    }

    val center: PointF
        @JvmName("centerPoint") get() = position
    fun getCenter(): PointF = position
    fun getOrigin(): PointF = position
    val zoom: Float
        @JvmName("zoomFactor") get() = scaleFactor
    fun getZoom(): Float = scaleFactor
    val density: Float get() = userScale
    fun getScale(): Float = userScale
    fun resize(scale: Float) = setScale(scale)
    /**
     * angle truncates rotationAngle toward zero, so 45.7 reads as 45.
     */
    var angle: Int
        get() = rotationAngle.toInt()
        set(value) { rotationAngle = value.toFloat() }
    var rotation: Int
        get() = angle
        set(value) { angle = value }
    val flipped: Boolean get() = flipY
    /**
     * Both names read touchState, which setHandleType writes.
     */
    val selectedHandle: Int get() = touchState
    val activeHandle: Int get() = touchState

    fun setHandleType(type: Int) {
        touchState = type
    }

    open fun setStyleMode(mode: Int) {
        styleMode = mode
    }

    fun getStyleMode() = styleMode

    // Names the app.shape files use for the members above.
    val paintConfig: ShapeStyle get() = strokeConfig
    val config: ShapeStyle get() = strokeConfig
    val defaultStyle: ShapeStyle get() = fillConfig
    val paintStyle: ShapeStyle get() = fillConfig
    val style: ShapeStyle get() = fillConfig
    val bodySize: SizeF get() = size
    val mainSize: SizeF get() = size
    val handleSize: SizeF get() = innerSize
    /**
     * These delegate to the mainPath property itself, so shapePath, bodyPath and basePath read and
     * set the same Path as mainPath.
     */
    var shapePath: Path? by this::mainPath
    /**
     * outlinePath, centerPath, framePath and clipPath alias innerPath in the same way.
     */
    var outlinePath: Path? by this::innerPath
    // Not two axes: the view's zoom and the user's scale, both uniform; the shapes use their product.
    val scaleX: Float get() = scaleFactor
    val scaleY: Float get() = userScale
    fun toLocalPoint(point: PointF) = toLocal(point)
    fun setDefaultMode(mode: Int) = setStyleMode(mode)
    val items: ArrayList<Int> get() = handles
    val types: ArrayList<Int> get() = defaultHandles
    val knobSize: SizeF get() = innerSize
    val gapSize: SizeF get() = innerSize
    val markSize: SizeF get() = innerSize
    var centerPath: Path? by this::innerPath
    val sizeScale: Float get() = userScale
    val flags: ArrayList<Int> get() = defaultHandles
    val sequence: ArrayList<Int> get() = handles
    fun buildPaths() = rebuildPath()
    val shapeSize: SizeF get() = size
    val order: ArrayList<Int> get() = handles
    var framePath: Path? by this::innerPath
    val mirrorX: Boolean get() = flipX
    val mirrorY: Boolean get() = flipY
    val baseScale: Float get() = userScale
    val orderList: ArrayList<Int> get() = handles
    val stepList: ArrayList<Int> get() = defaultHandles
    val boxSize: SizeF get() = size
    val strokeSize: SizeF get() = innerSize
    var bodyPath: Path? by this::mainPath
    /**
     * filled reads roundCap, the line-end flag, not the style mode.
     */
    val filled: Boolean get() = roundCap
    fun buildPath() = rebuildPath()
    fun getStyleInfo() = shapeConfig
    fun setFillMode(mode: Int) = setStyleMode(mode)
    val frameSize: Float get() = baseSize
    var clipPath: Path? by this::innerPath
    val fillModeOptions: ArrayList<Int> get() = handles
    val resizeModeOptions: ArrayList<Int> get() = defaultHandles
    fun mapPointToLocal(point: PointF) = toLocal(point)
    val resizeMode: Int get() = styleMode
    val renderScale: Float get() = scaleFactor
    val drawScale: Float get() = userScale
    var mode: Int
        get() = styleMode
        set(value) = setStyleMode(value)
    // Paints of the shapes that draw filled heads and stroked lines themselves.
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    val handlePaint: Paint get() = fillPaint
    val shapePaint: Paint get() = strokePaint
    var basePath: Path? by this::mainPath

    /** Gap level: how far doubled lines or corner marks stand off the body (Arrow, ToggleBar, Polygon). */
    class Gap {
        /**
         * level is stored as a Float although setShapeLevel takes an Int, and length truncates it
         * back.
         */
        var level = 0f
        val vertical: Float get() = level
        val gap: Float get() = level
        val width: Float get() = level
        val spacing: Float get() = level
        val length: Int get() = level.toInt()
    }
    /**
     * There is one Gap per shape, returned by margin, lineSpacing, strokeInfo, getHandleInfo and
     * getStyleInfo.
     */
    val shapeConfig = Gap()
    fun margin() = shapeConfig
    val lineSpacing: Gap get() = shapeConfig
    fun setLineSpacing(level: Int) = setShapeLevel(level)
    fun strokeInfo() = shapeConfig
    fun getHandleInfo() = shapeConfig
    open fun setShapeLevel(level: Int) {
        shapeConfig.level = level.toFloat()
    }

    /** Round line ends instead of butt ends. */
    var roundCap = false

    /** Stroke width level (DashEffect.setLevel); a shape whose geometry follows it rebuilds. */
    open fun setThickness(level: Int) = dashEffect.setLevel(level)
    /**
     * setWidth, setStrokeSize, setLevel and setThickness2 lead into setThickness, so overriding
     * setThickness covers them unless a subclass also overrides the open ones among them.
     */
    open fun setWidth(level: Int) = setThickness(level)
    fun setStrokeSize(level: Int) = setThickness(level)
    open fun setLevel(level: Int) = setThickness(level)
    open fun setThickness2(level: Int) = setThickness(level)

    /** The size scaled to the drawing, centred on the origin; one shared RectF. */
    val frameRect: RectF
        get() {
            // For example, size 100×40 at zoom 2 and scale 1.5 gives (-150, -60, 150, 60).
            val scale = scaleFactor * userScale
            frame.set(-size.width * 0.5f * scale, -size.height * 0.5f * scale, size.width * 0.5f * scale, size.height * 0.5f * scale)
            return frame
        }

    fun getBounds(): RectF = frameRect

    /**
     * These handle points lie on the frame rect: start at the left middle, end at the right
     * middle, scale at bottom-right and rotate at top-right.
     */
    fun getStartPoint(rect: RectF) = PointF(rect.left, rect.centerY())
    fun getEndPoint(rect: RectF) = PointF(rect.right, rect.centerY())
    fun getScalePoint(rect: RectF) = PointF(rect.right, rect.bottom)
    fun getRotatePoint(rect: RectF) = PointF(rect.right, rect.top)
    fun getStartHandle(rect: RectF) = getStartPoint(rect)
    fun getEndHandle(rect: RectF) = getEndPoint(rect)
    fun getRotateHandle(rect: RectF) = getScalePoint(rect)
    fun getMoveHandle(rect: RectF) = getRotatePoint(rect)

    /**
     * These are empty hooks. In this class only setHandleSizes, which calls updateSizes, and
     * reset, which calls initSizes, reach any of them.
     */
    open fun initHandles() {}
    open fun initSizes() {}
    open fun initDefaultHandles() {}
    open fun setDrawOrder() {}
    open fun setHandleSizes() = updateSizes()
    open fun updateSizes() {}
    open fun setSecondaryOrder() {}
    open fun getSizeRatio(): Float = 0.2f
    open fun getHandleRatio(): Float = getSizeRatio()
    open fun canResize(): Boolean = true
    open fun isFillable(): Boolean = true

    /** Rebuilds mainPath (and innerPath) from the sizes, in unscaled units. */
    open fun updatePath() = rebuildPath()
    /**
     * rebuild goes through updatePath, but buildPath and buildPaths call rebuildPath directly, so
     * a subclass that overrides only updatePath is bypassed by those two.
     */
    open fun rebuildPath() {}

    fun rebuild() = updatePath()

    /** Body test; touchSize is a squared distance, as in hitTest. */
    abstract fun isInsideBody(point: PointF, touchSize: Float): Boolean

    /** One drag step of the handle dragType from prev to curr; prev is moved to curr. */
    abstract fun onTouchMove(dragType: Int, prev: PointF, curr: PointF): Boolean

    /** Resizes for a handle drag; true when the size changed. */
    internal open fun dragHandle(prev: PointOffset, curr: PointOffset, dragType: Int): Boolean = false

    /**
     * Ratio of the two vectors' lengths along the shape's axis (its y axis when alongY): how far the
     * width (height) scales when a handle moves from prev to curr, both measured from the same origin.
     */
    internal fun project(prev: PointOffset, curr: PointOffset, alongY: Boolean = false): Float {
        // The factor is π/180, converting degrees to radians; alongY adds 90° so the shape's y
        // axis is used.
        val rad = (rotationAngle + if (alongY) 90 else 0) * 0.017453292519943295
        val ux = cos(rad).toFloat()
        val uy = sin(rad).toFloat()
        val from = prev.dx * ux + prev.dy * uy
        val to = curr.dx * ux + curr.dy * uy
        // For example, prev (10, 0) and curr (15, 5) at angle 0 give 15 / 10 = 1.5. A zero
        // projection of prev returns 1, which leaves the size unchanged instead of dividing by
        // zero.
        return if (from == 0f) 1f else to / from
    }

    /** Moves the center by distance along the direction radians. */
    fun translate(radians: Double, distance: Float) {
        // For example, radians 0 and distance 50 move the center 50 along +x.
        position.offset(cos(radians).toFloat() * distance, sin(radians).toFloat() * distance)
        updateLocalFromPosition()
    }

    fun setCenter(x: Float, y: Float) {
        // The copy keeps the old coordinates after moveTo, for onCenterChanged to compare against.
        val prevCenter = PointF(position.x, position.y)
        moveTo(x, y)
        onCenterChanged(prevCenter)
    }

    fun onMoved() = updateLocalFromPosition()

    fun updateHandles() = onMoved()

    fun applyCenterChange(prevCenter: PointF) {
        // PointF equality compares coordinates, so a center that did not move skips the refresh.
        if (prevCenter != position) updateLocalFromPosition()
    }

    /**
     * Called before each drag step (onTouch) and when a resize drag sets the center (setCenter), with the
     * center before it; a resize handle moves the center to the edge that stays fixed (+x end for 200, -x end
     * for 202, +y side for 201, -y side for 203) until the step ends, so the shape is drawn around its middle
     * between steps.
     */
    open fun onCenterChanged(prevCenter: PointF) {
        applyCenterChange(prevCenter)
        // half is half the drawn width; for example, zoom 2, scale 1 and width 60 give 60.
        val half = scaleFactor * userScale * size.width * 0.5f
        val halfH = scaleFactor * userScale * size.height * 0.5f
        when (touchState) {
            // For 200 the center moves half a width along the shape's +x axis, which at angle 90
            // is +y on screen.
            200 -> translate(angle * 0.017453292519943295, half)
            202 -> translate((angle + 180) * 0.017453292519943295, half)
            201 -> translate((angle + 90) * 0.017453292519943295, halfH)
            203 -> translate((angle + 270) * 0.017453292519943295, halfH)
        }
    }

    /** Undoes onCenterChanged's move with the size the drag left. */
    private fun releaseAnchor() {
        // These are recomputed from the size after onTouchMove. For example, at scale 1 a width of
        // 100 first moves the center 50 to the edge; if the drag makes it 140, this moves it back
        // 70, so the fixed edge stays put.
        val half = scaleFactor * userScale * size.width * 0.5f
        val halfH = scaleFactor * userScale * size.height * 0.5f
        when (touchState) {
            200, 234, 205 -> translate((angle + 180) * 0.017453292519943295, half)
            202, 235 -> translate(angle * 0.017453292519943295, half)
            201 -> translate((angle + 270) * 0.017453292519943295, halfH)
            203 -> translate((angle + 90) * 0.017453292519943295, halfH)
        }
    }

    /**
     * Scale and rotation go back to their defaults and sizes are set again; the path and the
     * center are left to initSizes or the caller.
     */
    open fun reset() {
        userScale = 1f
        rotationAngle = 0f
        initSizes()
    }

    open fun setStrokeStyle(style: Int) {
        strokeConfig.strokeEffectIndex = style
    }

    open fun drawFill(canvas: Canvas, thin: Boolean) {
        val path = mainPath ?: return
        // A copy of paint is used, so switching it to FILL leaves the shared stroke paint
        // untouched.
        val p = Paint(paint)
        p.style = Paint.Style.FILL
        // Any dash effect is cleared so the fill is not broken into dashes.
        p.pathEffect = null
        p.color = fillConfig.color
        canvas.drawPath(path, p)
    }

    open fun drawOutline(canvas: Canvas, thin: Boolean) {
        val path = mainPath ?: return
        // A preview draws with a copy; otherwise the shared paint itself is restyled and keeps
        // these settings afterwards.
        val p = if (thin) Paint(paint) else paint
        p.style = Paint.Style.STROKE
        p.strokeWidth = strokeConfig.dash.width
        p.pathEffect = DashPathFactory.createDashEffect(strokeConfig.strokeEffectIndex, strokeConfig.dash.width)
        p.color = strokeConfig.color
        canvas.drawPath(path, p)
    }

    /**
     * Style mode 0 strokes the path, 1 fills it, 2 fills innerPath in the stroke colour and the
     * path over it; a shape that cannot be filled is always stroked.
     */
    override fun draw(canvas: Canvas, isPreview: Boolean) {
        val scale = scaleFactor * userScale
        canvas.save()
        canvas.translate(position.x, position.y)
        canvas.rotate(rotationAngle)
        // A negative y scale mirrors the shape vertically when flipY is set.
        canvas.scale(scale, if (flipY) -scale else scale)
        if (!isFillable() || styleMode == 0) {
            drawOutline(canvas, isPreview)
        } else {
            val inner = innerPath
            // Without an innerPath, mode 2 draws only the plain fill from drawFill.
            if (styleMode == 2 && inner != null) {
                val p = Paint(paint)
                p.style = Paint.Style.FILL
                p.color = strokeConfig.color
                canvas.drawPath(inner, p)
            }
            drawFill(canvas, isPreview)
        }
        // This pairs with the save at the top and undoes the translate, rotate and scale before
        // other items are drawn.
        canvas.restore()
    }

    override val type: Int
        get() = 4

    // The layer passes the squared touch radius, as to hitTest.
    override fun containsPoint(point: PointF, containerScale: Float): Boolean =
        isInsideBody(point, containerScale)

    /**
     * The container is applied first, then position is derived again from the local values, the
     * reverse of the step that translate and onMoved perform.
     */
    override fun resize(containerSize: IntSize, containerScale: Float) {
        resizeContainer(containerSize, containerScale)
        updatePositionFromLocal()
    }

    /**
     * Left empty: draw reads the scale and rotation fresh on each frame.
     */
    override fun onScaleChanged() {}

    override fun onRotationChanged() {}

    override fun onTouch(event: MotionEvent, listener: ItemBase.OutOfBoundsListener): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // The order matters: onCenterChanged moves the center to the fixed edge,
                // onTouchMove applies the step, and releaseAnchor moves it back by the new size;
                // skipping either end would let the fixed edge drift.
                onCenterChanged(PointF(position.x, position.y))
                onTouchMove(touchState, tempPoint, PointF(event.x, event.y))
                releaseAnchor()
            }
            // A second finger going down ends the drag the same way lifting the finger does.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                endGesture(frameRect, listener)
                return false
            }
        }
        return true
    }
}
