/*
 * Holds the shape style picker's root, title, close button and grid. bind checks the three child
 * IDs in turn and returns a holder only when all of them exist. The root itself is not looked up
 * but cast.
 */
package app.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

/**
 * Holder of fragment_add_new_sb_cai_item: the title, the close button and the style grid.
 */
public final class ShapeStylePickerBinding {
    public final LinearLayout root;
    public final TextView titleBar;
    public final TextView btnClose;
    public final GridView grid;

    public ShapeStylePickerBinding(@NonNull LinearLayout root, @NonNull TextView titleBar,
                                   @NonNull TextView btnClose, @NonNull GridView grid) {
        this.root = root;
        this.titleBar = titleBar;
        this.btnClose = btnClose;
        this.grid = grid;
    }

    /** Requires label, btn_close and grid; the first missing ID is named in the exception. */
    public static @NonNull ShapeStylePickerBinding bind(@NonNull View root) {
        int id;
        // A null lookup breaks out of the labelled block, leaving id set to the ID that was just
        // tried.
        missingId: {
            id = R.id.label;
            TextView titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) break missingId;

            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(root, id);
            if (btnClose == null) break missingId;

            id = R.id.grid;
            GridView grid = ViewBindings.findChildViewById(root, id);
            if (grid == null) break missingId;

            // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
            // when all three children were found.
            return new ShapeStylePickerBinding((LinearLayout) root, titleBar, btnClose, grid);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
