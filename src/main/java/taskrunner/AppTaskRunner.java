/*
 * Process-wide singleton that posts runnables to the main thread, creating its main-looper handler
 * lazily on first use.
 */
package taskrunner;

import colors.ColorSource;

import android.os.Looper;

public final class AppTaskRunner extends ColorSource
{
    public final MainThreadHandlerHolder handlerHolder;
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    public static volatile AppTaskRunner instance = null;

    public AppTaskRunner()
    {
        handlerHolder = new MainThreadHandlerHolder();
    }

    public static AppTaskRunner getInstance()
    {
        // Double-checked locking: the fast path skips the lock, and the second check inside the
        // lock keeps concurrent first callers from building two instances.
        if (instance != null) return instance;
        synchronized (AppTaskRunner.class) {
            if (instance == null) {
                instance = new AppTaskRunner();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable)
    {
        MainThreadHandlerHolder mainThreadHandlerHolder = this.handlerHolder;
        // The handler is created at most once, under the holder's lock; once it is set, later
        // posts skip the lock.
        if (mainThreadHandlerHolder.handler == null) {
            synchronized (mainThreadHandlerHolder.lock) {
                if (mainThreadHandlerHolder.handler == null) {
                    mainThreadHandlerHolder.handler = MainThreadHandlerHolder.create(Looper.getMainLooper());
                }
            }
        }
        mainThreadHandlerHolder.handler.post(runnable);
    }
}
