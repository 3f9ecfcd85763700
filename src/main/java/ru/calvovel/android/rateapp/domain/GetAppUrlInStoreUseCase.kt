/*
 * Returns the store page address for the running app. It checks the app configuration flavours in
 * a fixed order, then picks an address for the current app store. Both values are read fresh from
 * AppConfigurationProvider on every call, so nothing is cached.
 */
package ru.calvovel.android.rateapp.domain

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore

class GetAppUrlInStoreUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    operator fun invoke(): String {
        val appConfiguration = appConfigurationProvider.getAppConfiguration()
        val appStore = appConfigurationProvider.getAppStore()
        // Branches are tested top to bottom and the first true one wins, so the earlier check
        // takes priority when several hold.
        return when {
            appConfiguration.isListen() -> {
                when (appStore) {
                    AppStore.HUAWEI -> "https://appgallery.huawei.com/app/C101206913"
                    else -> "https://play.google.com/store/apps/details?id=ru.calvovel.android.audio"
                }
            }
            appConfiguration.isReadFree() -> {
                // Unlike the other branches, this Play address is built at call time from
                // appConfigurationProvider.appId().
                return when (appStore) {
                    AppStore.HUAWEI -> "https://appgallery.huawei.com/app/C101206961"
                    else -> "https://play.google.com/store/apps/details?id=${appConfigurationProvider.appId()}"
                }
            }

            // This branch ignores the app store and always returns the Play address.
            appConfiguration.isLitresGlobal() -> {
                "https://play.google.com/store/apps/details?id=ru.calvovel.android.global"
            }

            appConfiguration.isLitres() -> {
                when (appStore) {
                    AppStore.HUAWEI -> "https://appgallery.huawei.com/app/C100513513"
                    AppStore.RUSTORE -> "https://apps.rustore.ru/app/ru.calvovel.android"
                    else -> "https://play.google.com/store/apps/details?id=ru.calvovel.android"
                }
            }
            else -> {
                "https://play.google.com/store/apps/details?id=ru.calvovel.android"
            }
        }
    }

    companion object
}
