/*
 * Base for icons drawn inside the largest centered square of the drawable's bounds. The
 * constructor creates the fill and stroke paints that getPaintTypes asks for, in the given color,
 * then calls onInit. Each bounds change recomputes the square's size, offset and center and calls
 * updatePath, so subclasses rebuild their geometry in square-local coordinates. draw then applies
 * the offset, rotation and scale around the center before handing the canvas to drawIcon.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.min

abstract class BaseIconDrawable(color: Int) : Drawable() {
    protected var width: Int = 0
    protected var height: Int = 0

    protected var size = 0F // min(width, height)
    protected val extent get() = size

    @JvmField
    @Suppress("MemberVisibilityCanBePrivate")
    protected var centerX = 0F

    @JvmField
    @Suppress("MemberVisibilityCanBePrivate")
    protected var centerY = 0F

    @Suppress("MemberVisibilityCanBePrivate")
    var scale = 1F

    var rotation = 0

    @Suppress("MemberVisibilityCanBePrivate", "JoinDeclarationAndAssignment")
    protected var translateX = 0F

    @Suppress("PropertyName")
    protected var translateY = 0F
    private var fill: Paint? = null
    private var stroke: Paint? = null
    // Most subclasses draw with these without !!: reading a cleared paint throws, as !! would.
    var fillPaint: Paint get() = fill!!; set(p) { fill = p }
    var strokePaint: Paint get() = stroke!!; set(p) { stroke = p }

    protected open fun getPaintTypes() = intArrayOf(FILL, STROKE)

    /**
     * getPaintTypes and onInit run here, inside the base constructor, before a subclass's own
     * properties (lazy delegates included) are initialized, so overrides may rely only on the base
     * paints.
     */
    init {
        for (paint in getPaintTypes()) {
            when (paint) {
                FILL -> fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                    setColor(color)
                }

                STROKE -> strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    setColor(color)
                }
            }
        }

        onInit()
    }

    /**
     * Unknown kinds throw here, while clearPaint silently ignores them.
     */
    @Suppress("SameParameterValue")
    protected fun isPaintMissing(paint: Int): Boolean = when (paint) {
        FILL -> fill == null
        STROKE -> stroke == null
        else -> throw NoWhenBranchMatchedException()
    }

    fun clearPaint(paint: Int) {
        when (paint) {
            FILL -> fill = null
            STROKE -> stroke = null
        }
    }

    protected abstract fun updatePath()
    protected open fun drawIcon(canvas: Canvas) = onDrawIcon(canvas)
    protected open fun onDrawIcon(canvas: Canvas) {}

    protected open fun onInit() {}

    override fun draw(canvas: Canvas) {
        // Translating first lets the rotation and scale pivots, given in square-local coordinates,
        // land on the square's center.
        canvas.save()
        canvas.translate(translateX, translateY)
        canvas.rotate(rotation.toFloat(), centerX, centerY)
        canvas.scale(scale, scale, centerX, centerY)
        drawIcon(canvas)
        canvas.restore()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun onBoundsChange(bounds: Rect) {
        width = bounds.width()
        height = bounds.height()
        // For 200x100 bounds: size 100, translateX 50, translateY 0, center (50, 50).
        size = 1F * min(width, height)
        translateX = (width - size) * 0.5F
        translateY = (height - size) * 0.5F

        centerX = size * 0.5F
        centerY = size * 0.5F

        // Runs after size and center are set, because subclasses read them while building paths.
        updatePath()
        super.onBoundsChange(bounds)
    }

    companion object {
        // Paint kinds returned by getPaintTypes()
        const val FILL = 1
        const val STROKE = 2
    }
}
