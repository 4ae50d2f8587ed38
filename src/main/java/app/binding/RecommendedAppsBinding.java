/*
 * Stores the recommended-apps fragment's ten views in final fields. It performs no lookup, so the
 * caller finds every view and passes it in.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Views of fragment_recommended_apps: two app buttons, a "more apps" button and the backing. */
public final class RecommendedAppsBinding {
    public final ImageView diagramBkg;
    public final ImageView icApp0;
    public final ImageView icApp1;
    public final ImageView icMoreAppsArrow;
    public final LinearLayout btnApp0;
    public final LinearLayout btnApp1;
    public final LinearLayout btnMoreApps;
    public final RelativeLayout root;
    public final TextView labelApp0;
    public final TextView labelApp1;

    /**
     * Parameters are grouped by view type and then by name, so root comes eighth, not first. The
     * four ImageViews, three LinearLayouts and two TextViews each share a type, so misplaced
     * arguments compile.
     */
    public RecommendedAppsBinding(
        @NonNull ImageView diagramBkg,
        @NonNull ImageView icApp0,
        @NonNull ImageView icApp1,
        @NonNull ImageView icMoreAppsArrow,
        @NonNull LinearLayout btnApp0,
        @NonNull LinearLayout btnApp1,
        @NonNull LinearLayout btnMoreApps,
        @NonNull RelativeLayout root,
        @NonNull TextView labelApp0,
        @NonNull TextView labelApp1
    ) {
        this.diagramBkg = diagramBkg;
        this.icApp0 = icApp0;
        this.icApp1 = icApp1;
        this.icMoreAppsArrow = icMoreAppsArrow;
        this.btnApp0 = btnApp0;
        this.btnApp1 = btnApp1;
        this.btnMoreApps = btnMoreApps;
        this.root = root;
        this.labelApp0 = labelApp0;
        this.labelApp1 = labelApp1;
    }
}
