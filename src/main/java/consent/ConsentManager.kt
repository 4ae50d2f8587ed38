/*
 * Tracks ad consent as an int: -1 undecided, 0 personalized, 1 non-personalized, starting from the
 * value saved in shared preferences. ConsentInfoHandler turns a consent info update into that int
 * and tells its listener whether the form is needed. showConsentForm builds the consent library's
 * form and sets the int from the user's choice when the form closes.
 */
package consent

import android.content.Context
import android.content.SharedPreferences
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentStatus
import java.net.MalformedURLException
import java.net.URL

abstract class ConsentManager{

	var mInfoListener: ConsentInfoHandler? = null

	var consentForm: ConsentForm? = null

	/**
	 * Stays -1 when preferences hold no saved value.
	 */
	var mConsentStatus = -1

	constructor(context: Context) {
		// Locks on the class, so construction on different threads reads preferences one at a
		// time.
		synchronized(ConsentManager::class.java) {
			if (!::prefs.isInitialized) {
				prefs = context.getSharedPreferences("SquarePrefs", Context.MODE_PRIVATE)
				mConsentStatus = prefs.getInt("GDPRConsentStatus", -1)
			}
		}
	}

	lateinit var prefs:SharedPreferences

	inner class ConsentInfoHandler : ConsentInfoUpdateListener {

		/**
		 * Must be set before the handler receives an update; a callback before that throws
		 * UninitializedPropertyAccessException.
		 */
		lateinit var listener: ConsentResultListener

		override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
			when(consentStatus) {
				ConsentStatus.PERSONALIZED -> {
					mConsentStatus = 0
					listener.onConsentResult(true, false)
				}
				ConsentStatus.NON_PERSONALIZED -> {
					mConsentStatus = 1
					listener.onConsentResult(true, false)
				}
				ConsentStatus.UNKNOWN -> {
					mConsentStatus = -1
					// Only the UNKNOWN status reports that the consent form is needed.
					listener.onConsentResult(true, true)
				}
			}
		}

		override fun onFailedToUpdateConsentInfo(errorDescription: String) {
			// A failed update leaves the current status unchanged.
			listener.onConsentResult(false, false)
		}
	}

	interface ConsentResultListener {
		/**
		 * @param updated 表示同意状态有没有更新
		 * @param consentFormNeeded 同意状态为 UNKNOWN 时为 true
		 */
		fun onConsentResult(updated: Boolean, consentFormNeeded: Boolean)
	}

	/**
	 * True only for -1. Both 0 and 1 give false.
	 */
	fun isConsentUndecided(): Boolean {
		return mConsentStatus == -1
	}

	interface ConsentDecisionListener {
		/**
		 * @param adFree 表示点了“去广告”选项以退出同意表单
		 */
		fun onDecision(adFree: Boolean)
	}

	/**
	 * The listener receives adFree true only when the form closes with UNKNOWN status and the user
	 * preferred ad-free; a form error reports false.
	 */
	fun showConsentForm(activity: Context, listener: ConsentDecisionListener) {
		var privacyUrl: URL? = null
		try {
			privacyUrl = URL("https://studio.example/privacy-policy/general/")
		} catch (e: MalformedURLException) {
			e.printStackTrace()
		}

		// If the URL failed to parse, the builder receives null.
		val builder = ConsentForm.Builder(activity, privacyUrl)
		builder.withListener(object : ConsentFormListener() {
			override fun c() {
				consentForm!!.h()
			}

			override fun d() {
			}

			override fun onConsentFormClosed(
				consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {
				// 修改同意状态
				when(consentStatus) {
					ConsentStatus.PERSONALIZED -> {
						mConsentStatus = 0
						listener.onDecision(false)
					}

					ConsentStatus.NON_PERSONALIZED -> {
						mConsentStatus = 1
						listener.onDecision(false)
					}

					ConsentStatus.UNKNOWN -> {
						mConsentStatus = -1
						listener.onDecision(userPrefersAdFree!!)
					}

					// A null status changes nothing and calls no listener.
					null -> {}
				}
			}

			override fun onConsentFormError(errorDescription: String?) {
				listener.onDecision(false)
			}
		})
		builder.i()
		builder.h()
		// Stored in the field because the listener above reaches the form through it.
		consentForm = ConsentForm(builder)
		consentForm!!.g()
	}
}
