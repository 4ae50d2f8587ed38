/*
 * A holder for one view of an items scroll layout: k is set once from the scrollContainer argument
 * and, being final, never changes.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** Items scroll holder: k is the scroll container. Callers cast the field. */
public final class nk0 {
    public final Object k;

    public nk0(@NonNull View root, @NonNull View scrollView, @NonNull LinearLayout scrollContainer, int kind) {
        this.k = scrollContainer;
    }
}
