/*
 * Declares what the hosting screen must provide before the collage editor can run: its start data,
 * bar setup, preferences, managers, pro checks and selection count, plus two lifecycle hooks.
 */
package collageui

import app.imagecache.FontManager
import collage.CollageInitData
import manager.AppInfoManager
import manager.CommonPrefs

/** What the collage editor's screen supplies: its start data, managers, pro state and the selection it reads. */
interface CollageManager : host.CollageManager {
    fun createCollageInitData(): CollageInitData
    fun createBarConfig(): CollageBarConfig
    fun createPreferences(): CommonPrefs
    fun createAppInfoManager(): AppInfoManager
    fun getFontManager(): FontManager
    fun getYearLabel(): String
    fun getSelectedImagesCount(): Int
    fun isPro(): Boolean
    fun canUseProFeatures(): Boolean
    fun onBeforeGridsViewCreated()
    fun removeAllFragments()
}
