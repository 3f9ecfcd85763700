/*
 * Holds at most one pending search request in memory as a state flow. Calling put overwrites any
 * earlier request, and observers get a read-only view of the same flow.
 */
package ru.calvovel.android.search.request.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import ru.calvovel.android.search.request.domain.PendingSearchRequestRepository
import ru.calvovel.android.search.request.domain.models.PendingSearchRequest

public class PendingSearchRequestRepositoryImpl : PendingSearchRequestRepository {
    private val mutableRequest = MutableStateFlow<PendingSearchRequest?>(null)

    override val request: StateFlow<PendingSearchRequest?> = mutableRequest.asStateFlow()

    override fun put(request: PendingSearchRequest) {
        mutableRequest.value = request
    }

    /**
     * getAndUpdate returns the old value and sets null atomically, so only one caller receives a
     * given request.
     */
    override fun consume(): PendingSearchRequest? = mutableRequest.getAndUpdate { null }
}
