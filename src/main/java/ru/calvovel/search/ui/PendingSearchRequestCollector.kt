/*
 * Reacts to each emission by consuming the pending request through the model's own use case.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.search.request.domain.models.PendingSearchRequest

class PendingSearchRequestCollector( val model: FilterableSearchViewModel):FlowCollector<PendingSearchRequest?>{
    override suspend fun emit(value: PendingSearchRequest?) {
        // The emitted value is not used, and a null result from consuming the request skips
        // applying it.
        val request = model.consumePendingSearchRequestUseCase()
        request?.let { model.applyPendingSearchRequest(it) }
    }

}
