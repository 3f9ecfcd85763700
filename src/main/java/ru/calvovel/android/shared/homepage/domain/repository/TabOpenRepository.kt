/*
 * Exposes the tab to open as a StateFlow of TabOpener, set by tab name.
 */
package ru.calvovel.android.shared.homepage.domain.repository

import kotlinx.coroutines.flow.StateFlow

interface TabOpenRepository {
    val tabForOpen: StateFlow<TabOpener>
    fun setTab(tabName: String)
}
