package app.audio

import android.graphics.Canvas
import android.graphics.Color
import app.crop2.SizeF
import app.icons.BaseIconDrawable

/**
 * The crop ratio table: modes 2 to 8 (the ratio buttons btn_11, 45, 34, 57, 23, 35, 916) as portrait sizes, width over height;
 * mode 0 (free), 1 (original) and others have none.
 */
object AspectRatios {
    private val sizes = mapOf(2 to (1f to 1f), 3 to (4f to 5f), 4 to (3f to 4f), 5 to (5f to 7f), 6 to (2f to 3f), 7 to (3f to 5f), 8 to (9f to 16f))

    @JvmStatic
    fun ratioSize(mode: Int): SizeF? = sizes[mode]?.let { SizeF(it.first, it.second) }

    @JvmStatic
    fun getRatio(mode: Int): SizeF? = ratioSize(mode)

    @JvmStatic
    fun getRatioSize(mode: Int): SizeF? = ratioSize(mode)

    /**
     * The drawable of a pattern item (SbEditView.addPatternItem): its square filled in one colour,
     * a placeholder for the pattern art, told apart by pattern type and texture.
     */
    @JvmStatic
    fun createDrawable(type: Int, texture: Int): BaseIconDrawable = PatternDrawable(type, texture)

    private class PatternDrawable(val type: Int, val texture: Int) : BaseIconDrawable() {
        override fun getPaintStyles(): IntArray = intArrayOf(1)
        override fun initPaints() {}
        override fun buildPaths() {}
        override fun updateContentBounds() {
            rectCache.set(0f, 0f, size, size)
        }

        override fun drawContent(canvas: Canvas) {
            val hue = Math.floorMod(type * 7 + texture, 12) * 30f
            fillPaint.color = Color.HSVToColor(floatArrayOf(hue, 0.6f, 0.9f))
            canvas.drawRect(rectCache, fillPaint)
        }
    }
}
