package app.icons2

import android.graphics.Canvas

class DoubleRectIcon(style: Int) : BaseIconDrawable(style) {

    private val firstRectHolder = lazy(FirstRectFactory)
    private val secondRectHolder = lazy(SecondRectFactory)

    // 仅使用填充画笔
    override fun getPaintTypes(): IntArray = intArrayOf(1)

    /**
     * set() overwrites the reused rects; before the first call both are empty and draw nothing.
     */
    override fun updatePath() {
        // 更新第一个矩形
        val r1 = firstRectHolder.value
        // At size 100 this bar spans 20,45 to 80,55; r2 is its vertical twin.
        r1.set(
            size * 0.2f,
            size * 0.45f,
            size * 0.8f,
            size * 0.55f
        )

        // 更新第二个矩形
        val r2 = secondRectHolder.value
        r2.set(
            size * 0.45f,
            size * 0.2f,
            size * 0.55f,
            size * 0.8f
        )
    }

    override fun drawIcon(canvas: Canvas) {
        // Turning 45° about the centre makes the plus an X.
        canvas.rotate(45f, centerX, centerY)
        val r1 = firstRectHolder.value
        canvas.drawRect(r1, fillPaint!!)
        val r2 = secondRectHolder.value
        canvas.drawRect(r2, fillPaint!!)
    }
}
