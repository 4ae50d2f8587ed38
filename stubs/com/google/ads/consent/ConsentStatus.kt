// Stand-in for the Google ads consent library's ConsentStatus; the library is not served here.
package com.google.ads.consent

enum class ConsentStatus { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }
