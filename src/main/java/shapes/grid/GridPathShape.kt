package shapes.grid

import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.collage.FreeBoundGridItem
import app.view.shape.ShapeDrawable

class GridPathShape(shapeType: Int , shapeSize: Int) : ShapeDrawable(shapeType, shapeSize, Color.WHITE, 0xFFAAAAAA.toInt()) {
    override fun buildPath() {
        // circlePath is created and stored on the first build, then reused. reset drops the
        // outline from the previous build.
        var mainPath=circlePath?:Path().also { circlePath =it }
        mainPath.reset()

        (g0_2.l(shapeType, shapeSize).i as ArrayList<*>).let {
            it.forEach {
                with(it as FreeBoundGridItem){
                    // placeIn gets this shape's rect size before the item's bounds are read, so
                    // the two steps must stay in this order.
                    placeIn(this@GridPathShape.rect.width(), this@GridPathShape.rect.height())
                    val itemPath= Path()
                    itemPath.addRect(RectF(viewRect) , Path.Direction.CW)
                    mainPath.addPath(itemPath)
                }
            }

        }

    }
}
