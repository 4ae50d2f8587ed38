package drawables

import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

/** The upgrade screen's "remove ads" icon. Its art is missing: a plain placeholder shape. */
class BannerAdsIcon(color: Long) : PlaceholderIcon(color.toInt(), ShapePaths::makeBadgePath)
