/*
 * Strokes an upward arrow under a horizontal bar, built as three open subpaths in one lazily
 * created Path that updatePath resets and refills from size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class CrossIcon : BaseIconDrawable(-1) {

    private val pathCache = lazy(CrossPathFactory)

    // 仅使用描边画笔
    override fun getPaintTypes(): IntArray = intArrayOf(2)

    override fun updatePath() {
        val p = path
        p.reset()
        // 顶部横线
        p.moveTo(size * 0.3f, size * 0.25f)
        p.lineTo(size * 0.7f, size * 0.25f)
        // 竖线从中间到底部
        p.moveTo(size * 0.5f, size * 0.4f)
        p.lineTo(size * 0.5f, size * 0.775f)
        // 向上的箭头
        p.moveTo(size * (0.5f - 0.2f), size * 0.55f)
        // The apex at (0.5, 0.4) is the top of the shaft, so head and shaft meet; with size 100
        // the head spans x 30 to 70.
        p.lineTo(size * 0.5f, size * (0.4f + 0.0f))
        p.lineTo(size * (0.5f + 0.2f), size * 0.55f)
        strokePaint!!.strokeWidth = size * 0.05f
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, strokePaint!!)
    }

    val path: Path
        get() = pathCache.value
}
