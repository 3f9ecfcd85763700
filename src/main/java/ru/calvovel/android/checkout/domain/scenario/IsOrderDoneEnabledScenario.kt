/*
 * Decides whether completing an order is enabled, returning true when the app configuration has
 * either isListen or isLitres set.
 */
package ru.calvovel.android.checkout.domain.scenario

import ru.calvovel.android.core.di.app.AppConfigurationProvider

class IsOrderDoneEnabledScenario(private val appConfigurationProvider: AppConfigurationProvider) {

    operator fun invoke(): Boolean {
        val appConfiguration = appConfigurationProvider.getAppConfiguration()
        return appConfiguration.isListen || appConfiguration.isLitres
    }
}
