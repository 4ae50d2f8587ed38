/*
 * Supplies photo-filter presets by index, along with a small vignette overlay. getFilterName and
 * getColorMatrix share indices 0 to 17, so an index names one preset and selects its colour
 * matrix. Any other index falls back to "Filter" and to an identity matrix, so an out-of-range
 * index leaves colours unchanged. createVignetteBitmap builds a fresh dark-edged bitmap on each
 * call, and callers can scale it over an image. The FilterUtils object only forwards to these
 * top-level functions.
 */
package app.filter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader

/**
 * Index 0 is "AOLDE", 17 is "ROSHA", and any negative or larger index gives "Filter". Keep this
 * list in step with getColorMatrix so a name matches its matrix.
 */
fun getFilterName(index:Int):String = when(index){
    0->"AOLDE"
    1->"BRIN"
    2->"CLOKE"
    3->"DUlTER"
    4->"ELSHU"
    5->"FULING"
    6->"GLEAR"
    7->"HOMO"
    8->"INAY"
    9->"JOGO"
    10->"KLONA"
    11->"LONINA"
    12->"MESHA"
    13->"NAGO"
    14->"OREGON"
    15->"PUBE"
    16->"QUOKA"
    17->"ROSHA"
    else->"Filter"
}

/**
 * Each result has twenty floats in four rows of five, the 4x5 row-major layout
 * android.graphics.ColorMatrix takes. Each row holds four channel weights and then a constant
 * offset. In every preset the last row passes alpha through unchanged. A new array is returned on
 * each call, so a caller may modify it.
 */
