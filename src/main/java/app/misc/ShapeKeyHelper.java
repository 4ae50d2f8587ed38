package app.misc;

import collage.freepoint.FreePointGridPoint;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;

import app.dispatch.CompletedExceptionally;
import app.dispatch.CoroutineDispatcher;
import app.dispatch.EventLoop;
import app.dispatch.Job;
import app.dispatch.ResumeBlock;
import app.dispatch.ThreadContextState;
import app.dispatch.ThreadContextUtils;
import app.dispatch.ThreadLocalEventLoop;
import app.dispatch.ValueHolder;

import com.google.android.gms.internal.ads.ak0;
import com.google.android.gms.internal.ads.ao0;
import com.google.android.gms.internal.ads.da0;
import com.google.android.gms.internal.ads.dj0;
import com.google.android.gms.internal.ads.e12;
import com.google.android.gms.internal.ads.e52;
import com.google.android.gms.internal.ads.f32;
import com.google.android.gms.internal.ads.f42;
import com.google.android.gms.internal.ads.f52;
import com.google.android.gms.internal.ads.f82;
import com.google.android.gms.internal.ads.ff0;
import com.google.android.gms.internal.ads.fz1;
import com.google.android.gms.internal.ads.g12;
import com.google.android.gms.internal.ads.h12;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.i32;
import com.google.android.gms.internal.ads.iz1;
import com.google.android.gms.internal.ads.j32;
import com.google.android.gms.internal.ads.jv1;
import com.google.android.gms.internal.ads.k02;
import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.lw1;
import com.google.android.gms.internal.ads.ml0;
import com.google.android.gms.internal.ads.o62;
import com.google.android.gms.internal.ads.o82;
import com.google.android.gms.internal.ads.oe1;
import com.google.android.gms.internal.ads.oy1;
import com.google.android.gms.internal.ads.p12;
import com.google.android.gms.internal.ads.p42;
import com.google.android.gms.internal.ads.py1;
import com.google.android.gms.internal.ads.q12;
import com.google.android.gms.internal.ads.rk2;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.u12;
import com.google.android.gms.internal.ads.u82;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.uw1;
import com.google.android.gms.internal.ads.v52;
import com.google.android.gms.internal.ads.v72;
import com.google.android.gms.internal.ads.va0;
import com.google.android.gms.internal.ads.vi0;
import com.google.android.gms.internal.ads.wt0;
import com.google.android.gms.internal.ads.ww1;
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.ads.y52;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.ads.zu;
import com.google.android.gms.internal.ads.zx1;

import app.lazy.Result;
import app.lazy.Unit;

import app.coroutines.Context2;
import app.coroutines.Continuation;

import app.internal.CancellableContinuationImpl;
import app.internal.EdgeLists;
import app.internal.ThreadContext;

import app.supply.ObjectSupplier;

import app.box.ValueBox;

import app.callback.Callback;

import app.keys.KeyParamsBuilder;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import app.math.MathUtils;

import app.icons2.ShapeBuilder;

import app.collections.LockFreeQueue;

import app.geometry2.ShapeFactory;

import app.mesh.PatchMesh;

import app.func.Transform;

import app.kotlin.Intrinsics;

import app.collage.EdgeRatio;
import app.collage.FreeBoundGridItem;

import app.guide.ControlPoint;
import app.guide.FreeLineShape;

import app.signals.AdSignalHelper;

import app.audio.AdsCompat;

import app.paint.PathCurves;

/**
 * Static helpers for layout templates, sorted-array search, touch hit-testing and key
 * serialization, plus the callbacks of the interfaces listed here. The class declares no instance
 * fields, so every instance, shared or new, behaves the same and differs only by identity.
 */
public class ShapeKeyHelper implements jv1, o62, o82, ml0, ao0, e12, h12, k02, rk2, ObjectSupplier {

    public static final da0 zeroPool = new da0(0);
    public static final tm defaultTmHolder = new tm(4);
    /**
     * sharedInstance and the other ShapeKeyHelper constants are separate objects of a stateless
     * class. A reference comparison tells them apart, but no call gives a different result on one
     * than on another.
     */
    public static final ShapeKeyHelper sharedInstance = new ShapeKeyHelper();
    public static final wt0 wtPoolOne = new wt0(1);
    public static final ShapeKeyHelper secondInstance = new ShapeKeyHelper();
    public static final wt0 wtPoolThree = new wt0(3);
    public static final ff0 ffPoolTwo = new ff0(2);
    public static final ff0 ffPoolThree = new ff0(3);
    public static final ShapeKeyHelper thirdInstance = new ShapeKeyHelper();
    public static final ShapeKeyHelper fourthInstance = new ShapeKeyHelper();
    public static final ShapeKeyHelper fifthInstance = new ShapeKeyHelper();
    public static final ShapeKeyHelper unitInstance;
    public static final h40 removedTask;
    public static final h40 closedEmpty;
    public static final h40 undefined;
    public static final h40 reusableClaimed;
    public static final int[] emptyInts;
    public static final Object[] emptyObjects;
    /**
     * appContext and instantAppCache form one cache entry. In the code shown, both are read and
     * written only inside isInstantApp2 while holding the class lock, so they change together.
     */
    public static Context appContext;
    public static Boolean instantAppCache;

    static {
        new xm(0);
        // Static initialization runs in source order. A field initializer above this block that
        // read unitInstance, a marker or an empty array would therefore see null.
        unitInstance = new ShapeKeyHelper();
        // Each marker is created once during class initialization and, being static final, stays a
        // single shared object.
        removedTask = new h40("REMOVED_TASK", 3);
        closedEmpty = new h40("CLOSED_EMPTY", 3);
        undefined = new h40("UNDEFINED", 3);
        reusableClaimed = new h40("REUSABLE_CLAIMED", 3);
        // Zero-length arrays have no elements that could be changed, so these two can be handed to
        // every caller without copying.
        emptyInts = new int[0];
        emptyObjects = new Object[0];
    }

    public ShapeKeyHelper() {
    }

    /**
     * The int argument is ignored; the result is the same as with the no-argument constructor.
     */
    public ShapeKeyHelper(int i) {
    }

