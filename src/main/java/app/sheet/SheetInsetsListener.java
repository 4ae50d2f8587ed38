/*
 * Shifts hostView vertically while a matching entry is in the running list. a scans
 * runningAnimations for the first entry whose a.c() has bit 8 set and maps its a.b() fraction to a
 * translation. The insets are passed through unchanged.
 */
package app.sheet;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.util.List;

import app.paint.a1_2;
import app.paint.e1_2;

public final class SheetInsetsListener extends a1_2.b_2 {
    public final @NonNull View hostView;
    public final int[] windowLocation = new int[2];

    public int initialTop;
    public int maxTranslation;

    public SheetInsetsListener(@NonNull View hostView) {
        this.hostView = hostView;
    }

    @Override
    public final e1_2 a(e1_2 insets, List<a1_2> runningAnimations) {
        a1_2 sheetAnimation = null;
        for (a1_2 animation : runningAnimations) {
            if ((animation.a.c() & 8) != 0) {
                sheetAnimation = animation;
                break;
            }
        }
        // With no matching entry, the view's translation is left as it is.
        if (sheetAnimation == null)
            return insets;

        int maxTranslation = this.maxTranslation;

        // Moves the view from its offset back to zero as the matching animation runs.
        float fraction = sheetAnimation.a.b();
        LinearInterpolator interpolator = u4.a_2.a;
        // For maxTranslation 200 and fraction 0.25, Math.round(-50) is -50, and adding 200 gives a
        // translation of 150.
        float translation = Math.round(fraction * (0 - maxTranslation)) + maxTranslation;
        hostView.setTranslationY(translation);

        return insets;
    }
}
