/*
 * Stores the title bar's nine views in final fields, sorted alphabetically, for the filter screen
 * to use. It does no lookup or check, so the caller supplies each view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.ua0;

/**
 * Holder for the filter screen's flipping title bar: the main bar's back, enhance, vignette and
 * apply buttons with the sub label, and the sub title bar. Fields are fixed after construction.
 */
public final class TitleBarBinding {
    public final ImageView btnBack;
    public final LinearLayout btnEnhance;
    public final LinearLayout btnVignette;
    public final ViewFlipper flipper;
    public final ImageView imgEnhance;
    public final ImageView imgVignette;
    public final ImageView mainTitleBarBtnApply;
    public final TextView mainTitleBarSubLabel;
    /**
     * subTitleBar is kept as the ua0 value given; nothing here reads into it.
     */
    public final ua0 subTitleBar;

    /**
     * Arguments follow the field order. btnBack, imgEnhance, imgVignette and mainTitleBarBtnApply
     * are all ImageViews, and the two buttons are both LinearLayouts, so misordered arguments
     * still compile.
     */
    public TitleBarBinding(
        @NonNull ImageView btnBack,
        @NonNull LinearLayout btnEnhance,
        @NonNull LinearLayout btnVignette,
        @NonNull ViewFlipper flipper,
        @NonNull ImageView imgEnhance,
        @NonNull ImageView imgVignette,
        @NonNull ImageView mainTitleBarBtnApply,
        @NonNull TextView mainTitleBarSubLabel,
        @NonNull ua0 subTitleBar
    ) {
        this.btnBack = btnBack;
        this.btnEnhance = btnEnhance;
        this.btnVignette = btnVignette;
        this.flipper = flipper;
        this.imgEnhance = imgEnhance;
        this.imgVignette = imgVignette;
        this.mainTitleBarBtnApply = mainTitleBarBtnApply;
        this.mainTitleBarSubLabel = mainTitleBarSubLabel;
        this.subTitleBar = subTitleBar;
    }
}
