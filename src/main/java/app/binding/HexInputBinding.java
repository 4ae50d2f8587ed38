/*
 * Stores the hex keypad's views in final fields with single-letter names. Nothing is looked up or
 * checked here, so the caller supplies every view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.gk1;

/**
 * Holder for the hex_input layout: b..k are the keys 0..9, l, m, o, q, r, s the keys A..F, n the
 * back key, p the clear button, t the hex text, u its container and v the title bar.
 */
public final class HexInputBinding {
    public final LinearLayout root;
    public final TextView b, c, d, e, f, g, h, i, j, k, l, m;
    /**
     * n and p are the only ImageViews among the keys; every other key is a TextView.
     */
    public final ImageView n;
    public final TextView o;
    public final ImageView p;
    public final TextView q, r, s, t;
    public final LinearLayout u;
    public final gk1 v;

    public HexInputBinding(@NonNull LinearLayout root, @NonNull TextView btn0, @NonNull TextView btn1,
            @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5,
            @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
            @NonNull TextView btnA, @NonNull TextView btnB, @NonNull ImageView btnBack, @NonNull TextView btnC,
            @NonNull ImageView btnClear, @NonNull TextView btnD, @NonNull TextView btnE, @NonNull TextView btnF,
            @NonNull TextView hexValue, @NonNull LinearLayout hexValueContainer, @NonNull gk1 titleBar) {
        this.root = root;
        b = btn0; c = btn1; d = btn2; e = btn3; f = btn4; g = btn5; h = btn6; i = btn7; j = btn8; k = btn9;
        // The letters follow the parameter order, which is alphabetical by name: btnA, btnB,
        // btnBack, btnC, btnClear, btnD. That is why the back key n and the clear button p sit
        // between the hex letter keys.
        l = btnA; m = btnB; n = btnBack; o = btnC; p = btnClear; q = btnD; r = btnE; s = btnF;
        t = hexValue; u = hexValueContainer; v = titleBar;
    }
}
