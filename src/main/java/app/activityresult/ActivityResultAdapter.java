/*
 * Bridges two callback interfaces onto one held object: a() reads a value from it as a w2.c_2, and
 * b(...) passes an ActivityResult to it as a BaseDialogActivity.
 */
package app.activityresult;

import androidx.activity.result.ActivityResult;

import app.billing3.BaseDialogActivity;

////////////////////////////////////////////////////////////////////////////////////////////////////
// App activity result
////////////////////////////////////////////////////////////////////////////////////////////////////
public final class ActivityResultAdapter implements x2.b_2.a_2, androidx.activity.result.a_2 {
    public final Object target;

    public ActivityResultAdapter(Object callback) {
        this.target = callback;
    }

    @Override
    public Object a() {
        return ((w2.c_2) target).c();
    }

    @Override
    public void b(Object o) {
        // The target must be a BaseDialogActivity here, and a w2.c_2 for a(), or the cast throws
        // ClassCastException.
        BaseDialogActivity activity = (BaseDialogActivity) target;
        ActivityResult result = (ActivityResult) o;
        activity.onActivityResultReceived(activity.requestCode, result);
    }
}
