/*
 * Binds a LinearLayout root to a color picker button, a divider and two RecyclerViews. bind checks
 * five IDs in a fixed order but keeps only four of the views. The styles_bar_container child must
 * exist, yet it is not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleza.square.R;

public final class StylesPanelBinding {
    public final LinearLayout root;
    public final ImageView colorPickerButton;
    public final View divider;
    public final RecyclerView stylesBar;
    public final RecyclerView tabsBar;

    public StylesPanelBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView colorPickerButton,
        @NonNull View divider,
        @NonNull RecyclerView stylesBar,
        @NonNull RecyclerView tabsBar
    ) {
        this.root = root;
        this.colorPickerButton = colorPickerButton;
        this.divider = divider;
        this.stylesBar = stylesBar;
        this.tabsBar = tabsBar;
    }

    public static @NonNull StylesPanelBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any ID is checked.
            final LinearLayout rootView = (LinearLayout) view;

            id = R.id.btn_color_picker;
            ImageView colorPickerButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (colorPickerButton == null) break missingId;

            id = R.id.btn_divider;
            // Typed as plain View with no cast, so a view of any class with this ID is accepted.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;

            id = R.id.styles_bar;
            RecyclerView stylesBar = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (stylesBar == null) break missingId;

            // Checked after styles_bar, so when both are missing the message names styles_bar.
            id = R.id.styles_bar_container;
            LinearLayout stylesContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (stylesContainer == null) break missingId;

            id = R.id.tabs_bar;
            RecyclerView tabsBar = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (tabsBar == null) break missingId;

            return new StylesPanelBinding(rootView, colorPickerButton, divider,
                stylesBar, tabsBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
