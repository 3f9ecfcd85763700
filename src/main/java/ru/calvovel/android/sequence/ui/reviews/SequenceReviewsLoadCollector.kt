/*
 * Collects the first load of a sequence's reviews and turns it into the screen's whole UI state. A
 * failure becomes the error state, and a success becomes review data carrying the sort type fixed
 * at construction. The page cursor is kept on the view model for later pagination.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.data.ReviewsPagesDomain
import ru.calvovel.android.reviews.domain.SortingType

class SequenceReviewsLoadCollector(
    private val model: SequenceReviewsViewModel,
    private val sortingType: SortingType,
) : FlowCollector<Either<NetworkFailure, ReviewsPagesDomain>?> {

    override suspend fun emit(value: Either<NetworkFailure, ReviewsPagesDomain>?) {
        if (value != null) {
            model.mutableUiState.value = when (value) {
                is Either.Left -> {
                    SequenceReviewsUiState.Error
                }

                is Either.Right -> {
                    val reviewsPagesDomain = value.value
                    // nextPage is stored before the state is built, so a later page request can
                    // continue from this response.
                    model.nextPage = reviewsPagesDomain.nextPage
                    // Each review is mapped through handleReviewDomain, with the response's
                    // commonReviewId passed as expandedReviewId.
                    SequenceReviewsUiState.SequenceReviewsData(
                        sequenceId = model.sequenceId,
                        isReviewAddEnabled = model.isNotAutoregUserUseCase(),
                        sortingType = sortingType,
                        reviews = reviewsPagesDomain.reviewDomains.map { reviewDomain ->
                            model.handleReviewDomain(
                                expandedReviewId = reviewsPagesDomain.commonReviewId,
                                domain = reviewDomain,
                            )
                        },
                    )
                }
            }
        }
    }
}
