/*
 * Holds the colour picker's views in final fields for the HSV panel code. It finds and checks
 * nothing itself, so the caller passes in each view.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenleza.color.widget.HueSeekBarV0Kt;
import com.fenleza.color.widget.SvColorMapKt;
import com.google.android.gms.internal.ads.gk1;

/** Holder for the hsv_color_picker layout. */
public final class HsvPickerBinding {
    public final LinearLayout root;
    public final FrameLayout colorBarContainer;
    public final HueSeekBarV0Kt hueSeekBar;
    public final TextView hueLabel;
    public final TextView saturationLabel;
    public final SvColorMapKt svColorMap;
    public final gk1 titleBar;
    public final TextView brightnessLabel;

    /**
     * brightnessLabel is the last parameter, after titleBar, while the other labels come earlier.
     * Since hueLabel, saturationLabel and brightnessLabel are all TextViews, a wrong order still
     * compiles.
     */
    public HsvPickerBinding(@NonNull LinearLayout root, @NonNull FrameLayout colorBarContainer,
            @NonNull HueSeekBarV0Kt hueSeekBar, @NonNull TextView hueLabel, @NonNull TextView saturationLabel,
            @NonNull SvColorMapKt svColorMap, @NonNull gk1 titleBar, @NonNull TextView brightnessLabel) {
        this.root = root;
        this.colorBarContainer = colorBarContainer;
        this.hueSeekBar = hueSeekBar;
        this.hueLabel = hueLabel;
        this.saturationLabel = saturationLabel;
        this.svColorMap = svColorMap;
        this.titleBar = titleBar;
        this.brightnessLabel = brightnessLabel;
    }
}
