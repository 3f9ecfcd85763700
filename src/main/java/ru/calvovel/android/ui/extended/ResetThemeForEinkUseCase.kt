/*
 * Resets the reader's saved appearance preferences to a light theme with black text on a white
 * background, and turns sync off, but only on e-ink devices.
 */
package ru.calvovel.android.ui.extended

import android.content.Context
import ru.calvovel.android.R
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.reader.base.ReaderPrefUtils

class ResetThemeForEinkUseCase(private val appConfigurationProvider: AppConfigurationProvider) {
    operator fun invoke(context: Context) {
        // When the device is not e-ink, no preference is written, so calling this on other devices
        // changes nothing.
        if (appConfigurationProvider.isEink) {
            ReaderPrefUtils.setTheme(context, "light")
            ReaderPrefUtils.setCustomColors(context, false)
            ReaderPrefUtils.setFontColor(context, R.color.black)
            ReaderPrefUtils.setBackground(context, R.color.theme_white)
            ReaderPrefUtils.setSyncEnabled(context, false)
        }
    }
}
