/*
 * Holds a bottom bar's four views. bind looks each child up by ID and returns a holder only when
 * all four exist; otherwise it throws. The constructor just stores its arguments and checks
 * nothing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/** Holder for a bar with a back button, a disabled view and a done icon with its label. */
public final class BottomBarBinding {
    public final ImageView backButton;
    public final View disabledView;
    public final ImageView doneIcon;
    public final TextView doneLabel;

    public BottomBarBinding(
        @NonNull ImageView backButton,
        @NonNull View disabledView,
        @NonNull ImageView doneIcon,
        @NonNull TextView doneLabel
    ) {
        this.backButton = backButton;
        this.disabledView = disabledView;
        this.doneIcon = doneIcon;
        this.doneLabel = doneLabel;
    }

    /** Checks each ID in the order written; the first missing one is named in the exception. */
    public static @NonNull BottomBarBinding bind(@NonNull View view) {
        int id;
        // A null lookup breaks out of this labelled block with id still set to the ID just tried;
        // only the path that finds all four views reaches the return.
        missingId: {
            id = R.id.btn_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = R.id.btn_disabled;
            View disabledView = ViewBindings.findChildViewById(view, id);
            if (disabledView == null) break missingId;

            id = R.id.img_done;
            ImageView doneIcon = ViewBindings.findChildViewById(view, id);
            if (doneIcon == null) break missingId;

            id = R.id.label_done;
            TextView doneLabel = ViewBindings.findChildViewById(view, id);
            if (doneLabel == null) break missingId;

            return new BottomBarBinding(backButton, disabledView, doneIcon, doneLabel);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // view rather than showing its integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
