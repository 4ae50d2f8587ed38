/*
 * Binds a LinearLayout root to a minus button, a plus button and a seek bar. The two constructors
 * accept different view types, so the fields use the shared supertypes View and Object. bind
 * always uses the ImageView and SeekBar1DirIntKt form and throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.mv;
import com.fenleza.common.widget.SeekBar1DirIntKt;
import com.fenleza.square.R;

public final class SeekBarBinding {
    public final LinearLayout root;
    public final View minusButton;
    public final View plusButton;
    /**
     * Object because it can hold either an mv or a SeekBar1DirIntKt; check the type with
     * instanceof before casting.
     */
    public final Object seekBar;

    /**
     * Alternate form that takes a RelativeLayout, a GridView and an mv; bind never calls it.
     */
    public SeekBarBinding(
        @NonNull LinearLayout root,
        @NonNull RelativeLayout minusButton,
        @NonNull GridView plusButton,
        @NonNull mv seekBar
    ) {
        this.root = root;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.seekBar = seekBar;
    }

    public SeekBarBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView minusButton,
        @NonNull ImageView plusButton,
        @NonNull SeekBar1DirIntKt seekBar
    ) {
        this.root = root;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.seekBar = seekBar;
    }

    /**
     * Returns the same reference that the public root field holds.
     */
    public final LinearLayout getRoot() {
        return root;
    }

    public static @NonNull SeekBarBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.btn_minus;
            ImageView minusButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (minusButton == null) break missingId;

            id = R.id.btn_plus;
            ImageView plusButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (plusButton == null) break missingId;

            id = R.id.seek_bar;
            SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) ViewBindings.findChildViewById(view, id);
            if (seekBar == null) break missingId;

            // The cast comes after the three lookups, so missing IDs are reported before a root of
            // the wrong type.
            final LinearLayout rootView = (LinearLayout) view;

            return new SeekBarBinding(rootView, minusButton, plusButton, seekBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
