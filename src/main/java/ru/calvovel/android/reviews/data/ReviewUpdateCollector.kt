/*
 * Writes each review taken from a flow into the repository's shared reviews response, replacing
 * the entry with the same id. Only a Right response is rebuilt. Any other state is returned
 * unchanged.
 */
package ru.calvovel.android.reviews.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.utils.Either

class ReviewUpdateCollector<T>(private val repository: ReviewRepositoryImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a ReviewDomain throws ClassCastException here.
        val reviewDomain = value as ReviewDomain
        // update may run this lambda more than once if the state changes at the same time, so it
        // only builds a new value.
        repository.mutableReviewsResponse.update { current ->
            when (current) {
                is Either.Right -> Either.Right(
                    current.value.run {
                        val mapped = this.reviewDomains.map {
                            if (it.id == reviewDomain.id) {
                                reviewDomain
                            } else {
                                it
                            }
                        }
                        ReviewsPagesDomain(
                            reviewDomains = mapped,
                            nextPage = nextPage,
                            commonReviewId = reviewDomain.id,
                        )
                    }
                )

                else -> current
            }
        }
    }
}
