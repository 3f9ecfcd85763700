/*
 * Builds a ProgressDialog on the context wrapped in the given theme. When the
 * AppConfigurationProvider from Koin reports an e-ink device, the e-ink theme style is laid over
 * it.
 */
package ru.calvovel.android.design

import android.app.ProgressDialog
import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.core.di.app.AppConfigurationProvider

@Deprecated("Нужно уходить от ProgressDialog")
fun progressDialog(
    context: Context,
    @StyleRes themeRes: Int,
    forceApplicationAttributes: Boolean = true
): ProgressDialog {
    val themeWrapper = ContextThemeWrapper(context, themeRes)
    if (KoinJavaComponent.get<AppConfigurationProvider>(AppConfigurationProvider::class.java).isEink
    ) {
        // forceApplicationAttributes decides whether this style overrides attributes the theme
        // already set.
        themeWrapper.theme.applyStyle(R.style.Theme_Litres_Eink, forceApplicationAttributes)
    }

    return ProgressDialog(themeWrapper)
}
