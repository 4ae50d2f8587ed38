/*
 * Binds the flipper title bar: a(view) finds main_bar and sub_bar among view's children, binds
 * each with its own binding class, and stores view, cast to ViewFlipper, as both root and flipper.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.binding.BottomBarBinding;
import com.fenleza.square.R;

/**
 * Flipping title bar holder: a is the root and b the same flipper, c the main bar and d the sub
 * bar. Callers cast the fields.
 */
public final class fk1 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public fk1(@NonNull ViewFlipper root, @NonNull ViewFlipper flipper, @NonNull BottomBarBinding mainBar,
               @NonNull ua0 subBar) {
        this.a = root;
        this.b = flipper;
        this.c = mainBar;
        this.d = subBar;
    }

    /** Requires main_bar, then sub_bar; the root itself is the flipper. */
    public static @NonNull fk1 a(@NonNull View view) {
        int id;
        // id is set before each lookup, so when a lookup returns null the break reaches the throw
        // with that child's ID still in id.
        missingId: {
            id = R.id.main_bar;
            View mainBarView = ViewBindings.findChildViewById(view, id);
            if (mainBarView == null) break missingId;
            BottomBarBinding mainBar = BottomBarBinding.bind(mainBarView);

            id = R.id.sub_bar;
            View subBarView = ViewBindings.findChildViewById(view, id);
            if (subBarView == null) break missingId;
            ua0 subBar = ua0.a(subBarView);

            // The cast runs only after both children are found; a root of another class throws
            // ClassCastException instead of the missing-view exception.
            ViewFlipper flipper = (ViewFlipper) view;
            return new fk1(flipper, flipper, mainBar, subBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
