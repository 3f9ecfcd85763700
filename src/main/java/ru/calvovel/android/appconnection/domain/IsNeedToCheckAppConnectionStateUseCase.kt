/*
 * Decides whether connection-state tracking runs: it returns true when either configuration flag,
 * isListen or isLitres, is set.
 */
package ru.calvovel.android.appconnection.domain

import ru.calvovel.android.core.di.app.AppConfigurationProvider

class IsNeedToCheckAppConnectionStateUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    operator fun invoke(): Boolean {
        val appConfiguration = appConfigurationProvider.appConfiguration
        return appConfiguration.isListen ||
            appConfiguration.isLitres
    }
}
