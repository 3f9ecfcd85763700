/*
 * Contract for converting a network ReviewFoundation into a ReviewDomain; the current user id
 * defaults to null.
 */
package ru.calvovel.android.network.foundation.models.review

import ru.calvovel.android.core.models.review.ReviewDomain

interface ReviewMapper {
    fun mapToReviewDomain(
        reviewFoundation: ReviewFoundation,
        currentUserId: Long? = null
    ): ReviewDomain
}
