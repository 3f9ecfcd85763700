/*
 * Picks the store page URL for this app build by checking the app configuration flags and, in some
 * branches, the current store. The flags are tested in a fixed order, so the first true one
 * decides the URL and the store only matters inside that branch. A build with none of the flags
 * set gets the default Google Play page.
 */
package ru.calvovel.android.rateapp

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore

class GetAppUrlInStoreUseCase(private val appConfigurationProvider: AppConfigurationProvider) {
    operator fun invoke(): String =
        with(appConfigurationProvider) {
            // Order matters: isListen is tested before isReadFree, isSchool, isLitresGlobal and
            // isLitres, so if several flags are true the earliest one wins.
            when {
                appConfiguration.isListen -> {
                    when (appStore) {
                        AppStore.HUAWEI -> "https://appgallery.huawei.com/app/C101206913"
                        else -> "https://play.google.com/store/apps/details?id=ru.calvovel.android.audio"
                    }
                }

                appConfiguration.isReadFree -> {
                    // This is the only branch whose Google Play URL uses appId() instead of a
                    // fixed package name, so the link follows whatever id the provider reports.
                    when (appStore) {
                        AppStore.HUAWEI -> "https://appgallery.huawei.com/app/C101206961"
                        else -> "https://play.google.com/store/apps/details?id=${appId()}"
                    }
                }

                // School and global builds return the Google Play page for every store, including
                // Huawei and RuStore.
                appConfiguration.isSchool -> {
                    "https://play.google.com/store/apps/details?id=ru.calvovel.android.school"
                }

                appConfiguration.isLitresGlobal -> {
                    "https://play.google.com/store/apps/details?id=ru.calvovel.android.global"
                }

                appConfiguration.isLitres -> {
                    // This is the only branch with a RuStore page; a RuStore build under any other
                    // flag gets the Google Play link.
                    when (appStore) {
                        AppStore.HUAWEI -> "https://appgallery.huawei.com/app/C100513513"
                        AppStore.RUSTORE -> "https://apps.rustore.ru/app/ru.calvovel.android"
                        else -> "https://play.google.com/store/apps/details?id=ru.calvovel.android"
                    }
                }

                else -> "https://play.google.com/store/apps/details?id=ru.calvovel.android"
            }
        }

    companion object
}
