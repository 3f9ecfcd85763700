/*
 * Returns the stored pending request and clears it in the repository, or returns null when no
 * request is waiting.
 */
package ru.calvovel.android.search.request.domain.usecases

import ru.calvovel.android.search.request.domain.PendingSearchRequestRepository
import ru.calvovel.android.search.request.domain.models.PendingSearchRequest

public class ConsumePendingSearchRequestUseCase(private val repository: PendingSearchRequestRepository) {
    public operator fun invoke(): PendingSearchRequest? = repository.consume()
}
