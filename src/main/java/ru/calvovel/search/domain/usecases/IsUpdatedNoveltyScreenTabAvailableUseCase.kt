/*
 * Reports whether a tab is available only when three conditions all hold: the home-page tab list
 * contains a specific tab, the app configuration's isLitres flag is set, and a remote-config flag
 * is on.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.mapRightSuspend
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shared.homepage.domain.usecase.GetHomePageTabsUseCase

class IsUpdatedNoveltyScreenTabAvailableUseCase(
    private val getHomePageTabsUseCase: GetHomePageTabsUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val remoteConfig: RemoteConfig
) {

    suspend operator fun invoke(): Boolean {
        // If fetching the tabs fails, rightOrNull gives null and the elvis turns it into false, so
        // a fetch error counts as the tab being absent.
        val containsTab = getHomePageTabsUseCase.invoke().mapRightSuspend { data ->
            data.any {
                it.name == "homepage_books_new"
            }
        }.rightOrNull() ?: false
        val isLitres = appConfigurationProvider.getAppConfiguration().isLitres
        val isFeatureEnabled = remoteConfig.getBoolean("feature_android_nav3510")
        // All three values are fetched before the check, so the config and flag lookups run even
        // when the tab is missing.
        return containsTab &&
            isLitres &&
            isFeatureEnabled
    }
}
