package com.fenleza.common.graphics.drawable

import android.graphics.Color
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

// Drawables of the common widgets. Their art is missing: plain placeholder shapes.

/** A colour swatch: a square in the colour set. */
class ColorSwatchDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeSquarePath) {
    fun setColor(color: Int) {
        fillPaint!!.color = color
        invalidateSelf()
    }
}

class PopupArrowDrawable : PlaceholderIcon(Color.GRAY, ShapePaths::makeTrianglePath)

class SelectedBorderDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeRingPath)
