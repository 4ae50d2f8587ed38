package app.binding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Holder for a root, two lists and a container between them. Fields are fixed after construction.
 */
public final class ListsBinding {
    public final RelativeLayout root;
    public final ListView firstList;
    public final LinearLayout container;
    public final ListView secondList;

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
    }
}
