/*
 * Builds each sticker from two lookups with no image files: the category picks a colour from
 * categoryColors and the index picks a path builder from glyphs, and createSticker hands both to
 * PlaceholderIcon.
 */
package com.fenleza.square.ui

import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.Drawable
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

/**
 * The stickers by category and index. Their art is missing: each sticker is one plain glyph, the
 * index picking the shape and the category the colour; a category shows its first sticker.
 */
object StickerArt {
    private val categoryColors = intArrayOf(Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA)
    private val glyphs: Array<(Path, Float) -> Unit> = arrayOf(
        ShapePaths::makeStarPath, ShapePaths::makeHeartPath, ShapePaths::makeDiamondPath,
        ShapePaths::makeRingPath, ShapePaths::makeTrianglePath, ShapePaths::makeCloudPath,
        ShapePaths::makeFlamePath, ShapePaths::makeDropPath, ShapePaths::makeGearPath,
        ShapePaths::makeSmilePath, ShapePaths::makeBoltPath, ShapePaths::makeStarBurstPath,
    )

    @JvmStatic
    fun categoryCount(): Int = categoryColors.size

    /**
     * The category is ignored, so every category reports all twelve glyphs.
     */
    @JvmStatic
    fun stickerCount(category: Int): Int = glyphs.size

    /**
     * Neither argument is checked: createSticker(1, 2) gives BLUE with makeDiamondPath, while
     * category 4 or index 12 throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun createSticker(category: Int, index: Int): Drawable = PlaceholderIcon(categoryColors[category], glyphs[index])
}
