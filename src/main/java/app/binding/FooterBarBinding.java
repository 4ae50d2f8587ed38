/*
 * Gathers the footer bar's twelve views, already found elsewhere, into final fields in
 * alphabetical order of their names. It has no bind or inflate and does no lookup or check of its
 * own. Its only job is to give the filter screen typed, named access to the bar's buttons, list,
 * flipper and seek bars.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleza.common.widget.ImgLabelBtnBarKt;
import com.fenleza.common.widget.SeekBar1DirIntKt;
import com.fenleza.common.widget.SeekBar2DirIntKt;
import com.fenleza.filter.widget.FilterButtonKt;

/**
 * Holder for the filter screen's flipping footer bar: the main bar with the original button and
 * the filter list, and the enhance and vignette seek bars. Fields are fixed after construction.
 */
public final class FooterBarBinding {
    public final ImageView btnMinus;
    public final FilterButtonKt btnOriginal;
    public final ImageView btnPlus;
    public final ImgLabelBtnBarKt enhanceActionBar;
    public final RelativeLayout enhanceBar;
    public final LinearLayout enhanceSeekBar;
    public final RecyclerView filterList;
    public final ViewFlipper flipper;
    public final LinearLayout mainBar;
    /**
     * seekBar is a SeekBar2DirIntKt and vignetteSeekBar a SeekBar1DirIntKt, so the type system
     * keeps the two from being swapped.
     */
    public final SeekBar2DirIntKt seekBar;
    public final SeekBar1DirIntKt vignetteSeekBar;
    public final LinearLayout vignetteSeekBarContainer;

    /**
     * Arguments follow the alphabetical field order. The three LinearLayouts share one type and
     * the two ImageViews another, so passing them in the wrong place compiles but gives fields the
     * wrong views.
     */
    public FooterBarBinding(
        @NonNull ImageView btnMinus,
        @NonNull FilterButtonKt btnOriginal,
        @NonNull ImageView btnPlus,
        @NonNull ImgLabelBtnBarKt enhanceActionBar,
        @NonNull RelativeLayout enhanceBar,
        @NonNull LinearLayout enhanceSeekBar,
        @NonNull RecyclerView filterList,
        @NonNull ViewFlipper flipper,
        @NonNull LinearLayout mainBar,
        @NonNull SeekBar2DirIntKt seekBar,
        @NonNull SeekBar1DirIntKt vignetteSeekBar,
        @NonNull LinearLayout vignetteSeekBarContainer
    ) {
        this.btnMinus = btnMinus;
        this.btnOriginal = btnOriginal;
        this.btnPlus = btnPlus;
        this.enhanceActionBar = enhanceActionBar;
        this.enhanceBar = enhanceBar;
        this.enhanceSeekBar = enhanceSeekBar;
        this.filterList = filterList;
        this.flipper = flipper;
        this.mainBar = mainBar;
        this.seekBar = seekBar;
        this.vignetteSeekBar = vignetteSeekBar;
        this.vignetteSeekBarContainer = vignetteSeekBarContainer;
    }
}
