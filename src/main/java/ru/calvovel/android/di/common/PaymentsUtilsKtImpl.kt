/*
 * Answers payment-feature questions by combining the app configuration and store with
 * remote-config checks. It also supplies a price-text builder.
 */
package ru.calvovel.android.di.common

import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils.areInappsEnabled
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild

class PaymentsUtilsKtImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val remoteConfig: RemoteConfig
) : PaymentsUtilsKt {

    override fun areInappsEnabled(): Boolean {
        // With isReadFree true, the result is false through short-circuiting and remote config is
        // never consulted. Otherwise remote config decides for the current app store.
        return !appConfigurationProvider.appConfiguration.isReadFree &&
                remoteConfig.areInappsEnabled(
                    appConfigurationProvider.appStore
                )
    }

    override fun getBookPriceTextBuilder(): PaymentsUtilsKt.BaseBookPriceTextBuilder {
        // A new builder is created on every call.
        return BookPriceTextBuilder()
    }

    /**
     * The store and full configuration are both passed, so the remote-config check decides on its
     * own.
     */
    override fun isAllPaymentsEnabledForGpBuild(): Boolean {
        return remoteConfig.isAllPaymentsEnabledForGpBuild(
            appConfigurationProvider.appStore,
            appConfigurationProvider.appConfiguration
        )
    }

}
