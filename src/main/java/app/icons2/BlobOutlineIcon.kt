/*
 * Draws a drop shape, pointed at the top and rounded at the bottom, as a translucent fill with its
 * outline stroked over it. updatePath resets and refills the lazily created Path from size, and
 * drawIcon fills then strokes that one Path.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class BlobOutlineIcon : BaseIconDrawable(-1) {

    private val pathCache = lazy(PathFactory4)

    override fun onInit() {
        // Alpha 128 out of 255 leaves the fill about half transparent, so the outline stays
        // distinct.
        fillPaint!!.alpha = 128
    }

    override fun updatePath() {
        path.reset()
        // 顶部
        path.moveTo(size * 0.5f, size * 0.15f)
        // 左上弧形
        path.quadTo(size * 0.45f, size * 0.225f, size * 0.35f, size * 0.4f)
        // 左侧中部
        path.quadTo(size * 0.25f, size * 0.575f, size * (0.5f - 0.19f), size * 0.7f)
        // 底部弧形
        path.quadTo(size * 0.36f, size * 0.79f, size * 0.43f, size * 0.81f)
        // The control point at 0.83 pulls the bottom down; for size 100 this curve's midpoint
        // lands at y 82.
        path.quadTo(size * 0.5f, size * 0.83f, size * 0.57f, size * 0.81f)
        // 右下角
        path.quadTo(size * 0.64f, size * 0.79f, size * (0.5f + 0.19f), size * 0.7f)
        // 右侧上部
        path.quadTo(size * 0.75f, size * 0.575f, size * 0.65f, size * 0.4f)
        // 右上角
        path.quadTo(size * 0.55f, size * 0.225f, size * 0.5f, size * 0.15f)
        path.close()
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        canvas.drawPath(path, strokePaint!!)
    }

    val path: Path
        get() = pathCache.value
}