    /**
     * Nothing from the configuration is kept. It is only passed to the null check, under the
     * parameter name newConfig.
     */
    public ShapeKeyHelper(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    /**
     * Builds a mesh over the unit square. The four grid points go in perimeter order, (0,0),
     * (1,0), (1,1), (0,1), so each point and the next share a side of the square. The same
     * segments list is passed in both segment positions, so anything added through one is visible
     * through the other.
     */
    public static PatchMesh createSquareShape() {
        ArrayList bounds = new ArrayList<>();
        ArrayList segments = new ArrayList<>();
        return ShapeBuilder.build(
                segments,
                new FreePointGridPoint[]{
                        e0_2.h(bounds, 4, 0.0f, 0.0f),
                        e0_2.h(bounds, 4, 1.0f, 0.0f),
                        e0_2.h(bounds, 4, 1.0f, 1.0f),
                        e0_2.h(bounds, 4, 0.0f, 1.0f)
                },
                segments, 8, bounds
        );
    }

    /**
     * Builds one diamond-shaped cell. The end points sit at the middle of the left and right
     * sides, (0, 0.5) and (1, 0.5); the mid points sit at the middle of the top and bottom, (0.5,
     * 0) and (0.5, 1).
     */
    public static com.google.android.gms.internal.ads.i1_2 createDefaultShape() {
        ArrayList<EdgeRatio> bounds = new ArrayList<>();
        ArrayList<FreeBoundGridItem> segments = new ArrayList<>();
        // bounds holds the points in creation order start, end, mid1, mid2. The cell walks them in
        // perimeter order start, mid1, end, mid2.
        EdgeRatio start = addEndPoint(bounds, 0.0f, 0.5f);
        EdgeRatio end = addEndPoint(bounds, 1.0f, 0.5f);
        EdgeRatio mid1 = addMidPoint(bounds, 0.5f, 0.0f);
        EdgeRatio mid2 = addMidPoint(bounds, 0.5f, 1.0f);
        addQuad(segments, start, mid1, end, mid2);
        return new com.google.android.gms.internal.ads.i1_2(segments, 8, bounds);
    }

    /**
     * Copies every key entry of the handle into a fresh builder, then builds. Each entry keeps its
     * id, its status, its type URL with the common prefix cut off, and the name() of info.d. The
     * primary id is copied only when the handle has a primary entry.
     */
    public static j32 buildKeysetFromStore(va0 keysetHandle) {
        zu builder = new zu();
        f32 annotations = (f32) keysetHandle.e;
        // A null entry list marks a builder that has already been built. Each mutation below
        // repeats this test and names the refused operation in its message.
        if (((ArrayList) builder.i) == null) {
            throw new IllegalStateException("setAnnotations cannot be called after build()");
        }
        builder.j = annotations;
        // Entries follow the iteration order of the map's value lists. ConcurrentMap does not
        // promise insertion order, so the order of entries in the result may differ from the order
        // in which keys were added.
        for (List<ww1> infoList : ((ConcurrentMap<?, ? extends List<ww1>>) keysetHandle.a).values()) {
            for (ww1 info : infoList) {
                lw1 status;
                // Status codes are offset by 2: h = 3, 4 and 5 map to lw1.b, lw1.c and lw1.d. Any
                // other value, including 2 or less, fails the whole build with "Unknown key
                // status".
                switch (info.h - 2) {
                    case 1:
                        status = lw1.b;
                        break;
                    case 2:
                        status = lw1.c;
                        break;
                    case 3:
                        status = lw1.d;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }
                String keyType = info.f;
                // The prefix is exactly 34 characters long, which is why 34 characters are cut.
                // For example, "type.googleapis.com/google.crypto.tink.AesEaxKey" becomes
                // "tink.AesEaxKey". A URL with any other prefix is kept whole.
                if (keyType.startsWith("type.googleapis.com/google.crypto.")) {
                    keyType = keyType.substring(34);
                }
                String prefix = info.d.name();
                if (((ArrayList) builder.i) == null) {
                    throw new IllegalStateException("addEntry cannot be called after build()");
                }
                ((ArrayList) builder.i).add(new i32(status, info.e, keyType, prefix));
            }
        }
        ww1 primaryInfo = (ww1) keysetHandle.c;
        // Without a primary entry, the builder's primary id is not touched here.
        if (primaryInfo != null) {
            int id = primaryInfo.e;
            if (((ArrayList) builder.i) == null) {
                throw new IllegalStateException("setPrimaryKeyId cannot be called after build()");
            }
            builder.k = id;
        }
        // A build failure surfaces as an unchecked IllegalStateException with the original
        // exception as its cause, so callers need not declare GeneralSecurityException.
        try {
            return builder.a();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Appends one cell whose corners are given in perimeter order. The list is raw, so nothing
     * checks its element type at compile time.
     */
    public static void addQuad(ArrayList arrayList, EdgeRatio edgeRatio, EdgeRatio edgeRatio2, EdgeRatio edgeRatio3, EdgeRatio edgeRatio4) {
        arrayList.add(new FreeBoundGridItem(edgeRatio, edgeRatio2, edgeRatio3, edgeRatio4));
    }

    public static final ValueBox wrapInHolder(ValueHolder valueHolder) {
        return new ValueBox<>(valueHolder);
    }

    // Searches the first i entries; returns the index, or ~insertionPoint when absent.
    public static int binarySearchInt(int i, int i2, int[] iArr) {
        // Only iArr[0..i-1] is searched, and it must be sorted ascending. With i <= 0 the loop
        // never runs and the result is -1. With duplicates, any matching index may come back, not
        // necessarily the first. Example: iArr {1, 3, 5}, i = 3, key 4 probes index 1 (3 < 4),
        // then index 2 (5 > 4), and returns -3, whose complement 2 is where 4 would go.
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even when i4 + i3 overflows int, where a
            // signed division would give a negative index.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else {
                // Reaching here means i6 is not below the key, so i6 <= i2 can only mean equality.
                if (i6 <= i2) {
                    return i5;
                }
                i3 = i5 - 1;
            }
        }
        // -(i4 + 1) equals ~i4, so a negative result r always maps back to insertion point -r - 1
        // and can never be confused with a found index.
        return -(i4 + 1);
    }

    /**
     * Same contract as binarySearchInt, but the parameters come in a different order: array first,
     * then count, then key. Example: jArr {10, 20, 30}, i = 3, j = 20 finds index 1 on the first
     * probe; j = 5 returns -1.
     */
    public static int binarySearchLong(long[] jArr, int i, long j) {
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j2 = jArr[i4];
            if (j2 < j) {
                i3 = i4 + 1;
            } else {
                if (j2 <= j) {
                    return i4;
                }
                i2 = i4 - 1;
            }
        }
        return -(i3 + 1);
    }

