package app.icons3

import android.graphics.Color
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

/** The footer's style button. Its art is missing: a plain white placeholder shape. */
class StyleIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeStarBurstPath)
