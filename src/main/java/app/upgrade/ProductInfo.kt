/*
 * Pairs a billing library SkuDetails with a display title for one product.
 */
package app.upgrade

import com.android.billingclient.api.SkuDetails

interface ProductInfo {
    val skuDetails: SkuDetails

    val title: String
}
