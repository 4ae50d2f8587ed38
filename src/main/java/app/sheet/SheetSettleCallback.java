/*
 * Holds a BottomSheetBehavior and a hideWhenSettled flag for q_2.a_2; both are final and set only
 * in the constructor.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l5.q_2;

public final class SheetSettleCallback implements q_2.a_2 {
    public final BottomSheetBehavior sheet;
    public final boolean hideWhenSettled;

    public SheetSettleCallback(BottomSheetBehavior sheet, boolean hideWhenSettled) {
        this.sheet = sheet;
        this.hideWhenSettled = hideWhenSettled;
    }
}
