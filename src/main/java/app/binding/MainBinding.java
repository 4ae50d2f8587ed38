package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Plain holder for a main layout's views. It has no bind method, so the caller must supply every
 * view already looked up, and the fields never change afterwards.
 */
public final class MainBinding {
    public final LinearLayout root;
    public final RelativeLayout contentLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final LinearLayout footer;
    public final RelativeLayout overlay;
    public final r.c_2 pickerView;
    public final TextView caption;
    public final y.a_2 colorView;

    public MainBinding(
        @NonNull LinearLayout root,
        @NonNull RelativeLayout contentLayout,
        @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon,
        @NonNull LinearLayout footer,
        @NonNull RelativeLayout overlay,
        @NonNull r.c_2 pickerView,
        @NonNull TextView caption,
        @NonNull y.a_2 colorView
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.footer = footer;
        this.overlay = overlay;
        this.pickerView = pickerView;
        this.caption = caption;
        this.colorView = colorView;
    }

}
