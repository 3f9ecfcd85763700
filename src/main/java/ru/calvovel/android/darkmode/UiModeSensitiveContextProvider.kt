/*
 * Builds a Context whose configuration carries the night or day flag decided by
 * LTDarkThemeManager, replacing the one from the current activity or application context.
 */
package ru.calvovel.android.darkmode

import android.content.Context
import android.content.res.Configuration
import ru.calvovel.android.providers.CurrentActivityProvider

class UiModeSensitiveContextProvider(
    private val currentActivityProvider: CurrentActivityProvider,
    private val ltDarkThemeManager: LTDarkThemeManager
) {

    val handledContext: Context
        get() {
            val appContext: Context = currentActivityProvider.currentActivityOrApplicationContext()
            // Works on a copy, so the source context's own configuration stays unchanged.
            val configuration = Configuration(appContext.resources.configuration)
            val uiMode = if (ltDarkThemeManager.isModeDark) {
                Configuration.UI_MODE_NIGHT_YES
            } else {
                Configuration.UI_MODE_NIGHT_NO
            }
            // Replaces only the night bits of uiMode, so the type bits are
            // kept.
            configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or uiMode
            return appContext.createConfigurationContext(configuration)
        }
}
