/*
 * Maps a numeric filter id to an icon drawable for that tool or shape, always built in white.
 * create keeps no state and builds a new drawable on every call, so callers never share an
 * instance. Unknown ids never fail and fall back to the text icon.
 */
package filter.factory

import android.graphics.Color

import androidx.annotation.ColorInt

import app.icons2.BaseIconDrawable

import app.shape.ArrowShape
import app.shape.BarTool
import app.shape.BracketShape
import app.shape.CircleShape
import app.shape.CornerShape
import app.shape.CrossShape
import app.shape.DoubleLineShape
import app.shape.DoubleLineShape2
import app.shape.FrameShape
import app.shape.HexagonShape
import app.shape.LineShape
import app.shape.LineShape2
import app.shape.PolygonShape
import app.shape.RectangleShape
import app.shape.RibbonShape
import app.shape.RoundedShape
import app.shape.TextShape
import app.shape.ToggleBarTool

object FilterFactory {
    @JvmStatic
    fun create(filterId: Int): BaseIconDrawable {
        // Every icon gets this one color, so changing it recolors all of them.
        @ColorInt val color = Color.WHITE
        // The ids are not contiguous. Id 12 and any id not listed, such as -1 or 99, fall through
        // to the text icon, the same as id 6. Id 100 gives the cross.
        return when (filterId) {
            16 -> RibbonShape.RibbonIcon(color)
            13 -> RoundedShape.SimpleIcon(color)
            3 -> ToggleBarTool.ToggleIcon(color)
            6 -> TextShape.TextIcon(color)
            14 -> HexagonShape.Icon(color)
            7 -> BracketShape.ChevronIcon(color)
            2 -> BarTool.BarIcon(color)
            9 -> RectangleShape.RectIcon(color)
            10 -> PolygonShape.DoubleRectIcon(color)
            0 -> LineShape2.LineIcon(color)
            5 -> LineShape.LineIcon(color)
            // Id 17 returns ArrowShape.ChevronShape, which still has to be a BaseIconDrawable to
            // fit the return type.
            17 -> ArrowShape.ChevronShape(color)
            4 -> FrameShape.FrameIcon(color)
            1 -> DoubleLineShape2.DoubleLineIcon(color)
            8 -> DoubleLineShape.DoubleLineIcon(color)
            15 -> CornerShape.Icon(color)
            100 -> CrossShape.CrossIcon(color)
            11 -> CircleShape.CircleIcon(color)

            else -> TextShape.TextIcon(color)
        }
    }
}
