/*
 * Holds nine final view references for a LinearLayout-rooted screen; they are assigned only
 * through the constructor, since no bind method exists.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class MainBinding {
    public final LinearLayout root;
    public final RelativeLayout adViewContainer;
    public final ImageView btnX;
    public final ImageView btnY;
    public final LinearLayout clipLinePtPosBar;
    public final RelativeLayout overlay;
    public final solver.rows.PickerView footerBar;
    public final TextView posIndexValue;
    public final titlebar.ColorPickerView titleBar;

    /**
     * Parameter names differ from field names: contentLayout goes to adViewContainer, firstIcon
     * and secondIcon go to btnX and btnY, footer goes to clipLinePtPosBar, pickerView goes to
     * footerBar, caption goes to posIndexValue and colorView goes to titleBar. Match arguments by
     * position, not by name.
     */
    public MainBinding(
        @NonNull LinearLayout root,
        @NonNull RelativeLayout contentLayout,
        @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon,
        @NonNull LinearLayout footer,
        @NonNull RelativeLayout overlay,
        @NonNull solver.rows.PickerView pickerView,
        @NonNull TextView caption,
        @NonNull titlebar.ColorPickerView colorView
    ) {
        this.root = root;
        this.adViewContainer = contentLayout;
        this.btnX = firstIcon;
        this.btnY = secondIcon;
        this.clipLinePtPosBar = footer;
        this.overlay = overlay;
        this.footerBar = pickerView;
        this.posIndexValue = caption;
        this.titleBar = colorView;
    }

}
