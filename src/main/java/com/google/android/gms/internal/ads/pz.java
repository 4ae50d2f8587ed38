/*
 * One view of the collage screen's layout, kept for later use: k is the FrameLayout given as
 * subContainer, fixed at construction since the field is final.
 */
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/** Collage screen holder: k is the sub-fragment container. Callers cast the field. */
public final class pz {
    public final Object k;

    public pz(@NonNull RelativeLayout root, @NonNull FrameLayout mainContainer,
              @NonNull FrameLayout promptContainer, @NonNull FrameLayout subContainer) {
        this.k = subContainer;
    }
}
