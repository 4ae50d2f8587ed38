package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {
    /**
     * Creates an intent for this contract.
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Returns a result that is available without launching an activity, or null.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SyncResult<O>? {
        // Default offers no shortcut, so the activity is always launched; override to return a
        // value when the answer is already known.
        return null
    }

    /**
     * Parse the given intent and result code and return a type [O] object.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * A value returned directly, without launching an activity.
     */
    class SyncResult<T>(val value: T)
}
