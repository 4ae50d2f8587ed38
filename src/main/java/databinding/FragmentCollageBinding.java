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
    }
}
