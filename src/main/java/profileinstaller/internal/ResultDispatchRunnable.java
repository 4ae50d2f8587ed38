/*
 * Carries a result code and payload to the callback reached through the holder's field b, delaying
 * the call until run.
 */
package profileinstaller.internal;

import java.io.Serializable;

public final class ResultDispatchRunnable implements Runnable
{
    public final androidx.profileinstaller.b_2 callbackHolder;
    public final int code;
    /**
     * The payload is accepted as Serializable but stored as Object and passed through unchanged.
     */
    public final Object payload;

    public ResultDispatchRunnable(androidx.profileinstaller.b_2 callbackHolder, int code, Serializable payload) {
        this.callbackHolder = callbackHolder;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.callbackHolder.b.b(this.code, this.payload);
    }
}
