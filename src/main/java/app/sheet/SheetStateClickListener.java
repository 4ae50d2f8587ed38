/*
 * Implements f_2 by passing the fixed targetState to sheet.C each time a is called, ignoring the
 * view and always returning true.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m0.f_2;

public final class SheetStateClickListener implements f_2 {
    public final BottomSheetBehavior sheet;
    public final int targetState;

    public SheetStateClickListener(BottomSheetBehavior sheet, int targetState) {
        this.sheet = sheet;
        this.targetState = targetState;
    }

    @Override
    public final boolean a(View view) {
        sheet.C(targetState);
        return true;
    }
}
