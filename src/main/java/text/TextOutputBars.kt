/*
 * Declares the output screen's text tab getters, which TextFontBar.FontListener reads for its font
 * lists, and routes the shadow bar's style lookup to styleOf.
 */
package text

import app.shadow.panel.ShadowBarController

/** The output screen's text tab ids and their labels. */
interface TextTabsSource {
	fun getTextTabIds(): ArrayList<Int>
	fun getTextTabLabels(): ArrayList<String>
}

object TextShadowBar {
	/** The text shadow bar's style for a bar item, under the output screen's name styleOf. */
	interface ShadowListener : ShadowBarController.BarStyleManager {
		fun styleOf(listenerId: Int): Int

		override fun toBarStyle(styleIndex: Int): Int = styleOf(styleIndex)
	}
}
