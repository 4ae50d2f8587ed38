/*
 * Holds the views of a panel that either of two constructors can fill, each with different view
 * types for the same slots. Fields are typed as shared supertypes so both constructors can assign
 * them. No bind method exists, so callers find the views themselves.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.vw1;
import com.fenleza.common.widget.ActionLayerKt;

public final class ToolPanelBinding {
    public final RelativeLayout container;
    public final ImageView firstIcon;
    /**
     * ViewGroup covers both the RelativeLayout from the first constructor and the ActionLayerKt
     * from the second.
     */
    public final ViewGroup actionLayer;
    /**
     * Object, because it holds either a FrameLayout or an IconTextBinding.
     */
    public final Object optionsHolder;
    /**
     * Holds an EditText from the second constructor or a FrameLayout from the first; check which
     * before casting.
     */
    public final View inputField;
    /**
     * ScrollView extends FrameLayout, which is how the second constructor can store one here.
     */
    public final FrameLayout scrollView;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView titleText;
    public final LinearLayout root;
    /**
     * ViewGroup so it can hold either a FrameLayout or a ListView.
     */
    public final ViewGroup listView;
    /**
     * Object because it holds either a TextView or a vw1.
     */
    public final Object adHolder;

    public ToolPanelBinding(
        @NonNull RelativeLayout container,
        @NonNull ImageView firstIcon,
        @NonNull RelativeLayout actionLayer,
        @NonNull FrameLayout optionsHolder,
        @NonNull FrameLayout inputField,
        @NonNull FrameLayout scrollView,
        @NonNull ImageView secondIcon,
        @NonNull ImageView thirdIcon,
        @NonNull TextView titleText,
        @NonNull LinearLayout root,
        @NonNull FrameLayout listView,
        @NonNull TextView adHolder
    ) {
        this.container = container;
        this.firstIcon = firstIcon;
        this.actionLayer = actionLayer;
        this.optionsHolder = optionsHolder;
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.root = root;
        this.listView = listView;
        this.adHolder = adHolder;
    }

    /**
     * Fills the same slots as the first constructor in a different parameter order, with root
     * first; all twelve final fields are set.
     */
    public ToolPanelBinding(
        @NonNull LinearLayout root,
        @NonNull ActionLayerKt actionLayer,
        @NonNull RelativeLayout container,
        @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon,
        @NonNull ImageView thirdIcon,
        @NonNull IconTextBinding optionsHolder,
        @NonNull EditText inputField,
        @NonNull TextView titleText,
        @NonNull ScrollView scrollView,
        @NonNull ListView listView,
        @NonNull vw1 adHolder
    ) {
        this.root = root;
        this.actionLayer = actionLayer;
        this.container = container;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.optionsHolder = optionsHolder;
        this.inputField = inputField;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.listView = listView;
        this.adHolder = adHolder;
    }
}
