/*
 * Keeps the panel's views in final fields and, at construction, wraps the two yg1 values in Button
 * objects that expose their icon and label as typed views. The yg1 values also stay reachable as
 * btnSave and btnShare, so each save or share view can be reached two ways.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.yg1;

import app.options.OptionItemBinding;

/**
 * The done screen's save options panel (SaveOptionsPanel knows it as SaveOptionsPanelBinding): the
 * title bar, three option rows with their dividers, and the save and share buttons.
 */
public final class DoneOptionsViewBinding {
    public final LinearLayout root;
    public final OptionItemBinding btnCompressFormat;
    public final OptionItemBinding btnImgSize;
    public final yg1 btnSave;
    public final OptionItemBinding btnSaveDir;
    public final yg1 btnShare;
    public final ImageView compressFormatDivider;
    public final ImageView imgSizeDivider;
    public final ImageView saveDirDivider;
    public final IconLabelItemBinding titleBar;
    public final Button saveButton;
    public final Button shareButton;

    /** A save or share button's icon and label. */
    public static final class Button {
        public final ImageView icon;
        public final TextView labelText;

        /**
         * Casts the yg1's i and j fields; if they are not an ImageView and a TextView, building
         * the whole binding fails with a ClassCastException.
         */
        Button(yg1 views) {
            icon = (ImageView) views.i;
            labelText = (TextView) views.j;
        }
    }

    public DoneOptionsViewBinding(@NonNull LinearLayout root, @NonNull OptionItemBinding btnCompressFormat,
            @NonNull OptionItemBinding btnImgSize, @NonNull yg1 btnSave, @NonNull OptionItemBinding btnSaveDir,
            @NonNull yg1 btnShare, @NonNull ImageView dividerCompressFormat, @NonNull ImageView dividerImgSize,
            @NonNull ImageView dividerSaveDir, @NonNull IconLabelItemBinding titleBar) {
        this.root = root;
        this.btnCompressFormat = btnCompressFormat;
        this.btnImgSize = btnImgSize;
        this.btnSave = btnSave;
        this.btnSaveDir = btnSaveDir;
        this.btnShare = btnShare;
        this.compressFormatDivider = dividerCompressFormat;
        this.imgSizeDivider = dividerImgSize;
        this.saveDirDivider = dividerSaveDir;
        this.titleBar = titleBar;
        // These are built last, from the arguments, so both Buttons exist once the constructor
        // returns; saveButton.icon and btnSave.i are the same object.
        this.saveButton = new Button(btnSave);
        this.shareButton = new Button(btnShare);
    }
}
