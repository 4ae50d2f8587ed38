/*
 * Draws a check mark filled with the fill paint inside a circle outlined with the stroke paint.
 * Every coordinate scales from size, so updatePath must rebuild both paths and the stroke width
 * before drawIcon uses them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class CheckCircleIcon : BaseIconDrawable {
    constructor(paintType: Int) : super(paintType)
    val checkPath : Path by lazy { Path() }
    private val circlePath: Path by lazy { Path() }
    
    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(checkPath, fillPaint!!)
        canvas.drawPath(circlePath, strokePaint!!)
    }
    
    override fun updatePath() {
        // Check mark
        checkPath.reset()
        checkPath.moveTo(size * 0.225f, size * 0.5f)
        checkPath.lineTo(size * 0.425f, size * 0.7f)
        checkPath.lineTo(size * 0.775f, size * 0.35f)
        checkPath.lineTo(size * 0.725f, size * 0.3f)
        checkPath.lineTo(size * 0.425f, size * 0.6f)
        checkPath.lineTo(size * 0.275f, size * 0.45f)
        checkPath.close()
        
        // Surrounding circle, drawn with the stroke paint
        circlePath.reset()
        circlePath.addCircle(centerX, centerY, size * 0.425f, Path.Direction.CW)
        // Stroke width follows size: at size 100 it is 5, so the ring's outer edge sits 45 from
        // the center.
        strokePaint!!.strokeWidth = size * 0.05f
    }
}
