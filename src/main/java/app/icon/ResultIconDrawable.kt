package app.icon

import android.graphics.Color
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

/** The image category's result icon. Its art is missing: a plain white placeholder shape. */
class ResultIconDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeFrownPath)
