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
            0 -> RibbonShape.Icon(color)
            1 -> RoundedShape.Icon(color)
            2 -> ToggleBarTool.Icon(color)
            3 -> TextShape.Icon(color)
            4 -> HexagonShape.Icon(color)
            5 -> BracketShape.Icon(color)
            6 -> BarTool.Icon(color)
            7 -> RectangleShape.Icon(color)
            8 -> PolygonShape.Icon(color)
            9 -> LineShape2.Icon(color)
            10 -> LineShape.Icon(color)
            11 -> ArrowShape.Icon(color)
            13 -> FrameShape.Icon(color)
            14 -> DoubleLineShape2.Icon(color)
            15 -> DoubleLineShape.Icon(color)
            16 -> CornerShape.Icon(color)
            17 -> CrossShape.Icon(color)
            100 -> CircleShape.Icon(color)

            else -> TextShape.Icon(color)
        }
    }
}
