package app.shapes

import adsconfig.ClientConfig
import adsdebug.DebugLoggingUpdater
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.text.SpannableStringBuilder
import androidx.fragment.app.p0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.k_2
import app.collage.EdgeRatio
import app.collage.FreeBoundGridItem
import app.icons2.ShapeBuilder
import app.misc.ShapeKeyHelper
import collage.freepoint.FreePointGridPoint
import com.google.android.gms.internal.ads.co
import com.google.android.gms.internal.ads.cs1
import com.google.android.gms.internal.ads.e02
import com.google.android.gms.internal.ads.e6_2
import com.google.android.gms.internal.ads.ft1
import com.google.android.gms.internal.ads.g6_2
import com.google.android.gms.internal.ads.gt1
import com.google.android.gms.internal.ads.ht1
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.i72
import com.google.android.gms.internal.ads.l40
import com.google.android.gms.internal.ads.l6_2
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.re1
import com.google.android.gms.internal.ads.rm
import com.google.android.gms.internal.ads.rp1
import com.google.android.gms.internal.ads.rs1
import com.google.android.gms.internal.ads.sp1
import com.google.android.gms.internal.ads.u20
import com.google.android.gms.internal.ads.u40
import com.google.android.gms.internal.ads.uc
import com.google.android.gms.internal.ads.v40
import layout.Widget
import layout.WidgetContainer
import mesh.PatchMesh
import solver.EquationSystem
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.SortedSet
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

open class PathUtils {

    constructor()

    constructor(newConfig: Configuration)

