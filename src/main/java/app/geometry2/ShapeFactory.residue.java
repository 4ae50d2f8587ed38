/*
 * Calls onRelease on the pooling-container listeners of each View a sequence yields, driving the
 * sequence by hand. createCoroutineUnintercepted turns the block into the iterator's first step,
 * and each hasNext resumes it up to its next value. intercepted finds the continuation that a
 * context's interceptor supplies and caches it on a ContinuationImpl.
 */
package app.geometry2;

import android.view.View;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder;
import com.fenleza.square.R;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequenceBuilderIterator;

/**
 * The decompiled library residue of ShapeFactory (pooling-container release, coroutine start and
 * interception), moved here as it was; it reaches library internals and stays out of the build.
 */
class ShapeFactoryResidue {

    // Releases the pooling container listeners of the view and of all its descendants.
    static public final void notifyPoolingListeners(View view) {
        l0.s0_2 block = new l0.s0_2(view, null);
        SequenceBuilderIterator<View> it2 = new SequenceBuilderIterator<>();
        // The iterator is both the receiver the block yields through and the block's completion,
        // so when the block finishes, hasNext turns false. nextStep must be set before the first
        // hasNext.
        it2.nextStep = createCoroutineUnintercepted(it2, it2, block);
        while (it2.hasNext()) {
            // next returns the value the block last yielded; the cast fails if it is not a View.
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

    public static final Continuation createCoroutineUnintercepted(Object receiver, Continuation completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A block that is already a BaseContinuationImpl builds its own continuation. Other blocks
        // are wrapped, and the wrapper type depends on whether the completion's context is empty.
        if (block instanceof BaseContinuationImpl) {
            // A block of this type supplies its own create, which receives the receiver and the
            // completion directly, with no wrapper.
            return ((BaseContinuationImpl) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        // The test is by identity, so only the EmptyCoroutineContext singleton itself takes this
        // branch.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new q9.b_2(receiver, completion, block);
        }
        return new q9.c_2(completion, context, block, receiver);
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
                // A ContinuationImpl reaching this point must carry a context; a null one fails
                // with an exception before any lookup.
                Intrinsics.checkNotNull(context);
                // The element stored under ContinuationInterceptor.Key, such as a coroutine
                // dispatcher, decides what is returned.
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
                // With no interceptor, or one that returns null, the continuation itself is used
                // and cached. Continuations that are not ContinuationImpl are returned unchanged.
                if (interceptor == null || (result = interceptor.interceptContinuation(impl)) == null) {
                    result = impl;
                }
                impl.intercepted = result;
            }
        }
        // Once the cache is set, the cached value is returned as it is, whatever the context holds
        // now.
        return result;
    }

}
