/*
 * Chooses the default store tab from the app configuration registered in Koin's root scope.
 * ReadFree gets the editor's-choice tab, and every other configuration gets the main store.
 */
package ru.calvovel.android.shared.homepage.domain

import org.koin.mp.KoinPlatform
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.shared.homepage.domain.models.StoreTab

fun defaultTabForApp(): StoreTab {
    // Koin must be started with an AppConfigurationProvider in the root scope, or this lookup
    // throws.
    val provider = KoinPlatform.getKoin().scopeRegistry.rootScope.get<AppConfigurationProvider>()
    return if (provider.appConfiguration == AppConfiguration.ReadFree) {
        StoreTab.TAB_EDITOR_CHOICE
    } else {
        StoreTab.TAB_MAIN_STORE
    }
}
