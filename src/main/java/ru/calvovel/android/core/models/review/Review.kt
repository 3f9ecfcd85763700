/*
 * Holds one review with its author details, counters, the current user's reaction and optional
 * replies, and can be passed between Android components as a Parcelable.
 */
package ru.calvovel.android.core.models.review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

@Parcelize
data class Review(
    val id: Long,
    val caption: String?,
    val text: String?,
    val userDisplayName: String?,
    val userIsVerified: Boolean,
    val userPersonId: Long?,
    val userId: Long?,
    val createdAt: String,
    var likes: Int,
    var dislikes: Int,
    var reaction: UserReviewReaction = UserReviewReaction.NEUTRAL,
    val isRemovedByModerator: Boolean,
    val itemRating: Long?,
    val moderationVerdict: Int?,
    val userRole: String?,
    var repliesCount: Int,
    val replies: List<Reply>?,
    val userAvatarUrl: String?,
    val isMine: Boolean
) : Parcelable {

    /**
     * Declared outside the constructor, so parcelling, copy and equality all leave it out.
     */
    var book: MiniBookDomain? = null
}
