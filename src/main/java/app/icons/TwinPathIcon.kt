/*
 * Draws two overlapping closed outlines, each filled and stroked with its own colour pair through
 * the shared fillPaint and strokePaint. buildPaths lays out both outlines from fractions of size
 * and sets the stroke width to 1% of size. drawContent recolours the shared paints before each
 * path. The bottom path is painted second, so it covers the top one where they overlap.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path

class TwinPathIcon : BaseIconDrawable() {
    private val topPath = Path()
    private val bottomPath = Path()

    override fun initPaints() {
        // Set up paints in drawContent
    }

    override fun computeBounds() {
        rectCache.set(
            size * 0.1f,
            size * 0.05f,
            size * 0.9f,
            size * 0.95f,
        )
    }

    override fun drawContent(canvas: Canvas) {
        // Colours are reassigned on every draw because the previous draw leaves both paints
        // holding the second path's colours.
        fillPaint!!.setColor(0xFFAA0000.toInt())
        strokePaint!!.setColor(0xFFFFFFFF.toInt())
        canvas.drawPath(topPath, fillPaint!!)
        canvas.drawPath(topPath, strokePaint!!)
        fillPaint!!.setColor(0xFFF2C600.toInt())
        strokePaint!!.setColor(0xFFFFB300.toInt())
        canvas.drawPath(bottomPath, fillPaint!!)
        canvas.drawPath(bottomPath, strokePaint!!)
    }

    override fun buildPaths() {
        // Create each path
        topPath.reset()
        // The top outline starts at (0.38, 0.9), runs through twelve quadratic segments and ends
        // at (0.615, 0.9). close then draws the straight bottom edge back, 0.235 × size wide.
        topPath.moveTo(
            size * 0.38f,
            size * 0.9f,
        )
        topPath.quadTo(
            size * 0.185f,
            size * 0.845f,
            size * 0.115f,
            size * 0.55f,
        )
        topPath.quadTo(
            size * 0.2f,
            size * 0.67f,
            size * 0.29f,
            size * 0.655f,
        )
        topPath.quadTo(
            size * 0.18f,
            size * 0.555f,
            size * 0.23f,
            size * 0.33f,
        )
        topPath.quadTo(
            size * 0.245f,
            size * 0.455f,
            size * 0.325f,
            size * 0.52f,
        )
        topPath.quadTo(
            size * 0.3f,
            size * 0.36f,
            size * 0.4f,
            size * 0.28f,
        )
        // Highest point of the top outline is (0.42, 0.12); with size 100 that is 12 px from the
        // top, below the 5 px bounds margin.
        topPath.quadTo(
            size * 0.46f,
            size * 0.22f,
            size * 0.42f,
            size * 0.12f,
        )
        topPath.quadTo(
            size * 0.525f,
            size * 0.17f,
            size * 0.575f,
            size * 0.225f,
        )
        topPath.quadTo(
            size * 0.63f,
            size * 0.285f,
            size * 0.645f,
            size * 0.43f,
        )
        topPath.quadTo(
            size * 0.705f,
            size * 0.405f,
            size * 0.75f,
            size * 0.3f,
        )
        topPath.quadTo(
            size * 0.78f,
            size * 0.525f,
            size * 0.69f,
            size * 0.62f,
        )
        // These last two segments swing out to the rightmost point, x = 0.86, and then return to
        // the bottom edge at y = 0.9.
        topPath.quadTo(
            size * 0.79f,
            size * 0.61f,
            size * 0.86f,
            size * 0.45f,
        )
        topPath.quadTo(
            size * 0.85f,
            size * 0.85f,
            size * 0.615f,
            size * 0.9f,
        )
        topPath.close()

        bottomPath.reset()
        // The bottom outline also has twelve quadratic segments but covers a smaller range: x from
        // 0.215 to 0.78 and y from 0.28 to 0.9. Its base runs 0.2 × size, from (0.4, 0.9) to (0.6,
        // 0.9).
        bottomPath.moveTo(
            size * 0.4f,
            size * 0.9f,
        )
        bottomPath.quadTo(
            size * 0.25f,
            size * 0.82f,
            size * 0.215f,
            size * 0.685f,
        )
        bottomPath.quadTo(
            size * 0.295f,
            size * 0.765f,
            size * 0.385f,
            size * 0.725f,
        )
        bottomPath.quadTo(
            size * 0.29f,
            size * 0.67f,
            size * 0.275f,
            size * 0.54f,
        )
        bottomPath.quadTo(
            size * 0.315f,
            size * 0.61f,
            size * 0.385f,
            size * 0.62f,
        )
        bottomPath.quadTo(
            size * 0.32f,
            size * 0.49f,
            size * 0.415f,
            size * 0.44f,
        )
        // Peak of the bottom outline is (0.49, 0.28); with size 100 that is 28 px from the top, 16
        // px lower than the top outline's peak.
        bottomPath.quadTo(
            size * 0.515f,
            size * 0.4f,
            size * 0.49f,
            size * 0.28f,
        )
        bottomPath.quadTo(
            size * 0.56f,
            size * 0.32f,
            size * 0.59f,
            size * 0.39f,
        )
        bottomPath.quadTo(
            size * 0.625f,
            size * 0.475f,
            size * 0.585f,
            size * 0.585f,
        )
        bottomPath.quadTo(
            size * 0.645f,
            size * 0.57f,
            size * 0.69f,
            size * 0.48f,
        )
        bottomPath.quadTo(
            size * 0.685f,
            size * 0.635f,
            size * 0.6f,
            size * 0.715f,
        )
        bottomPath.quadTo(
            size * 0.685f,
            size * 0.715f,
            size * 0.78f,
            size * 0.635f,
        )
        bottomPath.quadTo(
            size * 0.73f,
            size * 0.8f,
            size * 0.6f,
            size * 0.9f,
        )
        bottomPath.close()

        // Configure strokePaint with width
        strokePaint!!.strokeWidth = size * 0.01f
    }
}
