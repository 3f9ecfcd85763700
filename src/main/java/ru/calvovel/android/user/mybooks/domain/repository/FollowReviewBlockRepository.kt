/*
 * Contract for hiding a book from the follow-review block and reading back the hidden id, which
 * may be null.
 */
package ru.calvovel.android.user.mybooks.domain.repository

interface FollowReviewBlockRepository {

    suspend fun hideFollowReviewBook(bookId: Long)
    suspend fun getHiddenFollowReviewBookId(): Long?
}
