/*
 * Abstract BaseIconDrawable created with Color.WHITE that holds a mutable integer type.
 */
package app.icons2

import android.graphics.Color

abstract class TypedIcon(var type: Int) : BaseIconDrawable(Color.WHITE) {
}
