/*
 * Wraps a context in the tiles theme, using the e-ink variant when the app configuration reports
 * e-ink. The configuration provider comes from Koin lazily, on the first value access.
 */
package ru.calvovel.android.tiles.viewholder.factory

import android.content.Context
import android.view.ContextThemeWrapper
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.tiles.R

private val appConfigurationProvider = inject<AppConfigurationProvider>(
    AppConfigurationProvider::class.java)

internal fun createContextWithTilesTheme(context: Context) =
    ContextThemeWrapper(
        context,
        if (appConfigurationProvider.value.isEink) R.style.Theme_Litres_Eink_Tiles else R.style.Theme_Litres_Tiles
    )
