/*
 * Binds the square output screen from its inflated root: bind finds each child by ID, hands the
 * options bar, styles bar and title bar views to their own binders, and returns the holder, or
 * throws a NullPointerException naming the first ID absent. xe.a throws the same way for the
 * options bar's own children.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.binding.StylesPanelBinding;
import com.fenleza.square.R;
import com.google.android.gms.internal.ads.fk1;
import com.google.android.gms.internal.ads.xe;

/** Holder for the square output screen's root, its options and styles bars, the ad container, the title and footer bars and the canvas container. */
public final class FragmentSquareOutputBinding {
    public final RelativeLayout root;
    public final xe actionOptionsActionsBar;
    public final StylesPanelBinding actionTabsStylesSelectionBar;
    public final RelativeLayout adViewContainer;
    /** The title bar, the footer bar and the container that the canvas layers are added to. */
    public final fk1 titleBar;
    public final com.fenleza.common.widget.FooterBar0Kt footerBar;
    public final RelativeLayout viewComponentsContainer;

    public FragmentSquareOutputBinding(
        @NonNull RelativeLayout root,
        @NonNull xe actionOptionsActionsBar,
        @NonNull StylesPanelBinding actionTabsStylesSelectionBar,
        @NonNull RelativeLayout adViewContainer,
        @NonNull fk1 titleBar,
        @NonNull com.fenleza.common.widget.FooterBar0Kt footerBar,
        @NonNull RelativeLayout viewComponentsContainer
    ) {
        this.root = root;
        this.actionOptionsActionsBar = actionOptionsActionsBar;
        this.actionTabsStylesSelectionBar = actionTabsStylesSelectionBar;
        this.adViewContainer = adViewContainer;
        this.titleBar = titleBar;
        this.footerBar = footerBar;
        this.viewComponentsContainer = viewComponentsContainer;
    }

    /** Checks each ID in the order written; the first missing one is named in the exception. */
    public static @NonNull FragmentSquareOutputBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.action_options_actions_bar;
            View optionsView = ViewBindings.findChildViewById(view, id);
            if (optionsView == null) break missingId;
            // The options bar is bound at once, so a child missing inside it throws from xe.a with
            // that child's ID, before the later IDs here are checked.
            xe actionOptionsActionsBar = xe.a(optionsView);

            id = R.id.action_tabs_styles_selection_bar;
            View stylesView = ViewBindings.findChildViewById(view, id);
            if (stylesView == null) break missingId;
            StylesPanelBinding actionTabsStylesSelectionBar = StylesPanelBinding.bind(stylesView);

            id = R.id.ad_view_container;
            RelativeLayout adViewContainer = ViewBindings.findChildViewById(view, id);
            if (adViewContainer == null) break missingId;

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(view, id);
            // The title bar view is only checked here; fk1.a wraps it in the constructor call
            // below, after every other lookup has succeeded.
            if (titleBarView == null) break missingId;

            id = R.id.footer_bar;
            // The footer is found with its widget type directly, so no nested binding is made for
            // it.
            com.fenleza.common.widget.FooterBar0Kt footerBar = ViewBindings.findChildViewById(view, id);
            if (footerBar == null) break missingId;

            id = R.id.view_components_container;
            RelativeLayout viewComponentsContainer = ViewBindings.findChildViewById(view, id);
            if (viewComponentsContainer == null) break missingId;

            // The root is cast to RelativeLayout only once all six children exist; a root of
            // another type throws ClassCastException.
            return new FragmentSquareOutputBinding((RelativeLayout) view, actionOptionsActionsBar,
                actionTabsStylesSelectionBar, adViewContainer, fk1.a(titleBarView), footerBar, viewComponentsContainer);
        }
        // id is set just before each lookup, so after a break it names the view that failed,
        // resolved here to its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
