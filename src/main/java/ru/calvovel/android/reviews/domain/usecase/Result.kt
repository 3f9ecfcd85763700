/*
 * Pairs a page of mapped domain reviews with a nullable next-page key.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.models.review.ReviewDomain

data class Result(
    val reviewDomains: List<ReviewDomain>,
    val nextPage: String?
)
