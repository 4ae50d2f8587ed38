/*
 * Binds a LinearLayout root to an image child and a label child. bind returns the binding, or
 * throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

public final class ImageLabelBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView labelText;

    public ImageLabelBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView image,
        @NonNull TextView labelText
    ) {
        this.root = root;
        this.image = image;
        this.labelText = labelText;
    }

    public static @NonNull ImageLabelBinding bind(@NonNull View root) {
        int id;
        // Nested ifs take the place of a labeled block: a missing view falls through to the throw
        // below, where id still holds the last ID tried. If img is found but label is not, the
        // message names label.
        id = R.id.img;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
            if (labelText != null) {
                final LinearLayout rootView = (LinearLayout) root;

                return new ImageLabelBinding(rootView, image, labelText);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
