/*
 * On e-ink devices, turns the reader sync setting off and resets the theme to light, with black
 * text on white and custom colors off. Other devices are left untouched.
 */
package ru.calvovel.android.ui.extended

import android.content.Context
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.readernew.domain.usecase.IsNewReaderEnabledUseCase

class ResetThemeForEinkScenario(private val appConfigurationProvider: AppConfigurationProvider,
    private val isNewReaderEnabled: IsNewReaderEnabledUseCase) {

    operator fun invoke(context: Context) {
        if (!appConfigurationProvider.isEink) return
        ReaderPrefUtils.setSyncEnabled(context, false)
        if(isNewReaderEnabled()) {
            val themeName = ReaderPrefUtils.getTheme(context)
            // With the new reader, an existing light or dark theme is kept and colors are not
            // reset.
            if (themeName == "light" || themeName == "dark") return
        }
        ReaderPrefUtils.setTheme(context, "light")
        ReaderPrefUtils.setCustomColors(context, false)
        ReaderPrefUtils.setFontColor(context, R.color.black)
        ReaderPrefUtils.setBackground(context, R.color.theme_white)
    }
}
