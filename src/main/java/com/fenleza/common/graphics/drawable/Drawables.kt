/*
 * Defines the common widgets' drawables. Each one except the compound icon is a PlaceholderIcon
 * with a fill colour and a ShapePaths path builder. ColorSwatchDrawable and IconDrawable let
 * callers recolour the fill. CompoundIconDrawable stacks three drawables, giving each one the
 * current bounds shrunk or grown about the centre by its own factor.
 */
package com.fenleza.common.graphics.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

// Drawables of the common widgets. Their art is missing: plain placeholder shapes.

/** A colour swatch: a square in the colour set. */
class ColorSwatchDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeSquarePath) {
    fun setColor(color: Int) {
        // The new colour is written to the shared fill paint, and invalidateSelf makes the next
        // draw use it.
        fillPaint!!.color = color
        invalidateSelf()
    }
}

class PopupArrowDrawable : PlaceholderIcon(Color.GRAY, ShapePaths::makeTrianglePath)

class SelectedBorderDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeRingPath)

/** A title-bar icon: a diamond in the colour set. */
open class IconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeDiamondPath) {
    fun setColor(color: Int) {
        fillPaint!!.color = color
        invalidateSelf()
    }
}

/** A title-bar button's backing: a rounded box. */
class ButtonIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeBubbleOutlinePath)

/** Three drawables stacked in order, each in the bounds scaled about their centre by its factor. */
class CompoundIconDrawable(
    private val bottom: Drawable, private val middle: Drawable, private val top: Drawable,
    private val bottomScale: Float, private val middleScale: Float, private val topScale: Float,
) : Drawable() {
    /**
     * Layers get bounds only here, so the compound drawable's bounds must be set before it draws.
     */
    override fun onBoundsChange(bounds: Rect) {
        place(bottom, bottomScale)
        place(middle, middleScale)
        place(top, topScale)
    }

    private fun place(d: Drawable, scale: Float) {
        // For 100 by 100 bounds, a scale of 0.9 gives dx = 100 × 0.1 / 2 = 5, so the layer spans 5
        // to 95. A scale of 0.765 gives 11.75, truncated to 11. A scale above 1 makes dx negative,
        // and the layer then grows past the bounds.
        val dx = (bounds.width() * (1f - scale) / 2f).toInt()
        val dy = (bounds.height() * (1f - scale) / 2f).toInt()
        d.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy)
    }

    override fun draw(canvas: Canvas) {
        bottom.draw(canvas)
        middle.draw(canvas)
        top.draw(canvas)
    }

    /**
     * Alpha and colour filters are ignored; only the layers' own paints apply.
     */
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    /**
     * TRANSLUCENT tells the framework that pixels behind the layered icon may show through.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
