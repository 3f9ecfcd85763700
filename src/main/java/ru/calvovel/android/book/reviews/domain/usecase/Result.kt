/*
 * Holds one page of reviews and an optional key for the next page.
 */
package ru.calvovel.android.book.reviews.domain.usecase

import ru.calvovel.android.core.models.review.Review

data class Result(val reviews: List<Review>, val nextPage: String?)
