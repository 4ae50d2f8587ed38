/*
 * Binds a LinearLayout root to its icon and label children and also requires a
 * main_content_container child. bind returns the binding, or throws naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

public final class IconLabelContainerBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView labelText;

    public IconLabelContainerBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView icon,
        @NonNull TextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.labelText = label;
    }

    public static @NonNull IconLabelContainerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;

            id = R.id.label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) break missingId;

            // The root cast comes before the container lookup, so a root that is not a
            // LinearLayout throws ClassCastException even when that container is also missing.
            final LinearLayout root = (LinearLayout) view;

            // This child must exist for bind to succeed, but it is only checked and is not kept in
            // the binding.
            id = R.id.main_content_container;
            RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (mainLayout == null) break missingId;

            return new IconLabelContainerBinding(root, icon, labelText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