    // Returns the edge handle (200..203) within the squared radius f3 of the touch, 204 inside the region, else 0.
    public static int getRectHandleHit(RectF rectF, float f, float f2, float f3) {
        // Handles are tested in the order top (201), bottom (203), left (200), right (202). Where
        // two handle circles overlap on a small rectangle, the earlier one wins. Each handle sits
        // at the midpoint of its side. f3 is compared without a square root, so pass the squared
        // reach: 400 for a reach of 20.
        Intrinsics.checkNotNullParameter(rectF, "region");
        float dx = f - rectF.centerX();
        float dy = f2 - rectF.top;
        // The test is strict, so a touch exactly at the handle radius misses that handle.
        if ((dy * dy) + (dx * dx) < f3) {
            return 201;
        }
        float dx2 = f - rectF.centerX();
        float dy2 = f2 - rectF.bottom;
        if ((dy2 * dy2) + (dx2 * dx2) < f3) {
            return 203;
        }
        float dx3 = f - rectF.left;
        float dy3 = f2 - rectF.centerY();
        if ((dy3 * dy3) + (dx3 * dx3) < f3) {
            return 200;
        }
        float dx4 = f - rectF.right;
        float dy4 = f2 - rectF.centerY();
        if ((dy4 * dy4) + (dx4 * dx4) < f3) {
            return 202;
        }
        // Handles are checked before containment, so a touch just outside the rectangle near a
        // side's midpoint still returns that side's handle. RectF.contains excludes the right and
        // bottom edges and is false for an empty rectangle, so such touches fall through to 0.
        // Example: region (0, 0, 100, 50) with f3 = 400 gives 201 for (50, 10), 202 for (100, 25)
        // and 204 for (30, 30).
        return rectF.contains(f, f2) ? 204 : 0;
    }

    // Clamps the point to a circle of radius f around the fixed point.
    public static PointF getPointForRoundCorner2(PointF pointF, PointF pointF2, float f) {
        Intrinsics.checkNotNullParameter("getPointForRoundCorner()...fixedPoint = " + pointF + ", point = " + pointF2, "log");
        // pointF is the fixed centre and pointF2 the point being limited.
        float f2 = pointF2.x - pointF.x;
        float f3 = pointF2.y - pointF.y;
        // Squared lengths are compared, so no square root is taken. A point on or inside the
        // circle comes back as the very same pointF2 object, not a copy, so a caller that later
        // changes the result also changes its argument.
        if ((f3 * f3) + (f2 * f2) <= f * f) {
            return pointF2;
        }
        // Points straight above, below or beside the fixed point are placed at distance f along
        // that axis. This gives exact coordinates with no trigonometric rounding.
        if (f2 == 0.0f) {
            return new PointF(pointF.x, pointF.y + (f3 < 0.0f ? -f : f));
        }
        if (f3 == 0.0f) {
            return new PointF(pointF.x + (f2 < 0.0f ? -f : f), pointF.y);
        }
        // Otherwise the point is moved along its own direction from the fixed point onto the
        // circle. Example: fixed (0, 0), point (3, 4), f = 2.5. The distance 5 exceeds 2.5, the
        // angle has cosine 0.6 and sine 0.8, and the result is (1.5, 2.0).
        double atan2 = Math.atan2(f3, f2);
        float f4 = pointF.x;
        double d = f;
        float cos = f4 + ((float) (Math.cos(atan2) * d));
        float sin = pointF.y + ((float) (Math.sin(atan2) * d));
        PointF pointF3 = new PointF(cos, sin);
        return pointF3;
    }

    public static boolean isInstantApp2(Context context) {
        // The class lock makes the check and the two cache writes one step, so no caller sees
        // appContext from one call paired with instantAppCache from another.
        synchronized (ShapeKeyHelper.class) {
            Context applicationContext = context.getApplicationContext();
            Context context2 = appContext;
            if (context2 != null && instantAppCache != null) {
                // The cache is keyed by identity of the application context, not equals(), and it
                // answers only when both fields are set.
                if (context2 == applicationContext) {
                    return instantAppCache.booleanValue();
                }
            }
            // The cache is cleared before the query. If isInstantApp() throws, the next call finds
            // a null value and queries again instead of answering from stale data.
            // PackageManager.isInstantApp() exists only from API level 26.
            instantAppCache = null;
            boolean isInstantApp = applicationContext.getPackageManager().isInstantApp();
            instantAppCache = Boolean.valueOf(isInstantApp);
            appContext = applicationContext;
            return isInstantApp;
        }
    }

    // The point lies inside when the three sub-triangle areas add up to the triangle's area.
    public static boolean isPointInTriangle(PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4) {
        // pointF is the point being tested; pointF2, pointF3 and pointF4 are the triangle's
        // corners. The triangle's own area is half the cross product of its edges from pointF2,
        // and the absolute value makes the vertex order irrelevant.
        float abX = pointF3.x - pointF2.x;
        float abY = pointF3.y - pointF2.y;
        float acX = pointF4.x - pointF2.x;
        float area = Math.abs((pointF4.y - pointF2.y) * abX - abY * acX) * 0.5f;
        float paX = pointF2.x - pointF.x;
        float paY = pointF2.y - pointF.y;
        float pbX = pointF3.x - pointF.x;
        float pbY = pointF3.y - pointF.y;
        float pcX = pointF4.x - pointF.x;
        float pcY = pointF4.y - pointF.y;
        // The sum is compared with the area using a relative tolerance of 1e-4, so a point on an
        // edge counts as inside. A degenerate triangle has area 0, the division yields NaN or
        // infinity, and the result is always false. Example: triangle (0,0), (2,0), (0,2) has area
        // 2. Point (0.5, 0.5) gives sub-areas 0.5, 0.5 and 1, which sum to 2, so it is inside.
        // Point (2, 2) gives 2, 2 and 2, which is off by 4, so it is outside.
        return Math.abs(Math.abs(pbY * paX - pbX * paY) * 0.5f + Math.abs(paX * pcY - paY * pcX) * 0.5f
                + Math.abs(pbX * pcY - pbY * pcX) * 0.5f - area) / area <= 1.0E-4f;
    }

