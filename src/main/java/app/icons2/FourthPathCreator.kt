/*
 * Factory function object; each invocation returns a new, empty Path.
 */
package app.icons2

import android.graphics.Path

object FourthPathCreator : () -> Path {
    override fun invoke() = Path()
}
