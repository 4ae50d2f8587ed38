/*
 * Gives three layouts one holder shape: the five-argument constructor stores any root and four
 * children in h to l, while the seek-bar constructor fills h to k and leaves l null. a(view)
 * builds only the seek-bar form, so l is null on every holder it returns.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/**
 * Holder shared by three layouts: a root (h) and its children i, j, k, l in the order the
 * constructor takes them. For the two-direction seek bar, i is the minus button, j the plus
 * button and k the seek bar. Callers cast the fields.
 */
public final class na0 {
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;

    /**
     * Takes plain Views, so any layout whose root and first three children are Views fits; l alone
     * may be a non-View Object.
     */
    public na0(@NonNull View root, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull Object l) {
        this.h = root;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    public na0(@NonNull LinearLayout root, @NonNull ImageView minusButton, @NonNull ImageView plusButton,
               @NonNull View seekBar) {
        this.h = root;
        this.i = minusButton;
        this.j = plusButton;
        this.k = seekBar;
        this.l = null;
    }

    /** Binds a two-direction seek bar: btn_minus, btn_plus, seek_bar, then the root cast. */
    public static @NonNull na0 a(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.btn_minus;
            ImageView minusButton = ViewBindings.findChildViewById(view, id);
            if (minusButton == null) break missingId;

            id = R.id.btn_plus;
            ImageView plusButton = ViewBindings.findChildViewById(view, id);
            if (plusButton == null) break missingId;

            id = R.id.seek_bar;
            // Typed only as View, so any class of view under seek_bar passes; only the two buttons
            // must be ImageViews.
            View seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar == null) break missingId;

            // The root cast is last; a non-LinearLayout root throws ClassCastException after all
            // three children were found.
            return new na0((LinearLayout) view, minusButton, plusButton, seekBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
