/*
 * Fills the path from ShapePaths.makeZigzagPath and strokes the one from makeCornerPath, both
 * rebuilt as new objects on every updatePath.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths

class FrameIcon: BaseIconDrawable(-1) {

    private lateinit var mFrameShape: Path
    private lateinit var mFrameBoundsLine: Path

    override fun updatePath() {
        mFrameShape = ShapePaths.makeZigzagPath(size)
        mFrameBoundsLine = ShapePaths.makeCornerPath(size)

        strokePaint!!.strokeWidth = size * 0.05f
    }

    /**
     * Both paths are lateinit, so drawing before the first updatePath throws
     * UninitializedPropertyAccessException.
     */
    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(mFrameShape, fillPaint!!)
        canvas.drawPath(mFrameBoundsLine, strokePaint!!)
    }
}
