/*
 * Wraps ReaderSearchRepository.loadMore so callers can invoke it like a function.
 */
package ru.calvovel.android.reader.readernew.additional.search.domain.usecase

import ru.calvovel.android.reader.readernew.additional.search.domain.repository.ReaderSearchRepository

class LoadMoreSearchResultsUseCase(
    private val repository: ReaderSearchRepository
) {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend operator fun invoke() = repository.loadMore()
}
