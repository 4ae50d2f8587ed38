/*
 * Describes a crop clip that is one of twenty preset outlines, chosen by the integer in type, on
 * top of the rectangle state kept by ClipRectHolder. Shapes.scaleFor gives the width and height
 * proportions each outline is drawn for. Several addShapePath branches divide the rect width by
 * that same factor, so a rect in those proportions comes out filled. addShapePath appends the
 * chosen outline to a caller's android.graphics.Path. Most branches trace at the origin and then
 * offset the Path to the rect's top-left corner, which moves every contour already in that Path as
 * well.
 */
package app.crop3

import android.graphics.Path
import android.graphics.RectF
import app.crop2.SizeF
import app.curves.CurveMath
import app.paint.PathCurves

/**
 * A ClipRectHolder whose clip region is a preset shape; copy and getKind let code holding a
 * ClipRectHolder duplicate it and tell this kind apart without a type check.
 */
class ShapeClip : ClipRectHolder {

    // Which shape from Shapes.

    var type = 0


    /**
     * Starts with type 0, which is Shapes.CIRCLE, and hands null to setRect so the base class sets
     * up the rectangle itself.
     */
    constructor() {
        setRect(null)
    }

    /**
     * Copy constructor: takes the shape index and passes the source's rect through setRect, so any
     * handling setRect applies to a new rect also applies to copies.
     */
    constructor(shapeClip: ShapeClip) {
        type = shapeClip.type
        setRect(shapeClip.rect)
    }

    override
    /**
     * Returns a new ShapeClip built by the copy constructor, so the result carries the same type
     * and rect as this one.
     */
    fun copy() : ClipRectHolder {
        return ShapeClip(this)
    }

    override
    /**
     * ShapeClip reports kind 1; other ClipRectHolder subclasses are told apart from it by this
     * number.
     */
    fun getKind() : Int {
        return 1
    }

    /**
     * Index constants for type plus the geometry for each one; scaleFor and addShapePath must be
     * kept in step when a shape is added or its outline changes.
     */
    object Shapes {
        const val CIRCLE = 0
        const val FOLIAGE = 1
        const val ARCH = 2
        const val UNARCH = 3
        const val VASE = 4
        const val PEAR = 5
        const val POMEGRANATE = 6
        const val HEXAGON = 7
        const val HEXAGON_ROT = 8
        const val DIAMOND = 9
        const val DIAMOND_ROT = 10
        const val PENTA = 11
        const val PENTA_IMP = 12
        const val HOUSE = 13
        const val PENTA_INV = 14
        const val RECTANGLE = 15
        const val RECTANGLE_ROT = 16
        const val TRI_TOP = 17
        const val TRI_BOT = 18
        const val STAR = 19

        /**
         * Returns width and height factors for the given shape index; CIRCLE, PENTA, STAR and any
         * index outside the table keep the 1 by 1 default. For HEXAGON, for example, the result is
         * 1.732 wide by 1.916 high, so a rect 173.2 wide should be 191.6 high.
         */
        fun scaleFor(type : Int) : SizeF {
            val size = SizeF(1f, 1f)
            // Each branch writes over the defaults in place; types with no branch fall through and
            // return the object unchanged.
            when (type) {
                FOLIAGE -> { size.width = 1f; size.height = 0.88f }
                ARCH, UNARCH -> { size.width = 1f; size.height = 0.9375f }
                VASE -> { size.width = 0.93f; size.height = 0.89f }
                PEAR, POMEGRANATE -> { size.width = 0.96f; size.height = 0.926f }
                HEXAGON -> { size.width = 1.732f; size.height = 1.916f }
                HEXAGON_ROT -> { size.width = 1.916f; size.height = 1.732f }
                DIAMOND, DIAMOND_ROT -> { size.width = 0.89f; size.height = 0.792f }
                PENTA_IMP, HOUSE, PENTA_INV -> { size.width = 1f; size.height = 0.952f }
                RECTANGLE -> { size.width = 1.732f; size.height = 2f }
                RECTANGLE_ROT -> { size.width = 2f; size.height = 1.732f }
                TRI_TOP, TRI_BOT -> { size.width = 2f; size.height = 1.732f }
            }
            return size
        }

