/*
 * Clears the stored search query history through the repository, either by suspending until it is
 * done or by launching the work for callers outside coroutines.
 */
package ru.calvovel.search.domain.usecases

import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.search.domain.QueryHistoryRepository

class ClearSearchHistoryUseCase(
    private val queryHistoryRepository: QueryHistoryRepository,
    private val applicationScopeProvider: ApplicationScopeProvider
) {
    suspend operator fun invoke() {
        queryHistoryRepository.clearSearchHistoryItems()
    }

    @Suppress("unused")
    fun invokeJava() {
        // Fire-and-forget: this returns right after launching, before the history is cleared.
        applicationScopeProvider.applicationScope.launch { invoke() }
    }
}
