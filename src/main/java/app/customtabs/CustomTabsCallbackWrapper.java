/*
 * Pairs a service callback with a Handler on the main looper.
 */
package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.mn;

public final class CustomTabsCallbackWrapper extends b.a_2.a_3 {
    public final ServiceCallback callback;
    /**
     * Runnables posted to this Handler run on the main thread, whichever thread built the wrapper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CustomTabsCallbackWrapper(mn callback) {
        super();
        this.callback = callback;
    }
}
