/*
 * Launches the given Intent unchanged. The returned result code and intent are wrapped as an
 * ActivityResult without further parsing.
 */
package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class IntentResultContract : ActivityResultContract<Intent, ActivityResult>() {
	override fun createIntent(activity: ComponentActivity, input: Intent): Intent {
		return input
	}
	override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
		return ActivityResult(resultCode, intent)
	}
}
