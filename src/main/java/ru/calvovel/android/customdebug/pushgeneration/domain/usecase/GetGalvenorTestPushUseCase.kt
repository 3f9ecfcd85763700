/*
 * Picks a key by app configuration and returns it only when non-empty, so callers see null instead
 * of a blank string.
 */
package ru.calvovel.android.customdebug.pushgeneration.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider

class GetGalvenorTestPushUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    operator fun invoke(): String? {
        val appConfig = appConfigurationProvider.appConfiguration
        // Branches are checked in order, so isLitres wins if both flags are set; any other
        // configuration gives null.
        val galvenorKey = when {
            appConfig.isLitres -> ""
            appConfig.isListen -> ""
            else -> null
        }
        return galvenorKey?.takeIf { it.isNotEmpty() }
    }
}
