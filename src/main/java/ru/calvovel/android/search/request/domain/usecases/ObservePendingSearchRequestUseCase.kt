/*
 * Exposes the repository's state flow as a plain Flow that emits the current request or null, and
 * emits null again after consume.
 */
package ru.calvovel.android.search.request.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.search.request.domain.PendingSearchRequestRepository
import ru.calvovel.android.search.request.domain.models.PendingSearchRequest

public class ObservePendingSearchRequestUseCase(private val repository: PendingSearchRequestRepository) {
    public operator fun invoke(): Flow<PendingSearchRequest?> = repository.request
}
