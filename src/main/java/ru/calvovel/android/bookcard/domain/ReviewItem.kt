/*
 * Carries one review or reply as an item for a delegate-based list adapter, with its author, text,
 * reaction counts, rating and the current user's own reaction.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.review.UserReviewReaction

data class ReviewItem(
    val id: Long,
    val userId: Long?,
    val artId: Long,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val reviewText: String,
    val likesCount: Int,
    val dislikesCount: Int,
    val repliesCount: Int,
    val publicationDate: String?,
    val rating: Long,
    val userReaction: UserReviewReaction,
    val isReply: Boolean,
    val isUserVerified: Boolean,
    val isMine: Boolean,
    val userRole: String?,
) : DelegateAdapterItem {
    override fun id() = id

    /**
     * Returns the whole data class, so content equality covers every field.
     */
    override fun content() = this
}
