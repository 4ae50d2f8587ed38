/*
 * Binds a RelativeLayout-rooted screen with two ListViews, a LinearLayout container and a nested
 * title bar. The title bar's own children are bound by EditActionsBinding.bind, so its failures
 * surface with that class's missing-ID message.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenleza.square.R;

public final class ListsBinding {
    public final RelativeLayout root;
    public final ListView firstList;
    public final LinearLayout container;
    public final ListView secondList;
    /**
     * A composed binding rather than a view; its root is the title_bar view found during bind.
     */
    public final EditActionsBinding titleBar;

    public ListsBinding(
        @NonNull RelativeLayout root,
        @NonNull ListView firstList,
        @NonNull LinearLayout container,
        @NonNull ListView secondList,
        @NonNull EditActionsBinding editActions
    ) {
        this.root = root;
        this.firstList = firstList;
        this.container = container;
        this.secondList = secondList;
        this.titleBar = editActions;
    }

    /** Checks each ID in the order written; the first missing one is named in the exception. */
    public static @NonNull ListsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.first_list;
            // The generic findChildViewById takes its return type from the assignment, so no
            // explicit cast is written. A view of the wrong class still throws ClassCastException.
            ListView firstList = ViewBindings.findChildViewById(view, id);
            if (firstList == null) break missingId;

            id = R.id.list_container;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;

            id = R.id.second_list;
            ListView secondList = ViewBindings.findChildViewById(view, id);
            if (secondList == null) break missingId;

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(view, id);
            if (titleBarView == null) break missingId;

            // The root cast is the last check here. EditActionsBinding.bind runs inside this call
            // and can itself throw for a missing title-bar child such as btn_add.
            return new ListsBinding((RelativeLayout) view, firstList, container, secondList,
                EditActionsBinding.bind(titleBarView));
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
