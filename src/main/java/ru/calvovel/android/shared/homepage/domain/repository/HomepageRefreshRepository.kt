/*
 * Declares the home page refresh signal as a StateFlow of nullable Unit. Two request calls default
 * the tab to defaultTabForApp(), and refreshAccepted acknowledges a refresh.
 */
package ru.calvovel.android.shared.homepage.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.shared.homepage.domain.defaultTabForApp
import ru.calvovel.android.shared.homepage.domain.models.StoreTab

interface HomepageRefreshRepository {
    val refresh: StateFlow<Unit?>

    fun callRefreshHomepage(openTab: StoreTab = defaultTabForApp())
    fun forceRefreshHomepage(openTab: StoreTab = defaultTabForApp())
    fun refreshAccepted()
}
