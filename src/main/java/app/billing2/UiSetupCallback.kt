package app.billing2

/** The callback runOnBackground is given: BillingManager passes a plain lambda. */
typealias UiSetupCallback = () -> Unit
