/*
 * Calls isInProbation and then addTryTime ten times and expects true each time, then false. A new
 * TryOutManager on the same context must also answer false, so the count outlives the instance.
 */
package manager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TryOutManagerTest {
    @Test
    fun probationEndsAfterTenSavesAndStaysEnded() {
        val context = RuntimeEnvironment.getApplication()
        val manager = TryOutManager(context)
        val inProbation = (1..10).map { manager.isInProbation().also { manager.addTryTime() } }
        assertEquals(List(10) { true }, inProbation)
        assertEquals(false, manager.isInProbation())
        assertEquals(false, TryOutManager(context).isInProbation()) // read back from the prefs file
    }
}
