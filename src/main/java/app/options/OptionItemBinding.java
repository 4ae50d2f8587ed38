/*
 * Binds one inflated row view to typed references: bind looks up the icon and label children by
 * ID, casts the root view to LinearLayout and passes all three to the constructor, whose fields
 * callers then read directly. If a child is missing, binding stops with an exception naming that
 * resource, so a partly filled binding is never returned.
 */
package app.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/**
 * One row of the save options panel (image size, format, folder): the row itself, its icon and its
 * label. StyleViewBinder knows it as w2.StyleItemViews.
 */
public final class OptionItemBinding {
    public final LinearLayout itemContainer;
    public final ImageView icon;
    public final TextView label;

    public OptionItemBinding(@NonNull LinearLayout itemContainer, @NonNull ImageView icon, @NonNull TextView label) {
        this.itemContainer = itemContainer;
        this.icon = icon;
        this.label = label;
    }

    /** Requires img, then label; the first missing ID is named in the NullPointerException. */
    public static @NonNull OptionItemBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so after a break it names the child
        // that was not found.
        int id;
        missingId: {
            id = R.id.img;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) break missingId;
            // The root is cast only after both children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new OptionItemBinding((LinearLayout) view, icon, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
