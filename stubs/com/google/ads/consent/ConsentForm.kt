// Stand-in for the Google ads consent library's ConsentForm and ConsentForm.Builder; the library is not served here.
// The form cannot be fetched, so loading it reports an error and the consent status stays as it was (UNKNOWN at first).
package com.google.ads.consent

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

/**
 * The builder is kept only for its listener.
 */
class ConsentForm(private val builder: Builder) {
	/** load: as the library does, the listener hears the outcome later on the main thread; here always an error. */
	fun g() {
		// Each call posts a new error. The library instead fetches the form and reports
		// onConsentFormLoaded when the fetch succeeds.
		Handler(Looper.getMainLooper()).post { builder.listener?.onConsentFormError("consent form not available") }
	}

	/** show: only called once a form has loaded, which never happens here */
	fun h() {}

	/**
	 * Ignores context and privacy URL; the library's builder keeps them to build and show the
	 * form.
	 */
	class Builder(context: Context, privacyUrl: URL?) {
		var listener: ConsentFormListener? = null

		fun withListener(listener: ConsentFormListener): Builder {
			this.listener = listener
			return this
		}

		/** adds one of the form's options (personalised, non-personalised or ad-free ads) */
		fun i(): Builder = this

		/** adds another of the form's options */
		fun h(): Builder = this
	}
}
