/*
 * Picks the first home tab from the app configuration resolved through Koin: editor's choice for
 * ReadFree, and the main store for every other configuration.
 */
package ru.calvovel.android.homepage

import org.koin.mp.KoinPlatform

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.shared.homepage.domain.models.StoreTab

fun defaultTabForApp(): StoreTab {
    val configuration = KoinPlatform.getKoin()
        .get<AppConfigurationProvider>()
        .appConfiguration

    return if (configuration == AppConfiguration.ReadFree) {
        StoreTab.TAB_EDITOR_CHOICE
    } else {
        StoreTab.TAB_MAIN_STORE
    }
}
