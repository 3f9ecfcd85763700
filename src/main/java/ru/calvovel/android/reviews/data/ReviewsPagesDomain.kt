/*
 * Holds the loaded reviews, the next page value and an optional id of the review last written by
 * ReviewUpdateCollector.
 */
package ru.calvovel.android.reviews.data

import ru.calvovel.android.core.models.review.ReviewDomain

data class ReviewsPagesDomain(
    val reviewDomains: List<ReviewDomain>,
    val nextPage: String?,
    val commonReviewId: Long? = null
)
