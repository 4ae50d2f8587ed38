package androidx.lifecycle

import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import androidx.fragment.app.p0_2

import borders.BorderLines
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.kv1
import com.google.android.gms.internal.ads.lp
import com.google.android.gms.internal.ads.u82
import com.google.android.gms.internal.ads.uc
import com.google.android.gms.internal.ads.v40
import com.google.android.gms.internal.ads.zd
import com.google.android.gms.internal.play_billing.o0_2
import com.fenleza.square.R
import coroutine.DeferredJob
import curve.CurvePoint
import curve.CurveQuad
import curveutil.CurveBuilder
import edges.TopBorderLines
import collage.freepoint.FreePointCell
import collage.freepoint.FreePointGridPoint
import futures.CompleterFuture
import futures.FutureCompleter
import futures.SettableFutureBase
import grid.GridQuad
import grid.GridVertex
import gridutil.GridPoints
import listenable.DeferredCompletionHandler
import listenable.DeferredFutureResolver
import suppliers.ObjectSupplier
import tasks.PendingTask

import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Stateless helpers for layout templates, flipper animations, byte escaping and UTF-8 decoding. As
 * a supplier it gives out a new set on every call, so callers never share one.
 */
object e0_2 : ObjectSupplier {

    // Wraps the deferred job into a future that completes when the job does
    @JvmStatic
    fun toListenableFuture(deferred: DeferredJob): CompleterFuture<Any?> {
        // The completer and the future point at each other before the completion handler is
        // registered. The handler completes through the completer, so the link has to exist before
        // anything can fire it.
        val completer = FutureCompleter<Any?>()
        val future = CompleterFuture<Any?>(completer)
        completer.future = future
        // The tag holds the resolver class while registration is in progress. It is switched to
        // the readable label only once registration has returned normally.
        completer.tag = DeferredFutureResolver::class.java
        try {
            // Registration is the only step inside the try. If it throws, no handler exists, so
            // the future is failed by hand below; otherwise it would never complete.
            deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred))
            completer.tag = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            // On failure the tag keeps the resolver class, because the label assignment after
            // registration never ran.
            val delegate = future.delegate
            val failure = SettableFutureBase.Failure(e)
            // The value is set only if nothing has been stored yet (expected null). A future
            // already completed by some other path keeps its first result, and the failure is
            // dropped.
            if (SettableFutureBase.atomicHelper.casValue(delegate, null, failure)) {
                // Completion runs only when this path actually stored the failure. That keeps
                // completion to a single run.
                SettableFutureBase.complete(delegate)
            }
        }
        // The same future object is returned whether registration succeeded or failed. A failure
        // shows up as the future's result, not as an exception from this method.
        return future
    }

    /**
     * Builds the grid template for a layout code. Codes 1 to 13 each have their own vertex set and
     * nine quads. Code 0 and any unknown code, negative ones included, fall back to
     * createDefaultShape, so this never throws for an out-of-range code.
     */
    @JvmStatic
    fun createShapeTemplate(kind: Int): i1_2 {
        return when (kind) {
            // Code 0 is spelled out even though the else branch yields the same default, so 0
            // stays a valid, explicit code.
            0 -> createDefaultShape()
            1 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                // Every layout starts with the same four kind-0 vertices at (0,-1), (-1,0), (1,-1)
                // and (-1,1). Later quads reuse them as shared anchors, so their values must stay
                // identical across cases.
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.15f, 0.25f)
                val v5 = GridPoints.addVertex(points, 1, 0.15f, 0.5f)
                // One computed value serves as the x of both v6 and v7, which keeps the two kind-1
                // vertices on the same vertical line. Changing the arguments moves both together.
                val x = p0_2.d(1f, 0.3f, 0.5f, 0.3f)
                val v6 = GridPoints.addVertex(points, 1, x, 0.4f)
                val v7 = GridPoints.addVertex(points, 1, x, 0.7f)
                val v8 = GridPoints.addVertex(points, 2, 0.3f, 0.5f)
                val v9 = GridPoints.addVertex(points, 2, 0.65f, 0.2f)
                val v10 = GridPoints.addVertex(points, 2, 0.7f, 0.55f)
                // The helper is handed the vertex list and kind 2. Its result is used as v11 in
                // the quads below, just like the vertices added directly.
                val v11 = p0_2.h(1f, 0.7f, 0.5f, 0.7f, points, 2, 0.6f)
                // Each quad names vertex objects, not indices, so quads stay correct if vertex
                // creation is reordered. The list order still changes the order in which vertices
                // appear in the template.
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v0, v4, v8, v5))
                quads.add(GridQuad(v0, v5, v8, v3))
                quads.add(GridQuad(v8, v1, v9, v6))
                quads.add(GridQuad(v9, v1, v2, v6))
                quads.add(GridQuad(v8, v6, v10, v7))
                quads.add(GridQuad(v10, v6, v2, v7))
                quads.add(GridQuad(v8, v7, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v3))
                // Every layout passes the constant 8 here. It does not come from the quad list,
                // which always holds nine entries in these cases.
                i1_2(quads, 8, points)
            }
            // The top and middle kind-1 rows come from literals. v7 comes from a helper that is
            // given the points list, kind 1 and 0.64.
            2 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.28f)
                val v5 = GridPoints.addVertex(points, 1, 0.365f, 0.56f)
                val v6 = GridPoints.addVertex(points, 1, 0.15f, 0.78f)
                // The helper's first four arguments repeat 0.73 in both y-like positions, the same
                // pattern used by the other helper calls in this method.
                val v7 = uc.d(1f, 0.73f, 0.5f, 0.73f, points, 1, 0.64f)
                val v8 = GridPoints.addVertex(points, 2, 0.5f, 0.14f)
                val v9 = GridPoints.addVertex(points, 2, 0.38f, 0.42000002f)
                // v10 and v11 both come from the same helper with kind 2. Only their ratio
                // arguments differ (0.56/0.3 and 0.28/0.73).
                val v10 = p0_2.h(1f, 0.56f, 0.5f, 0.56f, points, 2, 0.3f)
                val v11 = p0_2.h(1f, 0.28f, 0.5f, 0.28f, points, 2, 0.73f)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v8, v1, v2, v4))
                quads.add(GridQuad(v0, v4, v9, v5))
                quads.add(GridQuad(v9, v4, v11, v5))
                quads.add(GridQuad(v0, v5, v10, v6))
                quads.add(GridQuad(v0, v6, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v4, v2, v7))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // This layout mixes both helpers. v5 and v6 come from uc.d with kind 1, and v11 from
            // p0_2.h with kind 2.
            3 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.135f, 0.36f)
                val v5 = uc.d(1f, 0.27f, 0.5f, 0.27f, points, 1, 0.28f)
                val v6 = uc.d(1f, 0.7f, 0.5f, 0.7f, points, 1, 0.5f)
                val v7 = GridPoints.addVertex(points, 1, 0.5f, 0.72f)
                val v8 = GridPoints.addVertex(points, 2, 0.27f, 0.36f)
                val v9 = GridPoints.addVertex(points, 2, 0.56f, 0.14f)
                val v10 = GridPoints.addVertex(points, 2, 0.7f, 0.5f)
                val v11 = p0_2.h(1f, 0.72f, 0.5f, 0.72f, points, 2, 0.5f)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v0, v4, v8, v7))
                quads.add(GridQuad(v8, v1, v9, v5))
                quads.add(GridQuad(v9, v1, v2, v5))
                quads.add(GridQuad(v8, v5, v10, v7))
                quads.add(GridQuad(v10, v5, v2, v6))
                quads.add(GridQuad(v10, v6, v2, v7))
                quads.add(GridQuad(v0, v7, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // The only layout with just eight vertices. v4 and v5 split at 0.33 and 0.67 on one
            // axis, v6 and v7 at 0.33 and 0.67 on the other, and the nine quads are built from
            // those alone.
            4 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.33f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.67f)
                val v6 = GridPoints.addVertex(points, 2, 0.33f, 0.5f)
                val v7 = GridPoints.addVertex(points, 2, 0.67f, 0.5f)
                // Nine quads from eight vertices: each of v4 and v5 serves as a fan centre for
                // three quads together with v1, v2 and v3.
                quads.add(GridQuad(v0, v1, v6, v4))
                quads.add(GridQuad(v6, v1, v7, v4))
                quads.add(GridQuad(v7, v1, v2, v4))
                quads.add(GridQuad(v0, v4, v6, v5))
                quads.add(GridQuad(v6, v4, v7, v5))
                quads.add(GridQuad(v7, v4, v2, v5))
                quads.add(GridQuad(v0, v5, v6, v3))
                quads.add(GridQuad(v6, v5, v7, v3))
                quads.add(GridQuad(v7, v5, v2, v3))
                i1_2(quads, 8, points)
            }
            // The computed y is shared by v10 and v11, so both bottom kind-2 vertices stay level
            // however the arguments change.
            5 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.33f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.67f)
                val v6 = GridPoints.addVertex(points, 2, 0.46f, 0.165f)
                val v7 = GridPoints.addVertex(points, 2, 0.73f, 0.165f)
                val v8 = GridPoints.addVertex(points, 2, 0.27f, 0.5f)
                val v9 = GridPoints.addVertex(points, 2, 0.73f, 0.5f)
                val y = p0_2.d(1f, 0.67f, 0.5f, 0.67f)
                val v10 = GridPoints.addVertex(points, 2, 0.27f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.54f, y)
                quads.add(GridQuad(v0, v1, v6, v4))
                quads.add(GridQuad(v6, v1, v7, v4))
                quads.add(GridQuad(v7, v1, v2, v4))
                quads.add(GridQuad(v0, v4, v8, v5))
                quads.add(GridQuad(v8, v4, v9, v5))
                quads.add(GridQuad(v9, v4, v2, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v5, v2, v3))
                i1_2(quads, 8, points)
            }
            // All twelve vertices are literals here. No helper output feeds this layout.
            6 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.165f, 0.46f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.73f)
                val v6 = GridPoints.addVertex(points, 1, 0.5f, 0.27f)
                val v7 = GridPoints.addVertex(points, 1, 0.5f, 0.73f)
                val v8 = GridPoints.addVertex(points, 1, 0.83500004f, 0.27f)
                val v9 = GridPoints.addVertex(points, 1, 0.83500004f, 0.54f)
                val v10 = GridPoints.addVertex(points, 2, 0.33f, 0.5f)
                val v11 = GridPoints.addVertex(points, 2, 0.67f, 0.5f)
                quads.add(GridQuad(v0, v1, v10, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                quads.add(GridQuad(v10, v1, v11, v6))
                quads.add(GridQuad(v10, v6, v11, v7))
                quads.add(GridQuad(v10, v7, v11, v3))
                quads.add(GridQuad(v11, v1, v2, v8))
                quads.add(GridQuad(v11, v8, v2, v9))
                quads.add(GridQuad(v11, v9, v2, v3))
                i1_2(quads, 8, points)
            }
            // v10 and v11 share one computed y, the same pattern as layouts 5, 11 and 12.
            7 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.15f, 0.25f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.56f)
                val v6 = GridPoints.addVertex(points, 1, 0.85f, 0.25f)
                val v7 = GridPoints.addVertex(points, 1, 0.83500004f, 0.78f)
                val v8 = GridPoints.addVertex(points, 2, 0.3f, 0.28f)
                val v9 = GridPoints.addVertex(points, 2, 0.7f, 0.28f)
                val y = p0_2.d(1f, 0.56f, 0.5f, 0.56f)
                val v10 = GridPoints.addVertex(points, 2, 0.37f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.67f, y)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v0, v4, v8, v5))
                quads.add(GridQuad(v8, v1, v9, v5))
                quads.add(GridQuad(v9, v1, v2, v6))
                quads.add(GridQuad(v9, v6, v2, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v5, v2, v7))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // Most vertices are literals. Only v11 comes from a helper.
            8 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.165f, 0.22f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.44f)
                val v6 = GridPoints.addVertex(points, 1, 0.335f, 0.66f)
                val v7 = GridPoints.addVertex(points, 1, 0.66499996f, 0.34f)
                val v8 = GridPoints.addVertex(points, 1, 0.83500004f, 0.56f)
                val v9 = GridPoints.addVertex(points, 1, 0.83500004f, 0.78f)
                val v10 = GridPoints.addVertex(points, 2, 0.33f, 0.33f)
                val v11 = p0_2.h(1f, 0.34f, 0.5f, 0.34f, points, 2, 0.67f)
                quads.add(GridQuad(v0, v1, v10, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v0, v5, v10, v6))
                quads.add(GridQuad(v10, v1, v2, v7))
                quads.add(GridQuad(v10, v7, v11, v6))
                quads.add(GridQuad(v0, v6, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v8))
                quads.add(GridQuad(v11, v8, v2, v9))
                quads.add(GridQuad(v11, v9, v2, v3))
                i1_2(quads, 8, points)
            }
            // As in layout 8, only v11 comes from a helper. Here v10 and v11 appear to swap sides
            // (0.67 literal, 0.33 passed to the helper).
            9 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.335f, 0.34f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.56f)
                val v6 = GridPoints.addVertex(points, 1, 0.165f, 0.78f)
                val v7 = GridPoints.addVertex(points, 1, 0.83500004f, 0.22f)
                val v8 = GridPoints.addVertex(points, 1, 0.83500004f, 0.44f)
                val v9 = GridPoints.addVertex(points, 1, 0.66499996f, 0.66f)
                val v10 = GridPoints.addVertex(points, 2, 0.67f, 0.33f)
                val v11 = p0_2.h(1f, 0.34f, 0.5f, 0.34f, points, 2, 0.33f)
                quads.add(GridQuad(v0, v1, v10, v4))
                quads.add(GridQuad(v0, v4, v11, v5))
                quads.add(GridQuad(v0, v5, v11, v6))
                quads.add(GridQuad(v0, v6, v11, v3))
                quads.add(GridQuad(v11, v4, v10, v9))
                quads.add(GridQuad(v10, v1, v2, v7))
                quads.add(GridQuad(v10, v7, v2, v8))
                quads.add(GridQuad(v10, v8, v2, v9))
                quads.add(GridQuad(v11, v9, v2, v3))
                i1_2(quads, 8, points)
            }
            // v10 sits at 0.45000002 rather than a round value. Tests that compare this vertex
            // exactly have to use the float as written.
            10 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.27f, 0.3f)
                val v5 = GridPoints.addVertex(points, 1, 0.27f, 0.6f)
                val v6 = GridPoints.addVertex(points, 1, 0.77f, 0.4f)
                val v7 = GridPoints.addVertex(points, 1, 0.77f, 0.7f)
                val v8 = GridPoints.addVertex(points, 2, 0.27f, 0.15f)
                val v9 = GridPoints.addVertex(points, 2, 0.54f, 0.5f)
                val v10 = GridPoints.addVertex(points, 2, 0.27f, 0.45000002f)
                val v11 = p0_2.h(1f, 0.7f, 0.5f, 0.7f, points, 2, 0.77f)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v8, v1, v9, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v10, v4, v9, v5))
                quads.add(GridQuad(v0, v5, v9, v3))
                quads.add(GridQuad(v9, v1, v2, v6))
                quads.add(GridQuad(v9, v6, v2, v7))
                quads.add(GridQuad(v9, v7, v11, v3))
                quads.add(GridQuad(v11, v7, v2, v3))
                i1_2(quads, 8, points)
            }
            // v6 comes from one helper with kind 1, and v10/v11 share a y computed by the other.
            11 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.54f)
                val v5 = GridPoints.addVertex(points, 1, 0.55f, 0.27f)
                val v6 = uc.d(1f, 0.7f, 0.5f, 0.7f, points, 1, 0.27f)
                val v7 = GridPoints.addVertex(points, 1, 0.15f, 0.77f)
                val v8 = GridPoints.addVertex(points, 2, 0.4f, 0.27f)
                val v9 = GridPoints.addVertex(points, 2, 0.7f, 0.27f)
                val y = p0_2.d(1f, 0.54f, 0.5f, 0.54f)
                val v10 = GridPoints.addVertex(points, 2, 0.3f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.6f, y)
                quads.add(GridQuad(v0, v1, v8, v4))
                quads.add(GridQuad(v8, v1, v9, v5))
                quads.add(GridQuad(v8, v5, v9, v4))
                quads.add(GridQuad(v9, v1, v2, v6))
                quads.add(GridQuad(v9, v6, v2, v4))
                quads.add(GridQuad(v0, v4, v10, v7))
                quads.add(GridQuad(v0, v7, v10, v3))
                quads.add(GridQuad(v10, v4, v11, v3))
                quads.add(GridQuad(v11, v4, v2, v3))
                i1_2(quads, 8, points)
            }
            // The computed y is shared by three kind-2 vertices, at x 0.25, 0.5 and 0.75, so the
            // whole bottom row moves as one.
            12 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.38f)
                val v5 = GridPoints.addVertex(points, 1, 0.5f, 0.72f)
                val v6 = GridPoints.addVertex(points, 2, 0.5f, 0.19f)
                val v7 = GridPoints.addVertex(points, 2, 0.33f, 0.55f)
                val v8 = GridPoints.addVertex(points, 2, 0.67f, 0.55f)
                val y = p0_2.d(1f, 0.72f, 0.5f, 0.72f)
                val v9 = GridPoints.addVertex(points, 2, 0.25f, y)
                val v10 = GridPoints.addVertex(points, 2, 0.5f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.75f, y)
                quads.add(GridQuad(v0, v1, v6, v4))
                quads.add(GridQuad(v6, v1, v2, v4))
                quads.add(GridQuad(v0, v4, v7, v5))
                quads.add(GridQuad(v7, v4, v8, v5))
                quads.add(GridQuad(v8, v4, v2, v5))
                quads.add(GridQuad(v0, v5, v9, v3))
                quads.add(GridQuad(v9, v5, v10, v3))
                quads.add(GridQuad(v10, v5, v11, v3))
                quads.add(GridQuad(v11, v5, v2, v3))
                i1_2(quads, 8, points)
            }
            // v8 comes from uc.d with kind 1. v10 and v11 share the y computed from 0.31.
            13 -> {
                val points = ArrayList<GridVertex>()
                val quads = ArrayList<GridQuad>()
                val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
                val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
                val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
                val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
                val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.31f)
                val v5 = GridPoints.addVertex(points, 1, 0.165f, 0.65f)
                val v6 = GridPoints.addVertex(points, 1, 0.5f, 0.54f)
                val v7 = GridPoints.addVertex(points, 1, 0.5f, 0.77f)
                val v8 = uc.d(1f, 0.67f, 0.5f, 0.67f, points, 1, 0.65f)
                val v9 = GridPoints.addVertex(points, 2, 0.5f, 0.155f)
                val y = p0_2.d(1f, 0.31f, 0.5f, 0.31f)
                val v10 = GridPoints.addVertex(points, 2, 0.33f, y)
                val v11 = GridPoints.addVertex(points, 2, 0.67f, y)
                quads.add(GridQuad(v0, v1, v9, v4))
                quads.add(GridQuad(v9, v1, v2, v4))
                quads.add(GridQuad(v0, v4, v10, v5))
                quads.add(GridQuad(v0, v5, v10, v3))
                quads.add(GridQuad(v10, v4, v11, v6))
                quads.add(GridQuad(v10, v6, v11, v7))
                quads.add(GridQuad(v10, v7, v11, v3))
                quads.add(GridQuad(v11, v4, v2, v8))
                quads.add(GridQuad(v11, v8, v2, v3))
                i1_2(quads, 8, points)
            }
            else -> createDefaultShape()
        }
    }

    /**
     * The shape returned for code 0 and for every unknown code, so createShapeTemplate never
     * yields null. It uses the same four kind-0 anchors and nine quads as the numbered layouts.
     */
    @JvmStatic
    fun createDefaultShape(): i1_2 {
        val points = ArrayList<GridVertex>()
        val quads = ArrayList<GridQuad>()
        val v0 = GridPoints.addVertex(points, 0, 0.0f, -1.0f)
        val v1 = GridPoints.addVertex(points, 0, -1.0f, 0.0f)
        val v2 = GridPoints.addVertex(points, 0, 1.0f, -1.0f)
        val v3 = GridPoints.addVertex(points, 0, -1.0f, 1.0f)
        val v4 = GridPoints.addVertex(points, 1, 0.5f, 0.25f)
        // v5 comes from uc.d with kind 1 and 0.5. It sits between v4 and v6 in the quad fan on the
        // v2 side.
        val v5 = uc.d(1f, 0.67f, 0.5f, 0.67f, points, 1, 0.5f)
        val v6 = GridPoints.addVertex(points, 1, 0.5f, 0.75f)
        val v7 = GridPoints.addVertex(points, 2, 0.33f, 0.125f)
        val v8 = GridPoints.addVertex(points, 2, 0.67f, 0.125f)
        val v9 = GridPoints.addVertex(points, 2, 0.67f, 0.5f)
        // The computed y is shared by v10 and v11, so the bottom kind-2 pair stays level.
        val y = p0_2.d(1f, 0.75f, 0.5f, 0.75f)
        val v10 = GridPoints.addVertex(points, 2, 0.33f, y)
        val v11 = GridPoints.addVertex(points, 2, 0.67f, y)
        quads.add(GridQuad(v0, v1, v7, v4))
        quads.add(GridQuad(v7, v1, v8, v4))
        quads.add(GridQuad(v8, v1, v2, v4))
        quads.add(GridQuad(v0, v4, v9, v6))
        quads.add(GridQuad(v9, v4, v2, v5))
        quads.add(GridQuad(v9, v5, v2, v6))
        quads.add(GridQuad(v0, v6, v10, v3))
        quads.add(GridQuad(v10, v6, v11, v3))
        quads.add(GridQuad(v11, v6, v2, v3))
        return i1_2(quads, 8, points)
    }

    // Escapes quotes, backslashes and control characters; other non-printable bytes become three octal digits
    @JvmStatic
    fun escapeBytes(bytes: o0_2): String {
        // The capacity equals the byte count, which is exact when nothing needs escaping. Each
        // escape adds one to three characters, and the builder grows as needed.
        val builder = StringBuilder(bytes.l())
        for (i in 0 until bytes.l()) {
            // Bytes are signed, so 0x80 to 0xFF arrive as -128 to -1. They never match the
            // printable range and always take the octal branch.
            val b = bytes.j(i).toInt()
            when (b) {
                // The double quote, single quote and backslash are checked before the printable
                // range, since all three lie inside 32..126 and would otherwise be copied as they
                // are.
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
                in 32..126 -> builder.append(b.toChar())
                else -> {
                    // Always three octal digits, with the sign bits dropped by the masks. For
                    // example 0 gives \000, 127 gives \177, and -1 (0xFF) gives \377, because (-1
                    // ushr 6) and 3 = 3.
                    builder.append('\\')
                    builder.append((((b ushr 6) and 3) + 48).toChar())
                    builder.append((((b ushr 3) and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
        return builder.toString()
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair
    @JvmStatic
    fun decodeFourByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, chars: CharArray, index: Int) {
        // Rejects any of the three tail bytes outside 0x80..0xBF. The middle term also rejects
        // overlong forms and values above U+10FFFF. The lead's low nibble is shifted to the top
        // bits, and byte2 + 112 is negative exactly when byte2 is below 0x90. For F0 80: -128 +
        // 112 = -16, which gives -1, so it is rejected. For F4 90: 0 + 0x40000000 gives 1, so it
        // is rejected. For F4 8F: 0x40000000 - 1 gives 0, so it is accepted.
        if (isNotTrailingByte(byte2) || (byte2.toInt() + 112 + (byte1.toInt() shl 28)) shr 30 != 0 ||
            isNotTrailingByte(byte3) || isNotTrailingByte(byte4)) {
            throw u82.b()
        }
        // Takes three bits from the lead and six from each tail byte. For example F0 9F 98 80
        // gives 0 | 0x1F000 | 0x600 | 0 = 0x1F600.
        val codePoint = ((byte1.toInt() and 7) shl 18) or ((byte2.toInt() and 0x3f) shl 12) or
            ((byte3.toInt() and 0x3f) shl 6) or (byte4.toInt() and 0x3f)
        // Writes two chars, so index + 1 must be inside the array. 55232 is 0xD800 - 0x40, which
        // folds the 0x10000 offset into the high surrogate. For 0x1F600: 0x7D + 55232 = 0xD83D,
        // and 0x200 + 56320 = 0xDE00.
        chars[index] = ((codePoint ushr 10) + 55232).toChar()
        chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
    }

    @JvmStatic
    fun addCallback(future: PendingTask, value: String) {
        // The string is wrapped together with the constant 3 before being attached to the task.
        kv1.a0(future, zd(3, value), v40.f)
    }

    // Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates
    @JvmStatic
    fun decodeThreeByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, chars: CharArray, index: Int) {
        // Every accepted path needs byte2 and byte3 both to be continuation bytes. Any other input
        // falls through to the throw at the end.
        if (!isNotTrailingByte(byte2)) {
            // -32 is 0xE0. A second byte below 0xA0 (-96) would encode a value under U+0800, which
            // is an overlong form, so it is rejected.
            if (byte1.toInt() == -32 && byte2 < -96) {
                throw u82.b()
            }
            // -19 is 0xED. A second byte from 0xA0 up would decode to U+D800..U+DFFF, the
            // surrogate range, which UTF-8 may not encode.
            if (byte1.toInt() == -19 && byte2 >= -96) {
                throw u82.b()
            }
            if (!isNotTrailingByte(byte3)) {
                // Writes exactly one char. For example E2 82 AC gives 0x2000 | 0x80 | 0x2C =
                // U+20AC. The lead byte's range is not checked here, only its low four bits are
                // used.
                chars[index] = (((byte1.toInt() and 0xf) shl 12) or ((byte2.toInt() and 0x3f) shl 6) or (byte3.toInt() and 0x3f)).toChar()
                return
            }
        }
        throw u82.b()
    }

    /**
     * True for every byte outside 0x80..0xBF. That includes ASCII (0 to 127) and lead bytes
     * 0xC0..0xFF, since those are -64..-1 as signed values. Only -128..-65 count as trailing
     * bytes.
     */
    @JvmStatic
    fun isNotTrailingByte(b: Byte): Boolean = b > -65

    /**
     * A new, empty, insertion-ordered set on every call, so callers never share state through it.
     */
    override fun get(): Any {
        return LinkedHashSet<Any?>()
    }
}
