/*
 * Most methods are independent static entry points that share no state, and most build a fresh
 * list, mesh, point or builder for each call. The one shared state is the appContext and
 * instantAppCache pair, which only isInstantApp2 reads or writes, always under the class lock. The
 * mesh templates rely on the addEndPoint, addMidPoint and addQuad helpers. The keyset copier must
 * finish every builder change before its single build call. The interface callbacks mostly cast
 * their argument and forward one call, or turn serialized key data into parameter and key objects.
 * Bad input is reported as IllegalArgumentException or GeneralSecurityException.
 */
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
    /**
     * unitInstance, the h40 markers and the two empty arrays are blank finals. The static block
     * below must assign each of them exactly once, and Java rejects a read by plain name above it.
     */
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
        // The new xm is not stored, so this line matters only for whatever its constructor does
        // during class initialization.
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

    /**
     * This constructor is written out because declaring the other constructors would otherwise
     * remove the implicit no-argument one, which the static fields use.
     */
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
        // Both lists start empty. bounds is handed to each addPoint call and segments is passed
        // twice to ShapeBuilder.build, so the mesh is built from whatever those calls put in them.
        ArrayList bounds = new ArrayList<>();
        ArrayList segments = new ArrayList<>();
        return ShapeBuilder.build(
                segments,
                new FreePointGridPoint[]{
                        e0_2.addPoint(bounds, 4, 0.0f, 0.0f),
                        e0_2.addPoint(bounds, 4, 1.0f, 0.0f),
                        e0_2.addPoint(bounds, 4, 1.0f, 1.0f),
                        e0_2.addPoint(bounds, 4, 0.0f, 1.0f)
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
        // Creation order would pair left with right and top with bottom, which crosses the edges.
        // This order runs (0, 0.5), (0.5, 0), (1, 0.5), (0.5, 1), which is clockwise on a screen
        // where y grows downward.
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
        // The builder holds a reference to the handle's own annotations object; no copy is made
        // here.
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
                // A null type URL would throw NullPointerException at startsWith, which ends the
                // copy.
                String keyType = info.f;
                // The prefix is exactly 34 characters long, which is why 34 characters are cut.
                // For example, "type.googleapis.com/google.crypto.tink.AesEaxKey" becomes
                // "tink.AesEaxKey". A URL with any other prefix is kept whole.
                if (keyType.startsWith("type.googleapis.com/google.crypto.")) {
                    keyType = keyType.substring(34);
                }
                // A null info.d throws NullPointerException here, so one incomplete entry fails
                // the whole copy.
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
        // Each call makes a new ValueBox, so boxing one holder twice gives two distinct boxes.
        return new ValueBox<>(valueHolder);
    }

    // Searches the first i entries; returns the index, or ~insertionPoint when absent.
    public static int binarySearchInt(int i, int i2, int[] iArr) {
        // Only iArr[0..i-1] is searched, and it must be sorted ascending. With i <= 0 the loop
        // never runs and the result is -1. With duplicates, any matching index may come back, not
        // necessarily the first. Example: iArr {1, 3, 5}, i = 3, key 4 probes index 1 (3 < 4),
        // then index 2 (5 > 4), and returns -3, whose complement 2 is where 4 would go.
        int i3 = i - 1;
        // i4 and i3 bound the inclusive range still unsearched, so the loop ends once that range
        // is empty, with i4 at the insertion point. Example: with {1, 3, 5} and key 9, the loop
        // ends with i4 = 3 and returns -4. i must not exceed iArr.length, or a probe can read past
        // the end of the array.
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even when i4 + i3 overflows int, where a
            // signed division would give a negative index.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                // Each branch moves past the probed index, so the range shrinks on every pass and
                // the loop always ends.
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
        // i3 and i2 bound the inclusive range still unsearched. With i = 0 nothing is probed and
        // the result is -1, even when jArr is empty.
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            // This is the same midpoint and narrowing as binarySearchInt. Only the key and the
            // elements are long; the indexes stay int.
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
        // Example with {10, 20, 30}: key 25 probes indexes 1 and 2, leaves i3 at 2 and returns -3.
        // Key 35 returns -4, which points one past the last index.
        return -(i3 + 1);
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
            // Example: fixed point (0, 0), point (0, -10) and f = 3 give (0, -3).
            return new PointF(pointF.x, pointF.y + (f3 < 0.0f ? -f : f));
        }
        if (f3 == 0.0f) {
            // Example: fixed point (2, 2), point (-8, 2) and f = 4 give (-2, 2).
            return new PointF(pointF.x + (f2 < 0.0f ? -f : f), pointF.y);
        }
        // Otherwise the point is moved along its own direction from the fixed point onto the
        // circle. Example: fixed (0, 0), point (3, 4), f = 2.5. The distance 5 exceeds 2.5, the
        // angle has cosine 0.6 and sine 0.8, and the result is (1.5, 2.0).
        double atan2 = Math.atan2(f3, f2);
        float f4 = pointF.x;
        // A negative f passes the squared test like its absolute value, but then places the point
        // on the opposite side of the fixed point. This holds here and in the two axis cases.
        double d = f;
        // cos and sin hold the new x and y, each offset from the fixed point.
        float cos = f4 + ((float) (Math.cos(atan2) * d));
        float sin = pointF.y + ((float) (Math.sin(atan2) * d));
        PointF pointF3 = new PointF(cos, sin);
        return pointF3;
    }

    public static boolean isInstantApp2(Context context) {
        // The class lock makes the check and the two cache writes one step, so no caller sees
        // appContext from one call paired with instantAppCache from another.
        synchronized (ShapeKeyHelper.class) {
            // Every context of one app yields the same application context, so calls from
            // different activities share one cached answer.
            Context applicationContext = context.getApplicationContext();
            Context context2 = appContext;
            // Both fields are null until a query succeeds, so the first call always asks the
            // PackageManager.
            if (context2 != null && instantAppCache != null) {
                // The cache is keyed by identity of the application context, not equals(), and it
                // answers only when both fields are set.
                if (context2 == applicationContext) {
                    // The cached Boolean is unboxed here; it cannot be null, because the test
                    // above checked it.
                    return instantAppCache.booleanValue();
                }
            }
            // The cache is cleared before the query. If isInstantApp() throws, the next call finds
            // a null value and queries again instead of answering from stale data.
            // PackageManager.isInstantApp() exists only from API level 26.
            instantAppCache = null;
            boolean isInstantApp = applicationContext.getPackageManager().isInstantApp();
            // The answer is stored with the application context, not the context argument, so the
            // stored key matches the one compared above.
            instantAppCache = Boolean.valueOf(isInstantApp);
            appContext = applicationContext;
            return isInstantApp;
        }
    }


    /**
     * Point kinds: 0 for start, 1 for mid, 2 for end.
     */
    public static EdgeRatio addStartPoint(ArrayList arrayList, float f, float f2) {
        // The three adders pass the list and coordinates to addPoint unchanged and differ only in
        // the kind code.
        return addPoint(arrayList, 0, f, f2);
    }

    public static EdgeRatio addEndPoint(ArrayList arrayList, float f, float f2) {
        return addPoint(arrayList, 2, f, f2);
    }

    public static EdgeRatio addMidPoint(ArrayList arrayList, float f, float f2) {
        return addPoint(arrayList, 1, f, f2);
    }


    /**
     * Resumes the continuation with Unit. A CancellableContinuationImpl is either handed to its
     * dispatcher or run right here on the current thread's event loop. Any other kind of
     * continuation is resumed directly.
     */
    public static final void resumeCoroutine(Continuation continuation, Transform transform) {
        // The same Unit object is checked for an exception, stored as state and passed to
        // resumeWith.
        Unit unit = Unit.INSTANCE;
        // Only this implementation has the dispatcher, state and event loop fields used below, so
        // this check decides the whole path.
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
            // delegate is read up front because only the direct-resume path below resumes it.
            Continuation delegate = cancellableContinuationImpl.delegate;
            cancellableContinuationImpl.getContext();
            CoroutineDispatcher coroutineDispatcher = cancellableContinuationImpl.dispatcher;
            // state and resumeMode are written before dispatch is called, because the dispatcher
            // may run the continuation as soon as it receives it, and these fields are set only
            // here.
            if (coroutineDispatcher.isDispatchNeeded()) {
                cancellableContinuationImpl.state = state;
                cancellableContinuationImpl.resumeMode = 1;
                // The dispatcher receives the continuation itself, not delegate, together with the
                // continuation's context.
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
                        // A context with no job element gives null here, which counts as active,
                        // so such a continuation is never cancelled by this check.
                        Job.Key key = Job.Key.INSTANCE;
                        Job job = cancellableContinuationImpl.getContext().get(key);
                        // If the context's job is no longer active, the continuation is resumed
                        // through oe1.r(cancellationException) instead of with unit, and the
                        // normal resume below is skipped.
                        if (job != null && !job.isActive()) {
                            CancellationException cancellationException = job.getCancellationException();
                            // cancelWith receives the state built above and the job's cause before
                            // the failure result is delivered.
                            cancellableContinuationImpl.cancelWith(state, cancellationException);
                            cancellableContinuationImpl.resumeWith(oe1.r(cancellationException));
                            // The flag skips only the normal resume. The event drain below still
                            // runs, so queued work is not left waiting because of a cancellation.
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
                                // When updateThreadContext returns ThreadContext.UNDEFINED, no
                                // undispatched state is taken, and the finally block then only
                                // calls restoreThreadContext.
                                threadStateToRecover = null;
                            }
                            try {
                                // delegate receives the plain unit, not the state built above.
                                // That state is used only by cancelWith and by the queued and
                                // dispatched paths.
                                delegate.resumeWith(unit);
                            } finally {
                                if (threadStateToRecover != null) {
                                    threadStateToRecover.restore();
                                }
                                // restoreThreadContext always runs, after restore() whenever a
                                // state was taken.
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
            // Cipher.getInstance returns a new Cipher on each call, so callers never share cipher
            // state through this method. str is a transformation such as AES/GCM/NoPadding.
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
        // The type URL must match exactly. Unlike buildKeysetFromStore, this method trims no
        // prefix.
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
            // Only u82 is caught, so any other exception from the parsing or the builder calls
            // leaves this method unchanged.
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
        // Field b goes through py1.b before it reaches the builder, while field a is written into
        // the nested format as it stands.
        int i2 = aesParameters.b;
        builder.h(py1.b(i2));
        // Nothing is validated here. The result combines the fixed AesGcmSivKey type URL, the
        // value of the built format's b() and the converted b.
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
        // serializedKey must be a p12, or the cast throws ClassCastException before the type URL
        // is checked.
        p12 protoKey = (p12) serializedKey;
        g12 registry = iz1.a;
        if (!protoKey.a.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        }
        try {
            // The bytes are parsed before either check, so unparsable bytes fail first, even when
            // the prefix type is also wrong.
            v52 format = v52.z(protoKey.c, v72.c);
            if (protoKey.e == y52.RAW) {
                if (format.w() == 0) {
                    // Only a RAW key whose format.w() is 0 reaches this line. The parsed format's
                    // A() goes through iz1.a and is wrapped in a new fz1.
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
