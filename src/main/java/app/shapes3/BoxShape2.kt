/*
 * Configures a TriangleShape subclass with black outline and fill, stroke size 40 and draw modes 1
 * and 2, and supplies a preview icon. The preview fills one lazily created path at reduced alpha
 * and strokes a second one.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.icons2.BaseIconDrawable

class BoxShape2(
    canvasSize: IntSize, x: Float, y: Float, origin: PointF
) : TriangleShape(canvasSize, x, y, origin) {
    ////////////////////////////////////////////////////
    // Init
    ////////////////////////////////////////////////////

    init {
        rebuildPaths()
        this.outlineColor = Color.BLACK
        this.fillColor = Color.BLACK
        this.strokeSize = 40
    }

    override fun initDrawModes() {
        this.drawModes.clear()
        this.drawModes.add(1)
        this.drawModes.add(2)
    }

    ////////////////////////////////////////////////////
    // Icon Drawable
    ////////////////////////////////////////////////////

    class BoxPreview : BaseIconDrawable(Color.WHITE) {
        private val framePath = lazy(OvalPathFactory)
        private val barPath = lazy(PathFactoryZero::invoke)

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(framePath.value, fillPaint!!)
            canvas.drawPath(barPath.value, strokePaint!!)
        }

        override fun updatePath() {
            val size = this.size
            val topY = size * 0.3f
            val midX = size * 0.5f
            val maxX = size * 0.93f
            val bottomY = size * 0.7f
            // With size 100 the filled path is the right rectangle (50,30)-(93,70). The stroked
            // path holds that same rectangle plus the left one (7,30)-(50,70), sharing the edge at
            // x 50. Stroke width becomes 2.
            framePath.value.reset()
            framePath.value.addRect(midX, topY, maxX, bottomY, Path.Direction.CW)
            barPath.value.reset()
            barPath.value.addRect(size * 0.07f, topY, midX, bottomY, Path.Direction.CW)
            barPath.value.addRect(midX, topY, maxX, bottomY, Path.Direction.CW)
            strokePaint!!.strokeWidth = size * 0.02f
        }
    }
}
