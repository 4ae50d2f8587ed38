package app.math

/** Rounding helpers: a float size or position to whole pixels. */
object MathUtils {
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
}
