/*
 * Reads the current value without clearing it, so a later consume still returns the request.
 */
package ru.calvovel.android.search.request.domain.usecases

import ru.calvovel.android.search.request.domain.PendingSearchRequestRepository

public class HasPendingSearchRequestUseCase(private val repository: PendingSearchRequestRepository) {
    public operator fun invoke(): Boolean = repository.request.value != null
}
