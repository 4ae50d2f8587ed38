/*
 * Puts the IntentSenderRequest as an extra on an Intent that uses the androidx
 * INTENT_SENDER_REQUEST action and extra names, so the launching side can read the request back.
 * The result returns as an unparsed ActivityResult holding the code and intent.
 */
package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

// A contract for launching a given [android.content.IntentSender] for obtaining a result.
class IntentSenderContract : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
	override fun createIntent(activity: ComponentActivity, input: IntentSenderRequest): Intent {
		return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
			.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
	}
	override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
		return ActivityResult(resultCode, intent)
	}
}
