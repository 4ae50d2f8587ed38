/*
 * Each call returns what MathUtils.colorList gives; no list is kept here.
 */
package palette

import app.math.MathUtils

/** The colour swatches offered by the collage screen's colour bars (the shared swatch list). */
object Palettes {
	fun getColors(): ArrayList<Int> = MathUtils.colorList()
}
