/*
 * Wraps ReaderSearchRepository.search so callers can invoke it like a function with a query.
 */
package ru.calvovel.android.reader.readernew.additional.search.domain.usecase

import ru.calvovel.android.reader.readernew.additional.search.domain.repository.ReaderSearchRepository

class SearchInBookUseCase(
    private val repository: ReaderSearchRepository
) {
    /**
     * Returns the repository's flow unchanged.
     */
    operator fun invoke(query: String) = repository.search(query)
}
