/*
 * Defers a call to a Transform with a boolean fixed at construction, so the call can be posted and
 * run later.
 */
package app.billing3;

import app.func.Transform;

public final class ActionRunnable implements Runnable
{
    public final Transform action;
    public final boolean enabled;

    public ActionRunnable(Transform transform, boolean enabled)
    {
        this.action = transform;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        Transform transform = this.action;
        transform.apply(this.enabled);
    }
}
