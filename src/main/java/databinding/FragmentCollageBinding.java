/*
 * Gathers the collage screen's views into final fields after the caller has found them: nothing is
 * looked up here, and each argument is stored as passed except the footer bar, which arrives as a
 * plain View and is cast. Several fields are renamed from their parameters, so match them by
 * position rather than by name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.binding.StylesPanelBinding;
import com.google.android.gms.internal.ads.fk1;
import com.google.android.gms.internal.ads.xe;

/** Holder for the collage screen's root, its options and styles bars and the ad container. */
public final class FragmentCollageBinding {
    public final RelativeLayout root;
    public final xe actionOptionsActionsBar;
    public final StylesPanelBinding actionTabsStylesSelectionBar;
    public final RelativeLayout adViewContainer;
    /** The layer containers (background, inner area, grids, items, touch), the bars and the editing area. */
    public final LinearLayout bkgViewContainer;
    /**
     * Each layer container is taken from the parameter of its own kind, although the parameters
     * come in a different order.
     */
    public final LinearLayout innerAreaViewContainer;
    public final LinearLayout gridsViewContainer;
    public final LinearLayout sbItemsViewContainer;
    public final LinearLayout touchViewContainer;
    public final com.fenleza.common.widget.FooterBar0Kt footerBar;
    public final fk1 titleBar;
    public final RelativeLayout editLayout;

    /**
     * After the root, parameters follow their ID names in alphabetical order, not the field order;
     * for example the last one, viewComponentsContainer, becomes editLayout.
     */
    public FragmentCollageBinding(
        @NonNull RelativeLayout root,
        @NonNull xe actionOptionsActionsBar,
        @NonNull StylesPanelBinding actionTabsStylesSelectionBar,
        @NonNull RelativeLayout adViewContainer,
        @NonNull LinearLayout bkgContainer,
        @NonNull View footerBar,
        @NonNull LinearLayout gridsContainer,
        @NonNull LinearLayout innerAreaContainer,
        @NonNull LinearLayout sbContainer,
        @NonNull fk1 titleBar,
        @NonNull LinearLayout touchContainer,
        @NonNull RelativeLayout viewComponentsContainer
    ) {
        this.root = root;
        this.actionOptionsActionsBar = actionOptionsActionsBar;
        this.actionTabsStylesSelectionBar = actionTabsStylesSelectionBar;
        this.adViewContainer = adViewContainer;
        this.bkgViewContainer = bkgContainer;
        this.innerAreaViewContainer = innerAreaContainer;
        this.gridsViewContainer = gridsContainer;
        this.sbItemsViewContainer = sbContainer;
        this.touchViewContainer = touchContainer;
        // A footer view that is not a FooterBar0Kt throws ClassCastException here, at construction
        // rather than at first use.
        this.footerBar = (com.fenleza.common.widget.FooterBar0Kt) footerBar;
        this.titleBar = titleBar;
        this.editLayout = viewComponentsContainer;
    }
}