    companion object {

        @JvmField
        var sharedList: ArrayList<Any?>? = null

        // Holds three flags, all false at start, shared by every caller through the companion with
        // no synchronization in this class.
        @JvmField
        val stateFlags = BooleanArray(3)

        // Builds one of a fixed set of subdivisions of the unit square. Id 0 and every id outside
        // 1..39, negatives included, produce the createDefaultPath layout, so an unknown id never
        // throws. Ids 1..17 are built inline and 18..39 delegate to the createPathNN methods.
        // Changing a branch changes the layout that every caller gets for that id.
        @JvmStatic
        fun createPath(pathId: Int): PatchMesh {
            // Every branch follows the same order. First all points are created into nodes, then
            // the cells are listed through e0_2.a, then everything goes to ShapeBuilder.buildMesh
            // with one more cell passed separately. Cells only use points created in their own
            // branch.
            return when (pathId) {
                0 -> createDefaultPath()
                1 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    // The integer passed to e0_2.h follows where the point lies. It is 1 for the
                    // corners q1..q4 at (0,0), (1,0), (0,1) and (1,1), 2 when the second
                    // coordinate is 0 or 1, 3 when the first coordinate is 0 or 1, and 4 for
                    // interior points. A point moved onto or off an edge needs its integer changed
                    // to keep this pattern.
                    val q1_c31 = e0_2.h(nodes, 1, 0f, 0f)
                    val q2_c31 = e0_2.h(nodes, 1, 1f, 0f)
                    val q3_c31 = e0_2.h(nodes, 1, 0f, 1f)
                    val q4_c31 = e0_2.h(nodes, 1, 1f, 1f)
                    val i1_c31 = e0_2.h(nodes, 2, 0.33f, 0f)
                    val i2_c31 = e0_2.h(nodes, 2, 0.33f, 1f)
                    val i3_c31 = e0_2.h(nodes, 2, 0.66f, 1f)
                    val i4_c31 = e0_2.h(nodes, 3, 0f, 0.25f)
                    val j1_c31 = e0_2.h(nodes, 3, 0f, 0.5f)
                    val j2_c31 = e0_2.h(nodes, 3, 0f, 0.75f)
                    val j3_c31 = e0_2.h(nodes, 3, 1f, 0.75f)
                    val i5_c31 = e0_2.h(nodes, 4, 0.33f, 0.25f)
                    val j4_c31 = e0_2.h(nodes, 4, 0.33f, 0.5f)
                    val j5_c31 = e0_2.h(nodes, 4, 0.33f, 0.75f)
                    val i6_c31 = e0_2.h(nodes, 4, 0.66f, 0.75f)
                    // Each cell starts at its corner with the smallest coordinates and walks its
                    // boundary: forward along the first coordinate, down the second, then back.
                    // Every point on that boundary is listed, including corners of neighbours that
                    // meet a side partway along. The fourth cell here has seven points because i6,
                    // j5, j4 and i5 lie on its sides. Neighbouring cells share the same point
                    // objects rather than separate points at equal coordinates.
                    e0_2.a(curves, arrayOf(q1_c31, i1_c31, i5_c31, i4_c31))
                    e0_2.a(curves, arrayOf(i4_c31, i5_c31, j4_c31, j1_c31))
                    e0_2.a(curves, arrayOf(j1_c31, j4_c31, j5_c31, j2_c31))
                    e0_2.a(curves, arrayOf(i1_c31, q2_c31, j3_c31, i6_c31, j5_c31, j4_c31, i5_c31))
                    e0_2.a(curves, arrayOf(j2_c31, j5_c31, i2_c31, q3_c31))
                    e0_2.a(curves, arrayOf(j5_c31, i6_c31, i3_c31, i2_c31))
                    // The last cell, here the one that ends at q4, is passed as its own array
                    // instead of going through e0_2.a. curves is given as both the first and the
                    // third argument.
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(i6_c31, j3_c31, q4_c31, i3_c31), curves, 8, nodes)
                }
                2 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c32 = e0_2.h(nodes, 1, 0f, 0f)
                    val q2_c32 = e0_2.h(nodes, 1, 1f, 0f)
                    val q3_c32 = e0_2.h(nodes, 1, 0f, 1f)
                    val q4_c32 = e0_2.h(nodes, 1, 1f, 1f)
                    val i1_c32 = e0_2.h(nodes, 2, 0.33f, 0f)
                    val i2_c32 = e0_2.h(nodes, 2, 0.66f, 0f)
                    val i3_c32 = e0_2.h(nodes, 2, 0.33f, 1f)
                    val i4_c32 = e0_2.h(nodes, 3, 0f, 0.25f)
                    val j1_c32 = e0_2.h(nodes, 3, 0f, 0.5f)
                    val j2_c32 = e0_2.h(nodes, 3, 0f, 0.75f)
                    val j3_c32 = e0_2.h(nodes, 3, 1f, 0.25f)
                    val i5_c32 = e0_2.h(nodes, 4, 0.33f, 0.25f)
                    val i6_c32 = e0_2.h(nodes, 4, 0.66f, 0.25f)
                    val j4_c32 = e0_2.h(nodes, 4, 0.33f, 0.5f)
                    val j5_c32 = e0_2.h(nodes, 4, 0.33f, 0.75f)
                    e0_2.a(curves, arrayOf(q1_c32, i1_c32, i5_c32, i4_c32))
                    e0_2.a(curves, arrayOf(i1_c32, i2_c32, i6_c32, i5_c32))
                    e0_2.a(curves, arrayOf(i2_c32, q2_c32, j3_c32, i6_c32))
                    e0_2.a(curves, arrayOf(i4_c32, i5_c32, j4_c32, j1_c32))
                    e0_2.a(curves, arrayOf(j1_c32, j4_c32, j5_c32, j2_c32))
                    e0_2.a(curves, arrayOf(j2_c32, j5_c32, i3_c32, q3_c32))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(i5_c32, i6_c32, j3_c32, q4_c32, i3_c32, j5_c32, j4_c32), curves, 8, nodes)
                }
                3 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c33 = e0_2.h(nodes, 1, 0f, 0f)
                    val q2_c33 = e0_2.h(nodes, 1, 1f, 0f)
                    val q3_c33 = e0_2.h(nodes, 1, 0f, 1f)
                    val q4_c33 = e0_2.h(nodes, 1, 1f, 1f)
                    val i1_c33 = e0_2.h(nodes, 2, 0.33f, 0f)
                    val i2_c33 = e0_2.h(nodes, 2, 0.66f, 0f)
                    val i3_c33 = e0_2.h(nodes, 2, 0.66f, 1f)
                    val i4_c33 = e0_2.h(nodes, 3, 0f, 0.25f)
                    val j1_c33 = e0_2.h(nodes, 3, 1f, 0.25f)
                    val j2_c33 = e0_2.h(nodes, 3, 1f, 0.5f)
                    val j3_c33 = e0_2.h(nodes, 3, 1f, 0.75f)
                    val i5_c33 = e0_2.h(nodes, 4, 0.33f, 0.25f)
                    val i6_c33 = e0_2.h(nodes, 4, 0.66f, 0.25f)
                    val j4_c33 = e0_2.h(nodes, 4, 0.66f, 0.5f)
                    val j5_c33 = e0_2.h(nodes, 4, 0.66f, 0.75f)
                    e0_2.a(curves, arrayOf(q1_c33, i1_c33, i5_c33, i4_c33))
                    e0_2.a(curves, arrayOf(i1_c33, i2_c33, i6_c33, i5_c33))
                    e0_2.a(curves, arrayOf(i2_c33, q2_c33, j1_c33, i6_c33))
                    e0_2.a(curves, arrayOf(i4_c33, i5_c33, i6_c33, j4_c33, j5_c33, i3_c33, q3_c33))
                    e0_2.a(curves, arrayOf(i6_c33, j1_c33, j2_c33, j4_c33))
                    e0_2.a(curves, arrayOf(j4_c33, j2_c33, j3_c33, j5_c33))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j5_c33, j3_c33, q4_c33, i3_c33), curves, 8, nodes)
                }
                4 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c34 = e0_2.h(nodes, 1, 0f, 0f)
                    val q2_c34 = e0_2.h(nodes, 1, 1f, 0f)
                    val q3_c34 = e0_2.h(nodes, 1, 0f, 1f)
                    val q4_c34 = e0_2.h(nodes, 1, 1f, 1f)
                    val i1_c34 = e0_2.h(nodes, 2, 0.66f, 0f)
                    val i2_c34 = e0_2.h(nodes, 2, 0.66f, 1f)
                    val i3_c34 = e0_2.h(nodes, 3, 0f, 0.6f)
                    val j1_c34 = e0_2.h(nodes, 3, 1f, 0.2f)
                    val j2_c34 = e0_2.h(nodes, 3, 1f, 0.4f)
                    val j3_c34 = e0_2.h(nodes, 3, 1f, 0.6f)
                    val j4_c34 = e0_2.h(nodes, 3, 1f, 0.8f)
                    val i4_c34 = e0_2.h(nodes, 4, 0.66f, 0.2f)
                    val i5_c34 = e0_2.h(nodes, 4, 0.66f, 0.4f)
                    val i6_c34 = e0_2.h(nodes, 4, 0.66f, 0.6f)
                    val i7_c34 = e0_2.h(nodes, 4, 0.66f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c34, i1_c34, i4_c34, i5_c34, i6_c34, i3_c34))
                    e0_2.a(curves, arrayOf(i1_c34, q2_c34, j1_c34, i4_c34))
                    e0_2.a(curves, arrayOf(i4_c34, j1_c34, j2_c34, i5_c34))
                    e0_2.a(curves, arrayOf(i5_c34, j2_c34, j3_c34, i6_c34))
                    e0_2.a(curves, arrayOf(i3_c34, i6_c34, i7_c34, i2_c34, q3_c34))
                    e0_2.a(curves, arrayOf(i6_c34, j3_c34, j4_c34, i7_c34))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(i7_c34, j4_c34, q4_c34, i2_c34), curves, 8, nodes)
                }
                5 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c35 = e0_2.h(nodes, 1, 0f, 0f)
                    val q2_c35 = e0_2.h(nodes, 1, 1f, 0f)
                    val q3_c35 = e0_2.h(nodes, 1, 0f, 1f)
                    val q4_c35 = e0_2.h(nodes, 1, 1f, 1f)
                    val i1_c35 = e0_2.h(nodes, 2, 0.33f, 0f)
                    val i2_c35 = e0_2.h(nodes, 2, 0.33f, 1f)
                    val i3_c35 = e0_2.h(nodes, 3, 0f, 0.2f)
                    val i4_c35 = e0_2.h(nodes, 3, 0f, 0.4f)
                    val i5_c35 = e0_2.h(nodes, 3, 0f, 0.6f)
                    // From here on, corners, edge points and interior points also come from
                    // e0_2.f, g, i and e, which take no integer argument. They follow the same
                    // grouping as the integer of e0_2.h: f for corners, g where the second
                    // coordinate is 0 or 1, i where the first coordinate is 0 or 1, and e for
                    // interior points. This branch mixes both forms.
                    val i6_c35 = e0_2.i(nodes, 0f, 0.8f)
                    val j1_c35 = e0_2.i(nodes, 1f, 0.6f)
                    val j2_c35 = e0_2.e(nodes, 0.33f, 0.2f)
                    val j3_c35 = e0_2.e(nodes, 0.33f, 0.4f)
                    val j4_c35 = e0_2.e(nodes, 0.33f, 0.6f)
                    val j5_c35 = e0_2.e(nodes, 0.33f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c35, i1_c35, j2_c35, i3_c35))
                    e0_2.a(curves, arrayOf(i3_c35, j2_c35, j3_c35, i4_c35))
                    e0_2.a(curves, arrayOf(i4_c35, j3_c35, j4_c35, i5_c35))
                    e0_2.a(curves, arrayOf(i1_c35, q2_c35, j1_c35, j4_c35))
                    e0_2.a(curves, arrayOf(i5_c35, j4_c35, j5_c35, i6_c35))
                    e0_2.a(curves, arrayOf(i6_c35, j5_c35, i2_c35, q3_c35))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j4_c35, j1_c35, q4_c35, i2_c35, j5_c35), curves, 8, nodes)
                }
                6 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c36 = e0_2.f(nodes, 0f, 0f)
                    val q2_c36 = e0_2.f(nodes, 1f, 0f)
                    val q3_c36 = e0_2.f(nodes, 0f, 1f)
                    val q4_c36 = e0_2.f(nodes, 1f, 1f)
                    val i1_c36 = e0_2.g(nodes, 0.66f, 0f)
                    val i2_c36 = e0_2.g(nodes, 0.66f, 1f)
                    val i3_c36 = e0_2.i(nodes, 0f, 0.4f)
                    val j1_c36 = e0_2.i(nodes, 1f, 0.2f)
                    val j2_c36 = e0_2.i(nodes, 1f, 0.4f)
                    val j3_c36 = e0_2.i(nodes, 1f, 0.6f)
                    val j4_c36 = e0_2.i(nodes, 1f, 0.8f)
                    val i4_c36 = e0_2.e(nodes, 0.66f, 0.2f)
                    val i5_c36 = e0_2.e(nodes, 0.66f, 0.4f)
                    val i6_c36 = e0_2.e(nodes, 0.66f, 0.6f)
                    val i7_c36 = e0_2.e(nodes, 0.66f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c36, i1_c36, i4_c36, i5_c36, i3_c36))
                    e0_2.a(curves, arrayOf(i1_c36, q2_c36, j1_c36, i4_c36))
                    e0_2.a(curves, arrayOf(i4_c36, j1_c36, j2_c36, i5_c36))
                    e0_2.a(curves, arrayOf(i3_c36, i5_c36, i6_c36, i7_c36, i2_c36, q3_c36))
                    e0_2.a(curves, arrayOf(i5_c36, j2_c36, j3_c36, i6_c36))
                    e0_2.a(curves, arrayOf(i6_c36, j3_c36, j4_c36, i7_c36))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(i7_c36, j4_c36, q4_c36, i2_c36), curves, 8, nodes)
                }
                7 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c37 = e0_2.f(nodes, 0f, 0f)
                    val q2_c37 = e0_2.f(nodes, 1f, 0f)
                    val q3_c37 = e0_2.f(nodes, 0f, 1f)
                    val q4_c37 = e0_2.f(nodes, 1f, 1f)
                    val i1_c37 = e0_2.g(nodes, 0.33f, 0f)
                    val i2_c37 = e0_2.g(nodes, 0.33f, 1f)
                    val i3_c37 = e0_2.i(nodes, 0f, 0.2f)
                    val i4_c37 = e0_2.i(nodes, 0f, 0.4f)
                    val i5_c37 = e0_2.i(nodes, 0f, 0.6f)
                    val i6_c37 = e0_2.i(nodes, 0f, 0.8f)
                    val j1_c37 = e0_2.i(nodes, 1f, 0.4f)
                    val j2_c37 = e0_2.e(nodes, 0.33f, 0.2f)
                    val j3_c37 = e0_2.e(nodes, 0.33f, 0.4f)
                    val j4_c37 = e0_2.e(nodes, 0.33f, 0.6f)
                    val j5_c37 = e0_2.e(nodes, 0.33f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c37, i1_c37, j2_c37, i3_c37))
                    e0_2.a(curves, arrayOf(i3_c37, j2_c37, j3_c37, i4_c37))
                    e0_2.a(curves, arrayOf(i1_c37, q2_c37, j1_c37, j3_c37, j2_c37))
                    e0_2.a(curves, arrayOf(i4_c37, j3_c37, j4_c37, i5_c37))
                    e0_2.a(curves, arrayOf(i5_c37, j4_c37, j5_c37, i6_c37))
                    e0_2.a(curves, arrayOf(i6_c37, j5_c37, i2_c37, q3_c37))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j3_c37, j1_c37, q4_c37, i2_c37, j5_c37, j4_c37), curves, 8, nodes)
                }
                8 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c38 = e0_2.f(nodes, 0f, 0f)
                    val q2_c38 = e0_2.f(nodes, 1f, 0f)
                    val q3_c38 = e0_2.f(nodes, 0f, 1f)
                    val q4_c38 = e0_2.f(nodes, 1f, 1f)
                    val i1_c38 = e0_2.g(nodes, 0.66f, 0f)
                    val i2_c38 = e0_2.g(nodes, 0.33f, 1f)
                    val i3_c38 = e0_2.i(nodes, 0f, 0.6f)
                    val i4_c38 = e0_2.i(nodes, 0f, 0.8f)
                    val j1_c38 = e0_2.i(nodes, 1f, 0.2f)
                    val j2_c38 = e0_2.i(nodes, 1f, 0.4f)
                    val j3_c38 = e0_2.i(nodes, 1f, 0.6f)
                    val j4_c38 = e0_2.e(nodes, 0.66f, 0.2f)
                    val j5_c38 = e0_2.e(nodes, 0.66f, 0.4f)
                    val j6_c38 = e0_2.e(nodes, 0.33f, 0.6f)
                    val j7_c38 = e0_2.e(nodes, 0.66f, 0.6f)
                    val j8_c38 = e0_2.e(nodes, 0.33f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c38, i1_c38, j4_c38, j5_c38, j7_c38, j6_c38, i3_c38))
                    e0_2.a(curves, arrayOf(i1_c38, q2_c38, j1_c38, j4_c38))
                    e0_2.a(curves, arrayOf(j4_c38, j1_c38, j2_c38, j5_c38))
                    e0_2.a(curves, arrayOf(j5_c38, j2_c38, j3_c38, j7_c38))
                    e0_2.a(curves, arrayOf(i3_c38, j6_c38, j8_c38, i4_c38))
                    e0_2.a(curves, arrayOf(i4_c38, j8_c38, i2_c38, q3_c38))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j6_c38, j7_c38, j3_c38, q4_c38, i2_c38, j8_c38), curves, 8, nodes)
                }
                9 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c39 = e0_2.f(nodes, 0f, 0f)
                    val q2_c39 = e0_2.f(nodes, 1f, 0f)
                    val q3_c39 = e0_2.f(nodes, 0f, 1f)
                    val q4_c39 = e0_2.f(nodes, 1f, 1f)
                    val i1_c39 = e0_2.g(nodes, 0.33f, 0f)
                    val i2_c39 = e0_2.g(nodes, 0.66f, 1f)
                    val i3_c39 = e0_2.i(nodes, 0f, 0.2f)
                    val i4_c39 = e0_2.i(nodes, 0f, 0.4f)
                    val i5_c39 = e0_2.i(nodes, 0f, 0.6f)
                    val i6_c39 = e0_2.i(nodes, 1f, 0.6f)
                    val i7_c39 = e0_2.i(nodes, 1f, 0.8f)
                    val i8_c39 = e0_2.e(nodes, 0.33f, 0.2f)
                    val i9_c39 = e0_2.e(nodes, 0.33f, 0.4f)
                    val i10_c39 = e0_2.e(nodes, 0.33f, 0.6f)
                    val i11_c39 = e0_2.e(nodes, 0.66f, 0.6f)
                    val i12_c39 = e0_2.e(nodes, 0.66f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c39, i1_c39, i8_c39, i3_c39))
                    e0_2.a(curves, arrayOf(i3_c39, i8_c39, i9_c39, i4_c39))
                    e0_2.a(curves, arrayOf(i4_c39, i9_c39, i10_c39, i5_c39))
                    e0_2.a(curves, arrayOf(i1_c39, q2_c39, i6_c39, i11_c39, i10_c39, i9_c39, i8_c39))
                    e0_2.a(curves, arrayOf(i5_c39, i10_c39, i11_c39, i12_c39, i2_c39, q3_c39))
                    e0_2.a(curves, arrayOf(i11_c39, i6_c39, i7_c39, i12_c39))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(i12_c39, i7_c39, q4_c39, i2_c39), curves, 8, nodes)
                }
                10 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c310 = e0_2.f(nodes, 0f, 0f)
                    val q2_c310 = e0_2.f(nodes, 1f, 0f)
                    val q3_c310 = e0_2.f(nodes, 0f, 1f)
                    val q4_c310 = e0_2.f(nodes, 1f, 1f)
                    val i1_c310 = e0_2.g(nodes, 0.66f, 0f)
                    val i2_c310 = e0_2.g(nodes, 0.33f, 1f)
                    val i3_c310 = e0_2.i(nodes, 0f, 0.4f)
                    val i4_c310 = e0_2.i(nodes, 0f, 0.6f)
                    val i5_c310 = e0_2.i(nodes, 0f, 0.8f)
                    val i6_c310 = e0_2.i(nodes, 1f, 0.2f)
                    val i7_c310 = e0_2.i(nodes, 1f, 0.4f)
                    val i8_c310 = e0_2.e(nodes, 0.66f, 0.2f)
                    val i9_c310 = e0_2.e(nodes, 0.33f, 0.4f)
                    val i10_c310 = e0_2.e(nodes, 0.66f, 0.4f)
                    val i11_c310 = e0_2.e(nodes, 0.33f, 0.6f)
                    val i12_c310 = e0_2.e(nodes, 0.33f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c310, i1_c310, i8_c310, i10_c310, i9_c310, i3_c310))
                    e0_2.a(curves, arrayOf(i1_c310, q2_c310, i6_c310, i8_c310))
                    e0_2.a(curves, arrayOf(i8_c310, i6_c310, i7_c310, i10_c310))
                    e0_2.a(curves, arrayOf(i3_c310, i9_c310, i11_c310, i4_c310))
                    e0_2.a(curves, arrayOf(i4_c310, i11_c310, i12_c310, i5_c310))
                    e0_2.a(curves, arrayOf(i5_c310, i12_c310, i2_c310, q3_c310))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(i9_c310, i10_c310, i7_c310, q4_c310, i2_c310, i12_c310, i11_c310), curves, 8, nodes)
                }
                11 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c311 = e0_2.f(nodes, 0f, 0f)
                    val q2_c311 = e0_2.f(nodes, 1f, 0f)
                    val q3_c311 = e0_2.f(nodes, 0f, 1f)
                    val q4_c311 = e0_2.f(nodes, 1f, 1f)
                    val i1_c311 = e0_2.g(nodes, 0.33f, 0f)
                    val i2_c311 = e0_2.g(nodes, 0.66f, 1f)
                    val i3_c311 = e0_2.i(nodes, 0f, 0.2f)
                    val i4_c311 = e0_2.i(nodes, 0f, 0.4f)
                    val i5_c311 = e0_2.i(nodes, 1f, 0.4f)
                    val i6_c311 = e0_2.i(nodes, 1f, 0.6f)
                    val i7_c311 = e0_2.i(nodes, 1f, 0.8f)
                    val i8_c311 = e0_2.e(nodes, 0.33f, 0.2f)
                    val i9_c311 = e0_2.e(nodes, 0.33f, 0.4f)
                    val i10_c311 = e0_2.e(nodes, 0.66f, 0.4f)
                    val i11_c311 = e0_2.e(nodes, 0.66f, 0.6f)
                    val i12_c311 = e0_2.e(nodes, 0.66f, 0.8f)
                    e0_2.a(curves, arrayOf(q1_c311, i1_c311, i8_c311, i3_c311))
                    e0_2.a(curves, arrayOf(i3_c311, i8_c311, i9_c311, i4_c311))
                    e0_2.a(curves, arrayOf(i1_c311, q2_c311, i5_c311, i10_c311, i9_c311, i8_c311))
                    e0_2.a(curves, arrayOf(i4_c311, i9_c311, i10_c311, i11_c311, i12_c311, i2_c311, q3_c311))
                    e0_2.a(curves, arrayOf(i10_c311, i5_c311, i6_c311, i11_c311))
                    e0_2.a(curves, arrayOf(i11_c311, i6_c311, i7_c311, i12_c311))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(i12_c311, i7_c311, q4_c311, i2_c311), curves, 8, nodes)
                }
                12 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c312 = e0_2.f(nodes, 0f, 0f)
                    val q2_c312 = e0_2.f(nodes, 1f, 0f)
                    val q3_c312 = e0_2.f(nodes, 0f, 1f)
                    val q4_c312 = e0_2.f(nodes, 1f, 1f)
                    val i1_c312 = e0_2.g(nodes, 0.66f, 0f)
                    val i2_c312 = e0_2.g(nodes, 0.66f, 1f)
                    val i3_c312 = e0_2.i(nodes, 0f, 0.4f)
                    val i4_c312 = e0_2.i(nodes, 0f, 0.6f)
                    val j1_c312 = e0_2.i(nodes, 1f, 0.4f)
                    val j2_c312 = e0_2.i(nodes, 1f, 0.6f)
                    val j3_c312 = e0_2.e(nodes, 0.33f, 0.4f)
                    val j4_c312 = e0_2.e(nodes, 0.66f, 0.4f)
                    val j5_c312 = e0_2.e(nodes, 0.33f, 0.6f)
                    val j6_c312 = e0_2.e(nodes, 0.66f, 0.6f)
                    e0_2.a(curves, arrayOf(q1_c312, i1_c312, j4_c312, j3_c312, i3_c312))
                    e0_2.a(curves, arrayOf(i1_c312, q2_c312, j1_c312, j4_c312))
                    e0_2.a(curves, arrayOf(i3_c312, j3_c312, j5_c312, i4_c312))
                    e0_2.a(curves, arrayOf(j3_c312, j4_c312, j6_c312, j5_c312))
                    e0_2.a(curves, arrayOf(j4_c312, j1_c312, j2_c312, j6_c312))
                    e0_2.a(curves, arrayOf(i4_c312, j5_c312, j6_c312, i2_c312, q3_c312))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j6_c312, j2_c312, q4_c312, i2_c312), curves, 8, nodes)
                }
                13 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c313 = e0_2.f(nodes, 0f, 0f)
                    val q2_c313 = e0_2.f(nodes, 1f, 0f)
                    val q3_c313 = e0_2.f(nodes, 0f, 1f)
                    val q4_c313 = e0_2.f(nodes, 1f, 1f)
                    val i1_c313 = e0_2.g(nodes, 0.33f, 0f)
                    val i2_c313 = e0_2.g(nodes, 0.33f, 1f)
                    val i3_c313 = e0_2.i(nodes, 0f, 0.4f)
                    val i4_c313 = e0_2.i(nodes, 0f, 0.6f)
                    val j1_c313 = e0_2.i(nodes, 1f, 0.4f)
                    val j2_c313 = e0_2.i(nodes, 1f, 0.6f)
                    val j3_c313 = e0_2.e(nodes, 0.33f, 0.4f)
                    val j4_c313 = e0_2.e(nodes, 0.66f, 0.4f)
                    val j5_c313 = e0_2.e(nodes, 0.33f, 0.6f)
                    val j6_c313 = e0_2.e(nodes, 0.66f, 0.6f)
                    e0_2.a(curves, arrayOf(q1_c313, i1_c313, j3_c313, i3_c313))
                    e0_2.a(curves, arrayOf(i1_c313, q2_c313, j1_c313, j4_c313, j3_c313))
                    e0_2.a(curves, arrayOf(i3_c313, j3_c313, j5_c313, i4_c313))
                    e0_2.a(curves, arrayOf(j3_c313, j4_c313, j6_c313, j5_c313))
                    e0_2.a(curves, arrayOf(j4_c313, j1_c313, j2_c313, j6_c313))
                    e0_2.a(curves, arrayOf(i4_c313, j5_c313, i2_c313, q3_c313))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j5_c313, j6_c313, j2_c313, q4_c313, i2_c313), curves, 8, nodes)
                }
                14 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c314 = e0_2.f(nodes, 0f, 0f)
                    val q2_c314 = e0_2.f(nodes, 1f, 0f)
                    val q3_c314 = e0_2.f(nodes, 0f, 1f)
                    val q4_c314 = e0_2.f(nodes, 1f, 1f)
                    val i1_c314 = e0_2.g(nodes, 0.66f, 0f)
                    val i2_c314 = e0_2.g(nodes, 0.33f, 1f)
                    val i3_c314 = e0_2.i(nodes, 0f, 0.4f)
                    val i4_c314 = e0_2.i(nodes, 0f, 0.6f)
                    val j1_c314 = e0_2.i(nodes, 1f, 0.4f)
                    val j2_c314 = e0_2.i(nodes, 1f, 0.6f)
                    val j3_c314 = e0_2.e(nodes, 0.33f, 0.4f)
                    val j4_c314 = e0_2.e(nodes, 0.66f, 0.4f)
                    val j5_c314 = e0_2.e(nodes, 0.33f, 0.6f)
                    val j6_c314 = e0_2.e(nodes, 0.66f, 0.6f)
                    e0_2.a(curves, arrayOf(q1_c314, i1_c314, j4_c314, j3_c314, i3_c314))
                    e0_2.a(curves, arrayOf(i1_c314, q2_c314, j1_c314, j4_c314))
                    e0_2.a(curves, arrayOf(i3_c314, j3_c314, j5_c314, i4_c314))
                    e0_2.a(curves, arrayOf(j3_c314, j4_c314, j6_c314, j5_c314))
                    e0_2.a(curves, arrayOf(j4_c314, j1_c314, j2_c314, j6_c314))
                    e0_2.a(curves, arrayOf(i4_c314, j5_c314, i2_c314, q3_c314))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j5_c314, j6_c314, j2_c314, q4_c314, i2_c314), curves, 8, nodes)
                }
                15 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c315 = e0_2.f(nodes, 0f, 0f)
                    val q2_c315 = e0_2.f(nodes, 1f, 0f)
                    val q3_c315 = e0_2.f(nodes, 0f, 1f)
                    val q4_c315 = e0_2.f(nodes, 1f, 1f)
                    val i1_c315 = e0_2.g(nodes, 0.33f, 0f)
                    val i2_c315 = e0_2.g(nodes, 0.66f, 1f)
                    val i3_c315 = e0_2.i(nodes, 0f, 0.4f)
                    val i4_c315 = e0_2.i(nodes, 0f, 0.6f)
                    val j1_c315 = e0_2.i(nodes, 1f, 0.4f)
                    val j2_c315 = e0_2.i(nodes, 1f, 0.6f)
                    val j3_c315 = e0_2.e(nodes, 0.33f, 0.4f)
                    val j4_c315 = e0_2.e(nodes, 0.66f, 0.4f)
                    val j5_c315 = e0_2.e(nodes, 0.33f, 0.6f)
                    val j6_c315 = e0_2.e(nodes, 0.66f, 0.6f)
                    e0_2.a(curves, arrayOf(q1_c315, i1_c315, j3_c315, i3_c315))
                    e0_2.a(curves, arrayOf(i1_c315, q2_c315, j1_c315, j4_c315, j3_c315))
                    e0_2.a(curves, arrayOf(i3_c315, j3_c315, j5_c315, i4_c315))
                    e0_2.a(curves, arrayOf(j3_c315, j4_c315, j6_c315, j5_c315))
                    e0_2.a(curves, arrayOf(j4_c315, j1_c315, j2_c315, j6_c315))
                    e0_2.a(curves, arrayOf(i4_c315, j5_c315, j6_c315, i2_c315, q3_c315))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j6_c315, j2_c315, q4_c315, i2_c315), curves, 8, nodes)
                }
                16 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c316 = e0_2.f(nodes, 0f, 0f)
                    val q2_c316 = e0_2.f(nodes, 1f, 0f)
                    val q3_c316 = e0_2.f(nodes, 0f, 1f)
                    val q4_c316 = e0_2.f(nodes, 1f, 1f)
                    val i1_c316 = e0_2.g(nodes, 0.66f, 0f)
                    val i2_c316 = e0_2.g(nodes, 0.33f, 1f)
                    val i3_c316 = e0_2.g(nodes, 0.66f, 1f)
                    val i4_c316 = e0_2.i(nodes, 0f, 0.375f)
                    val i5_c316 = e0_2.i(nodes, 0f, 0.75f)
                    val i6_c316 = e0_2.i(nodes, 1f, 0.5f)
                    val j1_c316 = e0_2.i(nodes, 1f, 0.75f)
                    val j2_c316 = e0_2.e(nodes, 0.66f, 0.375f)
                    val j3_c316 = e0_2.e(nodes, 0.66f, 0.5f)
                    val j4_c316 = e0_2.e(nodes, 0.33f, 0.75f)
                    val j5_c316 = e0_2.e(nodes, 0.66f, 0.75f)
                    e0_2.a(curves, arrayOf(q1_c316, i1_c316, j2_c316, i4_c316))
                    e0_2.a(curves, arrayOf(i4_c316, j2_c316, j3_c316, j5_c316, j4_c316, i5_c316))
                    e0_2.a(curves, arrayOf(i1_c316, q2_c316, i6_c316, j3_c316, j2_c316))
                    e0_2.a(curves, arrayOf(j3_c316, i6_c316, j1_c316, j5_c316))
                    e0_2.a(curves, arrayOf(i5_c316, j4_c316, i2_c316, q3_c316))
                    e0_2.a(curves, arrayOf(j4_c316, j5_c316, i3_c316, i2_c316))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j5_c316, j1_c316, q4_c316, i3_c316), curves, 8, nodes)
                }
                17 -> {
                    val nodes = ArrayList<FreePointGridPoint>()
                    val curves = ArrayList<List<FreePointGridPoint?>?>()
                    val q1_c317 = e0_2.f(nodes, 0f, 0f)
                    val q2_c317 = e0_2.f(nodes, 1f, 0f)
                    val q3_c317 = e0_2.f(nodes, 0f, 1f)
                    val q4_c317 = e0_2.f(nodes, 1f, 1f)
                    val i1_c317 = e0_2.g(nodes, 0.66f, 0f)
                    val i2_c317 = e0_2.g(nodes, 0.33f, 1f)
                    val i3_c317 = e0_2.g(nodes, 0.66f, 1f)
                    val i4_c317 = e0_2.i(nodes, 0f, 0.375f)
                    val i5_c317 = e0_2.i(nodes, 0f, 0.75f)
                    val i6_c317 = e0_2.i(nodes, 1f, 0.25f)
                    val j1_c317 = e0_2.i(nodes, 1f, 0.75f)
                    val j2_c317 = e0_2.e(nodes, 0.66f, 0.25f)
                    val j3_c317 = e0_2.e(nodes, 0.66f, 0.375f)
                    val j4_c317 = e0_2.e(nodes, 0.33f, 0.75f)
                    val j5_c317 = e0_2.e(nodes, 0.66f, 0.75f)
                    e0_2.a(curves, arrayOf(q1_c317, i1_c317, j2_c317, j3_c317, i4_c317))
                    e0_2.a(curves, arrayOf(i4_c317, j3_c317, j5_c317, j4_c317, i5_c317))
                    e0_2.a(curves, arrayOf(i1_c317, q2_c317, i6_c317, j2_c317))
                    e0_2.a(curves, arrayOf(j2_c317, i6_c317, j1_c317, j5_c317, j3_c317))
                    e0_2.a(curves, arrayOf(i5_c317, j4_c317, i2_c317, q3_c317))
                    e0_2.a(curves, arrayOf(j4_c317, j5_c317, i3_c317, i2_c317))
                    ShapeBuilder.buildMesh(curves, arrayOf<FreePointGridPoint?>(j5_c317, j1_c317, q4_c317, i3_c317), curves, 8, nodes)
                }
                18 -> createPath18()
                19 -> createPath19()
                20 -> createPath20()
                21 -> createPath21()
                22 -> createPath22()
                23 -> createPath23()
                24 -> createPath24()
                25 -> createPath25()
                26 -> createPath26()
                27 -> createPath27()
                28 -> createPath28()
                29 -> createPath29()
                30 -> createPath30()
                31 -> createPath31()
                32 -> createPath32()
                33 -> createPath33()
                34 -> createPath34()
                35 -> createPath35()
                36 -> createPath36()
                37 -> createPath37()
                38 -> createPath38()
                39 -> createPath39()
                else -> createDefaultPath()
            }
        }

        @JvmStatic
        fun createDefaultPath(): PatchMesh {
            // This layout is also returned for id 0 and for every id that createPath does not
            // list.
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1 = e0_2.h(nodes, 1, 0f, 0f)
            val q2 = e0_2.h(nodes, 1, 1f, 0f)
            val q3 = e0_2.h(nodes, 1, 0f, 1f)
            val q4 = e0_2.h(nodes, 1, 1f, 1f)
            val i1 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j1 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j2 = e0_2.h(nodes, 3, 1f, 0.5f)
            val j3 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i6 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j5 = e0_2.h(nodes, 4, 0.66f, 0.75f)

            // This cell's side at 0.66 runs from i1 down to j5 past i5 and j4, and its lower side
            // passes i6, so all of them appear in its outline. Every cell's outline holds every
            // point on its boundary.
            e0_2.a(curves, arrayOf(q1, i1, i5, j4, j5, i6, i4))

            e0_2.a(curves, arrayOf(i1, q2, j1, i5))

            e0_2.a(curves, arrayOf(i5, j1, j2, j4))

            e0_2.a(curves, arrayOf(j4, j2, j3, j5))

            e0_2.a(curves, arrayOf(i4, i6, i2, q3))

            e0_2.a(curves, arrayOf(i6, j5, i3, i2))

            // Here the cell passed separately runs from (0.66, 0.75) to (1, 1).
            return ShapeBuilder.buildMesh(curves, arrayOf(j5, j3, q4, i3), curves, 8, nodes)
        }

        // Unlike the createPath builders, this one works on EdgeRatio points and FreeBoundGridItem
        // cells and returns i1_2 rather than PatchMesh. Points come from ShapeKeyHelper.addPoint,
        // uc.d and p0_2.h, all given the same nodes list. Coordinates here include -1, outside the
        // 0..1 range used above.
        @JvmStatic
        fun createQuadPath(): i1_2 {
            val nodes = ArrayList<EdgeRatio>()
            val curves = ArrayList<FreeBoundGridItem>()

            val p1 = ShapeKeyHelper.addPoint(nodes, 0, 0f, -1f)
            val p2 = ShapeKeyHelper.addPoint(nodes, 0, -1f, 0f)
            val p3 = ShapeKeyHelper.addPoint(nodes, 0, 1f, -1f)
            val p4 = ShapeKeyHelper.addPoint(nodes, 0, -1f, 1f)

            val i5 = uc.d(1f, 0.65f, 0.5f, 0.65f, nodes, 1, 0.3f)

            val i1 = ShapeKeyHelper.addPoint(nodes, 1, 0.5f, 0.6f)
            val i2 = ShapeKeyHelper.addPoint(nodes, 2, 0.65f, 0.3f)

            val j4 = p0_2.h(1f, 0.6f, 0.5f, 0.6f, nodes, 2, 0.5f)

            // Every cell takes exactly four points and reuses the objects created above. i1
            // appears in four of the five cells and p3 in three.
            curves.add(FreeBoundGridItem(p1, p2, i2, i1))

            curves.add(FreeBoundGridItem(i2, p2, p3, i5))

            curves.add(FreeBoundGridItem(i2, i5, p3, i1))

            curves.add(FreeBoundGridItem(p1, i1, j4, p4))

            curves.add(FreeBoundGridItem(j4, i1, p3, p4))

            // All five cells go through curves. No cell is passed separately, unlike the
            // ShapeBuilder.buildMesh calls.
            return i1_2(curves, 8, nodes)
        }

        @JvmStatic
        fun createPath18(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c18 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c18 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c18 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c18 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c18 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c18 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c18 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c18 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j1_c18 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c18 = e0_2.h(nodes, 3, 1f, 0.375f)
            val j3_c18 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c18 = e0_2.h(nodes, 4, 0.33f, 0.375f)
            val j4_c18 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j5_c18 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val i6_c18 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c18, i1_c18, i5_c18, j4_c18, i4_c18))
            e0_2.a(curves, arrayOf(i4_c18, j4_c18, j5_c18, j1_c18))
            e0_2.a(curves, arrayOf(i1_c18, q2_c18, j2_c18, i5_c18))
            e0_2.a(curves, arrayOf(i5_c18, j2_c18, j3_c18, i6_c18, j5_c18, j4_c18))
            e0_2.a(curves, arrayOf(j1_c18, j5_c18, i2_c18, q3_c18))
            e0_2.a(curves, arrayOf(j5_c18, i6_c18, i3_c18, i2_c18))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c18, j3_c18, q4_c18, i3_c18), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath19(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c19 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c19 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c19 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c19 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c19 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c19 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c19 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c19 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c19 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c19 = e0_2.h(nodes, 3, 1f, 0.375f)
            val j3_c19 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c19 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val j4_c19 = e0_2.h(nodes, 4, 0.33f, 0.375f)
            val j5_c19 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val i6_c19 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c19, i1_c19, i5_c19, i4_c19))
            e0_2.a(curves, arrayOf(i4_c19, i5_c19, j4_c19, j5_c19, j1_c19))
            e0_2.a(curves, arrayOf(i1_c19, q2_c19, j2_c19, j4_c19, i5_c19))
            e0_2.a(curves, arrayOf(j4_c19, j2_c19, j3_c19, i6_c19, j5_c19))
            e0_2.a(curves, arrayOf(j1_c19, j5_c19, i2_c19, q3_c19))
            e0_2.a(curves, arrayOf(j5_c19, i6_c19, i3_c19, i2_c19))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c19, j3_c19, q4_c19, i3_c19), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath20(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c20 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c20 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c20 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c20 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c20 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c20 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c20 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c20 = e0_2.h(nodes, 3, 0f, 0.4f)
            val j1_c20 = e0_2.h(nodes, 3, 0f, 0.8f)
            val j2_c20 = e0_2.h(nodes, 3, 1f, 0.4f)
            val j3_c20 = e0_2.h(nodes, 3, 1f, 0.8f)
            val i5_c20 = e0_2.h(nodes, 4, 0.33f, 0.4f)
            val j4_c20 = e0_2.h(nodes, 4, 0.66f, 0.4f)
            val j5_c20 = e0_2.h(nodes, 4, 0.33f, 0.8f)
            val i6_c20 = e0_2.h(nodes, 4, 0.66f, 0.8f)
            e0_2.a(curves, arrayOf(q1_c20, i1_c20, i5_c20, i4_c20))
            e0_2.a(curves, arrayOf(i1_c20, q2_c20, j2_c20, j4_c20, i5_c20))
            e0_2.a(curves, arrayOf(i4_c20, i5_c20, j4_c20, i6_c20, j5_c20, j1_c20))
            e0_2.a(curves, arrayOf(j4_c20, j2_c20, j3_c20, i6_c20))
            e0_2.a(curves, arrayOf(j1_c20, j5_c20, i2_c20, q3_c20))
            e0_2.a(curves, arrayOf(j5_c20, i6_c20, i3_c20, i2_c20))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c20, j3_c20, q4_c20, i3_c20), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath21(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c21 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c21 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c21 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c21 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c21 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2_c21 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c21 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c21 = e0_2.h(nodes, 3, 0f, 0.4f)
            val j1_c21 = e0_2.h(nodes, 3, 0f, 0.8f)
            val j2_c21 = e0_2.h(nodes, 3, 1f, 0.4f)
            val j3_c21 = e0_2.h(nodes, 3, 1f, 0.8f)
            val i5_c21 = e0_2.h(nodes, 4, 0.33f, 0.4f)
            val j4_c21 = e0_2.h(nodes, 4, 0.66f, 0.4f)
            val j5_c21 = e0_2.h(nodes, 4, 0.33f, 0.8f)
            val i6_c21 = e0_2.h(nodes, 4, 0.66f, 0.8f)
            e0_2.a(curves, arrayOf(q1_c21, i1_c21, j4_c21, i5_c21, i4_c21))
            e0_2.a(curves, arrayOf(i1_c21, q2_c21, j2_c21, j4_c21))
            e0_2.a(curves, arrayOf(i4_c21, i5_c21, j5_c21, j1_c21))
            e0_2.a(curves, arrayOf(i5_c21, j4_c21, j2_c21, j3_c21, i6_c21, j5_c21))
            e0_2.a(curves, arrayOf(j1_c21, j5_c21, i2_c21, q3_c21))
            e0_2.a(curves, arrayOf(j5_c21, i6_c21, i3_c21, i2_c21))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c21, j3_c21, q4_c21, i3_c21), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath22(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c22 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c22 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c22 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c22 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c22 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c22 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c22 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c22 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c22 = e0_2.h(nodes, 3, 0f, 0.625f)
            val j2_c22 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c22 = e0_2.h(nodes, 3, 1f, 0.5f)
            val i5_c22 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val i6_c22 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4_c22 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val j5_c22 = e0_2.h(nodes, 4, 0.66f, 0.625f)
            e0_2.a(curves, arrayOf(q1_c22, i1_c22, i5_c22, i4_c22))
            e0_2.a(curves, arrayOf(i1_c22, i2_c22, i6_c22, i5_c22))
            e0_2.a(curves, arrayOf(i2_c22, q2_c22, j2_c22, i6_c22))
            e0_2.a(curves, arrayOf(i4_c22, i5_c22, i6_c22, j4_c22, j5_c22, j1_c22))
            e0_2.a(curves, arrayOf(i6_c22, j2_c22, j3_c22, j4_c22))
            e0_2.a(curves, arrayOf(j1_c22, j5_c22, i3_c22, q3_c22))
            return ShapeBuilder.buildMesh(curves, arrayOf(j4_c22, j3_c22, q4_c22, i3_c22, j5_c22), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath23(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c23 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c23 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c23 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c23 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c23 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c23 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c23 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c23 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c23 = e0_2.h(nodes, 3, 0f, 0.625f)
            val j2_c23 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c23 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c23 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val i6_c23 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4_c23 = e0_2.h(nodes, 4, 0.66f, 0.625f)
            val j5_c23 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c23, i1_c23, i5_c23, i4_c23))
            e0_2.a(curves, arrayOf(i1_c23, i2_c23, i6_c23, i5_c23))
            e0_2.a(curves, arrayOf(i2_c23, q2_c23, j2_c23, i6_c23))
            e0_2.a(curves, arrayOf(i4_c23, i5_c23, i6_c23, j4_c23, j1_c23))
            e0_2.a(curves, arrayOf(i6_c23, j2_c23, j3_c23, j5_c23, j4_c23))
            e0_2.a(curves, arrayOf(j1_c23, j4_c23, j5_c23, i3_c23, q3_c23))
            return ShapeBuilder.buildMesh(curves, arrayOf(j5_c23, j3_c23, q4_c23, i3_c23), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath24(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c24 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c24 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c24 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c24 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c24 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c24 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c24 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i4_c24 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c24 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j2_c24 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c24 = e0_2.h(nodes, 3, 1f, 0.625f)
            val i5_c24 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val i6_c24 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4_c24 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j5_c24 = e0_2.h(nodes, 4, 0.33f, 0.625f)
            e0_2.a(curves, arrayOf(q1_c24, i1_c24, i5_c24, i4_c24))
            e0_2.a(curves, arrayOf(i1_c24, i2_c24, i6_c24, i5_c24))
            e0_2.a(curves, arrayOf(i2_c24, q2_c24, j2_c24, i6_c24))
            e0_2.a(curves, arrayOf(i4_c24, i5_c24, j4_c24, j1_c24))
            e0_2.a(curves, arrayOf(i5_c24, i6_c24, j2_c24, j3_c24, j5_c24, j4_c24))
            e0_2.a(curves, arrayOf(j1_c24, j4_c24, j5_c24, i3_c24, q3_c24))
            return ShapeBuilder.buildMesh(curves, arrayOf(j5_c24, j3_c24, q4_c24, i3_c24), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath25(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c25 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c25 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c25 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c25 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c25 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c25 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c25 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i4_c25 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c25 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c25 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c25 = e0_2.h(nodes, 3, 1f, 0.625f)
            val i5_c25 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val i6_c25 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4_c25 = e0_2.h(nodes, 4, 0.33f, 0.625f)
            val j5_c25 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c25, i1_c25, i5_c25, i4_c25))
            e0_2.a(curves, arrayOf(i1_c25, i2_c25, i6_c25, i5_c25))
            e0_2.a(curves, arrayOf(i2_c25, q2_c25, j2_c25, i6_c25))
            e0_2.a(curves, arrayOf(i4_c25, i5_c25, j4_c25, j5_c25, j1_c25))
            e0_2.a(curves, arrayOf(i5_c25, i6_c25, j2_c25, j3_c25, j4_c25))
            e0_2.a(curves, arrayOf(j1_c25, j5_c25, i3_c25, q3_c25))
            return ShapeBuilder.buildMesh(curves, arrayOf(j4_c25, j3_c25, q4_c25, i3_c25, j5_c25), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath26(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c26 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c26 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c26 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c26 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c26 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2_c26 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c26 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c26 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j1_c26 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c26 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c26 = e0_2.h(nodes, 3, 1f, 0.5f)
            val i5_c26 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4_c26 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j5_c26 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i6_c26 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c26, i1_c26, i5_c26, j5_c26, j4_c26, i4_c26))
            e0_2.a(curves, arrayOf(i1_c26, q2_c26, j2_c26, i5_c26))
            e0_2.a(curves, arrayOf(i5_c26, j2_c26, j3_c26, j5_c26))
            e0_2.a(curves, arrayOf(i4_c26, j4_c26, i6_c26, j1_c26))
            e0_2.a(curves, arrayOf(j1_c26, i6_c26, i2_c26, q3_c26))
            e0_2.a(curves, arrayOf(j4_c26, j5_c26, i3_c26, i2_c26, i6_c26))
            return ShapeBuilder.buildMesh(curves, arrayOf(j5_c26, j3_c26, q4_c26, i3_c26), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath27(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c27 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c27 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c27 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c27 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c27 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2_c27 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c27 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c27 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j1_c27 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j2_c27 = e0_2.h(nodes, 3, 1f, 0.5f)
            val i5_c27 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4_c27 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j5_c27 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i6_c27 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j6_c27 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c27, i1_c27, i5_c27, j5_c27, j4_c27, i4_c27))
            e0_2.a(curves, arrayOf(i1_c27, q2_c27, j1_c27, i5_c27))
            e0_2.a(curves, arrayOf(i5_c27, j1_c27, j2_c27, j5_c27))
            e0_2.a(curves, arrayOf(i4_c27, j4_c27, i6_c27, i2_c27, q3_c27))
            e0_2.a(curves, arrayOf(j4_c27, j5_c27, j6_c27, i6_c27))
            e0_2.a(curves, arrayOf(i6_c27, j6_c27, i3_c27, i2_c27))
            return ShapeBuilder.buildMesh(curves, arrayOf(j5_c27, j2_c27, q4_c27, i3_c27, j6_c27), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath28(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c28 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c28 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c28 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c28 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c28 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2_c28 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c28 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c28 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j1_c28 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j2_c28 = e0_2.h(nodes, 3, 1f, 0.5f)
            val j3_c28 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c28 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j4_c28 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j5_c28 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i6_c28 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c28, i1_c28, i5_c28, j5_c28, j4_c28, i4_c28))
            e0_2.a(curves, arrayOf(i1_c28, q2_c28, j1_c28, i5_c28))
            e0_2.a(curves, arrayOf(i5_c28, j1_c28, j2_c28, j5_c28))
            e0_2.a(curves, arrayOf(i4_c28, j4_c28, i2_c28, q3_c28))
            e0_2.a(curves, arrayOf(j4_c28, j5_c28, i6_c28, i3_c28, i2_c28))
            e0_2.a(curves, arrayOf(j5_c28, j2_c28, j3_c28, i6_c28))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c28, j3_c28, q4_c28, i3_c28), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath29(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c29 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c29 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c29 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c29 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c29 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2_c29 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c29 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c29 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j2_c29 = e0_2.h(nodes, 3, 1f, 0.5f)
            val j3_c29 = e0_2.h(nodes, 3, 1f, 0.75f)
            val j1_c29 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val i5_c29 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i6_c29 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j4_c29 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c29, i1_c29, i5_c29, j1_c29, i4_c29))
            e0_2.a(curves, arrayOf(i1_c29, q2_c29, j2_c29, i5_c29))
            e0_2.a(curves, arrayOf(i4_c29, j1_c29, i6_c29, i2_c29, q3_c29))
            e0_2.a(curves, arrayOf(j1_c29, i5_c29, j4_c29, i6_c29))
            e0_2.a(curves, arrayOf(i5_c29, j2_c29, j3_c29, j4_c29))
            e0_2.a(curves, arrayOf(i6_c29, j4_c29, i3_c29, i2_c29))
            return ShapeBuilder.buildMesh(curves, arrayOf(j4_c29, j3_c29, q4_c29, i3_c29), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath30(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c30 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c30 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c30 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c30 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c30 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2_c30 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c30 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c30 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j1_c30 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c30 = e0_2.h(nodes, 3, 1f, 0.5f)
            val i5_c30 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j3_c30 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i6_c30 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j4_c30 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c30, i1_c30, j3_c30, i5_c30, i4_c30))
            e0_2.a(curves, arrayOf(i1_c30, q2_c30, j2_c30, j3_c30))
            e0_2.a(curves, arrayOf(i4_c30, i5_c30, i6_c30, j1_c30))
            e0_2.a(curves, arrayOf(i5_c30, j3_c30, j4_c30, i6_c30))
            e0_2.a(curves, arrayOf(j1_c30, i6_c30, i2_c30, q3_c30))
            e0_2.a(curves, arrayOf(i6_c30, j4_c30, i3_c30, i2_c30))
            return ShapeBuilder.buildMesh(curves, arrayOf(j3_c30, j2_c30, q4_c30, i3_c30, j4_c30), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath31(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c31 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c31 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c31 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c31 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c31 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i2_c31 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c31 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c31 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j1_c31 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c31 = e0_2.h(nodes, 3, 1f, 0.5f)
            val j3_c31 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c31 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j4_c31 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i6_c31 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j5_c31 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c31, i1_c31, j4_c31, i5_c31, i4_c31))
            e0_2.a(curves, arrayOf(i1_c31, q2_c31, j2_c31, j4_c31))
            e0_2.a(curves, arrayOf(i4_c31, i5_c31, i6_c31, j1_c31))
            e0_2.a(curves, arrayOf(j1_c31, i6_c31, i2_c31, q3_c31))
            e0_2.a(curves, arrayOf(i5_c31, j4_c31, j5_c31, i3_c31, i2_c31, i6_c31))
            e0_2.a(curves, arrayOf(j4_c31, j2_c31, j3_c31, j5_c31))
            return ShapeBuilder.buildMesh(curves, arrayOf(j5_c31, j3_c31, q4_c31, i3_c31), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath32(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c32 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c32 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c32 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c32 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c32 = e0_2.h(nodes, 2, 0.5f, 0f)
            val i2_c32 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c32 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c32 = e0_2.h(nodes, 3, 0f, 0.3f)
            val j1_c32 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c32 = e0_2.h(nodes, 3, 1f, 0.3f)
            val j3_c32 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c32 = e0_2.h(nodes, 4, 0.33f, 0.3f)
            val j4_c32 = e0_2.h(nodes, 4, 0.5f, 0.3f)
            val j5_c32 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val i6_c32 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c32, i1_c32, j4_c32, i5_c32, i4_c32))
            e0_2.a(curves, arrayOf(i1_c32, q2_c32, j2_c32, j4_c32))
            e0_2.a(curves, arrayOf(i4_c32, i5_c32, j5_c32, j1_c32))
            e0_2.a(curves, arrayOf(i5_c32, j4_c32, j2_c32, j3_c32, i6_c32, j5_c32))
            e0_2.a(curves, arrayOf(j1_c32, j5_c32, i2_c32, q3_c32))
            e0_2.a(curves, arrayOf(j5_c32, i6_c32, i3_c32, i2_c32))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c32, j3_c32, q4_c32, i3_c32), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath33(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c33 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c33 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c33 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c33 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c33 = e0_2.h(nodes, 2, 0.5f, 0f)
            val i2_c33 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c33 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c33 = e0_2.h(nodes, 3, 0f, 0.3f)
            val j1_c33 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c33 = e0_2.h(nodes, 3, 1f, 0.3f)
            val j3_c33 = e0_2.h(nodes, 3, 1f, 0.75f)
            val j4_c33 = e0_2.h(nodes, 4, 0.5f, 0.3f)
            val j5_c33 = e0_2.h(nodes, 4, 0.66f, 0.3f)
            val i6_c33 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j6_c33 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c33, i1_c33, j4_c33, i4_c33))
            e0_2.a(curves, arrayOf(i1_c33, q2_c33, j2_c33, j5_c33, j4_c33))
            e0_2.a(curves, arrayOf(i4_c33, j4_c33, j5_c33, j6_c33, i6_c33, j1_c33))
            e0_2.a(curves, arrayOf(j5_c33, j2_c33, j3_c33, j6_c33))
            e0_2.a(curves, arrayOf(j1_c33, i6_c33, i2_c33, q3_c33))
            e0_2.a(curves, arrayOf(i6_c33, j6_c33, i3_c33, i2_c33))
            return ShapeBuilder.buildMesh(curves, arrayOf(j6_c33, j3_c33, q4_c33, i3_c33), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath34(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c34 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c34 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c34 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c34 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c34 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c34 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c34 = e0_2.h(nodes, 2, 0.5f, 1f)
            val i4_c34 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c34 = e0_2.h(nodes, 3, 0f, 0.7f)
            val j2_c34 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c34 = e0_2.h(nodes, 3, 1f, 0.7f)
            val i5_c34 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val j4_c34 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j5_c34 = e0_2.h(nodes, 4, 0.33f, 0.7f)
            val i6_c34 = e0_2.h(nodes, 4, 0.5f, 0.7f)
            e0_2.a(curves, arrayOf(q1_c34, i1_c34, i5_c34, i4_c34))
            e0_2.a(curves, arrayOf(i1_c34, i2_c34, j4_c34, i5_c34))
            e0_2.a(curves, arrayOf(i2_c34, q2_c34, j2_c34, j4_c34))
            e0_2.a(curves, arrayOf(i4_c34, i5_c34, j5_c34, j1_c34))
            e0_2.a(curves, arrayOf(i5_c34, j4_c34, j2_c34, j3_c34, i6_c34, j5_c34))
            e0_2.a(curves, arrayOf(j1_c34, j5_c34, i6_c34, i3_c34, q3_c34))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c34, j3_c34, q4_c34, i3_c34), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath35(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c35 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c35 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c35 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c35 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c35 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c35 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c35 = e0_2.h(nodes, 2, 0.5f, 1f)
            val i4_c35 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c35 = e0_2.h(nodes, 3, 0f, 0.7f)
            val j2_c35 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c35 = e0_2.h(nodes, 3, 1f, 0.7f)
            val i5_c35 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val j4_c35 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val j5_c35 = e0_2.h(nodes, 4, 0.5f, 0.7f)
            val i6_c35 = e0_2.h(nodes, 4, 0.66f, 0.7f)
            e0_2.a(curves, arrayOf(q1_c35, i1_c35, i5_c35, i4_c35))
            e0_2.a(curves, arrayOf(i1_c35, i2_c35, j4_c35, i5_c35))
            e0_2.a(curves, arrayOf(i2_c35, q2_c35, j2_c35, j4_c35))
            e0_2.a(curves, arrayOf(i4_c35, i5_c35, j4_c35, i6_c35, j5_c35, j1_c35))
            e0_2.a(curves, arrayOf(j4_c35, j2_c35, j3_c35, i6_c35))
            e0_2.a(curves, arrayOf(j1_c35, j5_c35, i3_c35, q3_c35))
            return ShapeBuilder.buildMesh(curves, arrayOf(j5_c35, i6_c35, j3_c35, q4_c35, i3_c35), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath36(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c36 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c36 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c36 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c36 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c36 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i2_c36 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i3_c36 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j1_c36 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c36 = e0_2.h(nodes, 3, 1f, 0.5f)
            val j3_c36 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i4_c36 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val j4_c36 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            val i5_c36 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j5_c36 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            // No point is created on the side where the second coordinate is 0. This first cell
            // therefore runs straight from q1 to q2 and closes through j2, j4, i4 and i3, which
            // lie on its lower side.
            e0_2.a(curves, arrayOf(q1_c36, q2_c36, j2_c36, j4_c36, i4_c36, i3_c36))
            e0_2.a(curves, arrayOf(j4_c36, j2_c36, j3_c36, j5_c36))
            e0_2.a(curves, arrayOf(j5_c36, j3_c36, q4_c36, i2_c36))
            e0_2.a(curves, arrayOf(i5_c36, j5_c36, i2_c36, i1_c36))
            e0_2.a(curves, arrayOf(j1_c36, i5_c36, i1_c36, q3_c36))
            e0_2.a(curves, arrayOf(i3_c36, i4_c36, i5_c36, j1_c36))
            // Unlike the other builders, the cell passed separately here is the central one. The
            // cell touching q4 is added through e0_2.a above.
            return ShapeBuilder.buildMesh(curves, arrayOf(i4_c36, j4_c36, j5_c36, i5_c36), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath37(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c37 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c37 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c37 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c37 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c37 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c37 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c37 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i4_c37 = e0_2.h(nodes, 2, 0.66f, 1f)
            val j1_c37 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j2_c37 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j3_c37 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j4_c37 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c37 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val i6_c37 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val i7_c37 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val i8_c37 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c37, i1_c37, i5_c37, j1_c37))
            e0_2.a(curves, arrayOf(i1_c37, i2_c37, i6_c37, i5_c37))
            e0_2.a(curves, arrayOf(i2_c37, q2_c37, j3_c37, i6_c37))
            // This cell spans the full width, so its outline holds eight points. These are j1 and
            // j2 on the side where the first coordinate is 0, j3 and j4 where it is 1, and the
            // four interior corners i5, i6, i8 and i7 shared with the cells above and below.
            e0_2.a(curves, arrayOf(j1_c37, i5_c37, i6_c37, j3_c37, j4_c37, i8_c37, i7_c37, j2_c37))
            e0_2.a(curves, arrayOf(j2_c37, i7_c37, i3_c37, q3_c37))
            e0_2.a(curves, arrayOf(i7_c37, i8_c37, i4_c37, i3_c37))
            return ShapeBuilder.buildMesh(curves, arrayOf(i8_c37, j4_c37, q4_c37, i4_c37), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath38(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c38 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c38 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c38 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c38 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c38 = e0_2.h(nodes, 2, 0.33f, 0f)
            val i2_c38 = e0_2.h(nodes, 2, 0.66f, 0f)
            val i3_c38 = e0_2.h(nodes, 3, 0f, 0.25f)
            val j1_c38 = e0_2.h(nodes, 3, 0f, 0.5f)
            val j2_c38 = e0_2.h(nodes, 3, 1f, 0.25f)
            val j3_c38 = e0_2.h(nodes, 3, 1f, 0.5f)
            val i4_c38 = e0_2.h(nodes, 4, 0.33f, 0.25f)
            val i5_c38 = e0_2.h(nodes, 4, 0.66f, 0.25f)
            val i6_c38 = e0_2.h(nodes, 4, 0.33f, 0.5f)
            val i7_c38 = e0_2.h(nodes, 4, 0.66f, 0.5f)
            e0_2.a(curves, arrayOf(q1_c38, i1_c38, i4_c38, i3_c38))
            e0_2.a(curves, arrayOf(i1_c38, i2_c38, i5_c38, i4_c38))
            e0_2.a(curves, arrayOf(i2_c38, q2_c38, j2_c38, i5_c38))
            e0_2.a(curves, arrayOf(i3_c38, i4_c38, i6_c38, j1_c38))
            e0_2.a(curves, arrayOf(i4_c38, i5_c38, i7_c38, i6_c38))
            e0_2.a(curves, arrayOf(i5_c38, j2_c38, j3_c38, i7_c38))
            // No point lies on the side where the second coordinate is 1 apart from q3 and q4. The
            // cell passed separately therefore covers the whole lower half and lists six points,
            // including both of those corners.
            return ShapeBuilder.buildMesh(curves, arrayOf(j1_c38, i6_c38, i7_c38, j3_c38, q4_c38, q3_c38), curves, 8, nodes)
        }

        @JvmStatic
        fun createPath39(): PatchMesh {
            val nodes = ArrayList<FreePointGridPoint>()
            val curves = ArrayList<List<FreePointGridPoint?>?>()
            val q1_c39 = e0_2.h(nodes, 1, 0f, 0f)
            val q2_c39 = e0_2.h(nodes, 1, 1f, 0f)
            val q3_c39 = e0_2.h(nodes, 1, 0f, 1f)
            val q4_c39 = e0_2.h(nodes, 1, 1f, 1f)
            val i1_c39 = e0_2.h(nodes, 2, 0.5f, 0f)
            val i2_c39 = e0_2.h(nodes, 2, 0.33f, 1f)
            val i3_c39 = e0_2.h(nodes, 2, 0.66f, 1f)
            val i4_c39 = e0_2.h(nodes, 3, 0f, 0.375f)
            val j1_c39 = e0_2.h(nodes, 3, 0f, 0.75f)
            val j2_c39 = e0_2.h(nodes, 3, 1f, 0.375f)
            val j3_c39 = e0_2.h(nodes, 3, 1f, 0.75f)
            val i5_c39 = e0_2.h(nodes, 4, 0.5f, 0.375f)
            val j4_c39 = e0_2.h(nodes, 4, 0.33f, 0.75f)
            val j5_c39 = e0_2.h(nodes, 4, 0.5f, 0.75f)
            val i6_c39 = e0_2.h(nodes, 4, 0.66f, 0.75f)
            e0_2.a(curves, arrayOf(q1_c39, i1_c39, i5_c39, i4_c39))
            e0_2.a(curves, arrayOf(i1_c39, q2_c39, j2_c39, i5_c39))
            e0_2.a(curves, arrayOf(i4_c39, i5_c39, j5_c39, j4_c39, j1_c39))
            e0_2.a(curves, arrayOf(i5_c39, j2_c39, j3_c39, i6_c39, j5_c39))
            e0_2.a(curves, arrayOf(j1_c39, j4_c39, i2_c39, q3_c39))
            e0_2.a(curves, arrayOf(j4_c39, j5_c39, i6_c39, i3_c39, i2_c39))
            return ShapeBuilder.buildMesh(curves, arrayOf(i6_c39, j3_c39, q4_c39, i3_c39), curves, 8, nodes)
        }

        // Sums element hash codes with null counted as 0, which matches the java.util.Set hashCode
        // contract, so the result does not depend on iteration order. Int overflow wraps silently.
        // For example, {1, 2, null} gives 3, and an empty set gives 0.
        @JvmStatic
        fun hashCodeOf(set: Set<*>): Int {
            var i = 0
            for (o in set) {
                i += o?.hashCode() ?: 0
            }
            return i
        }

        // rm.U4 is checked before rm.T4, so when both are set the result is v40.c, and when
        // neither is set it is v40.e. Each flag value must be a Boolean, because the cast throws
        // rather than reading null or another type as false.
        @JvmStatic
        fun selectByFlags(): u40 {
            val gm1 = rm.U4
            val config = ClientConfig.INSTANCE
            if (config.flags.read(gm1) as Boolean) {
                return v40.c
            }
            val gm2 = rm.T4
            if (config.flags.read(gm2) as Boolean) {
                return v40.a
            }
            return v40.e
        }

        /** Escapes quotes, backslashes and control bytes; other non-printable bytes become octal escapes. */
        @JvmStatic
        fun escapeBytes(bytes: i72): String {
            // bytes.n() is only the starting capacity. An escape can take up to four characters
            // per byte, so the builder may grow past it.
            val builder = StringBuilder(bytes.n())
            var i1 = 0
            while (i1 < bytes.n()) {
                val k = bytes.k(i1)
                when (k.toInt()) {
                    // Double quote, single quote and backslash are handled before the
                    // printable-range test because all three fall inside 32..126 and would
                    // otherwise be copied as they are.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // k is compared as a signed byte. Values 0x80 through 0xFF are therefore
                        // negative, fail the 32..126 test and always take the octal branch.
                        if (k >= 32 && k <= 126) {
                            builder.append(k.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Exactly three octal digits are always written, taken from bits 7-6,
                            // 5-3 and 2-0. ushr works on the sign-extended int, but the masks keep
                            // only the low byte's bits. Byte 0xFF (-1) gives "\377", byte 0 gives
                            // "\000" and byte 127 gives "\177". The fixed width means a digit that
                            // follows in the output is never read as part of the escape.
                            builder.append(((k.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((k.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((k.toInt() and 7) + 48).toChar())
                        }
                    }
                }
                i1++
            }
            return builder.toString()
        }

        // Compares names exactly, case included, and returns the first attribute that matches. It
        // returns null when none matches, which includes the case where name is null.
        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, name: String?): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i).equals(name)) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indices are 0 until size. With size 0 every index throws, and the exception
            // carries no message.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        // Does nothing unless co.a.d() is true, development settings are switched on and l40.c is
        // false. A failed settings read is logged and ends the call.
        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            val lock = l40.b
            if (co.a.d() as Boolean) {
                val i: Int
                try {
                    // A missing setting reads as 0, which is treated the same as switched off.
                    i = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (e1: Exception) {
                    m40.h("Fail to determine debug setting.", e1)
                    return
                }
                if (i != 0) {
                    // l40.c is copied out while holding l40.b, so the update below runs without
                    // that lock held.
                    val c1 = synchronized(lock) {
                        l40.c
                    }
                    if (!c1) {
                        val future = DebugLoggingUpdater(context).fetchEnablement()
                        m40.f("Updating ad debug logging enablement.")
                        // The future is handed to e0_2.r with this label and the method returns at
                        // once without waiting for it.
                        e0_2.r(future, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        /** Sets the span, first removing an identical exclusive-exclusive span over the same range. */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (o1 in builder.getSpans(start, end, span.javaClass)) {
                // Only spans of the same class with exactly this start, exactly this end and flags
                // 33 are removed. Overlapping spans with other ranges or flags stay.
                if (builder.getSpanStart(o1) == start && builder.getSpanEnd(o1) == end && builder.getSpanFlags(o1) == 33) {
                    builder.removeSpan(o1)
                }
            }
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same value checked above. Repeated calls
            // with equal spans therefore leave one span rather than stacking them.
            builder.setSpan(span, start, end, 33)
        }

        // The length of each event is c(i + 1) minus c(i). For example, c values 0, 500 and 1200
        // give lengths 500 and 700 for the first two entries. Indices whose list is empty emit
        // nothing.
        @JvmStatic
        fun emitSubtitleEvents(subtitle: g6_2, output: l6_2<e6_2>) {
            var i = 0
            while (i < subtitle.a()) {
                val c1 = subtitle.c(i)
                val list = subtitle.d(c1)
                if (!list.isEmpty()) {
                    // A non-empty list at the last index throws IllegalStateException, because no
                    // following value exists to measure its length against.
                    if (i == subtitle.a() - 1) {
                        throw IllegalStateException()
                    }
                    val l = subtitle.c(i + 1) - subtitle.c(i)
                    output.a(e6_2(list, c1, l))
                }
                i++
            }
        }

        // An empty reference makes the call a no-op. RemoteException and NullPointerException from
        // the action are logged and swallowed, and every other exception reaches the caller.
        @JvmStatic
        fun invokeListener(reference: AtomicReference<*>, action: re1<Any?>) {
            val o = reference.get() ?: return
            try {
                action.c(o)
            } catch (e1: RemoteException) {
                m40.i("#007 Could not call remote method.", e1)
            } catch (e1: NullPointerException) {
                m40.h("NullPointerException occurs when invoking a method from a delegating listener.", e1)
            }
        }

        // mode 1 returns the negation of e02.a(). Any other mode returns true when e02.a() is
        // false, and otherwise returns true only when Conscrypt reports a BoringSSL FIPS build.
        @JvmStatic
        fun isFipsCompatible(mode: Int): Boolean {
            // mode - 1 != 0 is the same test as mode != 1.
            if (mode - 1 != 0) {
                if (e02.a()) {
                    var b: Boolean?
                    try {
                        // Conscrypt is looked up by name through reflection, so the class does not
                        // have to be present at runtime. A missing class or method, or any failure
                        // while invoking it, is logged at INFO and counted as not a FIPS build.
                        b = Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                            .invoke(null) as Boolean?
                    } catch (e1: Exception) {
                        val level = Level.INFO
                        e02.a.logp(
                            level, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build."
                        )
                        b = java.lang.Boolean.FALSE
                    }
                    if (!b!!) {
                        return false
                    }
                }
                return true
            }
            return !e02.a()
        }

        /** Shifts a 16-byte block left by one bit and folds the carried-out bit back in with 0x87. */
        @JvmStatic
        fun doubleBlock(bs: ByteArray): ByteArray {
            // Only input of exactly 16 bytes is accepted. The input array is never written to,
            // because the result goes into a new array.
            if (bs.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i1 in 0 until 16) {
                val i = i1 + 1
                val b = bs[i1]
                // b + b is computed as an Int. The 0xfe mask removes the bit shifted past bit 7
                // and leaves bit 0 clear for the carry, which leaves the byte shifted left by one.
                val b1 = ((b + b) and 0xfe).toByte()
                result[i1] = b1
                if (i1 < 15) {
                    // Bit 0 of each byte comes from the top bit of the following byte. shr on the
                    // sign-extended byte gives -1 or 0, and "and 1" reduces that to 1 or 0. Byte
                    // 15 has no following byte, so its low bit is set by the fold below.
                    result[i1] = ((bs[i].toInt() shr 7) and 1 or b1.toInt()).toByte()
                }
            }
            val b = result[15]
            // bs[0] shr 7 is -1 when the top bit of the first byte is set and 0 otherwise, so
            // masking with 0x87 gives either 0x87 or 0 without branching on that bit. That value
            // is then folded into the last byte. For example, bs[0] = 0x80 with every other byte 0
            // gives fifteen zero bytes followed by 0x87, and bs[15] = 0x01 on its own gives 0x02
            // in the last byte. This is the doubling in GF(2^128) that AES-CMAC subkey generation
            // uses.
            result[15] = (((bs[0].toInt() shr 7) and 0x87).toByte().toInt() xor b.toInt()).toByte()
            return result
        }

        /** Stores the error unless another one has already been stored. */
        @JvmStatic
        fun setFirstError(reference: AtomicReference<in RuntimeException?>, error: RuntimeException) {
            // compareAndSet only succeeds while the reference holds null, so an error already
            // stored is never replaced. If compareAndSet fails but the reference reads null again,
            // for example because it was cleared in between, the loop retries. Otherwise it
            // returns and the new error is dropped.
            while (true) {
                val i: Int
                if (reference.compareAndSet(null, error)) {
                    i = 1
                } else {
                    if (reference.get() == null) {
                        continue
                    }
                    i = 0
                }
                if (i != 0) {
                    return
                }
                if (reference.get() != null) {
                    return
                }
            }
        }

        @JvmStatic
        fun combineSets(first: cs1<Any?>?, second: cs1<Any?>?): ft1<Any?> {
            // first is checked before second, and each null throws a NullPointerException named
            // "set1" or "set2" before ft1 is built.
            if (first == null) {
                throw NullPointerException("set1")
            }
            if (second == null) {
                throw NullPointerException("set2")
            }
            return ft1(first, second)
        }

        @JvmStatic
        fun checkStateNotNull(value: Any?) {
            if (value == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkFormat(message: String?, condition: Boolean) {
            if (!condition) {
                // The thrown value comes from u20.a(message, null) rather than a standard
                // exception type.
                throw u20.a(message, null)
            }
        }

        // Elements are written with separator between them and never before the first or after the
        // last. [a, b, c] with ", " gives "a, b, c", and an empty iterable appends nothing. A null
        // element throws NullPointerException after the earlier elements are already in the
        // builder.
        @JvmStatic
        fun appendJoined(builder: StringBuilder, iterable: Iterable<*>, separator: String) {
            val iterator = iterable.iterator()
            try {
                if (iterator.hasNext()) {
                    val o = iterator.next()
                    Objects.requireNonNull(o)
                    // CharSequence elements are appended as they are, and everything else goes
                    // through toString().
                    builder.append(if (o is CharSequence) o else o.toString())
                    while (iterator.hasNext()) {
                        builder.append(separator as CharSequence)
                        val o2 = iterator.next()
                        Objects.requireNonNull(o2)
                        builder.append(if (o2 is CharSequence) o2 else o2.toString())
                    }
                }
                return
            } catch (e1: IOException) {
                // StringBuilder appends do not throw IOException, so any IOException that surfaces
                // here is rethrown as AssertionError.
                throw AssertionError(e1)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTag(parser: XmlPullParser, name: String?): Boolean {
            return parser.eventType == 3 && parser.name.equals(name)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun filterSet(set: Set<Any?>, predicate: rp1<Any?>): gt1<Any?> {
            // SortedSet is tested first, so sorted input yields ht1 and keeps its sorted type. Any
            // other set yields gt1.
            if (set is SortedSet<*>) {
                val sortedSet = set as SortedSet<Any?>
                val ht: ht1<Any?>
                // A set that is already gt1 is not wrapped directly. Its i and the new predicate
                // are passed together to sp1, and the result sits over gt.h rather than over gt
                // itself. The same merge happens in the unsorted branch below.
                if (sortedSet is gt1<*>) {
                    val gt = sortedSet as gt1<Any?>
                    val i = gt.i
                    Objects.requireNonNull(i)
                    val list = Arrays.asList(i, predicate)
                    val sp = sp1(list)
                    val h1 = gt.h as SortedSet<Any?>
                    ht = ht1(h1, sp)
                } else {
                    ht = ht1(sortedSet, predicate)
                }
                return ht
            }
            if (set is gt1<*>) {
                val gt = set as gt1<Any?>
                val i = gt.i
                Objects.requireNonNull(i)
                val list = Arrays.asList(i, predicate)
                val sp = sp1(list)
                val h1 = gt.h
                return gt1(h1 as Set<Any?>, sp)
            }
            return gt1(set, predicate)
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser, name: String?): Boolean {
            // 2 is XmlPullParser.START_TAG. Otherwise the same rules as isEndTag apply.
            return parser.eventType == 2 && parser.name.equals(name)
        }

        /** Appends the short class name followed by '{' and the identity hash in hex. */
        @JvmStatic
        fun appendShortTag(obj: k_2?, builder: StringBuilder) {
            if (obj == null) {
                // A null object appends the text "null" with no brace.
                builder.append("null")
            } else {
                var simpleName = obj.javaClass.simpleName
                // getSimpleName is empty for anonymous classes. The full binary name is then cut
                // after its last dot, so "a.b.Outer$1" becomes "Outer$1". A name with no dot, or
                // with one only at index 0, is kept whole.
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    var lastIndexOf = simpleName.lastIndexOf('.')
                    if (lastIndexOf > 0) {
                        lastIndexOf++
                        simpleName = simpleName.substring(lastIndexOf)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                // The identity hash is used rather than hashCode, so an overridden hashCode does
                // not change the tag. Only the opening brace is written here.
                builder.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentWithMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        // Follows the java.util.Set equals contract: equal size plus containsAll. Size is compared
        // first, so sets of different sizes never reach containsAll.
        @JvmStatic
        fun setEquals(set: Set<*>, other: Any?): Boolean {
            if (set === other) {
                return true
            }
            if (other is Set<*>) {
                try {
                    // NullPointerException or ClassCastException from containsAll, as thrown by
                    // sets that reject null or foreign element types, counts as not equal rather
                    // than propagating.
                    if (set.size == other.size && set.containsAll(other)) {
                        return true
                    }
                } catch (e1: NullPointerException) {
                } catch (e1: ClassCastException) {
                }
            }
            return false
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes. Only negative values throw, and the exception carries no message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /** Pins a widget that matches its parent along an axis to the parent's bounds minus its margins. */
        @JvmStatic
        fun applyParentMatchedBounds(container: WidgetContainer, system: EquationSystem, widget: Widget) {
            // Both resolutions are reset to -1 first. An axis that fails its test below therefore
            // ends at -1 rather than keeping an earlier value.
            widget.horizontalResolution = -1
            widget.verticalResolution = -1
            val i = container.dimensionBehaviors[0]
            val behaviors = widget.dimensionBehaviors
            // The horizontal block needs the container's first dimension behavior to differ from 2
            // and the widget's to equal 4. The vertical block applies the same test to index 1,
            // and the two axes are decided independently.
            if (i != 2 && behaviors[0] == 4) {
                val left = widget.leftAnchor
                val g = left.margin
                val r1 = container.getWidth()
                val right = widget.rightAnchor
                val i1 = r1 - right.margin
                // Solver variables are created for both anchors before the equalities that refer
                // to them are added.
                left.solverVariable = system.createObjectVariable(left)
                right.solverVariable = system.createObjectVariable(right)
                system.addEquality(left.solverVariable, g)
                system.addEquality(right.solverVariable, i1)
                widget.horizontalResolution = 2
                widget.x = g
                // Width is the parent width minus both margins. A 400-wide parent with margins 16
                // and 24 puts the left anchor at 16, the right anchor at 376 and the width at 360.
                // If minWidth is 380, the width becomes 380 while the anchor equalities still say
                // 16 and 376.
                val i2 = i1 - g
                widget.layoutWidth = i2
                val minWidth = widget.minWidth
                if (i2 < minWidth) {
                    widget.layoutWidth = minWidth
                }
            }
            if (container.dimensionBehaviors[1] != 2 && behaviors[1] == 4) {
                val top = widget.topAnchor
                val g = top.margin
                val l = container.getHeight()
                val bottom = widget.bottomAnchor
                val i1 = l - bottom.margin
                top.solverVariable = system.createObjectVariable(top)
                bottom.solverVariable = system.createObjectVariable(bottom)
                system.addEquality(top.solverVariable, g)
                system.addEquality(bottom.solverVariable, i1)
                // The baseline is pinned at the top margin plus baselineDistance when that
                // distance is positive or visibility is 8. With a distance of 0 and visibility 8,
                // the baseline sits at the top margin.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    val baseline = widget.baselineAnchor
                    baseline.solverVariable = system.createObjectVariable(baseline)
                    system.addEquality(baseline.solverVariable, widget.baselineDistance + g)
                }
                widget.verticalResolution = 2
                widget.y = g
                // Height is computed the same way as width: parent height minus top and bottom
                // margins, raised to minHeight when it falls below it.
                val i2 = i1 - g
                widget.layoutHeight = i2
                val minHeight = widget.minHeight
                if (i2 < minHeight) {
                    widget.layoutHeight = minHeight
                }
            }
        }

        // Returns true when at least one element was removed from set. An rs1 argument is first
        // replaced by its a() before the size comparison.
        @JvmStatic
        fun removeAllFrom(set: MutableSet<Any?>, collection: Collection<Any?>): Boolean {
            var elements: Collection<Any?> = collection
            if (elements is rs1<*>) {
                @Suppress("UNCHECKED_CAST")
                elements = (elements as rs1<Any?>).a()
            }
            val z = elements is Set<*>
            var z1 = false
            // When elements is a Set larger than the target, the code walks the target and probes
            // elements, which costs one lookup per target element. For example, a 3-element target
            // against a 1000-element set needs 3 contains calls instead of 1000 removes.
            // Collections that are not sets always take the loop below, because their contains may
            // have to scan.
            if (z && elements.size > set.size) {
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    if (elements.contains(iterator.next())) {
                        iterator.remove()
                        z1 = true
                    }
                }
                return z1
            }
            for (o in elements) {
                // The infix "or" is not short-circuiting, so set.remove runs for every element
                // even after an earlier removal has already made z1 true.
                z1 = z1 or set.remove(o)
            }
            return z1
        }

        @JvmStatic
        fun checkNotNullArgument(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            val checkPermission = context.checkPermission(permission, myPid, myUid)
            var i = -1
            // -1 is PackageManager.PERMISSION_DENIED. A denied permission is the only case that
            // ends here with -1 without looking at app ops.
            if (checkPermission != -1) {
                val op = AppOpsHelper.permissionToOp(permission)
                // A permission that has no app op is granted on the permission check alone and
                // returns 0.
                if (op != null) {
                    // When the context reports no package name, the first package registered for
                    // this uid stands in for it. A uid with no packages is treated as denied and
                    // returns -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return i
                        }
                        packageName = packagesForUid[0]
                    }
                    val myUid1 = android.os.Process.myUid()
                    val packageName1 = context.packageName
                    var mode: Int
                    // myUid1 and myUid both come from Process.myUid(), so this test effectively
                    // compares package names only. It is false whenever the name was taken from
                    // getPackagesForUid above.
                    if (myUid1 == myUid && Objects.equals(packageName1, packageName)) {
                        // From API 29 the op is checked for the calling uid first. Only if that
                        // returns 0 (AppOpsManager.MODE_ALLOWED) is it checked again for this
                        // app's own uid and op package name, so both checks must allow it. Outside
                        // a binder call, Binder.getCallingUid() returns this process's own uid.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsHelperApi29.getAppOpsManager(context)
                            mode = AppOpsHelperApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (mode == 0) {
                                mode = AppOpsHelperApi29.checkOpNoThrow(manager, op, myUid, AppOpsHelperApi29.getOpPackageName(context))
                            }
                        } else {
                            // Below API 29, and whenever the package name differs, a proxy op is
                            // noted rather than only checked.
                            mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager::class.java), op, packageName)
                        }
                    } else {
                        mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager::class.java), op, packageName)
                    }
                    // Any mode other than 0 (MODE_ALLOWED) returns -2, including modes other than
                    // an explicit deny.
                    if (mode != 0) {
                        return -2
                    }
                }
                i = 0
            }
            return i
        }

        // True only when every bit of flags is also set in value. For example, 0b0110 with flags
        // 0b0100 is true, but with 0b1100 it is false. A flags value of 0 is always true.
        @JvmStatic
        fun hasFlags(value: Int, flags: Int): Boolean {
            return (value and flags) == flags
        }

        /** Interleaves the characters of both strings; the first may be at most one character longer. */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            val i = first.length - second.length
            // first must be the same length as second or one character longer. "ace" and "bd" give
            // "abcde", and "ab" and "cd" give "acbd".
            if (i < 0 || i > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val i1 = second.length + length
            // The capacity is exactly the length of the output.
            val builder = StringBuilder(i1)
            for (i2 in 0 until first.length) {
                builder.append(first[i2])
                if (second.length > i2) {
                    builder.append(second[i2])
                }
            }
            return builder.toString()
        }
    }
}
