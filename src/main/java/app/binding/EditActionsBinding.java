/*
 * Binds a LinearLayout-rooted layout to typed references for its eight child views. bind looks up
 * each required child by resource ID and stops at the first one that is absent. It then either
 * returns a fully populated binding or throws an exception naming that ID. The fields are final
 * and set once by the constructor, so a binding keeps the views it was built from.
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

public final class EditActionsBinding {
    public final ImageView addButton;
    public final ImageView applyButton;
    public final ImageView backButton;
    public final RelativeLayout pickerLayout;
    public final LinearLayout addContainer;
    public final LinearLayout applyContainer;
    public final ImageView popCornerIcon;
    public final TextView label;

    /**
     * Stores the eight references as given and does no lookup, so code that calls it directly must
     * supply views it has already found.
     */
    public EditActionsBinding(
        @NonNull ImageView addButton,
        @NonNull ImageView applyButton,
        @NonNull ImageView backButton,
        @NonNull RelativeLayout pickerLayout,
        @NonNull LinearLayout addContainer,
        @NonNull LinearLayout applyContainer,
        @NonNull ImageView popCornerIcon,
        @NonNull TextView label
    ) {
        this.addButton = addButton;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.pickerLayout = pickerLayout;
        this.addContainer = addContainer;
        this.applyContainer = applyContainer;
        this.popCornerIcon = popCornerIcon;
        this.label = label;
    }

    public static @NonNull EditActionsBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below; only
        // a complete set of views reaches the return.
        missingId: {
            id = R.id.btn_add;
            // ViewBindings.findChildViewById searches beneath the given view instead of matching
            // the view itself. A view found with the wrong class fails here with
            // ClassCastException, not with the missing-ID exception.
            ImageView addButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (addButton == null) break missingId;

            id = R.id.btn_apply;
            ImageView applyButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (applyButton == null) break missingId;

            id = R.id.btn_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = R.id.btn_picker;
            RelativeLayout pickerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (pickerLayout == null) break missingId;

            id = R.id.container_btn_add;
            LinearLayout addContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (addContainer == null) break missingId;

            id = R.id.container_btn_apply;
            LinearLayout applyContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (applyContainer == null) break missingId;

            id = R.id.ic_pop_corner;
            ImageView popCornerIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (popCornerIcon == null) break missingId;

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label == null) break missingId;

            // The root view is expected to be a LinearLayout.
            final LinearLayout rootView = (LinearLayout) view;

            return new EditActionsBinding(addButton, applyButton, backButton,
                pickerLayout, addContainer, applyContainer, popCornerIcon, label);
        }
        // getResourceName returns the full package:type/entry form of the ID, and that text goes
        // into the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
