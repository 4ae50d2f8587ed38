/*
 * Maps an integer shape code to a freshly built preview drawable for that shape. Code 48 is
 * matched by the outer when before anything else, and every other code goes through the inner
 * table. Codes 0 to 43 and 100 to 107 are listed except 17 and 44 to 47. Those codes and any
 * others fall through to a plain white ShapeIcon, so callers always get a drawable and never an
 * exception for an unknown code. A new object is built on every call, so results are not shared
 * between callers.
 */
package app.factory

import android.graphics.Color
import app.icons2.BaseIconDrawable
import app.icons3.ShapeIcon
import app.shape2.BlobShape
import app.shape2.CalloutShape
import app.shape2.DropShape
import app.shape2.FlagShape
import app.shape2.SlimTabShape
import app.shape2.StarShape
import app.shape2.RoundedTabShape as TabShape
import app.shape2.WideTabShape
import app.shapes3.ArcShape
import app.shapes3.ArrowShape
import app.shapes3.ArrowShape2
import app.shapes3.ArrowShape3
import app.shapes3.ArrowShape4
import app.shapes3.ArrowShape5
import app.shapes3.ArrowShape6
import app.shapes3.ArrowShape7
import app.shapes3.BoxShape2
import app.shapes3.ChevronShape
import app.shapes3.CircleShape
import app.shapes3.CrossShape
import app.shapes3.CrossShape2
import app.shapes3.CrossShape3
import app.shapes3.CrossShape4
import app.shapes3.CurvedShape
import app.shapes3.DeleteIconShape
import app.shapes3.HexagonShape
import app.shapes3.HexagonShape2
import app.shapes3.HexagonShape3
import app.shapes3.HexagonShape4
import app.shapes3.HouseShape
import app.shapes3.NotchedBoxShape
import app.shapes3.OctagonShape
import app.shapes3.OvalShape
import app.shapes3.PauseShape
import app.shapes3.PentagonShape
import app.shapes3.PentagonShape2
import app.shapes3.PointedShape
import app.shapes3.PolygonShape
import app.shapes3.PolylineShape
import app.shapes3.RectangleShape
import app.shapes3.RingMarker
import app.shapes3.RingShape
import app.shapes3.RoundedTabShape
import app.shapes3.SoftRingMarker
import app.shapes3.SquareFrameShape
import app.shapes3.TagShape
import app.shapes3.TrapezoidShape
import app.shapes3.TriangleShape2
import app.shapes3.TriangleShape3
import app.shapes3.TriangleShape4
import app.shapes3.TriangleShape5
import app.shapes3.ZigzagShape

object EffectFactory {
    @Suppress("DuplicatedCode")
    fun create(type: Int) : BaseIconDrawable {
        // Only 48 is tested here; the inner when handles the rest, so adding a code to the inner
        // table behind an outer match would never be reached.
        return when (type) {
            48 -> ArrowShape2.CheckmarkIcon()
            else -> when (type) {
                7 -> CircleShape.CirclePainter()
                // White is passed as the icon colour for this shape and for codes 101 and the
                // default.
                27 -> PentagonShape.PentagonIcon(Color.WHITE)


                25 -> TriangleShape3.TriangleIcon()
                5 -> PointedShape.PointedIcon()
                0 -> SquareFrameShape.SquareFrameIcon()
                42 -> CrossShape.CrossIcon()
                43 -> CrossShape2.CrossIcon()
                23 -> DeleteIconShape.IconPainter()
                28 -> HouseShape.HouseIcon()
                20 -> PauseShape.PauseIconDrawer()

                // Codes 13, 14, 19, 34, 38 and 40 each use a different arrow class.
                13 -> ArrowShape3.ArrowIcon()
                40 -> ArrowShape.ArrowLayer()
                14 -> ArrowShape4.ArrowIcon()
                19 -> ArrowShape5.ArrowIcon()
                34 -> ArrowShape6.ArrowIcon()
                38 -> ArrowShape7.ArrowPreview()

                6 -> OvalShape.OvalIcon()
                29 -> ArcShape.ArcIcon()

                1 -> TrapezoidShape.TrapezoidIcon()

                11 -> CurvedShape.CurvedShapePreview()
                12 -> ZigzagShape.ZigzagIcon()

                37 -> TagShape.TagIconDrawer()
                4 -> ChevronShape.ChevronPreview()

                26 -> CrossShape3.CrossPreview()
                // Codes 15, 35, 36 and 39 pick four distinct hexagon classes.
                39 -> HexagonShape.HexagonIcon()
                36 -> HexagonShape3.HexagonIcon()
                35 -> HexagonShape4.Icon()
                15 -> HexagonShape2.HexagonPreview()
                16 -> TriangleShape4.TriangleIcon()

                100 -> WideTabShape.WideTabPreview()
                // TabShape is app.shape2.RoundedTabShape imported under another name, not the
                // app.shapes3 class used for code 30.
                101 -> TabShape.RoundedTabPreview(Color.WHITE)
                // This is the app.shapes3 RoundedTabShape, built without a colour argument.
                30 -> RoundedTabShape.RoundedTabPreview()
                105 -> SlimTabShape.SlimTabPreview()
                2 -> RectangleShape.RectangleIcon()
                32 -> NotchedBoxShape.Icon()
                21 -> BoxShape2.BoxPreview()

                33 -> CrossShape4.CrossIcon()
                41 -> OctagonShape.OctagonIcon()
                31 -> PentagonShape2.PentagonIcon()

                18 -> PolygonShape.PolygonPreview()
                22 -> PolylineShape.RectPairIcon()

                // Codes 100 to 107 all come from app.shape2, while the lower codes use
                // app.shapes3.
                102 -> StarShape.StarPreview()
                103 -> DropShape.DropPreview()
                104 -> FlagShape.FlagPreview()
                106 -> CalloutShape.CalloutPreview()
                107 -> BlobShape.BlobPreview()

                10 -> RingShape.RingLayer()
                8 -> RingMarker.RingPreview()
                9 -> SoftRingMarker.SoftRingPreview()

                3 -> TriangleShape5.TriangleIcon()
                24 -> TriangleShape2.TriangleIcon()
                else -> ShapeIcon(Color.WHITE)
            }
        }
    }
}
