/*
 * Maps a preset number to a fixed list of gradient stops and wraps it in a
 * GradientShapeBase.StopsHolder. Each call to getPresetStops builds a new ArrayList of
 * WeightedValue entries, each pairing an Int color with a position, so no list is shared between
 * callers. The object keeps no state, so calls may come in any order. Presets 0 to 17 are defined,
 * and every other index, negative ones included, gets the stops of preset 0.
 */
package app.palette

import app.picker.WeightedValue
import ui.gradient.GradientShapeBase

object GradientPalette {

    /**
     * Returns the gradient stops of the preset at [index]; unknown indices fall back to preset 0.
     */
    @JvmStatic
    fun getPresetStops(index: Int): GradientShapeBase.StopsHolder {
        // Stops are added in rising position order within each preset, and StopsHolder receives
        // them in the order they were added.
        val stops = ArrayList<WeightedValue>()
        // The when matches the exact Int value. The number of stops varies: presets 4, 5, 6, 8, 16
        // and 17 have three, preset 12 has five, preset 15 has six and the rest have four, so
        // callers should not assume a fixed length.
        when (index) {
            0 -> {
                // Each color is written as a hex Long literal with a leading FF byte. toInt()
                // keeps the low 32 bits, so the stored Int is negative; for example, 0xFFFDFBDA
                // becomes -132134.
                stops.add(WeightedValue(0xFFFDFBDA.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFD3D0A8.toInt(), 0.55f))
                stops.add(WeightedValue(0xFF819F7F.toInt(), 0.80f))
                // Positions are passed on unchanged, so this preset's last stop stays at 0.95 and
                // nothing here stretches it to 1.0.
                stops.add(WeightedValue(0xFF2D4659.toInt(), 0.95f))
            }
            1 -> {
                stops.add(WeightedValue(0xFFBDD8F1.toInt(), 0.0f))
                stops.add(WeightedValue(0xFF82A6CB.toInt(), 0.55f))
                stops.add(WeightedValue(0xFF3667A6.toInt(), 0.80f))
                stops.add(WeightedValue(0xFF214177.toInt(), 0.95f))
            }
            2 -> {
                stops.add(WeightedValue(0xFF24527A.toInt(), 0.0f))
                stops.add(WeightedValue(0xFF5DACBD.toInt(), 0.55f))
                stops.add(WeightedValue(0xFFA7BCB9.toInt(), 0.80f))
                stops.add(WeightedValue(0xFFE0EBEB.toInt(), 0.95f))
            }
            3 -> {
                stops.add(WeightedValue(0xFFFDC8AA.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFBD3246.toInt(), 0.65f))
                stops.add(WeightedValue(0xFF8D0033.toInt(), 0.80f))
                stops.add(WeightedValue(0xFF740021.toInt(), 1.0f))
            }
            4 -> {
                stops.add(WeightedValue(0xFFF2F5B1.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFE5C955.toInt(), 0.65f))
                stops.add(WeightedValue(0xFFE08932.toInt(), 1.0f))
            }
            5 -> {
                stops.add(WeightedValue(0xFFF0F5F9.toInt(), 0.0f))
                stops.add(WeightedValue(0xFF72818B.toInt(), 0.60f))
                stops.add(WeightedValue(0xFF1E2022.toInt(), 1.0f))
            }
            6 -> {
                stops.add(WeightedValue(0xFFF5F0E8.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFA28F70.toInt(), 0.50f))
                stops.add(WeightedValue(0xFF674F04.toInt(), 0.95f))
            }
            7 -> {
                stops.add(WeightedValue(0xFFEB2A5D.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFFF6F41.toInt(), 0.55f))
                stops.add(WeightedValue(0xFFFFB44B.toInt(), 0.80f))
                stops.add(WeightedValue(0xFFFFEB7D.toInt(), 0.95f))
            }
            8 -> {
                stops.add(WeightedValue(0xFF7C6FFF.toInt(), 0.0f))
                stops.add(WeightedValue(0xFF5CA9FF.toInt(), 0.40f))
                stops.add(WeightedValue(0xFFFFDE68.toInt(), 0.90f))
            }
            9 -> {
                stops.add(WeightedValue(0xFFFFC7C7.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFDC7646.toInt(), 0.55f))
                stops.add(WeightedValue(0xFFA45C5C.toInt(), 0.80f))
                stops.add(WeightedValue(0xFF6C476E.toInt(), 0.95f))
            }
            10 -> {
                stops.add(WeightedValue(0xFFD8B5DE.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFF9F1BF.toInt(), 0.60f))
                stops.add(WeightedValue(0xFFF6D08C.toInt(), 0.85f))
                stops.add(WeightedValue(0xFFF3B75B.toInt(), 1.0f))
            }
            11 -> {
                stops.add(WeightedValue(0xFFEADADA.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFD59DC5.toInt(), 0.55f))
                stops.add(WeightedValue(0xFFBF5CAA.toInt(), 0.80f))
                stops.add(WeightedValue(0xFF4D3A4D.toInt(), 0.95f))
            }
            12 -> {
                stops.add(WeightedValue(0xFFE4BA6F.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFFAE88E.toInt(), 0.40f))
                stops.add(WeightedValue(0xFFF0CB78.toInt(), 0.60f))
                stops.add(WeightedValue(0xFFEB5E60.toInt(), 0.80f))
                stops.add(WeightedValue(0xFFA52F57.toInt(), 0.95f))
            }
            13 -> {
                stops.add(WeightedValue(0xFF438A70.toInt(), 0.0f))
                stops.add(WeightedValue(0xFF52CEBA.toInt(), 0.40f))
                stops.add(WeightedValue(0xFF8AFFB4.toInt(), 0.70f))
                stops.add(WeightedValue(0xFFEAFF81.toInt(), 1.0f))
            }
            14 -> {
                stops.add(WeightedValue(0xFF5280A1.toInt(), 0.0f))
                stops.add(WeightedValue(0xFF75D7B6.toInt(), 0.50f))
                stops.add(WeightedValue(0xFF53C0A2.toInt(), 0.75f))
                stops.add(WeightedValue(0xFF266352.toInt(), 1.0f))
            }
            15 -> {
                // The 0% / 85% and 15% / 70% stops share their colors
                stops.add(WeightedValue(0xFF8E2735.toInt(), 0.0f))
                stops.add(WeightedValue(0xFFDEAE4F.toInt(), 0.15f))
                stops.add(WeightedValue(0xFFFAF189.toInt(), 0.35f))
                stops.add(WeightedValue(0xFFDEAE4F.toInt(), 0.70f))
                stops.add(WeightedValue(0xFF8E2735.toInt(), 0.85f))
                // The colors repeat, but the positions still rise strictly from 0.0 to 1.0, so
                // each repeated color sits at a different point along the gradient.
                stops.add(WeightedValue(0xFF611919.toInt(), 1.0f))
            }
            16 -> {
                stops.add(WeightedValue(0xFF4D63DE.toInt(), 0.0f))
                stops.add(WeightedValue(0xFF92F0DF.toInt(), 0.50f))
                stops.add(WeightedValue(0xFFFFECBA.toInt(), 1.0f))
            }
            17 -> {
                // Preset 17 is the only preset whose first stop is above 0.0; it also ends below
                // 1.0, so its stops run from 0.15 to 0.85.
                stops.add(WeightedValue(0xFF7AFF91.toInt(), 0.15f))
                stops.add(WeightedValue(0xFFFFD22E.toInt(), 0.5f))
                stops.add(WeightedValue(0xFFEE6B6B.toInt(), 0.85f))
            }
            else -> {
                // Same stops as preset 0
                stops.add(WeightedValue(0xFFFDFBDA.toInt(), 0.0f))
                // These four stops repeat preset 0's values literally, so a change to preset 0
                // must be made here too to keep the fallback identical.
                stops.add(WeightedValue(0xFFD3D0A8.toInt(), 0.55f))
                stops.add(WeightedValue(0xFF819F7F.toInt(), 0.80f))
                stops.add(WeightedValue(0xFF2D4659.toInt(), 0.95f))
            }
        }
        // Every index reaches this line with at least three stops, because every branch, the else
        // included, adds three or more.
        return GradientShapeBase.StopsHolder(stops)
    }
}
