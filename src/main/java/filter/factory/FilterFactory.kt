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

/**
 * Maps a filter id to a new white icon drawable for that shape or tool.
 */
object FilterFactory {
    @JvmStatic
    fun create(filterId: Int): BaseIconDrawable {
        @ColorInt val color = Color.WHITE
        // The ids are not contiguous. Id 12 and any id not listed, such as -1 or 99, fall through
        // to the text icon, the same as id 3. Id 100 gives the circle.
        return when (filterId) {
            0 -> RibbonShape.RibbonIcon(color)
            1 -> RoundedShape.SimpleIcon(color)
            2 -> ToggleBarTool.ToggleIcon(color)
            3 -> TextShape.TextIcon(color)
            4 -> HexagonShape.Icon(color)
            5 -> BracketShape.ChevronIcon(color)
            6 -> BarTool.BarIcon(color)
            7 -> RectangleShape.RectIcon(color)
            8 -> PolygonShape.DoubleRectIcon(color)
            9 -> LineShape2.LineIcon(color)
            10 -> LineShape.LineIcon(color)
            11 -> ArrowShape.ChevronShape(color)
            13 -> FrameShape.FrameIcon(color)
            14 -> DoubleLineShape2.DoubleLineIcon(color)
            15 -> DoubleLineShape.DoubleLineIcon(color)
            16 -> CornerShape.Icon(color)
            17 -> CrossShape.CrossIcon(color)
            100 -> CircleShape.CircleIcon(color)

            else -> TextShape.TextIcon(color)
        }
    }
}
