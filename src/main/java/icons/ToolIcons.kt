/*
 * Gives each footer button an icon class. The state aliases reuse existing drawables. Each
 * PlaceholderIcon subclass pairs a colour with a ShapePaths builder, chosen when the icon is
 * constructed.
 */
package icons

import android.graphics.Color
import app.dialog.ShapePaths
import app.icons2.PlaceholderIcon

// The collage and output screens' footer icons. Their art is missing: each is a plain white
// placeholder shape. The three-state button is the existing StateIconDrawable.

typealias BtnIcon = app.icons2.StateIconDrawable
/**
 * BtnIcon and StateIcon name the same class, so either name builds an identical icon.
 */
typealias StateIcon = app.icons2.StateIconDrawable
typealias RotateIcon = app.icons2.RotateIcon
typealias VignetteIcon = app.icons2.VignetteIcon

class AddIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makePlusCirclePath)
class AreaIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeSquarePath)
class BkgIcon : PlaceholderIcon(Color.WHITE, ShapePaths::addFillPath)
class BorderIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeRingPath)
class BoundsIcon : PlaceholderIcon(Color.WHITE, ShapePaths::addMirroredBase)
class ClipIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeStarPath)
class CopyIcon : PlaceholderIcon(Color.WHITE, ShapePaths::addBaseShape)
class CornerIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeWedgePath)
/**
 * Uses the same cross as DeleteIcon but a fixed colour instead of white, so the two differ only in
 * tint. toInt keeps the ARGB bits of the Long literal.
 */
class DeleteHighlightIcon : PlaceholderIcon(0xFFFF4040.toInt(), ShapePaths::makeCrossPath)
class DeleteIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeCrossPath)
class FiltersIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeDotsPath)
/**
 * Variant 0 picks the left shape; every other value, not just 1, picks the bird path.
 */
class FlipIcon(variant: Int) : PlaceholderIcon(Color.WHITE, if (variant == 0) ShapePaths::addLeftShape else ShapePaths::makeBirdPath)
class FrameWidthIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeBarsPath)
class InnerBkgIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeDotGlyphPath)
class LayoutIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeGridPath)
class PointsIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeBadgePath)
class PopupIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeBubbleOutlinePath)
class RatioIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeFlagPath)
class ReplaceIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeHookPath)
class SwapIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeArrowPath)
/**
 * Variant 0 gives the drop path and any other value gives the droplet path, chosen once at
 * construction.
 */
class ZoomIcon(variant: Int) : PlaceholderIcon(Color.WHITE, if (variant == 0) ShapePaths::makeDropPath else ShapePaths::makeDropletPath)
class BlurIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeCloudPath)
class ClipFrameIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeHeartPath)
class ColorIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeLeafPath)
class ShadowIcon : PlaceholderIcon(Color.WHITE, ShapePaths::makeArcSlicePath)
