/*
 * Draws two equal squares offset diagonally: a half-transparent filled one toward the lower left
 * and a stroked one toward the upper right, both placed from size in updatePath before drawIcon
 * paints them.
 */
package app.icons3

import android.graphics.Canvas
import android.graphics.RectF
import app.icons2.BaseIconDrawable

/**
 * 半透明填充矩形与描边矩形错位叠加
 */
class DoubleRectIcon : BaseIconDrawable(-1) {

    private val topRect by lazy { RectF() }
    private val bottomRect by lazy { RectF() }

    override fun onInit() {
        // 填充透明度
        fillPaint!!.alpha = 0x80
    }

    override fun drawIcon(canvas: Canvas) {
        // 填充矩形
        canvas.drawRect(topRect, fillPaint!!)

        // 描边矩形
        canvas.drawRect(bottomRect, strokePaint!!)
    }

    /**
     * At size 100, topRect is (15,30)-(85 wide at 70,85) and bottomRect is (30,15)-(85,70), two
     * 55-unit squares shifted 15 apart on each axis.
     */
    override fun updatePath() {
        // 填充矩形，偏向左下
        topRect.set(
            size * 0.15F, size * 0.3F,
            size * 0.7F, size * 0.85F
        )

        // 描边矩形，偏向右上
        bottomRect.set(
            size * 0.3F, size * 0.15F,
            size * 0.85F, size * 0.7F
        )

        strokePaint!!.strokeWidth = size * 0.04F
    }
}