    /**
     * Point kinds: 0 for start, 1 for mid, 2 for end.
     */
    public static EdgeRatio addStartPoint(ArrayList arrayList, float f, float f2) {
        return addPoint(arrayList, 0, f, f2);
    }

    public static EdgeRatio addEndPoint(ArrayList arrayList, float f, float f2) {
        return addPoint(arrayList, 2, f, f2);
    }

    public static EdgeRatio addMidPoint(ArrayList arrayList, float f, float f2) {
        return addPoint(arrayList, 1, f, f2);
    }

    /**
     * The new point is read back from the end of the list, so the returned object is the one
     * stored in it. This relies on no other thread adding to the same list in between.
     */
    public static EdgeRatio addPoint(ArrayList arrayList, int i, float f, float f2) {
        arrayList.add(new EdgeRatio(f, f2, i));
        Object obj = arrayList.get(arrayList.size() - 1);
        Intrinsics.checkNotNullExpressionValue(obj, "bounds[bounds.size - 1]");
        return (EdgeRatio) obj;
    }

    /**
     * Resumes the continuation with Unit. A CancellableContinuationImpl is either handed to its
     * dispatcher or run right here on the current thread's event loop. Any other kind of
     * continuation is resumed directly.
     */
    public static final void resumeCoroutine(Continuation continuation, Transform transform) {
        Unit unit = Unit.INSTANCE;
        if (continuation instanceof CancellableContinuationImpl) {
            CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) continuation;
            Throwable exception = Result.exceptionOrNull(unit);
            boolean cancelled = false;
            Object state;
            // The stored state depends on what Result reports for unit. With no exception it is
            // unit itself, or a ResumeBlock pairing unit with the transform when one is given.
            // Otherwise it is a CompletedExceptionally holding the exception.
            if (exception == null) {
                if (transform != null) {
                    state = new ResumeBlock(unit, transform);
                } else {
                    state = unit;
                }
            } else {
                state = new CompletedExceptionally(exception, false);
            }
            Continuation delegate = cancellableContinuationImpl.delegate;
            cancellableContinuationImpl.getContext();
            CoroutineDispatcher coroutineDispatcher = cancellableContinuationImpl.dispatcher;
            // state and resumeMode are written before dispatch is called, because the dispatcher
            // may run the continuation as soon as it receives it, and these fields are set only
            // here.
            if (coroutineDispatcher.isDispatchNeeded()) {
                cancellableContinuationImpl.state = state;
                cancellableContinuationImpl.resumeMode = 1;
                coroutineDispatcher.dispatch(cancellableContinuationImpl.getContext(), cancellableContinuationImpl);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.current();
                // The threshold is 2^32 (4294967296), so uses counted below that value never cause
                // queuing.
                if (eventLoop.useCount >= 4294967296L) {
                    // Unconfined loop already running: queue the resumption instead of nesting it.
                    cancellableContinuationImpl.state = state;
                    // A queued continuation carries the same state and mode as a dispatched one.
                    // It runs later, when the loop that is already active drains its queue.
                    cancellableContinuationImpl.resumeMode = 1;
                    LockFreeQueue lockFreeQueue = eventLoop.queue;
                    // The queue is created on the first queued resumption and then stays on the
                    // event loop for later ones.
                    if (lockFreeQueue == null) {
                        lockFreeQueue = new LockFreeQueue<>();
                        eventLoop.queue = lockFreeQueue;
                    }
                    lockFreeQueue.addLast(cancellableContinuationImpl);
                } else {
                    // Every increment here is matched by exactly one decrementUseCount. The normal
                    // and handled paths decrement at the end; when handleException itself fails,
                    // the decrement happens before the rethrow.
                    eventLoop.incrementUseCount(true);
                    try {
                        Job.Key key = Job.Key.INSTANCE;
                        Job job = cancellableContinuationImpl.getContext().get(key);
                        // If the context's job is no longer active, the continuation is resumed
                        // through oe1.r(cancellationException) instead of with unit, and the
                        // normal resume below is skipped.
                        if (job != null && !job.isActive()) {
                            CancellationException cancellationException = job.getCancellationException();
                            cancellableContinuationImpl.cancelWith(state, cancellationException);
                            cancellableContinuationImpl.resumeWith(oe1.r(cancellationException));
                            cancelled = true;
                        }
                        if (!cancelled) {
                            Object value = cancellableContinuationImpl.value;
                            Context2 context = delegate.getContext();
                            // The delegate runs with the thread context elements of its own
                            // context. The finally block puts the thread's previous context back
                            // even when resumeWith throws.
                            Object updateThreadContext = ThreadContext.updateThreadContext(context, value);
                            ThreadContextState threadStateToRecover;
                            if (updateThreadContext != ThreadContext.UNDEFINED) {
                                threadStateToRecover = ThreadContextUtils.updateUndispatched(delegate, context);
                            } else {
                                threadStateToRecover = null;
                            }
                            try {
                                delegate.resumeWith(unit);
                            } finally {
                                if (threadStateToRecover != null) {
                                    threadStateToRecover.restore();
                                    throw null;
                                }
                                ThreadContext.restoreThreadContext(context, updateThreadContext);
                            }
                        }
                        // Events queued during the resume, including resumptions queued by nested
                        // calls, run here in order before the use count is dropped.
                        while (eventLoop.processNextEvent()) {
                        }
                    } catch (Throwable th) {
                        // A failure while resuming or draining goes to handleException on this
                        // continuation instead of propagating. Only an exception thrown by
                        // handleException itself escapes this method.
                        try {
                            cancellableContinuationImpl.handleException(th, null);
                        } catch (Throwable th2) {
                            eventLoop.decrementUseCount();
                            throw th2;
                        }
                    }
                    eventLoop.decrementUseCount();
                }
            }
        } else {
            // Continuations of any other kind skip dispatch and the job check entirely.
            continuation.resumeWith(unit);
        }
    }

    // Builds the layout template with index i2 from group i.
    public static lp createShape(int i, int i2) {
        // In the templates built here, the group number equals the cell count: group 1 builds one
        // cell, group 2 two, group 3 three and group 4 four. Group 0 and any group outside 0 to 9
        // give a template with all three arguments null. Groups 5 to 9 are built elsewhere from i2
        // alone. Each template built here allocates fresh points and lists, so a caller may change
        // its result without affecting later calls.
        switch (i) {
            case 0:
                return new lp(null, null, null);
            case 1:
                switch (i2) {
                    // Coordinates are fractions of the unit square. In every template here, p1 to
                    // p4 are (0,0), (1,0), (0,1) and (1,1), in that row order. Each cell lists its
                    // corners top-left, top-right, bottom-right, bottom-left, taking y = 0 as the
                    // top. addLineSegment is used only for segments on the square's border.
                    // addCurveSegment draws dividers that cross left to right, and addArcSegment
                    // draws dividers that cross top to bottom. Where one line ends on another,
                    // that point is listed in the other line's inner list, ordered from its first
                    // endpoint. This template is one cell: a full-width band from y = 0.15 to y =
                    // 0.85. The strips above and below it are not cells.
                    case 1: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.15f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.85f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.15f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.85f);
                        ArrayList lines = new ArrayList<>();
                        // The helper call is an argument, so it runs first. Anything it appends to
                        // lines comes ahead of the right side, and the list it returns becomes the
                        // right side's inner list.
                        AdSignalHelper.addLineSegment(lines, p2, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p3, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p7, p8, p6);
                        return new lp(cells, points, lines);
                    }
                    // One cell: a full-height band from x = 0.15 to x = 0.85.
                    case 2: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.15f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.85f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.15f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.85f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p6, p8, p7);
                        return new lp(cells, points, lines);
                    }
                    // One slanted band. The top divider runs from (0, 0.25) to (1, 0.05) and the
                    // bottom one from (0, 0.95) to (1, 0.75). Both drop by 0.2, so the band keeps
                    // a height of 0.7 everywhere.
                    case 3: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.25f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.95f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.05f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.75f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p2, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p3, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p7, p8, p6);
                        return new lp(cells, points, lines);
                    }
                    // One slanted column. The left divider runs from (0.25, 0) to (0.05, 1) and
                    // the right one from (0.95, 0) to (0.75, 1), keeping a width of 0.7.
                    case 4: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.25f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.95f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.05f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.75f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p5, p6, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p7, p8, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p6, p8, p7);
                        return new lp(cells, points, lines);
                    }
                    // Other indexes in group 1 use g0_2.n() instead of an empty template.
                    default:
                        return g0_2.n();
                }
            case 2:
                switch (i2) {
                    // Left and right halves split at x = 0.5. The divider's ends are listed on the
                    // top and bottom sides.
                    case 1: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // Two staggered cells: the left one covers x 0 to 0.5 and y 0.25 to 1, the
                    // right one x 0.5 to 1 and y 0 to 0.75. p8, p9, p11 and p14 repeat the
                    // coordinates of p3, p2, p5 and p6 but are separate objects. The cells use
                    // these copies, so at those spots the cells and the frame hold different
                    // objects.
                    case 2: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 1.0f);
                        ControlPoint p9 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.0f);
                        ControlPoint p10 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.75f);
                        ControlPoint p11 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 0.0f);
                        ControlPoint p12 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 0.25f);
                        ControlPoint p13 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 0.75f);
                        ControlPoint p14 = AdSignalHelper.addSecondaryPoint(points, 0.5f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, uc.c(p5, lines, p1, p2, p6, lines, p3, p4, p7, p8));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p9);
                        inner1.add(p10);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p11);
                        inner2.add(p12);
                        inner2.add(p13);
                        inner2.add(p14);
                        // p11 to p14 all lie on the x = 0.5 divider, listed top to bottom, so each
                        // cell can end on it at a different height.
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        AdSignalHelper.addCurveSegment(lines, p7, p12, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p8, p14, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p11, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p13, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p7, p12, p14, p8);
                        AdSignalHelper.addQuad(cells, p11, p9, p10, p13);
                        return new lp(cells, points, lines);
                    }
                    // Two staggered cells split at y = 0.5: the top one covers x 0.25 to 1 and the
                    // bottom one x 0 to 0.75. p6, p7, p11 and p14 repeat the coordinates of p2,
                    // p3, p9 and p10 as separate objects, and the cells use the copies.
                    case 3: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addSecondaryPoint(points, 0.25f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addSecondaryPoint(points, 0.75f, 1.0f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p11 = AdSignalHelper.addSecondaryPoint(points, 0.0f, 0.5f);
                        ControlPoint p12 = AdSignalHelper.addSecondaryPoint(points, 0.25f, 0.5f);
                        ControlPoint p13 = AdSignalHelper.addSecondaryPoint(points, 0.75f, 0.5f);
                        ControlPoint p14 = AdSignalHelper.addSecondaryPoint(points, 1.0f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p9);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p10);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p11);
                        inner3.add(p12);
                        inner3.add(p13);
                        inner3.add(p14);
                        AdSignalHelper.addCurveSegment(lines, p9, p10, inner3);
                        AdSignalHelper.addArcSegment(lines, p5, p12, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p14, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p11, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p13, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p5, p6, p14, p12);
                        AdSignalHelper.addQuad(cells, p11, p13, p8, p7);
                        return new lp(cells, points, lines);
                    }
                    // Top and bottom cells split along a slanted divider from (0, 0.4) to (1,
                    // 0.6). The top cell is 0.4 high on the left and 0.6 on the right.
                    case 4: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.4f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.6f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        AdSignalHelper.addCurveSegment(lines, p5, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p6, p5);
                        AdSignalHelper.addQuad(cells, p5, p6, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // Left and right cells split along a slanted divider from (0.6, 0) to (0.4,
                    // 1).
                    case 5: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.4f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // Other indexes in group 2 fall back to createHalfShape(), a split at y = 0.5.
                    default:
                        return createHalfShape();
                }
            case 3:
                switch (i2) {
                    // The top half is split at x = 0.5 into two cells, and the bottom half is one
                    // full-width cell. The vertical divider ends on the horizontal one at p8 (0.5,
                    // 0.5), which is why p8 is in the curve's inner list.
                    case 1: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        AdSignalHelper.addCurveSegment(lines, p6, p7, inner4);
                        AdSignalHelper.addArcSegment(lines, p5, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p8, p6);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        AdSignalHelper.addQuad(cells, p6, p7, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // The left half is split at y = 0.5 into two cells, and the right half is one
                    // full-height cell. The short divider from p7 ends at p8 on the x = 0.5
                    // divider.
                    case 2: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p7, p8, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner1);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p8, p7);
                        AdSignalHelper.addQuad(cells, p7, p8, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // The right half is split at y = 0.5 into two cells, and the left half is one
                    // full-height cell.
                    case 3: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        AdSignalHelper.addCurveSegment(lines, p8, p7, new ArrayList<>());
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner4);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        AdSignalHelper.addQuad(cells, p8, p7, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // Three full-width bands, split at y = 0.33 and y = 0.66.
                    case 4: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.33f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.66f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.33f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.66f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        inner2.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        AdSignalHelper.addCurveSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p7, p5);
                        AdSignalHelper.addQuad(cells, p5, p7, p8, p6);
                        AdSignalHelper.addQuad(cells, p6, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // Three full-height columns, split at x = 0.33 and x = 0.66.
                    case 5: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.66f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.33f, 1.0f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.66f, 1.0f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p3, p4, EdgeLists.addEdgeAndPair(p5, p6, lines, p1, p2, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p5, p7, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p7, p3);
                        AdSignalHelper.addQuad(cells, p5, p6, p8, p7);
                        AdSignalHelper.addQuad(cells, p6, p2, p4, p8);
                        return new lp(cells, points, lines);
                    }
                    // Like index 1, but slanted. The horizontal divider runs from (0, 0.6) through
                    // the centre (0.5, 0.5) to (1, 0.4). The top split runs from (0.4, 0) down to
                    // that centre.
                    case 6: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.4f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.6f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.4f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        AdSignalHelper.addCurveSegment(lines, p6, p7, inner4);
                        AdSignalHelper.addArcSegment(lines, p5, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p8, p6);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        AdSignalHelper.addQuad(cells, p6, p7, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // Like index 3, but slanted. The vertical divider runs from (0.6, 0) through
                    // (0.5, 0.5) to (0.4, 1). The right split runs from that centre to (1, 0.6).
                    case 7: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.4f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.6f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        AdSignalHelper.addCurveSegment(lines, p8, p7, new ArrayList<>());
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p8);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner4);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p8);
                        AdSignalHelper.addQuad(cells, p8, p7, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // Other indexes in group 3 use AdSignalHelper.createLayoutShape().
                    default:
                        return AdSignalHelper.createLayoutShape();
                }
            case 4:
                switch (i2) {
                    // A full-width top half. The bottom half is split at x = 0.67, and its right
                    // part is split again at y = 0.75, giving four cells.
                    case 1: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.67f, 1.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.75f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.75f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p6, p7, inner4);
                        AdSignalHelper.addCurveSegment(lines, p8, p10, new ArrayList<>());
                        ArrayList inner5 = new ArrayList<>();
                        inner5.add(p10);
                        AdSignalHelper.addArcSegment(lines, p9, p5, inner5);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p7, p6);
                        AdSignalHelper.addQuad(cells, p6, p9, p5, p3);
                        AdSignalHelper.addQuad(cells, p9, p7, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p5);
                        return new lp(cells, points, lines);
                    }
                    // A full-width bottom half. The top half is split at x = 0.67, and its right
                    // part is split again at y = 0.25.
                    case 2: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.25f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p6, p8, inner4);
                        AdSignalHelper.addCurveSegment(lines, p10, p7, new ArrayList<>());
                        ArrayList inner5 = new ArrayList<>();
                        inner5.add(p10);
                        AdSignalHelper.addArcSegment(lines, p5, p9, inner5);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p6);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p10);
                        AdSignalHelper.addQuad(cells, p10, p7, p8, p9);
                        AdSignalHelper.addQuad(cells, p6, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // A full-width bottom half. The top half is split at x = 0.33, and its left
                    // part is split again at y = 0.25.
                    case 3: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.25f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.25f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        inner2.add(p7);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner4);
                        AdSignalHelper.addCurveSegment(lines, p6, p10, new ArrayList<>());
                        ArrayList inner5 = new ArrayList<>();
                        inner5.add(p10);
                        AdSignalHelper.addArcSegment(lines, p5, p9, inner5);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p10, p6);
                        AdSignalHelper.addQuad(cells, p6, p10, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // A full-height divider at x = 0.38. The left column is split at y = 0.62 and
                    // the right one at y = 0.38. p9 and p10 both lie on the divider, listed top to
                    // bottom in its inner list.
                    case 4: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.38f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.62f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.38f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.38f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.62f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p10, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p9, p8, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p10, p7);
                        AdSignalHelper.addQuad(cells, p7, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p9, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // A full-height divider at x = 0.62. The left column is split at y = 0.38 and
                    // the right one at y = 0.62.
                    case 5: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.62f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.38f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.62f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.38f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.62f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p10, p8, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // A full-width divider at y = 0.38. The top band is split at x = 0.38 and the
                    // bottom band at x = 0.62.
                    case 6: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.62f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.38f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.38f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.38f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.38f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        AdSignalHelper.addArcSegment(lines, p5, p9, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p10, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // A full-width divider at y = 0.62. The top band is split at x = 0.62 and the
                    // bottom band at x = 0.38.
                    case 7: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.38f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.62f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.62f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.62f, 0.62f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.38f, 0.62f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        AdSignalHelper.addArcSegment(lines, p5, p9, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p10, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // A full-width top band down to y = 0.67. The bottom band is split into three
                    // at x = 0.33 and x = 0.67.
                    case 8: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 1.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.67f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.67f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.67f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.67f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.67f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        inner4.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner4);
                        AdSignalHelper.addArcSegment(lines, p9, p5, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p10, p6, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p8, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p5, p3);
                        AdSignalHelper.addQuad(cells, p9, p10, p6, p5);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // A top band down to y = 0.33, split into three at x = 0.33 and x = 0.67. The
                    // bottom part is whole.
                    case 9: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.33f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.33f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.33f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.33f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        inner4.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner4);
                        AdSignalHelper.addArcSegment(lines, p5, p9, new ArrayList<>());
                        AdSignalHelper.addArcSegment(lines, p6, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p6, p10, p9);
                        AdSignalHelper.addQuad(cells, p6, p2, p8, p10);
                        AdSignalHelper.addQuad(cells, p7, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // A left column up to x = 0.33, split into three at y = 0.5 and y = 0.75. The
                    // right part is whole.
                    case 10: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.33f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.75f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.5f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.33f, 0.75f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, uc.c(p5, lines, p1, p2, p6, lines, p3, p4, p7, p8));
                        AdSignalHelper.addLineSegment(lines, p2, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p9);
                        inner1.add(p10);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p8, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p10, p8);
                        AdSignalHelper.addQuad(cells, p8, p10, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // A right column from x = 0.67, split into three at y = 0.25 and y = 0.5. The
                    // left part is whole.
                    case 11: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.67f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.25f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.67f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        AdSignalHelper.addLineSegment(lines, p1, p2, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p6);
                        AdSignalHelper.addLineSegment(lines, p3, p4, inner2);
                        AdSignalHelper.addLineSegment(lines, p1, p3, new ArrayList<>());
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p7);
                        inner3.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p9);
                        inner4.add(p10);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner4);
                        AdSignalHelper.addCurveSegment(lines, p9, p7, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p10, p8, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p7, p9);
                        AdSignalHelper.addQuad(cells, p9, p7, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // A two-by-two grid crossing at p9 (0.5, 0.5). p9 is the same object in the
                    // inner lists of both dividers, so the two dividers share one crossing point.
                    case 12: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.5f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.5f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.5f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.5f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p9);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner3);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p9, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // The same grid as index 12, with the crossing at (0.6, 0.6).
                    case 13: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.6f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.6f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.6f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.6f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p7, p8, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p9);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner3);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p9);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p9, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // Three bands split at y = 0.33 and y = 0.67, with the middle band split at x
                    // = 0.5.
                    case 14: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.33f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.67f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.33f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.67f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.33f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.5f, 0.67f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p2, new ArrayList<>());
                        AdSignalHelper.addLineSegment(lines, p3, p4, new ArrayList<>());
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p5);
                        inner1.add(p6);
                        AdSignalHelper.addLineSegment(lines, p1, p3, inner1);
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p7);
                        inner2.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner2);
                        ArrayList inner3 = new ArrayList<>();
                        inner3.add(p9);
                        AdSignalHelper.addCurveSegment(lines, p5, p7, inner3);
                        ArrayList inner4 = new ArrayList<>();
                        inner4.add(p10);
                        AdSignalHelper.addCurveSegment(lines, p6, p8, inner4);
                        AdSignalHelper.addArcSegment(lines, p9, p10, new ArrayList<>());
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p2, p7, p5);
                        AdSignalHelper.addQuad(cells, p5, p9, p10, p6);
                        AdSignalHelper.addQuad(cells, p9, p7, p8, p10);
                        AdSignalHelper.addQuad(cells, p6, p8, p4, p3);
                        return new lp(cells, points, lines);
                    }
                    // A slanted divider runs from (0.6, 0) to (0.4, 1). p9 (0.52, 0.4) and p10
                    // (0.48, 0.6) lie on it by linear interpolation; for example, at y = 0.4, x =
                    // 0.6 - 0.2 * 0.4 = 0.52. Changing an end of the divider without recomputing
                    // p9 and p10 takes them off it.
                    case 15: {
                        ArrayList points = new ArrayList<>();
                        ControlPoint p1 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.0f);
                        ControlPoint p2 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.0f);
                        ControlPoint p3 = AdSignalHelper.addCornerPoint(points, 0.0f, 1.0f);
                        ControlPoint p4 = AdSignalHelper.addCornerPoint(points, 1.0f, 1.0f);
                        ControlPoint p5 = AdSignalHelper.addCornerPoint(points, 0.6f, 0.0f);
                        ControlPoint p6 = AdSignalHelper.addCornerPoint(points, 0.4f, 1.0f);
                        ControlPoint p7 = AdSignalHelper.addCornerPoint(points, 0.0f, 0.25f);
                        ControlPoint p8 = AdSignalHelper.addCornerPoint(points, 1.0f, 0.75f);
                        ControlPoint p9 = AdSignalHelper.addCornerPoint(points, 0.52f, 0.4f);
                        ControlPoint p10 = AdSignalHelper.addCornerPoint(points, 0.48f, 0.6f);
                        ArrayList lines = new ArrayList<>();
                        AdSignalHelper.addLineSegment(lines, p1, p3, PathCurves.collectCurvePoints(p5, lines, p1, p2, p6, lines, p3, p4, p7));
                        ArrayList inner1 = new ArrayList<>();
                        inner1.add(p8);
                        AdSignalHelper.addLineSegment(lines, p2, p4, inner1);
                        AdSignalHelper.addCurveSegment(lines, p7, p9, new ArrayList<>());
                        AdSignalHelper.addCurveSegment(lines, p10, p8, new ArrayList<>());
                        ArrayList inner2 = new ArrayList<>();
                        inner2.add(p9);
                        inner2.add(p10);
                        AdSignalHelper.addArcSegment(lines, p5, p6, inner2);
                        ArrayList cells = new ArrayList<>();
                        AdSignalHelper.addQuad(cells, p1, p5, p9, p7);
                        AdSignalHelper.addQuad(cells, p7, p9, p6, p3);
                        AdSignalHelper.addQuad(cells, p5, p2, p8, p10);
                        AdSignalHelper.addQuad(cells, p10, p8, p4, p6);
                        return new lp(cells, points, lines);
                    }
                    // Other indexes in group 4 use AdsCompat.buildGridPattern().
                    default:
                        return AdsCompat.buildGridPattern();
                }
            case 5:
                return ShapeFactory.buildPattern(i2);
            case 6:
                return com.google.android.gms.internal.ads.b_2.q(i2);
            case 7:
                return MathUtils.buildShape(i2);
            case 8:
                return e0_2.l(i2);
            case 9:
                return g0_2.m(i2);
            // Groups below 0 or above 9 return the same empty template as group 0 instead of
            // failing.
            default:
                return new lp(null, null, null);
        }
    }

    /**
     * Two full-width cells split at y = 0.5. The divider has no inner points. The cells list their
     * corners in the same top-left, top-right, bottom-right, bottom-left order as the cells in
     * createShape.
     */
    public static lp createHalfShape() {
        ArrayList<ControlPoint> bounds = new ArrayList<>();
        ControlPoint topLeft = AdSignalHelper.addCornerPoint(bounds, 0.0f, 0.0f);
        ControlPoint topRight = AdSignalHelper.addCornerPoint(bounds, 1.0f, 0.0f);
        ControlPoint bottomLeft = AdSignalHelper.addCornerPoint(bounds, 0.0f, 1.0f);
        ControlPoint bottomRight = AdSignalHelper.addCornerPoint(bounds, 1.0f, 1.0f);
        ControlPoint left = AdSignalHelper.addCornerPoint(bounds, 0.0f, 0.5f);
        ControlPoint right = AdSignalHelper.addCornerPoint(bounds, 1.0f, 0.5f);
        ArrayList shapes = new ArrayList<>();
        AdSignalHelper.addLineSegment(shapes, topLeft, topRight, new ArrayList<>());
        AdSignalHelper.addLineSegment(shapes, bottomLeft, bottomRight, new ArrayList<>());
        ArrayList<ControlPoint> leftCurve = new ArrayList<>();
        leftCurve.add(left);
        AdSignalHelper.addLineSegment(shapes, topLeft, bottomLeft, leftCurve);
        ArrayList<ControlPoint> rightCurve = new ArrayList<>();
        rightCurve.add(right);
        AdSignalHelper.addLineSegment(shapes, topRight, bottomRight, rightCurve);
        ArrayList<ControlPoint> middleCurve = new ArrayList<>();
        AdSignalHelper.addCurveSegment(shapes, left, right, middleCurve);
        ArrayList<FreeLineShape> quads = new ArrayList<>();
        quads.add(new FreeLineShape(topLeft, topRight, right, left));
        quads.add(new FreeLineShape(left, right, bottomRight, bottomLeft));
        return new lp(quads, bounds, shapes);
    }

    /**
     * The argument must be a z70. Anything else throws ClassCastException, and null throws
     * NullPointerException.
     */
    @Override
    public void f(Object obj) {
        ((z70) obj).destroy();
    }

    public void unsupportedOperation(float f, float f2, Callback callback) {
        throw null;
    }

    /**
     * A null provider lets the JCA pick the first installed provider that supports the
     * transformation; otherwise only the given provider is asked. NoSuchAlgorithmException and
     * NoSuchPaddingException propagate unchanged.
     */
    @Override
    public Object h(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(str);
        }
        return Cipher.getInstance(str, provider);
    }

    /**
     * Accepts only AesEaxKey parameters. A wrong type URL throws IllegalArgumentException, while
     * undecodable format bytes become a GeneralSecurityException with the parse error as its
     * cause. Callers catching only GeneralSecurityException miss the first case.
     */
    @Override
    public uw1 j(q12 serialization) throws GeneralSecurityException {
        g12 registry = zx1.a;
        if (!serialization.b.C().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ".concat(String.valueOf(serialization.b.C())));
        }
        try {
            f42 format = f42.z(serialization.b.B(), v72.c);
            KeyParamsBuilder keyParamsBuilder = new KeyParamsBuilder();
            keyParamsBuilder.setFirstParam(format.w());
            keyParamsBuilder.setSecondParam(format.A().w());
            keyParamsBuilder.setDefault();
            // The variant is assigned after setDefault(), so the value read from
            // serialization.b.A() is what build() sees.
            keyParamsBuilder.variant = zx1.a(serialization.b.A());
            return keyParamsBuilder.build();
        } catch (u82 e) {
            throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
        }
    }

    /**
     * Returns a new, empty list on every call; no list is shared between callers.
     */
    @Override
    public Object k() {
        return new ArrayList<>();
    }

    /**
     * The argument must be a vi0, or the cast throws ClassCastException.
     */
    @Override
    public void c(Object obj) {
        ((vi0) obj).a();
    }

    /**
     * Does nothing with any of its arguments.
     */
    @Override
    public void i(boolean z, Context context, dj0 dj) {
    }

    /**
     * Serializes AES-GCM-SIV parameters under a fixed type URL. parameters must be an oy1, or the
     * cast throws ClassCastException.
     */
    @Override
    public q12 e(uw1 parameters) throws GeneralSecurityException {
        oy1 aesParameters = (oy1) parameters;
        g12 registry = py1.a;
        e52 builder = f52.w();
        builder.i("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        f82 formatBuilder = p42.y();
        int i = aesParameters.a;
        formatBuilder.g();
        p42.B((p42) formatBuilder.i, i);
        builder.j(((p42) formatBuilder.e()).b());
        int i2 = aesParameters.b;
        builder.h(py1.b(i2));
        return q12.b((f52) builder.e());
    }

    /**
     * Parses legacy KMS envelope keys. A wrong type URL throws IllegalArgumentException. Otherwise
     * the key must use output prefix RAW and format version 0, and each failure raises
     * GeneralSecurityException. The prefix is checked first, so a key failing both checks reports
     * the prefix.
     */
    @Override
    public ak0 m(u12 serializedKey) throws GeneralSecurityException {
        p12 protoKey = (p12) serializedKey;
        g12 registry = iz1.a;
        if (!protoKey.a.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        }
        try {
            v52 format = v52.z(protoKey.c, v72.c);
            if (protoKey.e == y52.RAW) {
                if (format.w() == 0) {
                    return new fz1(iz1.a(format.A()));
                }
                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got ".concat(String.valueOf(format)));
            }
            throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with OutputPrefixType RAW, got ".concat(String.valueOf(format)));
        } catch (u82 e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
        }
    }

    /**
     * Does nothing; the throwable is neither logged nor rethrown.
     */
    @Override
    public void u(Throwable th) {
    }
}
