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

public final class ImageTextBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView labelText;

    public ImageTextBinding(
        @NonNull ImageView image,
        @NonNull LinearLayout root,
        @NonNull TextView labelText
    ) {
        this.root = root;
        this.image = image;
        this.labelText = labelText;
    }

    public static @NonNull ImageTextBinding bind(@NonNull View root) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once and no missing-ID message is produced.
            final LinearLayout rootView = (LinearLayout) root;

            id = R.id.img;
            ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
            if (image == null) break missingId;

            id = R.id.label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
            if (labelText == null) break missingId;

            return new ImageTextBinding(image, rootView, labelText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
