/*
 * Maps a flavor name to its AppConfiguration; any name outside the four listed fails through
 * error() with IllegalStateException, e.g. "litres_global" gives Litres.Global while "global"
 * throws.
 */
@file:JvmName("AppConfigurationProviderImplKt")

package ru.calvovel.android.di.provider

import ru.calvovel.android.core.di.app.AppConfiguration

@Deprecated(
    message = "Используйте версию из AppConfigurationProvider",
    replaceWith = ReplaceWith(expression = "appConfigurationProvider.getAppConfiguration()"),
    level = DeprecationLevel.WARNING
)
fun getAppConfigurationFromBuildConfig(appType: String): AppConfiguration = when (appType) {
    "litres_global" -> AppConfiguration.Litres.Global
    "listen" -> AppConfiguration.Listen
    "litres" -> AppConfiguration.Litres.Rus
    "free" -> AppConfiguration.ReadFree
    else -> error("Unknown app: $appType")
}
