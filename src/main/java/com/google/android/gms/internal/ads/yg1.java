/*
 * Binds a button panel from its root view: a() finds the image and then the label, and wraps them
 * with the root, or names the absent ID in a NullPointerException.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/** Button panel holder: h is the root, i the image, j the label. Callers cast the fields. */
public final class yg1 {
    public final Object h;
    public final Object i;
    public final Object j;

    public yg1(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView label) {
        this.h = root;
        this.i = image;
        this.j = label;
    }

    /** Requires img, then label; the root is cast once both are found. */
    public static @NonNull yg1 a(@NonNull View view) {
        int id;
        // Each step sets id before its search, so breaking out leaves the ID of the child that was
        // not found.
        missingId: {
            id = R.id.img;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) break missingId;

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) break missingId;

            return new yg1((LinearLayout) view, image, label);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
