/*
 * Wraps a screen's root LinearLayout and returns that same instance from a(), so callers reach the
 * layout without a cast.
 */
package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** Screen holder whose a() is the root layout; the int tells which screen built it. */
public final class tb {
    private final LinearLayout root;

    public tb(@NonNull LinearLayout root, int kind, @NonNull Object views) {
        this.root = root;
    }

    public @NonNull LinearLayout a() {
        return root;
    }
}
