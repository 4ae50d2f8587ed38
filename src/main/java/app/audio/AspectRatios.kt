/*
 * Maps crop modes 2 to 8 to width and height pairs and gives each caller a new SizeF, so any other
 * mode yields null; getRatio and getRatioSize only forward to ratioSize. createDrawable wraps a
 * StickerArt sticker in a BaseIconDrawable that sizes it to a square and draws it as it is.
 */
package app.audio

import android.graphics.Canvas
import app.crop2.SizeF
import app.icons.BaseIconDrawable
import com.fenleza.square.ui.StickerArt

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
     * The drawable of a pattern item (SbEditView.addPatternItem): the sticker's placeholder art
     * (StickerArt, by category and index), as the sticker screen shows it.
     */
    @JvmStatic
    fun createDrawable(type: Int, texture: Int): BaseIconDrawable = PatternDrawable(type, texture)

    private class PatternDrawable(type: Int, texture: Int) : BaseIconDrawable() {
        private val art = StickerArt.createSticker(type, texture)
        override fun getPaintStyles(): IntArray = intArrayOf(1)
        override fun initPaints() {}
        // size.toInt() truncates, so a size of 48.9 gives art bounds 0..48 while the content
        // bounds below stay at 48.9.
        override fun buildPaths() = art.setBounds(0, 0, size.toInt(), size.toInt())
        override fun updateContentBounds() {
            rectCache.set(0f, 0f, size, size)
        }

        override fun drawContent(canvas: Canvas) = art.draw(canvas)
    }
}
