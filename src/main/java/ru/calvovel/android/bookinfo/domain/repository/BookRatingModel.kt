/*
 * Holds a book id with a nullable title and a nullable own vote.
 */
package ru.calvovel.android.bookinfo.domain.repository

data class BookRatingModel(
    val bookId: Long,
    val title: String?,
    val myVote: Int?
)
