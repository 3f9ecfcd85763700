/*
 * Holds what a followed-book review row needs: an id, a title, a cover, a precomputed cover height
 * and a rating count, plus sample data in the companion object.
 */
package ru.calvovel.android.user.mybooks.presentation.view

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub

data class FollowReviewData(
    val artId: Long,
    val title: String,
    val coverUrl: ArtCover,
    val coverHeight: Int,
    val ratingCount: Int
) {
    companion object {
        /**
         * This is a getter rather than a stored value, so each access builds a new sample instance
         * with a cover height of 40.
         */
        val stub: FollowReviewData
            get() = FollowReviewData(
                artId = 1,
                title = "Книга пушка",
                coverUrl = bookComposeStub(),
                coverHeight = 40,
                ratingCount = 5
            )
    }
}
