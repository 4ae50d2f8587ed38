/*
 * Single-glyph icons built on PlaceholderIcon, each fixing one ShapePaths function and a colour,
 * plus aliases that give existing types further names.
 */
package app.icons2

import android.graphics.Color
import app.dialog.ShapePaths
import app.shapes3.PathFactory3

// Icons whose art is missing: plain placeholder shapes in the colours the callers pass.

class ArrowIcon3(color: Int) : PlaceholderIcon(color, ShapePaths::makeFishPath)
class CheckIcon2 : PlaceholderIcon(Color.WHITE, ShapePaths::makeBoltPath)
class OffsetXIcon : PlaceholderIcon(Color.WHITE, ShapePaths::addRightShape)
class OffsetYIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeTrianglePath)
class OnOffIcon(color: Int) : PlaceholderIcon(color, ShapePaths::makeRingPath)
class RepeatedLinesIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeLinesPath)
/**
 * toInt cuts the Long default 0xFFFFFFFF to -1, opaque white; any ARGB literal keeps its alpha the
 * same way.
 */
class SaveIcon(color: Long = 0xFFFFFFFF) : PlaceholderIcon(color.toInt(), ShapePaths::makeShieldPath)
class ShareIcon(color: Long) : PlaceholderIcon(color.toInt(), ShapePaths::makeDotsPath)
class TintedIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeDropPath)
class VignetteIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeSwirlPath)

/** Icons drawn through onDrawIcon share the one base. */
typealias BaseShapeDrawable = BaseIconDrawable

/** Suppliers of a new empty path, like PathFactory3. */
typealias ShapeData = PathFactory3
/**
 * ShapeData, ClipPathSupplier and PathFactory3 are all the same type.
 */
typealias ClipPathSupplier = PathFactory3
