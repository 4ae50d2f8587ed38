/*
 * Defines the home and about screens' icons as PlaceholderIcons, each white and built from one
 * ShapePaths path. MoreIconDrawable adds a dots path that is rebuilt alongside the base shape and
 * painted over it in a second colour.
 */
package com.fenleza.common.graphics.icons

import android.graphics.Canvas
import android.graphics.Color
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

// The home screen's icons. Their art is missing: plain white placeholder shapes.

class GoIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeFishPath)
class InfoIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeDotGlyphPath)
class PhotoIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeSquarePath)
class ArrowIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeArrowPath)
class SquarePhotoIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeFlagPath)
// The about screen's title bar button.
class NavigationIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeBarsPath)

/** An oval in the first colour with three dots in the second. */
class MoreIconDrawable(color: Int, private val dotColor: Int) : PlaceholderIcon(color, ShapePaths::makeCloudPath) {
    /**
     * Rebuilt whenever updatePath runs, so the dots follow the icon's size.
     */
    private val dots = android.graphics.Path()

    override fun updatePath() {
        super.updatePath()
        // Clearing the path first stops dots from earlier sizes from accumulating.
        dots.reset()
        ShapePaths.makeDotsPath(dots, size)
    }

    override fun drawIcon(canvas: Canvas) {
        super.drawIcon(canvas)
        // The base fill colour is saved and then restored after the dots, so the oval keeps the
        // first colour on the next draw.
        val color = fillPaint!!.color
        fillPaint!!.color = dotColor
        canvas.drawPath(dots, fillPaint!!)
        fillPaint!!.color = color
    }
}
