/*
 * Rebuilds its path from the grid lines of the shape ShapeKeyHelper creates for this type and
 * size, fitting each line to the current rect and merging its fill path.
 */
package app.grid

import android.graphics.Path
import app.guide.FreeLineShape
import app.misc.ShapeKeyHelper
import app.view.shape.ShapeDrawable

class GridOutlinePath(shapeTypeV: Int, shapeSizeV: Int) : ShapeDrawable(
        shapeTypeV, shapeSizeV, -1, 0xffaaaaaa.toInt()
) {
    override fun buildPath() {
        circlePath = circlePath ?: Path()
        // Reset so that a rebuild replaces the previous lines.
        circlePath!!.reset()
        for (freeLineShape in ShapeKeyHelper.createShape(shapeType, shapeSize).gridList!!) {
            (freeLineShape as FreeLineShape).placeIn(rect.width(), rect.height())
            freeLineShape.onLayout(rect.width(), rect.height(), false)
            circlePath!!.addPath(freeLineShape.fillPath!!)
        }
    }
}
