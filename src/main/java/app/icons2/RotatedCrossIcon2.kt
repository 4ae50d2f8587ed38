/*
 * Fills a disc with an X-shaped hole: a plus-shaped Path is clipped out of the canvas while it is
 * rotated 45 degrees, then the circle is drawn through that clip.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class RotatedCrossIcon2(style: Int) : BaseIconDrawable(style) {

    private val pathCache = lazy(RotatedCrossPathFactory)
    private var radius = 0f

    // 仅使用填充画笔
    override fun getPaintTypes(): IntArray = intArrayOf(1)

    override fun updatePath() {
        path.reset()
        // 十字臂，考虑旋转45度的坐标系
        path.moveTo(size * 0.35f, size * 0.47f) // 左上
        // For size 100 each arm is 6 wide (47 to 53) and reaches 15 from the center, well inside
        // the radius-30 disc.
        path.lineTo(size * 0.47f, size * 0.47f) // 上左
        path.lineTo(size * 0.47f, size * 0.35f) // 上中
        path.lineTo(size * 0.53f, size * 0.35f) // 上右
        path.lineTo(size * 0.53f, size * 0.47f) // 中右上
        path.lineTo(size * 0.65f, size * 0.47f) // 中右
        path.lineTo(size * 0.65f, size * 0.53f) // 中右下
        path.lineTo(size * 0.53f, size * 0.53f) // 右下
        path.lineTo(size * 0.53f, size * 0.65f) // 下右
        path.lineTo(size * 0.47f, size * 0.65f) // 下中
        path.lineTo(size * 0.47f, size * 0.53f) // 中下
        path.lineTo(size * 0.35f, size * 0.53f) // 左下
        path.close()
        radius = 0.3f * size
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.save()
        // 先旋转45度
        canvas.rotate(45f, centerX, centerY)
        // The clip is fixed where it lands when applied, so turning back afterwards keeps the X
        // diagonal, and the circle looks the same at any rotation about its own center.
        canvas.clipOutPath(path)
        // 再接着旋转-45度
        canvas.rotate(-45f, centerX, centerY)
        // 绘制圆
        canvas.drawCircle(centerX, centerY, radius, fillPaint!!)
        // restore drops both the clip and the rotations, so later drawing on this canvas is not
        // affected.
        canvas.restore()
    }

    val path: Path
        get() = pathCache.value
}
