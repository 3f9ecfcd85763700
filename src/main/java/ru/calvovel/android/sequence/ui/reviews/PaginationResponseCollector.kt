/*
 * Collects the result of a next-page reviews request. It passes that result, together with the
 * review data captured at construction, to handlePaginationResponse and stores the state it
 * returns.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.data.ReviewsPagesDomain

class PaginationResponseCollector(
    private val model: SequenceReviewsViewModel,
    private val data: SequenceReviewsUiState.SequenceReviewsData,
) : FlowCollector<Either<NetworkFailure, ReviewsPagesDomain>?> {

    override suspend fun emit(value: Either<NetworkFailure, ReviewsPagesDomain>?) {
        // A null emission is ignored and leaves the current state unchanged.
        if (value != null) {
            model.mutableUiState.value =
                model.handlePaginationResponse(value, data)
        }
    }
}
