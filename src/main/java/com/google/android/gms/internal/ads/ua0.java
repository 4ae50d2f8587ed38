/*
 * Binds a sub title bar from its root view: a() looks up the apply button and then the label by
 * ID, and either wraps the three views or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/** Sub title bar holder: a is the root, b the apply button, c the label. Callers cast the fields. */
public final class ua0 {
    public final Object a;
    public final Object b;
    public final Object c;

    public ua0(@NonNull LinearLayout root, @NonNull ImageView applyButton, @NonNull TextView label) {
        this.a = root;
        this.b = applyButton;
        this.c = label;
    }

    /** Requires btn_apply, then label; the root is cast once both are found. */
    public static @NonNull ua0 a(@NonNull View view) {
        int id;
        // The labelled block gives every failed lookup one exit, with id still holding the ID that
        // was searched for last.
        missingId: {
            id = R.id.btn_apply;
            ImageView applyButton = ViewBindings.findChildViewById(view, id);
            if (applyButton == null) break missingId;

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) break missingId;

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new ua0((LinearLayout) view, applyButton, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
