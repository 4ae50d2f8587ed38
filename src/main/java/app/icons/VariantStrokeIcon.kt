/*
 * For variants 0 to 3, builds a pair of mirrored filled shapes left and right of the centre, plus
 * four short stroked lines between them, all as fractions of size. Fill and stroke use the same
 * colour value, and round caps soften the line ends. Any other variant leaves both paths empty and
 * scratchRect unchanged, but the stroke width is still set.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.paint.PaintUtils

class VariantStrokeIcon(private val variant: Int) : BaseIconDrawable() {
    private val path = Path()
    /**
     * Holds only two-point segments, each started with moveTo, so the stroke pass draws four
     * separate lines.
     */
    private val strokePath = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        canvas.drawPath(strokePath, strokePaint!!)
    }

    override fun buildPaths() {
        path.reset()
        strokePath.reset()
        // In every branch, the right shape is the left one reflected about x = 0.5: each x is 1
        // minus its partner's (for example 0.379 and 0.621), and the y values match. The four
        // stroke lines are mirrored the same way, in two pairs.
        when (variant) {
            0 -> {
                path.moveTo(size * 0.379f, size * 0.487f)
                path.cubicTo(size * 0.284f, size * 0.505f, size * 0.217f, size * 0.324f, size * 0.09f, size * 0.406f)
                path.lineTo(size * 0.045f, size * 0.495f)
                path.cubicTo(size * 0.24f, size * 0.445f, size * 0.297f, size * 0.604f, size * 0.409f, size * 0.579f)
                path.close()
                path.moveTo(size * 0.621f, size * 0.487f)
                path.cubicTo(size * 0.716f, size * 0.505f, size * 0.783f, size * 0.324f, size * 0.91f, size * 0.406f)
                path.lineTo(size * 0.955f, size * 0.495f)
                path.cubicTo(size * 0.76f, size * 0.445f, size * 0.703f, size * 0.604f, size * 0.591f, size * 0.579f)
                path.close()
                // Each line spans 0.08 of size vertically, 8 units at size 100, and tilts toward x
                // = 0.5 as it goes down.
                strokePath.moveTo(size * 0.43f, size * 0.49f)
                strokePath.lineTo(size * 0.458f, size * 0.57f)
                strokePath.moveTo(size * 0.402f, size * 0.49f)
                strokePath.lineTo(size * 0.429f, size * 0.57f)
                strokePath.moveTo(size * 0.57f, size * 0.49f)
                strokePath.lineTo(size * 0.542f, size * 0.57f)
                strokePath.moveTo(size * 0.598f, size * 0.49f)
                strokePath.lineTo(size * 0.571f, size * 0.57f)
            }
            1 -> {
                path.moveTo(size * 0.38f, size * 0.43f)
                path.lineTo(size * 0.405f, size * 0.515f)
                path.lineTo(size * 0.037f, size * 0.465f)
                path.lineTo(size * 0.095f, size * 0.355f)
                path.close()
                path.moveTo(size * 0.62f, size * 0.43f)
                path.lineTo(size * 0.595f, size * 0.515f)
                path.lineTo(size * 0.963f, size * 0.465f)
                path.lineTo(size * 0.905f, size * 0.355f)
                path.close()
                strokePath.moveTo(size * 0.432f, size * 0.44f)
                strokePath.lineTo(size * 0.458f, size * 0.52f)
                strokePath.moveTo(size * 0.403f, size * 0.44f)
                strokePath.lineTo(size * 0.428f, size * 0.52f)
                strokePath.moveTo(size * 0.568f, size * 0.44f)
                strokePath.lineTo(size * 0.542f, size * 0.52f)
                strokePath.moveTo(size * 0.597f, size * 0.44f)
                strokePath.lineTo(size * 0.572f, size * 0.52f)
            }
            2 -> {
                // The right shape is built first here. The two shapes sit in opposite halves, so
                // their order does not change what is filled.
                path.moveTo(size * 0.595f, size * 0.355f)
                path.lineTo(size * 0.618f, size * 0.446f)
                path.lineTo(size * 0.963f, size * 0.515f)
                path.lineTo(size * 0.905f, size * 0.405f)
                path.close()
                path.moveTo(size * 0.405f, size * 0.355f)
                path.lineTo(size * 0.382f, size * 0.446f)
                path.lineTo(size * 0.037f, size * 0.515f)
                path.lineTo(size * 0.095f, size * 0.405f)
                path.close()
                strokePath.moveTo(size * 0.565f, size * 0.353f)
                strokePath.lineTo(size * 0.59f, size * 0.45f)
                strokePath.moveTo(size * 0.529f, size * 0.353f)
                strokePath.lineTo(size * 0.554f, size * 0.45f)
                strokePath.moveTo(size * 0.435f, size * 0.353f)
                strokePath.lineTo(size * 0.41f, size * 0.45f)
                strokePath.moveTo(size * 0.471f, size * 0.353f)
                strokePath.lineTo(size * 0.446f, size * 0.45f)
            }
            3 -> {
                // Both edges are cubic curves, and close adds a straight line back to the start,
                // here from (0.585, 0.515) to (0.61, 0.425).
                path.moveTo(size * 0.61f, size * 0.425f)
                path.cubicTo(size * 0.695f, size * 0.305f, size * 0.89f, size * 0.31f, size * 0.96f, size * 0.505f)
                path.cubicTo(size * 0.845f, size * 0.35f, size * 0.725f, size * 0.405f, size * 0.585f, size * 0.515f)
                path.close()
                path.moveTo(size * 0.39f, size * 0.425f)
                path.cubicTo(size * 0.305f, size * 0.305f, size * 0.11f, size * 0.31f, size * 0.04f, size * 0.505f)
                path.cubicTo(size * 0.155f, size * 0.35f, size * 0.275f, size * 0.405f, size * 0.415f, size * 0.515f)
                path.close()
                strokePath.moveTo(size * 0.582f, size * 0.431f)
                strokePath.lineTo(size * 0.558f, size * 0.519f)
                strokePath.moveTo(size * 0.55f, size * 0.431f)
                strokePath.lineTo(size * 0.526f, size * 0.518f)
                strokePath.moveTo(size * 0.418f, size * 0.431f)
                strokePath.lineTo(size * 0.442f, size * 0.519f)
                strokePath.moveTo(size * 0.45f, size * 0.431f)
                strokePath.lineTo(size * 0.474f, size * 0.518f)
            }
        }
        // This is set after the when, so every variant shares it: 2 units at size 100. The round
        // caps extend each line by 1 unit past each end.
        strokePaint!!.strokeWidth = size * 0.02f
    }

    override fun computeBounds() {
        when (variant) {
            // Every variant spans the full width, and only the vertical range differs: variant 0
            // covers y 35 to 60 at size 100.
            0 -> scratchRect.set(0f, size * 0.35f, size, size * 0.6f)
            1 -> scratchRect.set(0f, size * 0.33f, size, size * 0.55f)
            2 -> scratchRect.set(0f, size * 0.33f, size, size * 0.55f)
            3 -> scratchRect.set(0f, size * 0.33f, size, size * 0.53f)
        }
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4286075433L)
        PaintUtils.setColor(strokePaint!!, 4286075433L)
        strokePaint!!.strokeCap = Paint.Cap.ROUND
    }
}
