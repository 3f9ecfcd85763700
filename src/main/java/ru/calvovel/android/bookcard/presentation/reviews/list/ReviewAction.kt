/*
 * Defines every user action the reviews list can report as a sealed hierarchy, so handlers can
 * match actions exhaustively. Actions tied to one review share the ReviewActionWithId subtype,
 * which exposes reviewId uniformly; the rest apply to the whole screen.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import ru.calvovel.android.reviews.domain.SortingType

sealed interface ReviewAction {
    data class SortReviews(val sortType: SortingType) : ReviewAction
    object ShowBannedInfo : ReviewAction
    /**
     * Handlers can read reviewId from any of these without matching the concrete type first.
     */
    sealed interface ReviewActionWithId : ReviewAction {
        val reviewId: Long

        data class Complain(override val reviewId: Long) : ReviewActionWithId
        /**
         * Hide alone also carries a userId, a reply flag and the list item type.
         */
        data class Hide(override val reviewId: Long, val userId: Long, val isReply: Boolean, val reviewListItemType: ReviewListItemType) :
            ReviewActionWithId
        data class Like(override val reviewId: Long) : ReviewActionWithId
        data class Dislike(override val reviewId: Long) : ReviewActionWithId
        data class RemoveLike(override val reviewId: Long) : ReviewActionWithId
        data class RemoveDislike(override val reviewId: Long) : ReviewActionWithId
        data class ReplyToComment(override val reviewId: Long) : ReviewActionWithId
        data class WriteComment(override val reviewId: Long) : ReviewActionWithId
        data class ShowMoreComments(override val reviewId: Long, val hasNextComments: Boolean) :
            ReviewActionWithId
        data class ExpandReview(override val reviewId: Long) : ReviewActionWithId
        data class ExpandComment(override val reviewId: Long) : ReviewActionWithId
    }
}
