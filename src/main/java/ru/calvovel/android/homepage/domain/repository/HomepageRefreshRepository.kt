/*
 * Contract for signalling a homepage refresh through a nullable StateFlow, acknowledging it, and
 * requesting a refresh that opens a chosen tab.
 */
package ru.calvovel.android.homepage.domain.repository

import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.shared.homepage.domain.models.StoreTab
import ru.calvovel.android.homepage.defaultTabForApp

interface HomepageRefreshRepository {
    val refresh: StateFlow<Unit?>
    fun refreshAccepted()

    fun callRefreshHomepage(openTab: StoreTab = defaultTabForApp())
}