        /**
         * Appends the outline for type to path, fitted to rect; an index with no branch leaves
         * path untouched. Branches that end in path.offset shift the whole Path, so contours
         * already in path move too unless it is empty on entry.
         */
        fun addShapePath(path : Path, type : Int, rect : RectF) {
            when (type) {
                // The oval is added straight at rect's own coordinates, so no offset step follows,
                // and rect's height is honoured, unlike the shapes scaled from width alone.
                CIRCLE -> {
                    path.addOval(rect, Path.Direction.CW)
                }

                FOLIAGE -> {
                    // Every coordinate scales from rect's width alone; rect's height is not read.
                    // scaleFor's 0.88 height factor is the proportion the outline expects.
                    val size = rect.width()
                    val topX = size * 0.5f
                    val topY = size * 0.173f
                    path.moveTo(topX, topY)
                    val c1x = size * 0.647f
                    val c1y = size * -0.1f
                    val c2y = size * -0.04f
                    val sideY = size * 0.309f
                    path.cubicTo(c1x, c1y, size * 1.012f, c2y, size * 0.996f, sideY)
                    // the helpers add the lower curves and return the next x coordinate
                    path.cubicTo(
                        CurveMath.quadAndScale(size, 0.004f, path,
                            PathCurves.quadAndScale(size, 0.876f, path, size * 0.974f, c1x, topX, size, 0.026f),
                            c1x, sideY, size, -0.012f),
                        c2y, size * 0.353f, c1y, topX, topY)
                    // close joins the last point back to the starting point at (0.5, 0.173) times
                    // size before the contour is shifted.
                    path.close()
                    // The outline was traced at the origin, so this step moves it to the rect's
                    // corner; for a rect at (40, 60), every point shifts right 40 and down 60.
                    path.offset(rect.left, rect.top)
                }

                // An arc over an oval 1.0 by 0.8125 times size forms the top, and a curve closes
                // the bottom; all points scale from rect's width.
                ARCH -> {
                    val size = rect.width()
                    val sx = size * 0.0f
                    val oval = RectF(sx, sx, size * 1.0f, size * 0.8125f)
                    // The negative sweep runs the arc 250 degrees counterclockwise from the 70
                    // degree point, leaving a gap below the oval for the curve that follows.
                    path.arcTo(oval, 70.0f, -250.0f)
                    path.cubicTo(PathCurves.quadAndScale(size, 0.925f, path, 0.0f, size * 0.7f, size * 0.57f, size, 0.725f),
                        size * 0.975f, size * 0.53f, size * 0.83f, size * 0.665f, size * 0.79f)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // Mirror of ARCH across the vertical line x = size / 2. The arc starts at 110
                // degrees and sweeps 250 degrees the other way, and each x fraction is swapped for
                // one minus itself, e.g. 0.57 for 0.43 and 0.725 for 0.275.
                UNARCH -> {
                    val size = rect.width()
                    val sx = 0.0f * size
                    val ex = size * 1.0f
                    val oval = RectF(sx, sx, ex, size * 0.8125f)
                    path.arcTo(oval, 110.0f, 250.0f)
                    path.cubicTo(PathCurves.quadAndScale(size, 0.925f, path, ex, size * 0.7f, size * 0.43f, size, 0.275f),
                        size * 0.975f, size * 0.47f, size * 0.83f, size * 0.335f, size * 0.79f)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                VASE -> {
                    // Dividing by 0.93, the width factor scaleFor gives VASE, restores the unit
                    // size the fractions below are measured in. A rect 93 wide gives size 100, so
                    // the starting tip sits at about (45.2, 8.2).
                    val size = rect.width() / 0.93f
                    val tipY = size * 0.08246555f
                    // The quadTo control points in this outline are the same fractions as
                    // PENTA_IMP's corners (0.669, 0.293), (0.774, 0.615), (0.809, 0.952), (0.5,
                    // 0.814) and their mirrors. So this traces that star-like outline with its
                    // corners rounded, lines running between points just short of each corner.
                    path.moveTo(0.45243454f * size, tipY)
                    val midX = size * 0.5f
                    val zero = size * 0.0f
                    val armX = CurveMath.quadAndScale(size, 0.54756546f, path, midX, zero, tipY, size, 0.62143457f)
                    val innerY = size * 0.21053445f
                    path.lineTo(armX, innerY)
                    val notchY = size * 0.293f
                    val armY = size * 0.3126973f
                    path.quadTo(size * 0.669f, notchY, 0.76214004f * size, armY)
                    val sideY = size * 0.34330273f
                    path.lineTo(0.90686f * size, sideY)
                    val pointY = size * 0.363f
                    val lowerX = PathCurves.quadAndScale(size, 0.43387336f, path, size * 1.0f, pointY, size * 0.936439f, size, 0.837561f)
                    val lowerY = size * 0.54412663f
                    path.lineTo(lowerX, lowerY)
                    val hipY = size * 0.615f
                    val legY = 0.7096907f * size
                    path.quadTo(size * 0.774f, hipY, 0.78383434f * size, legY)
                    val footY = 0.85730934f * size
                    path.lineTo(0.79916567f * size, footY)
                    val bottomY = size * 0.952f
                    val footTipY = 0.9131791f * size
                    path.quadTo(size * 0.809f, bottomY, 0.72207487f * size, footTipY)
                    val crotchY = 0.85282093f * size
                    path.lineTo(0.58692515f * size, crotchY)
                    path.quadTo(midX, size * 0.814f, size * 0.41307488f, crotchY)
                    path.lineTo(0.27792513f * size, footTipY)
                    path.quadTo(size * 0.191f, bottomY, 0.20083435f * size, footY)
                    path.lineTo(0.21616565f * size, legY)
                    path.lineTo(CurveMath.quadAndScale(size, 0.16243896f, path, size * 0.226f, hipY, lowerY, size, 0.06356104f), 0.4338734f * size)
                    path.quadTo(zero, pointY, 0.09313999f * size, sideY)
                    path.lineTo(0.23786001f * size, armY)
                    path.quadTo(size * 0.331f, notchY, 0.37856546f * size, innerY)
                    path.close()
                    // The outline does not start at the origin, so it is pulled back by 0.035 and
                    // 0.04 of size; with size 100 that is 3.5 left and 4 up from the rect's
                    // corner.
                    path.offset(rect.left - 0.035f * size, rect.top - size * 0.04f)
                }

                PEAR -> {
                    // Same unit recovery as VASE, using PEAR's 0.96 width factor. The quadTo
                    // controls (1.0, 0.363), (0.809, 0.952), (0.191, 0.952), (0, 0.363) and (0.5,
                    // 0) are the outer corners of PENTA_IMP, giving a five-sided outline with
                    // rounded corners.
                    val size = rect.width() / 0.96f
                    val shoulderY = size * 0.3070702f
                    path.moveTo(size * 0.9229617f, shoulderY)
                    val cornerY = size * 0.363f
                    val sideY = 0.45355764f * size
                    path.quadTo(size * 1.0f, cornerY, 0.9706341f * size, sideY)
                    val lowY = 0.8614424f * size
                    path.lineTo(0.8383659f * size, lowY)
                    val bottomY = size * 0.952f
                    path.quadTo(size * 0.809f, bottomY, 0.7138f * size, bottomY)
                    path.lineTo(0.2862f * size, bottomY)
                    path.quadTo(size * 0.191f, bottomY, 0.16163412f * size, lowY)
                    path.lineTo(0.029365886f * size, sideY)
                    val zero = size * 0.0f
                    val topLeftX = CurveMath.quadAndScale(size, 0.07703829f, path, zero, cornerY, shoulderY, size, 0.4229617f)
                    val topY = 0.0559298f * size
                    path.lineTo(topLeftX, topY)
                    path.quadTo(size * 0.5f, zero, 0.5770383f * size, topY)
                    path.close()
                    // Shifts the outline 0.02 of size left and 0.026 up, e.g. 2 and 2.6 for size
                    // 100, so its extreme points line up with the rect.
                    path.offset(rect.left - 0.02f * size, rect.top - size * 0.026f)
                }

                // Upside-down PEAR: each y here equals 0.952 minus the matching PEAR y. For
                // example, cornerY 0.589 pairs with 0.363 and shoulderY 0.645 with 0.307, so the
                // flat side is at the top.
                POMEGRANATE -> {
                    val size = rect.width() / 0.96f
                    val zero = 0.0f * size
                    path.moveTo(0.7138f * size, zero)
                    val upperY = 0.090557635f * size
                    path.quadTo(size * 0.809f, zero, 0.8383659f * size, upperY)
                    val sideY = 0.49844235f * size
                    path.lineTo(0.9706341f * size, sideY)
                    val cornerY = 0.589f * size
                    val shoulderY = 0.64492977f * size
                    path.quadTo(size * 1.0f, cornerY, size * 0.9229617f, shoulderY)
                    val bottomY = 0.89607024f * size
                    path.lineTo(0.5770383f * size, bottomY)
                    path.quadTo(size * 0.5f, size * 0.952f, 0.4229617f * size, bottomY)
                    path.lineTo(0.07703829f * size, shoulderY)
                    path.quadTo(zero, cornerY, 0.029365888f * size, sideY)
                    path.lineTo(0.16163412f * size, upperY)
                    path.quadTo(size * 0.191f, zero, size * 0.2862f, zero)
                    path.close()
                    // No upward shift is applied, unlike PEAR, because the top edge of this
                    // outline already starts at y = 0.
                    path.offset(rect.left - size * 0.02f, rect.top)
                }

                // The quadTo controls at (midX, 0), (midX ± 1.732 unit, unit), (midX ± 1.732 unit,
                // height − unit) and (midX, height) are RECTANGLE's six corners. The outline joins
                // them with straight edges and rounds each corner.
                HEXAGON -> {
                    val width = rect.width()
                    // Height is scaled up by 1 / 0.958 and unit is a quarter of it, so every y is
                    // a multiple of unit. A rect 95.8 high gives height 100 and unit 25, putting
                    // the sides at midX ± 43.3.
                    val height = rect.height() / 0.958f
                    val midX = width * 0.5f
                    // The sides reach 1.732 units either side of midX whatever rect's width is, so
                    // the outline fills the rect only when its width and height follow scaleFor's
                    // 1.732 : 1.916 ratio.
                    val unit = height * 0.25f
                    val topLeftX = -0.3f * unit + midX
                    val topY = 0.1732f * unit
                    path.moveTo(topLeftX, topY)
                    val topRightX = 0.3f * unit + midX
                    path.quadTo(midX, 0.0f, topRightX, topY)
                    val rightInnerX = 1.432011f * unit + midX
                    val upperY = unit * 0.8267962f
                    path.lineTo(rightInnerX, upperY)
                    val rightX = 1.732f * unit + midX
                    val sideTopY = 1.3464f * unit
                    path.quadTo(rightX, unit, rightX, sideTopY)
                    val sideBottomY = 2.6536f * unit
                    path.lineTo(rightX, sideBottomY)
                    val cornerY = height - unit
                    val lowerY = 3.1732037f * unit
                    path.quadTo(rightX, cornerY, rightInnerX, lowerY)
                    val bottomY = 3.8267963f * unit
                    path.lineTo(topRightX, bottomY)
                    path.quadTo(midX, height, topLeftX, bottomY)
                    val leftInnerX = -1.432011f * unit + midX
                    path.lineTo(leftInnerX, lowerY)
                    val leftX = -1.732f * unit + midX
                    path.quadTo(leftX, cornerY, leftX, sideBottomY)
                    path.lineTo(leftX, sideTopY)
                    path.quadTo(leftX, unit, leftInnerX, upperY)
                    path.close()
                    // Raises the outline by 0.021 of the scaled height, 2.1 when height is 100,
                    // because the scaling by 1 / 0.958 makes it taller than the rect.
                    path.offset(rect.left, rect.top - height * 0.021f)
                }

                // HEXAGON with x and y swapped: the width is rescaled by 1 / 0.958, unit is a
                // quarter of it, and the outline is shifted left instead of up.
                HEXAGON_ROT -> {
                    val width = rect.width() / 0.958f
                    val height = rect.height()
                    val midY = height * 0.5f
                    val unit = width * 0.25f
                    val upperX = unit * 0.8267962f
                    val upperY = -1.432011f * unit + midY
                    path.moveTo(upperX, upperY)
                    val topLeftX = 1.3464f * unit
                    path.quadTo(unit, 0.0f, topLeftX, 0.0f)
                    val topRightX = 2.6536f * unit
                    path.lineTo(topRightX, 0.0f)
                    val cornerX = width - unit
                    val lowerX = 3.1732037f * unit
                    path.quadTo(cornerX, 0.0f, lowerX, upperY)
                    val rightX = 3.8267963f * unit
                    val sideTopY = -0.3f * unit + midY
                    path.lineTo(rightX, sideTopY)
                    val sideBottomY = 0.3f * unit + midY
                    path.quadTo(width, midY, rightX, sideBottomY)
                    val lowerY = 1.432011f * unit + midY
                    path.lineTo(lowerX, lowerY)
                    path.quadTo(cornerX, height, topRightX, height)
                    path.lineTo(topLeftX, height)
                    path.quadTo(unit, height, upperX, lowerY)
                    val leftX = unit * 0.1732038f
                    path.lineTo(leftX, sideBottomY)
                    path.quadTo(0.0f, midY, leftX, sideTopY)
                    path.close()
                    path.offset(rect.left - width * 0.021f, rect.top)
                }

                DIAMOND -> {
                    val width = rect.width() / 0.89f
                    // Width is scaled to 1 / 0.89 of the rect and height to 0.866 / 0.792 of it. A
                    // rect 89 by 79.2 becomes 100 by 86.6, and the quadTo controls at (midX, 0),
                    // (width, height) and (0, height) round the corners of a triangle with its
                    // point at the top.
                    val height = rect.height() * 0.866f / 0.792f
                    val midX = 0.5f * width
                    val tipY = height * 0.1732038f
                    path.moveTo(-0.08660191f * width + midX, tipY)
                    path.quadTo(width * 0.0f + midX, 0.0f, 0.08660191f * width + midX, tipY)
                    val cornerY = height * 0.8267962f
                    path.lineTo(0.4133981f * width + midX, cornerY)
                    val bottomY = height * 1.0f
                    path.quadTo(width, height, 0.3268f * width + midX, bottomY)
                    path.lineTo(-0.3268f * width + midX, bottomY)
                    path.quadTo(0.0f, height, -0.4133981f * width + midX, cornerY)
                    path.close()
                    // The vertical shift is taken from width, not height: 0.074 of width, i.e. 7.4
                    // when width is 100, alongside a 5.5 left shift.
                    path.offset(rect.left - 0.055f * width, rect.top - width * 0.074f)
                }

                // Point-down version of DIAMOND: the controls sit at (width, 0), (midX, height)
                // and (0, 0), with the same scaling and no vertical shift.
                DIAMOND_ROT -> {
                    val width = rect.width() / 0.89f
                    val height = rect.height() * 0.866f / 0.792f
                    val midX = width * 0.5f
                    path.moveTo(0.3268f * width + midX, 0.0f)
                    val cornerY = height * 0.1732038f
                    path.quadTo(width, 0.0f, 0.4133981f * width + midX, cornerY)
                    val tipY = height * 0.8267962f
                    path.lineTo(0.08660191f * width + midX, tipY)
                    path.quadTo(midX, height, -0.08660191f * width + midX, tipY)
                    path.lineTo(-0.4133981f * width + midX, cornerY)
                    path.quadTo(0.0f, 0.0f, -0.3268f * width + midX, 0.0f)
                    path.close()
                    path.offset(rect.left - width * 0.055f, rect.top)
                }

                // Rounded 24-sided outline inside a square of side size. The rect's width is
                // divided by 0.97, and its height is not read. scaleFor has no entry for PENTA, so
                // it reports 1 by 1.
                PENTA -> {
                    // coordinates are named after their fraction of the size; the outline is symmetric
                    val size = rect.width() / 0.97f
                    val c5705 = 0.5704582f * size
                    val c0690 = 0.06896524f * size
                    path.moveTo(c5705, c0690)
                    val c6062 = 0.60619f * size
                    val c1039 = 0.10393998f * size
                    val c6546 = 0.6546179f * size
                    val c0915 = 0.091500476f * size
                    path.quadTo(c6062, c1039, c6546, c0915)
                    val c7016 = 0.7015721f * size
                    val c0794 = 0.0794395f * size
                    path.lineTo(c7016, c0794)
                    val c7500 = 0.75f * size
                    val c0670 = 0.067f * size
                    val c7634 = 0.76341707f * size
                    val c1152 = 0.11516619f * size
                    path.quadTo(c7500, c0670, c7634, c1152)
                    val c7765 = 0.77645296f * size
                    val c1620 = size * 0.16196382f
                    path.lineTo(c7765, c1620)
                    val c7899 = size * 0.78987f
                    val c2101 = size * 0.21013f
                    val c8380 = size * 0.83803624f
                    val c2235 = size * 0.22354709f
                    path.quadTo(c7899, c2101, c8380, c2235)
                    val c8848 = size * 0.88483375f
                    val c2366 = size * 0.23658292f
                    path.lineTo(c8848, c2366)
                    val c9330 = size * 0.93299997f
                    val c2500 = size * 0.25f
                    val c9206 = size * 0.9205605f
                    val c2984 = size * 0.29842788f
                    path.quadTo(c9330, c2500, c9206, c2984)
                    val c9085 = size * 0.9084995f
                    val c3454 = size * 0.34538212f
                    path.lineTo(c9085, c3454)
                    val c8961 = size * 0.89606f
                    val c3938 = size * 0.39381f
                    val c9310 = size * 0.93103474f
                    val c4295 = size * 0.4295419f
                    path.quadTo(c8961, c3938, c9310, c4295)
                    val c9650 = size * 0.96502525f
                    val c4643 = size * 0.46426815f
                    path.lineTo(c9650, c4643)
                    val full = size * 1.0f
                    val half = size * 0.5f
                    val c5357 = size * 0.53573185f
                    path.quadTo(full, half, c9650, c5357)
                    // From here on, the earlier values are reused with x and y swapped. This
                    // traces the half of the outline that mirrors the first half across the
                    // diagonal through the centre.
                    path.lineTo(c9310, c5705)
                    path.quadTo(c8961, c6062, c9085, c6546)
                    path.lineTo(c9206, c7016)
                    path.quadTo(c9330, c7500, c8848, c7634)
                    path.lineTo(c8380, c7765)
                    path.quadTo(c7899, c7899, c7765, c8380)
                    path.lineTo(c7634, c8848)
                    path.quadTo(c7500, c9330, c7016, c9206)
                    path.lineTo(c6546, c9085)
                    path.quadTo(c6062, c8961, c5705, c9310)
                    path.lineTo(c5357, c9650)
                    path.quadTo(half, full, c4643, c9650)
                    path.lineTo(c4295, c9310)
                    path.quadTo(c3938, c8961, c3454, c9085)
                    path.lineTo(c2984, c9206)
                    path.quadTo(c2500, c9330, c2366, c8848)
                    path.lineTo(c2235, c8380)
                    path.quadTo(c2101, c7899, c1620, c7765)
                    path.lineTo(c1152, c7634)
                    path.quadTo(c0670, c7500, c0794, c7016)
                    path.lineTo(c0915, c6546)
                    path.quadTo(c1039, c6062, c0690, c5705)
                    val c0350 = 0.034974765f * size
                    path.lineTo(c0350, c5357)
                    val zero = 0.0f * size
                    path.quadTo(zero, half, c0350, c4643)
                    // c0690Low and c1152Low differ from c0690 and c1152 only in the last digit, so
                    // the left half lines up with the right half to within rounding.
                    val c0690Low = size * 0.06896523f
                    path.lineTo(c0690Low, c4295)
                    path.quadTo(c1039, c3938, c0915, c3454)
                    path.lineTo(c0794, c2984)
                    val c1152Low = size * 0.115166195f
                    path.quadTo(c0670, c2500, c1152Low, c2366)
                    path.lineTo(c1620, c2235)
                    path.quadTo(c2101, c2101, c2235, c1620)
                    path.lineTo(c2366, c1152Low)
                    path.quadTo(c2500, c0670, c2984, c0794)
                    path.lineTo(c3454, c0915)
                    path.quadTo(c3938, c1039, c4295, c0690Low)
                    path.lineTo(c4643, c0350)
                    path.quadTo(half, zero, c5357, c0350)
                    path.close()
                    val left = rect.left
                    val margin = 0.015f * size
                    // Moves the outline 0.015 of size up and left from the rect's corner; a rect
                    // 97 wide gives size 100 and a 1.5 shift on each axis.
                    path.offset(left - margin, rect.top - margin)
                }

                // Straight-edged five-sided outline that uses the full rect width and height: the
                // side corners sit at 0.381 of the height and the bottom corners at 0.191 and
                // 0.809 of the width.
                HOUSE -> {
                    val width = rect.width()
                    val height = rect.height()
                    path.moveTo(width * 0.5f, 0.0f)
                    val sideY = 0.381f * height
                    path.lineTo(width, sideY)
                    path.lineTo(width * 0.809f, height)
                    path.lineTo(width * 0.191f, height)
                    path.lineTo(0.0f, sideY)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // Ten-point outline whose x and y both scale from width. Its lowest points are at
                // 0.952 times size, matching scaleFor's 0.952 height factor, so a rect 100 wide
                // and 95.2 high is filled.
                PENTA_IMP -> {
                    val size = rect.width()
                    val midX = size * 0.5f
                    val zero = 0.0f * size
                    path.moveTo(midX, zero)
                    val armY = size * 0.293f
                    path.lineTo(size * 0.669f, armY)
                    val pointY = size * 0.363f
                    path.lineTo(size * 1.0f, pointY)
                    val innerY = size * 0.615f
                    path.lineTo(size * 0.774f, innerY)
                    val bottomY = size * 0.952f
                    path.lineTo(size * 0.809f, bottomY)
                    path.lineTo(midX, size * 0.814f)
                    path.lineTo(size * 0.191f, bottomY)
                    path.lineTo(size * 0.226f, innerY)
                    path.lineTo(zero, pointY)
                    path.lineTo(size * 0.331f, armY)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // HOUSE turned upside down: the flat edge runs along the top, the side corners sit
                // at 0.619 of the height, and the bottom point is at mid-width.
                PENTA_INV -> {
                    val width = rect.width()
                    val height = rect.height()
                    path.moveTo(width * 0.191f, 0.0f)
                    path.lineTo(width * 0.809f, 0.0f)
                    val sideY = 0.619f * height
                    path.lineTo(width, sideY)
                    path.lineTo(width * 0.5f, height)
                    path.lineTo(0.0f, sideY)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // Six-sided outline whose points sit at the top and bottom centres. Its half-width
                // is 1.732 times a quarter of the height and is not taken from rect's width. For a
                // height of 200, the sides are at midX ± 86.6 between y = 50 and y = 150.
                RECTANGLE -> {
                    val width = rect.width()
                    val height = rect.height()
                    val midX = width * 0.5f
                    val quarter = height * 0.25f
                    path.moveTo(midX, 0.0f)
                    val halfSpan = 1.732f * quarter
                    val rightX = midX + halfSpan
                    path.lineTo(rightX, quarter)
                    val lowerY = height - quarter
                    path.lineTo(rightX, lowerY)
                    path.lineTo(midX, height)
                    val leftX = midX - halfSpan
                    path.lineTo(leftX, lowerY)
                    path.lineTo(leftX, quarter)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // Six-sided outline with its points at the left and right centres; quarter is
                // taken from the width. A width of 200 puts the flat top and bottom edges between
                // x = 50 and x = 150.
                RECTANGLE_ROT -> {
                    val width = rect.width()
                    val height = rect.height()
                    val midY = height * 0.5f
                    val quarter = width * 0.25f
                    path.moveTo(0.0f, midY)
                    path.lineTo(quarter, 0.0f)
                    val rightX = width - quarter
                    path.lineTo(rightX, 0.0f)
                    path.lineTo(width, midY)
                    path.lineTo(rightX, height)
                    path.lineTo(quarter, height)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // Triangle filling the rect, with its apex at the top centre.
                TRI_TOP -> {
                    val width = rect.width()
                    val height = rect.height()
                    path.moveTo(width * 0.5f, 0.0f)
                    path.lineTo(width, height)
                    path.lineTo(0.0f, height)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // Triangle filling the rect, with a flat top edge and its apex at the bottom
                // centre.
                TRI_BOT -> {
                    val width = rect.width()
                    val height = rect.height()
                    path.moveTo(0.0f, 0.0f)
                    path.lineTo(width, 0.0f)
                    path.lineTo(width * 0.5f, height)
                    path.close()
                    path.offset(rect.left, rect.top)
                }

                // 24-point star whose points alternate between radius and innerRadius around the
                // centre (radius, radius); only rect's width is read.
                STAR -> {
                    val radius = rect.width() * 0.5f
                    // Inner points sit at 0.82 of the outer radius; with a rect 200 wide, radius
                    // is 100 and innerRadius 82.
                    val innerRadius = 0.82f * radius
                    path.moveTo(radius, 0.0f)
                    // Each vertex is the centre plus or minus one of the products below, so the
                    // same six values serve all four quadrants. With radius 100, the first inner
                    // point is at about (121.2, 20.8).
                    val innerShort = 0.259f * innerRadius
                    val plusInnerShort = radius + innerShort
                    val innerLong = 0.966f * innerRadius
                    val minusInnerLong = radius - innerLong
                    path.lineTo(plusInnerShort, minusInnerLong)
                    val outerShort = 0.5f * radius
                    val plusOuterShort = radius + outerShort
                    val outerLong = 0.866f * radius
                    val minusOuterLong = radius - outerLong
                    path.lineTo(plusOuterShort, minusOuterLong)
                    val innerDiag = innerRadius * 0.707f
                    val plusInnerDiag = radius + innerDiag
                    val minusInnerDiag = radius - innerDiag
                    path.lineTo(plusInnerDiag, minusInnerDiag)
                    val plusOuterLong = outerLong + radius
                    val minusOuterShort = radius - outerShort
                    path.lineTo(plusOuterLong, minusOuterShort)
                    val plusInnerLong = innerLong + radius
                    val minusInnerShort = radius - innerShort
                    path.lineTo(plusInnerLong, minusInnerShort)
                    val diameter = radius + radius
                    // Rightmost outer point, at (2 × radius, radius); the following vertices
                    // mirror those above it across the horizontal centre line.
                    path.lineTo(diameter, radius)
                    path.lineTo(plusInnerLong, plusInnerShort)
                    path.lineTo(plusOuterLong, plusOuterShort)
                    path.lineTo(plusInnerDiag, plusInnerDiag)
                    path.lineTo(plusOuterShort, plusOuterLong)
                    path.lineTo(plusInnerShort, plusInnerLong)
                    path.lineTo(radius, diameter)
                    path.lineTo(minusInnerShort, plusInnerLong)
                    path.lineTo(minusOuterShort, plusOuterLong)
                    path.lineTo(minusInnerDiag, plusInnerDiag)
                    path.lineTo(minusOuterLong, plusOuterShort)
                    path.lineTo(minusInnerLong, plusInnerShort)
                    path.lineTo(0.0f, radius)
                    path.lineTo(minusInnerLong, minusInnerShort)
                    path.lineTo(minusOuterLong, minusOuterShort)
                    path.lineTo(minusInnerDiag, minusInnerDiag)
                    path.lineTo(minusOuterShort, minusOuterLong)
                    path.lineTo(minusInnerShort, minusInnerLong)
                    path.close()
                    // Every vertex lies inside the square of side 2 × radius starting at the
                    // origin, so this shift alone places the star in the top-left of rect.
                    path.offset(rect.left, rect.top)
                }
            }
        }
    }
}
