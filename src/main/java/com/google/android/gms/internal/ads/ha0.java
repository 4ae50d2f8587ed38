/*
 * Holds the aspect-ratio bar's views as untyped fields filled only by the constructor; of its
 * fourteen parameters, root and scrollContainer are taken but not stored.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Aspect-ratio items bar holder: a the scroll view, b to h the ratio buttons (1:1, 2:3, 3:4, 3:5,
 * 4:5, 5:7, 9:16), i the fixed, j the free and k the orientation button, n the divider after the
 * fixed button. Callers cast the fields.
 */
public final class ha0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    /**
     * The 3:5 button; this field is e_2, not e.
     */
    public final Object e_2;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object n;

    public ha0(@NonNull View scrollView, @NonNull View btn11, @NonNull View btn23, @NonNull View btn34,
               @NonNull View btn35, @NonNull View btn45, @NonNull View btn57, @NonNull View btn916,
               @NonNull View btnFixed, @NonNull View btnFree, @NonNull View btnOrientation,
               @NonNull View root, @NonNull View scrollContainer, @NonNull View dividerBtnFixed) {
        // Parameters map to fields in order, skipping root and scrollContainer, so the twelfth
        // stored view, the fixed-button divider, lands in n.
        this.a = scrollView;
        this.b = btn11;
        this.c = btn23;
        this.d = btn34;
        this.e_2 = btn35;
        this.f = btn45;
        this.g = btn57;
        this.h = btn916;
        this.i = btnFixed;
        this.j = btnFree;
        this.k = btnOrientation;
        this.n = dividerBtnFixed;
    }
}
