/*
 * Each invoke returns a new ArrowIcon4 constructed with 0.
 */
package app.icons2

object ViewStateFactory : () -> ArrowIcon4 {
    override fun invoke(): ArrowIcon4 = ArrowIcon4(0)
}
