/*
 * Draws a three-quarter circle closed by a chord and, inside it, a circular segment that shares
 * that chord; both are lazily created Paths rebuilt from size. drawIcon fills the segment, strokes
 * it clipped to the outer path, then strokes the outer path.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class PowerIcon() : BaseIconDrawable(0xFFFFFFFF.toInt()) {

    private val outerPathLazy = lazy { PathFactoryA.create() }
    private val innerPathLazy = lazy(ClosePathFactory)

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(getInnerPath(), fillPaint!!)
        canvas.save()
        // save and restore keep this clip from cutting the final outer stroke.
        canvas.clipPath(getOuterPath())
        canvas.drawPath(getInnerPath(), strokePaint!!)
        canvas.restore()
        canvas.drawPath(getOuterPath(), strokePaint!!)
    }

    override fun updatePath() {
        getOuterPath().reset()
        val s = size
        getOuterPath().moveTo(s * 0.85f, s * 0.5f)
        getOuterPath().arcTo(RectF(s * 0.15f, 0.15f * s, 0.85f * s, s * 0.85f), 0f, -270f)
        getOuterPath().close()
        getInnerPath().reset()
        getInnerPath().moveTo(s * 0.85f, s * 0.5f)
        // The oval is centered at (0.85, 0.85)·s, so 270° starts at the current point and -90°
        // ends at (0.5, 0.85)·s, the outer arc's end.
        getInnerPath().arcTo(RectF(s * 0.5f, 0.5f * s, s * 1.2f, s * 1.2f), 270f, -90f)
        getInnerPath().close()
        strokePaint!!.strokeWidth = s * 0.05f
    }

    fun getOuterPath(): Path {
        return outerPathLazy.value
    }

    fun getInnerPath(): Path {
        return innerPathLazy.value
    }
}
