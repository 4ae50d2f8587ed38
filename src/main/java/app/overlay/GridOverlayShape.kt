package app.overlay

import android.graphics.Path
import app.util.MathUtils
import app.view.shape.ShapeDrawable
import collage.freepoint.FreePointCell

class GridOverlayShape(
		iconWidth: Int,
		iconHeight: Int
) : ShapeDrawable(iconWidth, iconHeight, -1, -5592406) {

	override fun buildPath() {
		// The path object is reused and cleared on each rebuild.
		if (circlePath == null) circlePath = Path()
		circlePath!!.reset()

		@Suppress("UNCHECKED_CAST")
		val cellList: ArrayList<FreePointCell> = MathUtils.gridLayoutFor(shapeType, shapeSize).cells as ArrayList<FreePointCell>
		// Each cell is placed and laid out at the rect size, and its fill path is added to the
		// one combined path.
		for (cell in cellList) {
			cell.placeIn(rect.width(), rect.height())
			cell.onLayout(rect.width(), rect.height(), false)
			circlePath!!.addPath(cell.fillPath!!)
		}
	}
}
