/*
 * One holder for two layouts: the three-argument constructor fills i and j from a title bar, the
 * four-argument one from the add-new-item panel, and neither keeps its root, the second also
 * dropping the grid. a(view) builds only the title-bar form.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/**
 * Title bar holder: i is the back button, j the label. Also holds the add-new-item panel (i the
 * close button, j the container). Callers cast the fields.
 */
public final class mv {
    public final Object i;
    public final Object j;

    public mv(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull TextView label) {
        this.i = backButton;
        this.j = label;
    }

    public mv(@NonNull FrameLayout root, @NonNull TextView closeButton, @NonNull LinearLayout container,
              @NonNull GridView grid) {
        // Here i is a TextView, but an ImageView in the title-bar form, so a reader must know
        // which constructor made the holder before casting.
        this.i = closeButton;
        this.j = container;
    }

    /** Binds a title bar: btn_back, then label; the first missing ID is named in the exception. */
    public static @NonNull mv a(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) break missingId;

            // Cast after both lookups succeed; a root of another class throws ClassCastException
            // rather than the missing-view exception.
            return new mv((LinearLayout) view, backButton, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
