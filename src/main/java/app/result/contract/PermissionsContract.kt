/*
 * Requests runtime permissions through an Intent carrying the permission names, and turns the
 * returned names and grant codes into a name-to-granted map. getSynchronousResult answers without
 * launching when nothing is requested or every permission is already held. Otherwise it returns
 * null, which tells the caller to launch.
 */
package app.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat as PermissionCompat

class PermissionsContract : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
	override fun createIntent(activity: ComponentActivity, input: Array<String>): Intent {
		return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
			.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
	}

	override fun getSynchronousResult(activity: ComponentActivity, input: Array<String>): SyncResult<Map<String, Boolean>>? {
		if (input.isEmpty()) {
			return SyncResult(emptyMap())
		}

		// A single missing permission sends the whole array through the launch, including the
		// permissions already granted.
		val allGranted = input.all {
			PermissionCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
		}

		if (allGranted) {
			return SyncResult(input.associateWith { true })
		}
		return null
	}
	override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
		// A cancelled request or a missing intent yields an empty map rather than all-false
		// entries.
		if (resultCode != Activity.RESULT_OK || intent == null) {
			return emptyMap()
		}

		val permissions = intent
			.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
		val grantResults = intent
			.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
		return run {
			if (grantResults == null || permissions == null) {
				return@run emptyMap<String, Boolean>()
			}
			val results = grantResults.map { it == PackageManager.PERMISSION_GRANTED }

			// zip stops at the shorter list. With names [A, B] and codes [GRANTED], the map is
			// {A=true} and B is left out.
			permissions.filterNotNull().zip(results).toMap()
		}
	}
}
