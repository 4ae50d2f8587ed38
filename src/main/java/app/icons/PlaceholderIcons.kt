/*
 * White single-glyph icons built on PlaceholderIcon. Where a constructor takes a flag or variant,
 * it only picks which of two ShapePaths glyphs is drawn.
 */
package app.icons

import android.graphics.Color
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

// Child icons of the composite icons. Their art is missing: each is a plain placeholder shape,
// in the colour the caller passes, else white.

class ClipShape : PlaceholderIcon(Color.WHITE, ShapePaths::makeArcSlicePath)
/**
 * Variant 0 gives a filled disc; every other value gives a ring.
 */
class DotDrawable(variant: Int) : PlaceholderIcon(Color.WHITE, if (variant == 0) ShapePaths::makeDotGlyphPath else ShapePaths::makeRingPath)
class FaceIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeSmilePath)
class LowerPathSupplier : PlaceholderIcon(Color.WHITE, ShapePaths::makeWavePath)
class PencilIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeArmPath)
class PillDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeBubbleOutlinePath)
class SpriteDrawable : PlaceholderIcon(Color.WHITE, ShapePaths::makeGearPath)
class SunRayIcon(rays: Boolean) : PlaceholderIcon(Color.WHITE, if (rays) ShapePaths::makeStarBurstPath else ShapePaths::makeDotGlyphPath)
/**
 * toInt keeps the low 32 bits, so an ARGB Long such as 0xFF3F51B5 keeps both its alpha and its
 * colour.
 */
class TintedShapeDrawable(color: Long) : PlaceholderIcon(color.toInt(), ShapePaths::makeStarPath)
class UsersIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeDotsPath)
/**
 * true gives an upward-pointing triangle, false a square.
 */
class WarningIcon(useTriangle: Boolean) : PlaceholderIcon(Color.WHITE, if (useTriangle) ShapePaths::makeBirdPath else ShapePaths::makeSquarePath)
