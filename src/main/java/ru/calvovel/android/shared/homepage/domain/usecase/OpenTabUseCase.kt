/*
 * Stores the name of the tab being opened in the tab-open repository. The class and invoke are
 * open, so subclasses can override them.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.homepage.domain.repository.TabOpenRepository

/**
 * The use case is responsible for opening a tab
 */
open class OpenTabUseCase(
    private val tabOpenRepository: TabOpenRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    open suspend operator fun invoke(tabName: String) {
        // The repository write runs on the provider's ui() dispatcher, and the caller suspends
        // until it completes.
        withContext(coroutineDispatcherProvider.ui()) {
            tabOpenRepository.setTab(tabName)
        }
    }
}
