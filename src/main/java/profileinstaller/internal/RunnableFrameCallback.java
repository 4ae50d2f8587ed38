/*
 * Adapts a Runnable to Choreographer's frame callback: the runnable runs when the frame fires, and
 * the frame time is ignored.
 */
package profileinstaller.internal;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable mRunnable;

    public RunnableFrameCallback(Runnable runnable) {
        mRunnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        mRunnable.run();
    }
}
