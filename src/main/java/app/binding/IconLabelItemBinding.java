/*
 * Binds a LinearLayout root to an icon child and a label child. bind returns the binding, or
 * throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

public final class IconLabelItemBinding {
    public final LinearLayout root;
    /**
     * Declared as View although the constructor accepts only an ImageView, so callers that need
     * ImageView methods must cast.
     */
    public final View icon;
    public final TextView labelText;

    public IconLabelItemBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView icon,
        @NonNull TextView label,
        int flags
    ) {
        this.root = root;
        this.icon = icon;
        this.labelText = label;
    }

    public static @NonNull IconLabelItemBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (icon == null) break missingId;

            id = R.id.label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
            if (labelText == null) break missingId;

            final LinearLayout rootView = (LinearLayout) root;

            // bind always passes 0 as the last constructor argument; the cast above runs only
            // after both children are found.
            return new IconLabelItemBinding(rootView, icon, labelText, 0);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
