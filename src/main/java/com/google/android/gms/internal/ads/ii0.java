/*
 * Keeps three of the six views its constructor takes, as untyped fields; root, adViewContainer and
 * mainContainer are accepted but not stored, so this holder cannot reach them.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Filter screen holder: c is the footer bar, e the image display view and f the title bar.
 * Callers cast the fields.
 */
public final class ii0 {
    public final Object c;
    public final Object e;
    public final Object f;

    public ii0(@NonNull LinearLayout root, @NonNull RelativeLayout adViewContainer, @NonNull Object footerBar,
               @NonNull LinearLayout mainContainer, @NonNull View imgDisplayView, @NonNull Object titleBar) {
        this.c = footerBar;
        this.e = imgDisplayView;
        this.f = titleBar;
    }
}
