/*
 * Holds which homepage tab should be opened as a state flow, starting from the app's default tab
 * name. Callers switch tabs by name, and every call to setTab publishes a new TabOpener.
 */
package ru.calvovel.android.homepage.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.homepage.domain.usecase.getAsFoundationName
import ru.calvovel.android.shared.homepage.domain.defaultTabForApp
import ru.calvovel.android.shared.homepage.domain.repository.TabOpenRepository
import ru.calvovel.android.shared.homepage.domain.repository.TabOpener

class TabOpenRepositoryImpl : TabOpenRepository {
    override val tabForOpen: MutableStateFlow<TabOpener> = MutableStateFlow(
        TabOpener(tabName = defaultTabForApp().getAsFoundationName()))

    override fun setTab(tabName: String) {
        tabForOpen.value = TabOpener(tabName = tabName)
    }
}
