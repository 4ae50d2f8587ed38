/*
 * Both companion helpers subtract one from the value passed. For example, mode 2 gives 1, which is
 * STROKE's ordinal.
 */
package solver.rows

/** How an icon paints: R8 passes these as ordinal + 1, and ordinal()/getMode() undo that. */
enum class PaintMode {
    FILL, STROKE, FILL_AND_STROKE, INVALID;

    companion object {
        @JvmStatic
        fun ordinal(mode: Int): Int = mode - 1

        @JvmStatic
        fun getMode(mode: Int): Int = mode - 1
    }
}
