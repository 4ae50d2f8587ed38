/*
 * Builds a billing library Purchase from purchase JSON and its signature; parse errors throw
 * JSONException.
 */
package app.billing4

import com.android.billingclient.api.Purchase
import org.json.JSONException

class JsonPurchase @Throws(JSONException::class) constructor(
    source: String,
    json: String,
    signature: String
) : Purchase(json, signature)
