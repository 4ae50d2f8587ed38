/*
 * Draws a rounded frame holding three rows of small rounded cells, with a solid triangle below it.
 * topPath, stroked, carries the frame and every cell outline; bottomPath, filled and read through
 * secondaryPath, repeats three of those cells so they appear solid, and adds the triangle.
 * updatePath rebuilds both from size on each bounds change, and drawIcon strokes then fills them,
 * so the solid cells paint over their outlines. All coordinates are fractions of size in the
 * square's local space.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import androidx.fragment.app.o0_2

class GridIcon : BaseIconDrawable(Color.WHITE) {

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(topPath, strokePaint!!)
        val secondaryPath = secondaryPath
        canvas.drawPath(secondaryPath, fillPaint!!)
    }

    /**
     * Both paths are reused: updatePath resets them instead of allocating new ones.
     */
    private val topPath by lazy { Path() }
    private val bottomPath by lazy { Path() }

    override fun updatePath() {
        topPath.reset()
        // Frame: corners of radius 0.05 made with quadratic curves, top edge at 0.23, bottom at
        // 0.77, sides at 0.1 and 0.9. For size 100 it spans 10 to 90 across and 23 to 77 down
        // before the final shift.
        topPath.moveTo(size * 0.1f, size * 0.28f)
        topPath.quadTo(size * 0.1f, size * 0.23f, size * 0.15f, size * 0.23f)
        topPath.lineTo(size * 0.85f, size * 0.23f)
        topPath.quadTo(size * 0.9f, size * 0.23f, size * 0.9f, size * 0.28f)
        topPath.lineTo(size * 0.9f, size * 0.72f)
        topPath.quadTo(size * 0.9f, size * 0.77f, size * 0.85f, size * 0.77f)
        topPath.lineTo(size * 0.15f, size * 0.77f)

        // o0_2.d gets the path, the control (0.10, 0.77) and end (0.10, 0.72) points of the
        // frame's bottom-left corner, size and a fraction; its result is used as the left x of the
        // first cell in every row.
        val adsLine1Start = o0_2.d(
            topPath,
            size * 0.10f,
            size * 0.77f,
            size * 0.10f,
            size * 0.72f,
            size,
            0.175f
        )

        // Row one: five cells between y 0.292 and 0.395, each 0.09 wide with corner radius 0.018,
        // whose hard-coded corner points sit 0.018 right of 0.175, 0.315, 0.455, 0.595 and 0.735.
        topPath.moveTo(adsLine1Start, size * 0.31f)
        topPath.quadTo(adsLine1Start, size * 0.292f, size * 0.193f, size * 0.292f)
        topPath.lineTo(size * 0.247f, size * 0.292f)
        topPath.quadTo(size * 0.265f, size * 0.292f, size * 0.265f, size * 0.31f)
        topPath.lineTo(size * 0.265f, size * 0.377f)
        topPath.quadTo(size * 0.265f, size * 0.395f, size * 0.247f, size * 0.395f)
        topPath.lineTo(size * 0.193f, size * 0.395f)

        // Each call takes the previous cell's bottom-left corner points and the next cell's
        // fraction; the result becomes the next cell's left x.
        val adsLine1End = o0_2.d(
            topPath,
            adsLine1Start,
            size * 0.395f,
            adsLine1Start,
            size * 0.377f,
            size,
            0.315f
        )
        topPath.moveTo(adsLine1End, size * 0.31f)
        topPath.quadTo(adsLine1End, size * 0.292f, size * 0.333f, size * 0.292f)
        topPath.lineTo(size * 0.387f, size * 0.292f)
        topPath.quadTo(size * 0.405f, size * 0.292f, size * 0.405f, size * 0.31f)
        topPath.lineTo(size * 0.405f, size * 0.377f)
        topPath.quadTo(size * 0.405f, size * 0.395f, size * 0.387f, size * 0.395f)
        topPath.lineTo(size * 0.333f, size * 0.395f)

        val adsLine2Start = o0_2.d(
            topPath,
            adsLine1End,
            size * 0.395f,
            adsLine1End,
            size * 0.377f,
            size,
            0.455f
        )
        topPath.moveTo(adsLine2Start, size * 0.31f)
        topPath.quadTo(adsLine2Start, size * 0.292f, size * 0.473f, size * 0.292f)
        topPath.lineTo(size * 0.527f, size * 0.292f)
        topPath.quadTo(size * 0.545f, size * 0.292f, size * 0.545f, size * 0.31f)
        topPath.lineTo(size * 0.545f, size * 0.377f)
        topPath.quadTo(size * 0.545f, size * 0.395f, size * 0.527f, size * 0.395f)
        topPath.lineTo(size * 0.473f, size * 0.395f)

        val adsLine2End = o0_2.d(
            topPath,
            adsLine2Start,
            size * 0.395f,
            adsLine2Start,
            size * 0.377f,
            size,
            0.595f
        )
        topPath.moveTo(adsLine2End, size * 0.31f)
        topPath.quadTo(adsLine2End, size * 0.292f, size * 0.613f, size * 0.292f)
        topPath.lineTo(size * 0.667f, size * 0.292f)
        topPath.quadTo(size * 0.685f, size * 0.292f, size * 0.685f, size * 0.31f)
        topPath.lineTo(size * 0.685f, size * 0.377f)
        topPath.quadTo(size * 0.685f, size * 0.395f, size * 0.667f, size * 0.395f)
        topPath.lineTo(size * 0.613f, size * 0.395f)

        val adsLine3Start = o0_2.d(
            topPath,
            adsLine2End,
            size * 0.395f,
            adsLine2End,
            size * 0.377f,
            size,
            0.735f
        )
        topPath.moveTo(adsLine3Start, size * 0.31f)
        topPath.quadTo(adsLine3Start, size * 0.292f, size * 0.753f, size * 0.292f)
        topPath.lineTo(size * 0.807f, size * 0.292f)
        topPath.quadTo(size * 0.825f, size * 0.292f, size * 0.825f, size * 0.31f)
        topPath.lineTo(size * 0.825f, size * 0.377f)
        topPath.quadTo(size * 0.825f, size * 0.395f, size * 0.807f, size * 0.395f)
        topPath.lineTo(size * 0.753f, size * 0.395f)

        // This result starts row two, not a sixth cell: its cell sits at y 0.448 to 0.552 with its
        // corner point at 0.403.
        val adsLine3End = o0_2.d(
            topPath,
            adsLine3Start,
            size * 0.395f,
            adsLine3Start,
            size * 0.377f,
            size,
            0.385f
        )
        // Row two is built out of order: the cells at 0.385 to 0.475 and 0.525 to 0.615 first,
        // then the wider 0.175 to 0.292 cell and the 0.708 to 0.825 cell.
        topPath.moveTo(adsLine3End, size * 0.466f)
        topPath.quadTo(adsLine3End, size * 0.448f, size * 0.403f, size * 0.448f)
        topPath.lineTo(size * 0.457f, size * 0.448f)
        topPath.quadTo(size * 0.475f, size * 0.448f, size * 0.475f, size * 0.466f)
        topPath.lineTo(size * 0.475f, size * 0.534f)
        topPath.quadTo(size * 0.475f, size * 0.552f, size * 0.457f, size * 0.552f)
        topPath.lineTo(size * 0.403f, size * 0.552f)

        val adsLine4Start = o0_2.d(
            topPath,
            adsLine3End,
            size * 0.552f,
            adsLine3End,
            size * 0.534f,
            size,
            0.525f
        )
        topPath.moveTo(adsLine4Start, size * 0.466f)
        topPath.quadTo(adsLine4Start, size * 0.448f, size * 0.543f, size * 0.448f)
        topPath.lineTo(size * 0.597f, size * 0.448f)
        topPath.quadTo(size * 0.615f, size * 0.448f, size * 0.615f, size * 0.466f)
        topPath.lineTo(size * 0.615f, size * 0.534f)
        topPath.quadTo(size * 0.615f, size * 0.552f, size * 0.597f, size * 0.552f)
        topPath.lineTo(size * 0.543f, size * 0.552f)
        topPath.quadTo(adsLine4Start, size * 0.552f, adsLine4Start, size * 0.534f)
        topPath.close()

        topPath.moveTo(adsLine1Start, size * 0.466f)
        topPath.quadTo(adsLine1Start, size * 0.448f, size * 0.193f, size * 0.448f)
        topPath.lineTo(size * 0.274f, size * 0.448f)
        topPath.quadTo(size * 0.292f, size * 0.448f, size * 0.292f, size * 0.466f)
        topPath.lineTo(size * 0.292f, size * 0.534f)
        topPath.quadTo(size * 0.292f, size * 0.552f, size * 0.274f, size * 0.552f)
        topPath.lineTo(size * 0.193f, size * 0.552f)

        // Result used twice: as the left x of row two's last cell, and as the y of row three's
        // bottom edge.
        val adsLine2Start2 = o0_2.d(
            topPath,
            adsLine1Start,
            size * 0.552f,
            adsLine1Start,
            size * 0.534f,
            size,
            0.708f
        )
        topPath.moveTo(adsLine2Start2, size * 0.466f)
        topPath.quadTo(adsLine2Start2, size * 0.448f, size * 0.726f, size * 0.448f)
        topPath.lineTo(size * 0.807f, size * 0.448f)
        topPath.quadTo(size * 0.825f, size * 0.448f, size * 0.825f, size * 0.466f)
        topPath.lineTo(size * 0.825f, size * 0.534f)
        topPath.quadTo(size * 0.825f, size * 0.552f, size * 0.807f, size * 0.552f)
        topPath.lineTo(size * 0.726f, size * 0.552f)

        // adsLine2End2, from fraction 0.623, serves as a y coordinate: the top of row three's
        // straight sides, 0.018 below its 0.605 top edge.
        val adsLine2End2 = o0_2.d(
            topPath,
            adsLine2Start2,
            size * 0.552f,
            adsLine2Start2,
            size * 0.534f,
            size,
            0.623f
        )
        // Row three: three cells between y 0.605 and 0.708, namely 0.175 to 0.265, a wide cell
        // from adsLine1End to adsLine2End, and a last cell ending at 0.825.
        topPath.moveTo(adsLine1Start, adsLine2End2)
        topPath.quadTo(adsLine1Start, size * 0.605f, size * 0.193f, size * 0.605f)
        topPath.lineTo(size * 0.247f, size * 0.605f)
        topPath.quadTo(size * 0.265f, size * 0.605f, size * 0.265f, adsLine2End2)
        topPath.lineTo(size * 0.265f, size * 0.69f)
        topPath.quadTo(size * 0.265f, adsLine2Start2, size * 0.247f, adsLine2Start2)
        topPath.lineTo(size * 0.193f, adsLine2Start2)
        topPath.quadTo(adsLine1Start, adsLine2Start2, adsLine1Start, size * 0.69f)
        topPath.close()

        topPath.moveTo(adsLine1End, adsLine2End2)
        topPath.quadTo(adsLine1End, size * 0.605f, size * 0.333f, size * 0.605f)
        topPath.lineTo(size * 0.577f, size * 0.605f)
        topPath.quadTo(adsLine2End, size * 0.605f, adsLine2End, adsLine2End2)
        topPath.lineTo(adsLine2End, size * 0.69f)
        topPath.quadTo(adsLine2End, adsLine2Start2, size * 0.577f, adsLine2Start2)
        topPath.lineTo(size * 0.333f, adsLine2Start2)

        // endingAdLine1 gives the left x of row three's last cell, whose corner point is
        // hard-coded at 0.664.
        val endingAdLine1 = o0_2.d(
            topPath,
            adsLine1End,
            adsLine2Start2,
            adsLine1End,
            size * 0.69f,
            size,
            0.646f
        )
        topPath.moveTo(endingAdLine1, adsLine2End2)
        topPath.quadTo(endingAdLine1, size * 0.605f, size * 0.664f, size * 0.605f)
        topPath.lineTo(size * 0.807f, size * 0.605f)
        topPath.quadTo(size * 0.825f, size * 0.605f, size * 0.825f, adsLine2End2)
        topPath.lineTo(size * 0.825f, size * 0.69f)
        topPath.quadTo(size * 0.825f, adsLine2Start2, size * 0.807f, adsLine2Start2)
        topPath.lineTo(size * 0.664f, adsLine2Start2)
        topPath.quadTo(endingAdLine1, adsLine2Start2, endingAdLine1, size * 0.69f)
        topPath.close()
        // Thin stroke, 2 for size 100, so the 0.05 gaps between cells stay open.
        strokePaint!!.strokeWidth = size * 0.02F

        // The filled path repeats three outlined cells at the same coordinates: row two's 0.708 to
        // 0.825 cell and row three's first and last cells.
        secondaryPath.reset()
        secondaryPath.moveTo(size * 0.708f, size * 0.466f)
        secondaryPath.quadTo(size * 0.708f, size * 0.448f, size * 0.726f, size * 0.448f)
        secondaryPath.lineTo(size * 0.807f, size * 0.448f)
        secondaryPath.quadTo(size * 0.825f, size * 0.448f, size * 0.825f, size * 0.466f)
        secondaryPath.lineTo(size * 0.825f, size * 0.534f)
        secondaryPath.quadTo(size * 0.825f, size * 0.552f, size * 0.807f, size * 0.552f)
        secondaryPath.lineTo(size * 0.726f, size * 0.552f)

        // Passed the fraction 0.175, its result is the left x of the repeated first cell of row
        // three.
        val adsLine4Start2 = o0_2.d(
            secondaryPath,
            size * 0.708f,
            size * 0.552f,
            size * 0.708f,
            size * 0.534f,
            size,
            0.175f,
        )
        secondaryPath.moveTo(adsLine4Start2, size * 0.623f)
        secondaryPath.quadTo(adsLine4Start2, size * 0.605f, size * 0.193f, size * 0.605f)
        secondaryPath.lineTo(size * 0.247f, size * 0.605f)
        secondaryPath.quadTo(size * 0.265f, size * 0.605f, size * 0.265f, size * 0.623f)
        secondaryPath.lineTo(size * 0.265f, size * 0.69f)
        secondaryPath.quadTo(size * 0.265f, size * 0.708f, size * 0.247f, size * 0.708f)
        secondaryPath.lineTo(size * 0.193f, size * 0.708f)

        // Fraction 0.646 gives the left x of the repeated last cell of row three.
        val adsLine5Start = o0_2.d(
            secondaryPath,
            adsLine4Start2,
            size * 0.708f,
            adsLine4Start2,
            size * 0.69f,
            size,
            0.646f,
        )
        secondaryPath.moveTo(adsLine5Start, size * 0.623f)
        secondaryPath.quadTo(adsLine5Start, size * 0.605f, size * 0.664f, size * 0.605f)
        secondaryPath.lineTo(size * 0.807f, size * 0.605f)
        secondaryPath.quadTo(size * 0.825f, size * 0.605f, size * 0.825f, size * 0.623f)
        secondaryPath.lineTo(size * 0.825f, size * 0.69f)
        secondaryPath.quadTo(size * 0.825f, size * 0.708f, size * 0.807f, size * 0.708f)
        secondaryPath.lineTo(size * 0.664f, size * 0.708f)
        secondaryPath.quadTo(adsLine5Start, size * 0.708f, adsLine5Start, size * 0.69f)
        secondaryPath.close()

        // Shifts the frame and cells up by 3% of size; for size 100 the frame then spans y 20 to
        // 74.
        topPath.offset(0f, size * -0.03f)
        secondaryPath.offset(0f, size * -0.03f)


        // Added after the shift so the triangle stays at y 0.8 to 0.9, a downward point centered
        // at x 0.5 under the frame, filled along with the cells.
        secondaryPath.moveTo(size * 0.4f, size * 0.8f)
        secondaryPath.lineTo(size * 0.6f, size * 0.8f)
        secondaryPath.lineTo(size * 0.5f, size * 0.9f)
        secondaryPath.close()
    }

    /**
     * Alias for bottomPath; drawIcon and updatePath both reach it through this getter.
     */
    private val secondaryPath: Path get() = bottomPath
}
