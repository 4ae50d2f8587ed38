// Stand-in for the Google ads consent library's ConsentInfoUpdateListener; the library is not served here.
package com.google.ads.consent

interface ConsentInfoUpdateListener {
	fun onConsentInfoUpdated(consentStatus: ConsentStatus)

	fun onFailedToUpdateConsentInfo(errorDescription: String)
}
