/*
 * Keeps the done screen's root and options as untyped fields; the root is checked as a
 * LinearLayout only when constructed.
 */
package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** Done screen holder: h is the root, i the done options. Callers cast the fields. */
public final class fi {
    public final Object h;
    public final Object i;

    public fi(@NonNull LinearLayout root, @NonNull Object doneOptions) {
        this.h = root;
        this.i = doneOptions;
    }
}