fun getColorMatrix(index: Int): FloatArray = when (index) {
    // Read as a ColorMatrix, a red input of 200 gives 1.3 × 200 − 8.25 = 251.75 for red, and a
    // blue input of 200 gives 0.975 × 200 − 8.25 = 186.75 for blue.
    0 -> floatArrayOf(
        1.3000F, 0.0000F, 0.0000F, 0.0000F, -8.2500F,
        0.0000F, 1.1050F, 0.0000F, 0.0000F, -8.2500F,
        0.0000F, 0.0000F, 0.9750F, 0.0000F, -8.2500F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    1 -> floatArrayOf(
        1.2000F, 0.0000F, 0.0000F, 0.0000F, -25.5000F,
        0.0000F, 1.2000F, 0.0000F, 0.0000F, -25.5000F,
        0.0000F, 0.0000F, 1.0360F, 0.0000F, -25.5000F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    2 -> floatArrayOf(
        1.1000F, 0.2050F, 0.0310F, 0.0000F, -30.0000F,
        0.1370F, 1.2000F, 0.0310F, 0.0000F, -25.0000F,
        0.1370F, 0.2050F, 1.0320F, 0.0000F, -46.6650F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    3 -> floatArrayOf(
        1.0350F, 0.0000F, 0.0000F, 0.0000F, 3.8750F,
        0.0000F, 1.4950F, 0.0000F, 0.0000F, -42.1250F,
        0.0000F, 0.0000F, 1.0350F, 0.0000F, 3.8750F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    4 -> floatArrayOf(
        1.2160F, 0.0760F, 0.0110F, 0.0000F, -29.4100F,
        0.0280F, 1.0260F, 0.0110F, 0.0000F, -19.5100F,
        0.0280F, 0.0760F, 1.4370F, 0.0000F, -78.9090F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    5 -> floatArrayOf(
        0.8720F, 0.2140F, 0.0170F, 0.0000F, -18.8200F,
        0.0440F, 1.4100F, 0.0170F, 0.0000F, -74.0200F,
        0.0440F, 0.2140F, 0.9370F, 0.0000F, -64.8200F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    6 -> floatArrayOf(
        1.5500F, 0.0000F, 0.0000F, 0.0000F, -50.1250F,
        0.0000F, 1.3950F, 0.0000F, 0.0000F, -60.1250F,
        0.0000F, 0.0000F, 2.3250F, 0.0000F, -160.1250F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    7 -> floatArrayOf(
        0.9600F, 0.0000F, 0.0000F, 0.0000F, 5.0000F,
        0.0000F, 1.3200F, 0.0000F, 0.0000F, -45.5000F,
        0.0000F, 0.0000F, 1.5600F, 0.0000F, -95.5000F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    // All three colour rows are identical, so red, green and blue each get the same weighted sum.
    // The result is monochrome: grey 100 becomes 1.3 × 100 − 18.25 = 81.75 in every channel.
    8 -> floatArrayOf(
        0.2770F, 0.9290F, 0.0940F, 0.0000F, -18.2500F,
        0.2770F, 0.9290F, 0.0940F, 0.0000F, -18.2500F,
        0.2770F, 0.9290F, 0.0940F, 0.0000F, -18.2500F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    9 -> floatArrayOf(
        1.6800F, 0.0000F, 0.0000F, 0.0000F, -71.0000F,
        0.0000F, 1.8200F, 0.0000F, 0.0000F, -81.0000F,
        0.0000F, 0.0000F, 1.5400F, 0.0000F, -1.0000F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    10 -> floatArrayOf(
        1.2150F, 0.0000F, 0.0000F, 0.0000F, -14.6250F,
        0.0000F, 1.6200F, 0.0000F, 0.0000F, -74.6250F,
        0.0000F, 0.0000F, 1.0800F, 0.0000F, -4.6250F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    11 -> floatArrayOf(
        1.5600F, 0.0000F, 0.0000F, 0.0000F, -40.5000F,
        0.0000F, 1.4400F, 0.0000F, 0.0000F, -40.5000F,
        0.0000F, 0.0000F, 1.3200F, 0.0000F, -40.5000F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    12 -> floatArrayOf(
        0.8680F, 0.4000F, 0.0270F, 0.0000F, -8.3500F,
        0.1080F, 1.2420F, 0.0270F, 0.0000F, -56.4500F,
        0.1080F, 0.4000F, 0.5980F, 0.0000F, -8.3500F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    13 -> floatArrayOf(
        0.9840F, 0.3500F, 0.0310F, 0.0000F, -7.0500F,
        0.1220F, 1.0820F, 0.0310F, 0.0000F, -7.0500F,
        0.1220F, 0.3500F, 0.6770F, 0.0000F, -7.0500F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    14 -> floatArrayOf(
        0.9400F, 0.3520F, 0.0230F, 0.0000F, -8.1750F,
        0.0780F, 1.5000F, 0.0230F, 0.0000F, -50.0250F,
        0.0780F, 0.3520F, 0.7880F, 0.0000F, -1.4250F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    15 -> floatArrayOf(
        0.7380F, 0.6040F, 0.0520F, 0.0000F, 2.6050F,
        0.1380F, 1.3840F, 0.0520F, 0.0000F, -45.3950F,
        0.1380F, 0.6040F, 0.7120F, 0.0000F, -27.3950F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    16 -> floatArrayOf(
        1.1650F, 0.3950F, 0.0600F, 0.0000F, -79.8070F,
        0.2650F, 0.7960F, 0.0600F, 0.0000F, -10.5070F,
        0.2650F, 0.3950F, 0.6600F, 0.0000F, -33.6070F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    17 -> floatArrayOf(
        0.7190F, 0.3900F, 0.0300F, 0.0000F, -5.3990F,
        0.0890F, 1.2090F, 0.0300F, 0.0000F, -55.7990F,
        0.0890F, 0.3900F, 0.6600F, 0.0000F, -5.3990F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )

    else -> floatArrayOf(
        1.0000F, 0.0000F, 0.0000F, 0.0000F, 0.0000F,
        0.0000F, 1.0000F, 0.0000F, 0.0000F, 0.0000F,
        0.0000F, 0.0000F, 1.0000F, 0.0000F, 0.0000F,
        0.0000F, 0.0000F, 0.0000F, 1.0000F, 0.0000F
    )
}

/**
 * Draws a 30×30 radial gradient whose transparency shrinks toward the edges. Each call allocates a
 * new bitmap.
 */
fun createVignetteBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The gradient radius is 24 and its centre is at (15, 15). Since the corners are only about
    // 21.2 from the centre, the whole bitmap lies inside the gradient.
    val covar = 30f * 0.8f
    val cover = 30f * 0.5f
    // Alpha stays 0 out to 0.3 of the radius and reaches 112 at 0.6. From 0.9 it holds at 224, and
    // CLAMP keeps that value past the edge. At an edge midpoint (15/24 ≈ 0.625) alpha is about
    // 121. At a corner (≈0.884) it is about 218.
    val radGra = RadialGradient(
        cover, cover, covar, intArrayOf(
            0, 0, Color.argb(112, 0, 0, 0), Color.argb(224, 0, 0, 0), Color.argb(224, 0, 0, 0)
        ), floatArrayOf(0f, 0.3f, 0.6f, 0.9f, 1.0f), Shader.TileMode.CLAMP
    )
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isDither = true
        isFilterBitmap = true
        shader = radGra
    }
    canvas.drawPaint(paint)
    paint.shader = null
    return bitmap
}

/** The functions above, for callers that name them through FilterUtils. */
object FilterUtils {
    /**
     * The package-qualified names reach the top-level functions rather than these same members,
     * which would otherwise recurse.
     */
    fun getFilterName(index: Int) = app.filter.getFilterName(index)
    fun getColorMatrix(index: Int) = app.filter.getColorMatrix(index)
    fun createVignetteBitmap() = app.filter.createVignetteBitmap()
}
