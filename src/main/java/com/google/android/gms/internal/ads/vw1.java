/*
 * Because k and l are declared Object while h, i and j take View, a caller must know which of the
 * two layouts built the holder to cast k and l back correctly.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder shared by two layouts, fields in the order the constructor takes them: h the root, then
 * i, j, k, l. Callers cast the fields.
 */
public final class vw1 {
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;

    public vw1(@NonNull View root, @NonNull View i, @NonNull View j, @NonNull Object k, @NonNull Object l) {
        this.h = root;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
