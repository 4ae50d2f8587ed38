/*
 * Builds one icon from four child drawables placed relative to this drawable's size. buildPaths
 * gives each child its bounds and stores the offset where that child goes. drawContent then draws
 * the children in sequence, translating inside save/restore so each offset applies to one child
 * only. targetRing keeps a single set of bounds and is drawn twice at two offsets. Drawing order
 * sets the stacking, with warningTripod at the bottom and overlayIcon on top.
 */
package app.icons

import android.graphics.Canvas
import app.math.MathUtils

/**
 * Icon composed of several child icon drawables; one child is drawn twice.
 */
class CompositeIcon2 : BaseIconDrawable() {

    private val warningTripod = WarningIcon(true)
    private val targetRing = OutlinedRingIcon()
    private val overlayIcon = StrokedPathIcon()
    private val centerBar = DualLayerIcon()

    private var ringX1 = 0f
    private var ringY1 = 0f
    private var ringX2 = 0f
    private var ringY2 = 0f
    private var barCellX = 0f
    private var barCellY = 0f
    private var barOvX = 0f
    private var barOvY = 0f

    override fun getPaintStyles(): IntArray = intArrayOf()
    override fun initPaints() {}

    override fun drawContent(canvas: Canvas) {
        warningTripod.draw(canvas)

        canvas.save()
        canvas.translate(ringX1, ringY1)
        targetRing.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(ringX2, ringY2)
        targetRing.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(barCellX, barCellY)
        centerBar.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(barOvX, barOvY)
        overlayIcon.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        // warningTripod takes this drawable's full bounds, so it is drawn without translation.
        warningTripod.setBounds(0, 0, width, height)

        // Child bounds are whole numbers, so sizes are rounded. For size 100 the ring is 25 square
        // and sits at (23, 28) and (52, 28).
        val ringSize = MathUtils.roundToInt(size * 0.25f)
        targetRing.setBounds(0, 0, ringSize, ringSize)
        ringX1 = size * 0.23f
        ringY1 = size * 0.28f
        ringX2 = size * 0.52f
        ringY2 = size * 0.28f

        val barSize = MathUtils.roundToInt(size * 0.45f)
        centerBar.setBounds(0, 0, barSize, barSize)
        // The bar is centred horizontally using its rounded size: size 100 gives barSize 45 and
        // barCellX 27.5.
        barCellX = (size - barSize) * 0.5f
        barCellY = size * 0.40f

        val cellSize = MathUtils.roundToInt(size * 0.2f)
        overlayIcon.setBounds(0, 0, cellSize, cellSize)
        barOvX = size * 0.57f
        barOvY = size * 0.56f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
