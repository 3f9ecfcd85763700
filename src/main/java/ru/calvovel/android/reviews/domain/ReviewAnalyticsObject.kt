/*
 * Names what a review screen reports analytics for: a Sequence by its id, or a SolnoVio holding a
 * chapter number and detailed book data.
 */
package ru.calvovel.android.reviews.domain

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

sealed interface ReviewAnalyticsObject {
    data class Sequence(val sequenceId: Long): ReviewAnalyticsObject
    data class SolnoVio(val chapterNumber: Int, val bookInfo: DetailedBookDomain): ReviewAnalyticsObject
}
