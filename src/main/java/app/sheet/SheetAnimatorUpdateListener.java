/*
 * On each animation frame, copies the animator's float value into field j of the h object held by
 * the sheet's i. It then sets l and calls invalidateSelf. It does nothing if i is null or the
 * value has not changed.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import s5.f_2;

public final class SheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public SheetAnimatorUpdateListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Unboxing cast: the animator must produce Float values, or this line throws
        // ClassCastException.
        final float value = (float) animator.getAnimatedValue();

        f_2 background = sheet.i;
        if (background == null)
            return;

        f_2.b_2 state = background.h;
        if (value == state.j)
            return;

        state.j = value;
        background.l = true;
        background.invalidateSelf();
    }
}
