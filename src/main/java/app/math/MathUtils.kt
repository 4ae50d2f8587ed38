/*
 * Picks free-point layouts by cell count and index, rounds floats to ints and lists the colour-bar
 * swatches. buildGrid sends each count that has its own table to that table, and sends the
 * remaining counts from 1 to 9 to rows from g0_2.rowSplit. gridLayoutFor makes the same call.
 */
package app.math

import androidx.lifecycle.g0_2
import app.geometry2.ShapeFactory
import app.audio.AdsCompat
import app.audio.AudioTables
import app.audio.ShapeUtils
import app.shapes.PathUtils
import app.signals.AdSignalHelper
import com.google.android.gms.internal.ads.lp
import mesh.PatchMesh

/** Rounding helpers: a float size or position to whole pixels. */
object MathUtils {
    /** The seven-cell free-line layouts by index; index 1 and unknown ones give rows of 3, 1 and 3. */
    @JvmStatic
    fun buildShape(index: Int): lp = when (index) {
        2 -> g0_2.rowsLayout(2, 3, 2)
        3 -> g0_2.rowsLayout(4, 3)
        else -> g0_2.rowsLayout(3, 1, 3)
    }

    /**
     * Free-point layout [index] of the [cells]-cell group: five cells come from
     * shapes4.ShapeFactory.create, eight from geometry2.ShapeFactory.buildShape, four from
     * AudioTables.getShapesForPreset, six from ShapeUtils.getShapeForIndex, seven from PathUtils.createPath,
     * layout 0 of two and three cells from the tables' own first layouts (AdSignalHelper, AdsCompat);
     * the other layouts, lost, are g0_2's rows. Groups outside 1 to 9 give no lists.
     */
    @JvmStatic
    fun buildGrid(cells: Int, index: Int): PatchMesh = when {
        // Counts 4 to 8 go to their tables for every index, and these checks come before the
        // index-0 cases for 2 and 3.
        cells == 4 -> AudioTables.getShapesForPreset(index)
        cells == 5 -> app.shapes4.ShapeFactory.create(index)
        cells == 6 -> ShapeUtils.getShapeForIndex(index)
        cells == 7 -> PathUtils.createPath(index)
        cells == 8 -> ShapeFactory.buildShape(index)
        cells == 2 && index == 0 -> AdSignalHelper.createSplitShape()
        cells == 3 && index == 0 -> AdsCompat.getEdgeShapePattern()
        cells in 1..9 -> g0_2.pointRows(*g0_2.rowSplit(cells, index))
        else -> PatchMesh(null, 8, null)
    }

    @JvmStatic
    fun gridLayoutFor(cells: Int, index: Int): PatchMesh = buildGrid(cells, index)

    /**
     * Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2. NaN gives 0, and values past
     * the Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE. The four methods below return exactly
     * the same.
     */
    @JvmStatic
    fun round(v: Float): Int = Math.round(v)

    @JvmStatic
    fun roundToInt(v: Float): Int = Math.round(v)

    @JvmStatic
    fun toPixels(v: Float): Int = Math.round(v)

    @JvmStatic
    fun dpToPx(v: Float): Int = Math.round(v)

    @JvmStatic
    fun toIntSize(v: Float): Int = Math.round(v)

    @JvmStatic
    fun toArrayList(vararg values: Int): ArrayList<Int> = values.toCollection(ArrayList())

    /** The swatches of the colour bars, a new list each call (the colours of bkg_color_array). */
    @JvmStatic
    fun colorList(): ArrayList<Int> = toArrayList(
        -0x1, -0x1000000, -0x7f7f80, -0x1ac6cb, -0x47400, -0x227cb, -0xbc5fb9, -0xe1771b, -0x71db56)
    /**
     * getColorList and textStyleIds both call colorList, so each of them also returns a new
     * nine-entry list.
     */
    @JvmStatic
    fun getColorList() = colorList()
    @JvmStatic
    fun textStyleIds() = colorList()
}
