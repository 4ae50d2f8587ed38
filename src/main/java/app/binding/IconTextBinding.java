/*
 * Binds a LinearLayout root to an icon child and a label child. bind returns the binding, or
 * throws naming the first ID that could not be found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

public final class IconTextBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView labelText;

    /**
     * Parameters come as icon, root, label, unlike the field order. Swapping icon and root would
     * not compile, because their types differ.
     */
    public IconTextBinding(
        @NonNull ImageView icon,
        @NonNull LinearLayout root,
        @NonNull TextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.labelText = label;
    }

    public static @NonNull IconTextBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;

            id = R.id.label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) break missingId;

            // The cast comes after both lookups, so missing IDs are reported before a root of the
            // wrong type.
            final LinearLayout root = (LinearLayout) view;

            return new IconTextBinding(icon, root, labelText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
