/*
 * Binds the colour-picker title bar: a(view) looks up five children of view by ID and, once all
 * are found, casts view to LinearLayout as the root. The lookups run in the same order as the
 * constructor's parameters.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/**
 * Colour-picker title bar holder: a is the root, b the action button, c the apply button, d the
 * AR-mode button, e its corner icon and f the title. Callers cast the fields.
 */
public final class gk1 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public gk1(@NonNull LinearLayout root, @NonNull ImageView actionButton, @NonNull ImageView applyButton,
               @NonNull RelativeLayout arModeButton, @NonNull ImageView popCornerIcon, @NonNull TextView title) {
        this.a = root;
        this.b = actionButton;
        this.c = applyButton;
        this.d = arModeButton;
        this.e = popCornerIcon;
        this.f = title;
    }

    /** Looks up each child in the order written; the first missing ID is named in the exception. */
    public static @NonNull gk1 a(@NonNull View view) {
        int id;
        // Each failed check breaks out of this block with id still naming that lookup: if
        // btn_apply is absent, btn_ar_mode, ic_pop_corner and title are never searched and the
        // exception names btn_apply.
        missingId: {
            id = R.id.btn_action;
            ImageView actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;

            id = R.id.btn_apply;
            ImageView applyButton = ViewBindings.findChildViewById(view, id);
            if (applyButton == null) break missingId;

            id = R.id.btn_ar_mode;
            // The result type is inferred from the assignment, so a view of another class under
            // btn_ar_mode fails with ClassCastException here, not at the null check.
            RelativeLayout arModeButton = ViewBindings.findChildViewById(view, id);
            if (arModeButton == null) break missingId;

            id = R.id.ic_pop_corner;
            ImageView popCornerIcon = ViewBindings.findChildViewById(view, id);
            if (popCornerIcon == null) break missingId;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;

            return new gk1((LinearLayout) view, actionButton, applyButton, arModeButton, popCornerIcon, title);
        }
        // getResourceName returns the full package:type/entry name, so the message names the
        // missing ID in full.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
