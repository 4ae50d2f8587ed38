package app.geometry2;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder;
import androidx.lifecycle.e0_2;

import app.icons2.ShapeBuilder;

import collage.freepoint.FreePointGridPoint;

import com.fenleza.square.R;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.sequences.SequenceBuilderIterator;

import m3.PatchMesh;

import java.util.ArrayList;
import java.util.Date;

public class ShapeFactory {
    public static String[] strings;
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha,
            android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] FONT_FAMILY = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] GRADIENT_COLOR = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_COLOR_ITEM = {android.R.attr.color, android.R.attr.offset};

    /**
     * All preset coordinates lie in the unit square. Group 1 holds the four corners, group 2
     * points on the top and bottom edges, group 3 points on the left and right edges, and group 4
     * interior points. Each array passed to e0_2.a lists the corner points of one cell.
     */
    public static PatchMesh createPresetV() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.h(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.h(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.h(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.h(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.h(pointArray, 2, .5f, 0f);
        FreePointGridPoint p5 = e0_2.h(pointArray, 2, .33f, 1f);
        FreePointGridPoint p6 = e0_2.h(pointArray, 2, .66f, 1f);

        FreePointGridPoint p7 = e0_2.h(pointArray, 3, 0f, .5f);
        FreePointGridPoint p8 = e0_2.h(pointArray, 3, 0f, .75f);
        FreePointGridPoint p9 = e0_2.h(pointArray, 3, 1f, .5f);
        FreePointGridPoint p10 = e0_2.h(pointArray, 3, 1f, .75f);

        FreePointGridPoint p11 = e0_2.h(pointArray, 4, .33f, .5f);
        FreePointGridPoint p12 = e0_2.h(pointArray, 4, .5f, .5f);
        FreePointGridPoint p13 = e0_2.h(pointArray, 4, .66f, .5f);
        FreePointGridPoint p14 = e0_2.h(pointArray, 4, .33f, .75f);
        FreePointGridPoint p15 = e0_2.h(pointArray, 4, .66f, .75f);

        e0_2.a(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p11, p7});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p4, p1, p9, p13, p12});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p7, p11, p14, p8});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p11, p12, p13, p15, p14});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p13, p9, p10, p15});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p8, p14, p5, p2});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p14, p15, p6, p5});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p15, p10, p3, p6}, bezierArray, 8, pointArray);
    }

    /**
     * Same layout as createPresetV, with two top points at 0.33 and 0.66 and interior rows at 0.25
     * and 0.75. Two of the cells have six points.
     */
    public static PatchMesh createPresetW() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.h(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.h(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.h(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.h(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.h(pointArray, 2, .33f, 0f);
        FreePointGridPoint p5 = e0_2.h(pointArray, 2, .66f, 0f);
        FreePointGridPoint p6 = e0_2.h(pointArray, 2, .33f, 1f);
        FreePointGridPoint p7 = e0_2.h(pointArray, 2, .66f, 1f);

        FreePointGridPoint p8 = e0_2.h(pointArray, 3, 0f, .25f);
        FreePointGridPoint p9 = e0_2.h(pointArray, 3, 0f, .75f);
        FreePointGridPoint p10 = e0_2.h(pointArray, 3, 1f, .25f);
        FreePointGridPoint p11 = e0_2.h(pointArray, 3, 1f, .75f);

        FreePointGridPoint p12 = e0_2.h(pointArray, 4, .33f, .25f);
        FreePointGridPoint p13 = e0_2.h(pointArray, 4, .5f, .25f);
        FreePointGridPoint p14 = e0_2.h(pointArray, 4, .66f, .25f);
        FreePointGridPoint p15 = e0_2.h(pointArray, 4, .33f, .75f);
        FreePointGridPoint p16 = e0_2.h(pointArray, 4, .5f, .75f);
        FreePointGridPoint p17 = e0_2.h(pointArray, 4, .66f, .75f);

        e0_2.a(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p8});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p4, p5, p14, p13, p12});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p5, p1, p10, p14});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p8, p12, p13, p16, p15, p9});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p13, p14, p10, p11, p17, p16});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p9, p15, p6, p2});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p15, p16, p17, p7, p6});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p17, p11, p3, p7}, bezierArray, 8, pointArray);
    }

    /**
     * The bottom edge has a single middle point at 0.5, and the final cell has five points.
     */
    public static PatchMesh createPresetX() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.h(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.h(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.h(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.h(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.h(pointArray, 2, .33f, 0f);
        FreePointGridPoint p5 = e0_2.h(pointArray, 2, .66f, 0f);
        FreePointGridPoint p6 = e0_2.h(pointArray, 2, .5f, 1f);

        FreePointGridPoint p7 = e0_2.h(pointArray, 3, 0f, .25f);
        FreePointGridPoint p8 = e0_2.h(pointArray, 3, 0f, .5f);
        FreePointGridPoint p9 = e0_2.h(pointArray, 3, 1f, .25f);
        FreePointGridPoint p10 = e0_2.h(pointArray, 3, 1f, .5f);

        FreePointGridPoint p11 = e0_2.h(pointArray, 4, .33f, .25f);
        FreePointGridPoint p12 = e0_2.h(pointArray, 4, .66f, .25f);
        FreePointGridPoint p13 = e0_2.h(pointArray, 4, .33f, .5f);
        FreePointGridPoint p14 = e0_2.h(pointArray, 4, .5f, .5f);
        FreePointGridPoint p15 = e0_2.h(pointArray, 4, .66f, .5f);

        e0_2.a(bezierArray, new FreePointGridPoint[]{p0, p4, p11, p7});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p4, p5, p12, p11});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p5, p1, p9, p12});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p7, p11, p13, p8});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p11, p12, p15, p14, p13});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p12, p9, p10, p15});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p8, p13, p14, p6, p2});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p14, p15, p10, p3, p6}, bezierArray, 8, pointArray);
    }

    /**
     * Builds a single column split at x = 0.5, with rows at 0.25, 0.5 and 0.75.
     */
    public static PatchMesh createPresetY() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.h(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.h(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.h(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.h(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.h(pointArray, 2, .5f, 0f);
        FreePointGridPoint p5 = e0_2.h(pointArray, 2, .5f, 1f);

        FreePointGridPoint p6 = e0_2.h(pointArray, 3, 0f, .25f);
        FreePointGridPoint p7 = e0_2.h(pointArray, 3, 0f, .5f);
        FreePointGridPoint p8 = e0_2.h(pointArray, 3, 0f, .75f);
        FreePointGridPoint p9 = e0_2.h(pointArray, 3, 1f, .25f);
        FreePointGridPoint p10 = e0_2.h(pointArray, 3, 1f, .5f);
        FreePointGridPoint p11 = e0_2.h(pointArray, 3, 1f, .75f);

        FreePointGridPoint p12 = e0_2.h(pointArray, 4, .5f, .25f);
        FreePointGridPoint p13 = e0_2.h(pointArray, 4, .5f, .5f);
        FreePointGridPoint p14 = e0_2.h(pointArray, 4, .5f, .75f);

        e0_2.a(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p6});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p4, p1, p9, p12});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p6, p12, p13, p7});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p12, p9, p10, p13});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p7, p13, p14, p8});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p13, p10, p11, p14});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p8, p14, p5, p2});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p14, p11, p3, p5}, bezierArray, 8, pointArray);
    }

    /**
     * Builds two rows split at y = 0.5, with columns at 0.25, 0.5 and 0.75. Every cell has four
     * points.
     */
    public static PatchMesh createPresetZ() {

        final ArrayList<FreePointGridPoint> pointArray = new ArrayList<>();
        final ArrayList bezierArray = new ArrayList<>();
        FreePointGridPoint p0 = e0_2.h(pointArray, 1, 0f, 0f);
        FreePointGridPoint p1 = e0_2.h(pointArray, 1, 1f, 0f);
        FreePointGridPoint p2 = e0_2.h(pointArray, 1, 0f, 1f);
        FreePointGridPoint p3 = e0_2.h(pointArray, 1, 1f, 1f);

        FreePointGridPoint p4 = e0_2.h(pointArray, 2, .25f, 0f);
        FreePointGridPoint p5 = e0_2.h(pointArray, 2, .5f, 0f);
        FreePointGridPoint p6 = e0_2.h(pointArray, 2, .75f, 0f);
        FreePointGridPoint p7 = e0_2.h(pointArray, 2, .25f, 1f);
        FreePointGridPoint p8 = e0_2.h(pointArray, 2, .5f, 1f);
        FreePointGridPoint p9 = e0_2.h(pointArray, 2, .75f, 1f);

        FreePointGridPoint p10 = e0_2.h(pointArray, 3, 0f, .5f);
        FreePointGridPoint p11 = e0_2.h(pointArray, 3, 1f, .5f);

        FreePointGridPoint p12 = e0_2.h(pointArray, 4, .25f, .5f);
        FreePointGridPoint p13 = e0_2.h(pointArray, 4, .5f, .5f);
        FreePointGridPoint p14 = e0_2.h(pointArray, 4, .75f, .5f);

        e0_2.a(bezierArray, new FreePointGridPoint[]{p0, p4, p12, p10});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p4, p5, p13, p12});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p5, p6, p14, p13});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p6, p1, p11, p14});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p10, p12, p7, p2});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p12, p13, p8, p7});
        e0_2.a(bezierArray, new FreePointGridPoint[]{p13, p14, p9, p8});

        return ShapeBuilder.build(bezierArray, new FreePointGridPoint[]{p14, p11, p3, p9}, bezierArray, 8, pointArray);
    }

    // Releases the pooling container listeners of the view and of all its descendants.
    static public final void notifyPoolingListeners(View view) {
        l0.s0_2 block = new l0.s0_2(view, null);
        SequenceBuilderIterator<View> it2 = new SequenceBuilderIterator<>();
        it2.nextStep = createCoroutineUnintercepted(it2, it2, block);
        while (it2.hasNext()) {
            View it = (View) it2.next();
            // A holder is created and stored even on views that had none, so every visited view
            // ends up carrying the tag.
            PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) it.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new PoolingContainerListenerHolder();
                it.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList<PoolingContainerListener> listeners = holder.listeners;
            // Listeners are released from the last index down to 0. An empty list gives a last
            // index of -1, so the loop body never runs.
            for (int i = CollectionsKt.getLastIndex(listeners); i > -1; i--) {
                listeners.get(i).onRelease();
            }
        }
    }

    // Converts seconds since 1904-01-01 into a Date.
    public static Date fromHfsTime(long time) {
        // The constant is the offset between the two epochs in seconds, (66 × 365 + 17 leap days)
        // × 86400 = 2082844800, so an input of 2082844800 yields the Java epoch (0 ms). The sum is
        // scaled by 1000 because Date takes milliseconds.
        return new Date((time + -2082844800L) * 1000);
    }

    public static void checkArgument(boolean b) {
        if (!b) {
            // The exception carries no message.
            throw new IllegalArgumentException();
        }
    }

    public static boolean nullSafeEquals(final Object o1, final Object o2) {
        // Two nulls are equal, and a null o1 with a non-null o2 is not. Otherwise the result is
        // whatever o1.equals gives.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static final Continuation createCoroutineUnintercepted(Object receiver, Continuation completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A block that is already a BaseContinuationImpl builds its own continuation. Other blocks
        // are wrapped, and the wrapper type depends on whether the completion's context is empty.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new q9.b_2(receiver, completion, block);
        }
        return new q9.c_2(completion, context, block, receiver);
    }

    public static final Class getJavaObjectType(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class wrapperType = ((ClassBasedDeclarationContainer) kClass).getJClass();
        // Only primitive classes are mapped to their boxed types, for example int to Integer and
        // void to Void. Any other class, or an unmatched primitive name, is returned as is.
        if (!wrapperType.isPrimitive()) {
            return wrapperType;
        }
        String name = wrapperType.getName();
        switch (name) {
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "double":
                return Double.class;
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "long":
                return Long.class;
            case "void":
                return Void.class;
        }
        return wrapperType;
    }

    public static final Continuation intercepted(Continuation continuation) {
        Continuation result = continuation;
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl != null) {
            // The intercepted continuation is cached on impl, so the interceptor is consulted at
            // most once per continuation while the cache is set.
            result = impl.intercepted;
            if (result == null) {
                CoroutineContext context = impl._context;
                Intrinsics.checkNotNull(context);
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
                // With no interceptor, or one that returns null, the continuation itself is used
                // and cached. Continuations that are not ContinuationImpl are returned unchanged.
                if (interceptor == null || (result = interceptor.interceptContinuation(impl)) == null) {
                    result = impl;
                }
                impl.intercepted = result;
            }
        }
        return result;
    }

    public static boolean isPointNearSegment(float x0, float y0
            , float x1, float y1, float px, float py, float distThreshSquared) {
        // Horizontal and vertical segments are handled apart because the general branch divides by
        // x1 - x0 and then by the slope m0, which would be zero. A zero-length segment takes this
        // branch and hits only when px equals x0 exactly.
        if (y0 == y1) {//horizontal line
            if ((Math.min(x0, x1) <= px && px <= Math.max(x0, x1))
                    && ((py - y0) * (py - y0) <= distThreshSquared))
                return true;
        } else if (x0 == x1) {//vertical line
            if ((Math.min(y0, y1) <= py && py <= Math.max(y0, y1))
                    && ((px - x0) * (px - x0) <= distThreshSquared))
                return true;
        } else {
            //line0 through the segment: y = m0 * x + c0
            float m0 = (y1 - y0) / (x1 - x0);
            float c0 = y0 - m0 * x0;
            //line1 through (px, py), perpendicular to line0: y = m1 * x + c1
            float m1 = -1f / m0;
            float c1 = py - m1 * px;
            //the cross point of line0 and line1.
            float x = (c0 - c1) / (m1 - m0);
            float y = m0 * x + c0;
            //squared distance from (px, py) to the cross point
            float dist = (x - px) * (x - px) + (y - py) * (y - py);
            // The threshold is strict here but inclusive in the two axis-aligned branches. A point
            // past either end misses even when it lies within the threshold of that end point,
            // because the foot must fall inside the segment's bounding box.
            if ((dist < distThreshSquared)
                    && (Math.min(x0, x1) <= x && x <= Math.max(x0, x1))//Is the cross point between the end points?
                    && (Math.min(y0, y1) <= y && y <= Math.max(y0, y1)))
                return true;
        }
        return false;
    }

    public static boolean isPointNearPolyline(ArrayList<PointF> pts
            , PointF point, float distThreshSquared, boolean isClosePath) {
        int size = pts.size();
        // A closed path adds a segment from the last point back to the first. An empty open list
        // gives -1 segments and a single open point gives 0, so both return false. A single point
        // in a closed path is tested as a segment from that point to itself.
        int segmentCount = (isClosePath) ? size : (size - 1);
        for (int i = 0; i < segmentCount; i++) {
            PointF p0 = pts.get(i);
            // The wrap to index 0 only happens for the closing segment, since an open path never
            // reaches i == size - 1.
            PointF p1 = (i == size - 1) ? pts.get(0) : pts.get(i + 1);
            boolean tmpIsHit = isPointNearSegment(p0.x, p0.y, p1.x, p1.y, point.x, point.y
                    , distThreshSquared);
            if (tmpIsHit) {
                return true;
            }
        }
        return false;
    }

    public static void initHintText(View view, EditorInfo editorInfo, InputConnection connection) {
        // The hint is left alone when there is no connection or the editor already has a hint
        // text.
        if (connection == null || editorInfo.hintText != null) {
            return;
        }
        // The search starts at the parent, so the view itself is never checked. It stops at the
        // first non-View parent, and the nearest WithHint ancestor wins.
        for (ViewParent v = view.getParent(); v instanceof View; v = v.getParent()) {
            if (v instanceof WithHint) {
                editorInfo.hintText = ((WithHint) v).getHint();
                return;
            }
        }
    }
}
