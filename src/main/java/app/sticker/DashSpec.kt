/*
 * Base for stickers drawn from a path. Each shape keeps a lazily made main path, optional separate
 * fill and stroke paths, a fill colour and a stroke style. The stroke style's size level sets the
 * stroke paint's width and dash effect. draw moves the canvas to the item's position, rotates it
 * and scales it (by a negative factor when flipped), then fills, strokes or does both according to
 * drawMode. Stroke size changes must go through setStrokeSize or strokeSize so strokePaint stays
 * in step with the stored width. View2 turns a shape's capabilities into the list of edit tool ids
 * offered for it.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import app.dialog.DashPathFactory
import app.geometry2.ShapeFactory
import app.shape2.DropShape
import app.shapes3.ArrowShape2
import app.shapes3.CrossShape2
import app.shapes3.PauseShape

abstract class DashSpec(
    containerSize: app.crop2.IntSize,
    containerScale: Float,
    baseSize: Float,
    centerPtR: PointF
) : app.sticker.BaseShape2(containerSize, containerScale, baseSize, centerPtR) {

    interface ShapeHolder {
        fun getShape(): DashSpec?
        fun currentItem(): DashSpec? = getShape()
    }

    class ColorStyle {
        var color: Int = -1579167
        var alpha: Int = 255
    }

    /**
     * Width grows linearly with the size level. With a pairWidth of 1000, baseWidth is 5,
     * widthStep is 1, and the starting level 20 gives a width of 25. strokeWidth and baseLength
     * only read width and sizeLevel.
     */
    class StrokeSizeState(pairWidth: Float) {
        val baseWidth: Float = pairWidth * 0.005f
        val widthStep: Float = pairWidth * 0.001f
        var sizeLevel: Int = 20
        var width: Float = baseWidth + (widthStep * sizeLevel)
        val strokeWidth: Float get() = width
        val baseLength: Int get() = sizeLevel
    }

    /**
     * effectIndex and level are one value, the dash effect index, and stroke and brush both return
     * the single sizeState.
     */
    class StrokeStyle(pairWidth: Float) {
        var level: Int = 0
        var effectIndex: Int
            get() = level
            set(v) { level = v }
        var color: Int = Color.WHITE
        val sizeState = StrokeSizeState(pairWidth)
        val stroke: StrokeSizeState get() = sizeState
        val brush: StrokeSizeState get() = sizeState
    }

    /**
     * offset stays 0 until setLineSpacing runs and sets it to baseSpacing plus spacingStep times
     * the level. With a pairWidth of 1000 and level 5 that is 20 + 2 × 5 = 30.
     */
    class LineSpacing(pairWidth: Float) {
        val baseSpacing: Float = pairWidth * 0.02f
        val spacingStep: Float = pairWidth * 0.002f
        var spacingLevel: Int = 0
        var offset: Float = 0f
        val length: Int get() = spacingLevel
    }
    /**
     * Must be assigned before lineSpacing or setLineSpacing is used, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLineSpacing : LineSpacing

    /**
     * One Path per shape, created on first access and shared by getPath() and path.
     */
    val pathHolder: Lazy<Path> = lazy { Path() }
    var fillPath: Path? = null
    var strokePath: Path? = null

    var needsRedraw = false

    val lineSpacing: LineSpacing get() = mLineSpacing

    fun getPath(): Path = pathHolder.value
    /**
     * The JvmName keeps this getter from clashing with getPath() on the JVM.
     */
    val path: Path @JvmName("pathValue") get() = pathHolder.value

    // 0 = fill only, 1 = stroke only, 2 = fill and stroke
    var drawMode = 2
    /**
     * Modes offered for this shape; View2 shows the draw-mode tool only when there is more than
     * one.
     */
    val drawModes = ArrayList<Int>()
    val colorStyle = ColorStyle()
    /**
     * baseWidth and widthStep are vals, so the stroke's scale is fixed at construction from
     * pairWidthFactor() times baseSize.
     */
    val strokeStyle = StrokeStyle(pairWidthFactor() * this.baseSize)

    // Other names the shapes use for the draw mode, the styles and the stroke level.
    val hitMode: Int get() = drawMode
    val mode: Int get() = drawMode
    val selectionMode: Int get() = drawMode
    val touchMode: Int get() = drawMode
    val shapeMode: Int get() = drawMode
    val variant: Int get() = drawMode
    val dashed: Boolean get() = strokeStyle.level != 0
    val shapePath: Path get() = path
    /**
     * centerPath and innerPath both read and write fillPath, and outerPath and linePath both use
     * strokePath. Setting any alias changes what drawFill or drawStroke paints.
     */
    var centerPath: Path?
        get() = fillPath
        set(v) { fillPath = v }
    val outlinePath: Path get() = path
    var outerPath: Path?
        get() = strokePath
        set(v) { strokePath = v }
    var innerPath: Path?
        get() = fillPath
        set(v) { fillPath = v }
    var linePath: Path?
        get() = strokePath
        set(v) { strokePath = v }
    val fillStyle: ColorStyle get() = colorStyle
    val paintStyle: StrokeStyle get() = strokeStyle
    var fillColor: Int
        get() = colorStyle.color
        set(v) { colorStyle.color = v }
    var outlineColor: Int
        get() = strokeStyle.color
        set(v) { strokeStyle.color = v }
    var strokeColor: Int
        get() = strokeStyle.color
        set(v) { strokeStyle.color = v }
    /**
     * The setter goes through setStrokeSize so the paint width and dash effect follow. Its JvmName
     * avoids a JVM signature clash with setStrokeSize(Int).
     */
    var strokeSize: Int
        @JvmName("strokeLevel") get() = strokeStyle.sizeState.sizeLevel
        @JvmName("strokeLevelSet") set(v) { setStrokeSize(v) }
    /** Half the stroke width, in shape units: marks placed past an edge clear the stroke by it. */
    val baseOffset: Float get() = strokeStyle.sizeState.width * 0.5f

    /**
     * Brings strokePaint in line with the starting level-20 width and its dash effect.
     * initDrawModes is open and runs in this constructor, so an override executes before the
     * subclass's own properties are initialized.
     */
    init {
        strokePaint.strokeWidth = strokeStyle.sizeState.width
        strokePaint.pathEffect = DashPathFactory.createDashEffect(strokeStyle.level, strokeStyle.sizeState.width)
        initDrawModes()
    }

    open fun initDrawModes() {
        drawModes.add(0)
        drawModes.add(1)
        drawModes.add(2)
    }

    open fun canDrawFill(): Boolean {
        return this !is PauseShape
    }

    open fun canDrawStroke(): Boolean {
        return this !is DropShape
    }

    /**
     * In preview the shared fillPaint is copied, so the colour and alpha set below stay on the
     * copy; otherwise they are written to fillPaint itself. A non-null fillPath is painted in
     * place of the main path.
     */
    fun drawFill(canvas: Canvas, isPreview: Boolean) {
        val fill = if (isPreview) Paint(fillPaint) else fillPaint
        fill.color = colorStyle.color
        fill.alpha = colorStyle.alpha
        val fp = fillPath
        val path = getPath()
        if (fp != null) {
            canvas.drawPath(fp, fill)
        } else {
            canvas.drawPath(path, fill)
        }
    }

    /**
     * Same pattern as drawFill, applied to strokePaint, but only the colour is set here; width and
     * dash effect come from setStrokeSize.
     */
    fun drawStroke(canvas: Canvas, isPreview: Boolean) {
        val stroke = if (isPreview) Paint(strokePaint) else strokePaint
        stroke.color = strokeStyle.color
        val sp = strokePath
        val path = getPath()
        if (sp != null) {
            canvas.drawPath(sp, stroke)
        } else {
            canvas.drawPath(path, stroke)
        }
    }

    /**
     * Canvas steps apply in reverse order. The path is first scaled about its local origin
     * (mirrored by a negative factor for a flip), then rotated, then moved to position. A drawMode
     * outside 0 to 2 draws nothing.
     */
    override fun draw(canvas: Canvas, isPreview: Boolean) {
        val currentScale = scaleFactor * userScale
        canvas.save()
        canvas.translate(position.x, position.y)
        canvas.rotate(rotationAngle.toFloat())
        canvas.scale(
            (if (flipX) -1 else 1) * currentScale,
            (if (flipY) -1 else 1) * currentScale
        )
        when (drawMode) {
            0 -> drawFill(canvas, isPreview)
            1 -> drawStroke(canvas, isPreview)
            2 -> {
                drawFill(canvas, isPreview)
                drawStroke(canvas, isPreview)
            }
        }
        canvas.restore()
    }

    final override val type: Int
        get() = 3

    /**
     * Hit test for shapes without their own: the bounds of the drawn path, in local pixels.
     * Fill (mode 0) hits inside them, stroke (mode 1) within range (a squared distance) of their
     * outline, mode 2 either.
     */
    override fun containsPoint(point: PointF, containerScale: Float): Boolean {
        val local = toLocal(point)
        val s = pixelScale * zoom
        val r = RectF()
        (fillPath ?: getPath()).computeBounds(r, true)
        // Path bounds are in shape units, and scaling by pixelScale times zoom puts them in the
        // same pixel units as local. The test uses this rectangle, so in fill mode a point in an
        // empty corner of a round path still hits.
        val box = RectF(r.left * s, r.top * s, r.right * s, r.bottom * s)
        // Flips mirror the path about the centre, so the point is mirrored back.
        val p = PointF(if (flipX) -local.x else local.x, if (flipY) -local.y else local.y)
        // These are the corners of the box, so the stroke test measures distance to the box edges,
        // not to the path.
        val outline = arrayListOf(
            PointF(box.left, box.top), PointF(box.right, box.top),
            PointF(box.right, box.bottom), PointF(box.left, box.bottom)
        )
        val inside = box.contains(p.x, p.y)
        val onEdge = ShapeFactory.isPointNearPolyline(outline, p, containerScale, true)
        return when (drawMode) {
            0 -> inside
            1 -> onEdge
            else -> inside || onEdge
        }
    }

    fun getLeftCenter(bounds: RectF): PointF {
        return PointF(bounds.left, bounds.centerY())
    }

    fun getRightCenter(bounds: RectF): PointF {
        return PointF(bounds.right, bounds.centerY())
    }

    fun getTopCenter(bounds: RectF): PointF {
        return PointF(bounds.centerX(), bounds.top)
    }

    fun getBottomCenter(bounds: RectF): PointF {
        return PointF(bounds.centerX(), bounds.bottom)
    }

    fun getBottomRight(bounds: RectF): PointF {
        return PointF(bounds.right, bounds.bottom)
    }

    fun getTopRight(bounds: RectF): PointF {
        return PointF(bounds.right, bounds.top)
    }

    /**
     * Only ArrowShape2 counts as a curve type and is refused dragging by default, which drops tool
     * 4 in View2.
     */
    open fun isCurveType(): Boolean {
        return this is ArrowShape2
    }

    open fun supportsDrag(): Boolean {
        return this !is ArrowShape2
    }

    open fun setLineSpacing(spacingLevel: Int) {
        val lineSpacing1 = lineSpacing
        lineSpacing1.spacingLevel = spacingLevel
        val newSpacing = lineSpacing1.baseSpacing + (lineSpacing1.spacingStep * spacingLevel)
        lineSpacing1.offset = newSpacing
    }

    /**
     * Recomputes width from the level and rebuilds the dash effect, which depends on both the
     * width and strokeStyle.level. Changing level alone leaves the paint's effect as it was until
     * this runs. With pairWidth 1000, level 10 gives 5 + 1 × 10 = 15.
     */
    open fun setStrokeSize(sizeLevel: Int) {
        val sizeState = strokeStyle.sizeState
        sizeState.sizeLevel = sizeLevel
        sizeState.width = sizeState.baseWidth + (sizeState.widthStep * sizeLevel)
        strokePaint.strokeWidth = sizeState.width
        strokePaint.pathEffect = DashPathFactory.createDashEffect(strokeStyle.level, strokeStyle.sizeState.width)
    }

    object View2 {
        // ids of the edit tools offered for the given shape
        fun getAreas(shape: DashSpec): ArrayList<Int> {
            // Ids 0, 1, 3, 5 and 12 are always present, and ids are added in ascending order. At
            // most one of 8, 9 and 10 is added: 10 when the shape scales and rotates, 8 or 9 when
            // it does only one, none when it does neither. A shape with three draw modes, drag,
            // fill and stroke that can scale and rotate and is not a CrossShape2 gets 0, 1, 2, 3,
            // 4, 5, 7, 10, 11, 12.
            val tools = ArrayList<Int>()
            tools.add(0)
            tools.add(1)

            if (shape.drawModes.size > 1) {
                tools.add(2)
            }

            tools.add(3)

            if (shape.supportsDrag()) {
                tools.add(4)
            }

            tools.add(5)

            if (shape is CrossShape2) {
                tools.add(6)
            }

            if (shape.canDrawFill()) {
                tools.add(7)
            }

            val scalable = shape.canScale()
            val rotatable = shape.canRotate()

            if (scalable && rotatable) {
                tools.add(10)
            } else if (scalable) {
                tools.add(8)
            } else if (rotatable) {
                tools.add(9)
            }

            if (shape.canDrawStroke()) {
                tools.add(11)
            }

            tools.add(12)

            return tools
        }
    }
}
