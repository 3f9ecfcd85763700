/*
 * Builds a PendingSearchRequest from the query and filters and stores it, replacing any request
 * not yet consumed. When no filters are given, the list is empty.
 */
package ru.calvovel.android.search.request.domain.usecases

import ru.calvovel.android.search.request.domain.PendingSearchRequestRepository
import ru.calvovel.android.search.request.domain.models.PendingSearchFilter
import ru.calvovel.android.search.request.domain.models.PendingSearchRequest

public class SetPendingSearchRequestUseCase(private val repository: PendingSearchRequestRepository) {
    public operator fun invoke(query: String, presetFilters: List<PendingSearchFilter> = emptyList()) {
        repository.put(PendingSearchRequest(query = query, presetFilters = presetFilters))
    }
}
