// Stand-in for the Google ads consent library's ConsentFormListener; the library is not served here.
package com.google.ads.consent

abstract class ConsentFormListener {
	/** onConsentFormLoaded */
	open fun c() {}

	/** onConsentFormOpened */
	open fun d() {}

	open fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {}

	open fun onConsentFormError(errorDescription: String?) {}
}
