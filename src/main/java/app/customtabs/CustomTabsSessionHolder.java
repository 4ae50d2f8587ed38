/*
 * Sends named events through a remote service along with this holder's callback and an extras
 * Bundle. Calls are serialized on a private lock, and a RemoteException drops the event silently.
 */
package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class CustomTabsSessionHolder {
    public final b.a_2 callback;
    public final ComponentName componentName;
    public final b.b_2 service;
    public final PendingIntent sessionId;
    public final Object lock = new Object();

    public CustomTabsSessionHolder(b.b_2 service, CustomTabsCallbackWrapper callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionId = null;
    }

    public final void notifyCallback(String event) {
        Bundle extra = new Bundle();
        PendingIntent pendingIntent = this.sessionId;
        // The session id goes into the extras only when it is set; otherwise an empty Bundle is
        // sent.
        if (pendingIntent != null) extra.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        synchronized (lock) {
            try {
                service.x1(callback, event, extra);
            } catch (RemoteException ignored) { }
        }
    }
}
