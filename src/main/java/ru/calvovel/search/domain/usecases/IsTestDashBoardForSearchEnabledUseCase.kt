/*
 * Reads the remote-config boolean that decides which dashboard path GetSearchDashBoardScenario
 * requests for search.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsTestDashBoardForSearchEnabledUseCase(
    private val remoteConfig: RemoteConfig
) {
    operator fun invoke(): Boolean = remoteConfig.getBoolean(SEARCH_DASHBOARD_TEST_FLAG)

    private companion object {
        const val SEARCH_DASHBOARD_TEST_FLAG = "feature_android_recs928"
    }
}
