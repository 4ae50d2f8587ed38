/*
 * Strokes an open three-segment zigzag; its Path comes lazily from CheckPathFactory and is reset
 * and refilled from size in updatePath.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class ZigzagIcon : BaseIconDrawable(-1) {

    private val pathCache = lazy(CheckPathFactory)

    // 仅使用描边画笔
    override fun getPaintTypes(): IntArray = intArrayOf(2)

    override fun updatePath() {
        path.reset()
        // 锯齿形，类似闪电
        path.moveTo(size * 0.8f, size * 0.3f)   // 起点（右上）
        path.lineTo(size * 0.7f, size * 0.7f)   // 向左下
        // This vertex, at y 0.2, is the highest point, between the turn at 0.7 and the end at 0.8.
        path.lineTo(size * 0.45f, size * 0.2f)  // 向左上尖角
        path.lineTo(size * 0.2f, size * 0.8f)  // 向左下
        // 不闭合，保持锯齿感
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, strokePaint!!)
    }

    val path: Path
        get() = pathCache.value
}
