/*
 * Draws a layered icon from three paths rebuilt in updatePath: a translucent filled region bounded
 * by a rounded corner, a solid double-headed arrow, and stroked outlines on top. drawIcon switches
 * the shared fillPaint alpha between its two fills, so the fill order and the reset to 0xA0 at the
 * start of each draw matter.
 */
package app.icons3

import android.graphics.Canvas
import android.graphics.Path
import app.icons2.BaseIconDrawable

class LayeredPathIcon : BaseIconDrawable(-1) {

    private val outerPath by lazy { Path() }
    private val innerPath by lazy { Path() }
    private val strokePath by lazy { Path() }

    override fun drawIcon(canvas: Canvas) {
        // 绘制背景填充路径（更透明）
        fillPaint!!.alpha = 0xA0
        canvas.drawPath(strokePath, fillPaint!!)

        // 绘制内部箭头（不透明）
        fillPaint!!.alpha = 0xFF
        // Alpha stays 0xFF after this call; the next draw sets 0xA0 again before its first fill.
        canvas.drawPath(innerPath, fillPaint!!)

        // 绘制外轮廓
        canvas.drawPath(outerPath, strokePaint!!)
    }

    override fun updatePath() {
        val size = this.size

        // 外轮廓
        outerPath.reset()
        // 主框
        outerPath.moveTo(size * 0.13F, size * 0.63F)
        outerPath.lineTo(size * 0.13F, size * 0.13F)
        outerPath.lineTo(size * 0.63F, size * 0.13F)

        // 斜框
        outerPath.moveTo(size * 0.41F, size * 0.89F)
        outerPath.lineTo(size * 0.41F, size * 0.71F)
        outerPath.quadTo(size * 0.41F, size * 0.41F, size * 0.71F, size * 0.41F)
        outerPath.lineTo(size * 0.89F, size * 0.41F)

        strokePaint!!.strokeWidth = size * 0.04F

        // 背景填充路径（斜框下部分）
        strokePath.reset()
        // Repeats the curve of the second outline subpath, then closes through the corner
        // (0.89,0.89), so the fill covers the area below and right of that curve.
        strokePath.moveTo(size * 0.41F, size * 0.89F)
        strokePath.lineTo(size * 0.41F, size * 0.71F)
        strokePath.quadTo(size * 0.41F, size * 0.41F, size * 0.71F, size * 0.41F)
        strokePath.lineTo(size * 0.89F, size * 0.41F)
        strokePath.lineTo(size * 0.89F, size * 0.89F)
        strokePath.close()

        // 内部箭头 path
        innerPath.reset()
        // Vertices pair off nearly mirrored across y = x, giving arrowheads at (0.2,0.2) and
        // (0.44,0.44) joined by a narrow shaft.
        innerPath.moveTo(size * 0.2F, size * 0.2F)
        innerPath.lineTo(size * 0.327F, size * 0.236F)
        innerPath.lineTo(size * 0.281F, size * 0.26F)
        innerPath.lineTo(size * 0.38F, size * 0.359F)
        innerPath.lineTo(size * 0.405F, size * 0.313F)
        innerPath.lineTo(size * 0.44F, size * 0.44F)
        innerPath.lineTo(size * 0.313F, size * 0.405F)
        innerPath.lineTo(size * 0.359F, size * 0.38F)
        innerPath.lineTo(size * 0.26F, size * 0.281F)
        innerPath.lineTo(size * 0.235F, size * 0.327F)
        innerPath.close()
    }
}
