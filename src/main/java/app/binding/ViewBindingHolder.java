/*
 * Keeps the clip screen's root, its two containers, the clipArItemsLayer value and the nested
 * EditActionsBinding in final fields. It does no lookup, so the caller builds the nested holders
 * first.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.ha0;

/** Holder for the rect clip screen: ad and clip view containers, aspect-ratio bar, title bar. */
public final class ViewBindingHolder {
    public final LinearLayout root;
    public final RelativeLayout adViewContainer;
    public final ha0 clipArItemsLayer;
    public final RelativeLayout clipViewContainer;
    public final EditActionsBinding titleBar;

    /**
     * adViewContainer and clipViewContainer are both RelativeLayouts, so swapping them at a call
     * site still compiles.
     */
    public ViewBindingHolder(
        @NonNull LinearLayout root,
        @NonNull RelativeLayout adViewContainer,
        @NonNull ha0 clipArItemsLayer,
        @NonNull RelativeLayout clipViewContainer,
        @NonNull EditActionsBinding titleBar
    ) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.clipArItemsLayer = clipArItemsLayer;
        this.clipViewContainer = clipViewContainer;
        this.titleBar = titleBar;
    }
}
