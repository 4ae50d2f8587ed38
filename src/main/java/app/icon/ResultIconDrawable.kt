package app.icon

import android.graphics.Color
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

/** The image category's result icon. Its art is missing: a plain blue placeholder shape, seen on the white tile. */
class ResultIconDrawable : PlaceholderIcon(Color.rgb(0x3F, 0x51, 0xB5), ShapePaths::makeFrownPath)
