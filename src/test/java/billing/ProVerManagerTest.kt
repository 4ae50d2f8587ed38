/*
 * Checks ProVerManager under Robolectric, where no store connection can be set up. A setup
 * listener records the response code delivered after the looper drains. The manager is then handed
 * a hand-built purchase and asked to re-check the pro state. Its pro flag must stay false and its
 * purchased SKU must keep the "none" marker.
 */
package billing

import android.os.Looper
import app.billing2.BillingManager
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProVerManagerTest {
    @Test
    fun withNoStoreSetupFailsAndAnUnsignedPurchaseIsNotAccepted() {
        val manager = ProVerManager(RuntimeEnvironment.getApplication())
        var result = -1
        manager.addSetupListener(object : BillingManager.SetupListener {
            override fun onSetupFinished(responseCode: Int) { result = responseCode }
        })
        // The setup result is delivered through the main looper, so result stays -1 until it is
        // drained.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, result) // billing setup failed: the upgrade ends in "fail to connect"

        // The purchase carries the pro product id and a token, but its signature does not verify,
        // so handlePurchases must not grant anything.
        manager.handlePurchases(setOf(Purchase("""{"productId":"pro_version","purchaseToken":"t"}""", "c2ln")))
        manager.checkProVersion(1) {}
        assertFalse(manager.isProVersion())
        // With nothing accepted, purchasedSku keeps its fallback value "NoProductPurchased".
        assertEquals("NoProductPurchased", manager.purchasedSku)
    }
}
