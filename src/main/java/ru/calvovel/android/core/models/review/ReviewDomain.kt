/*
 * A parcelable review with author data, reaction counts and replies, plus two lookups for the last
 * reply whose userRole is set.
 */
package ru.calvovel.android.core.models.review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

@Parcelize
data class ReviewDomain(
    val id: Long,
    val caption: String?,
    val text: String?,
    val userDisplayName: String?,
    val userIsVerified: Boolean,
    val userPersonId: Long?,
    val userId: Long?,
    val createdAt: String,
    val likes: Int,
    val dislikes: Int,
    val reaction: UserReviewReaction = UserReviewReaction.NEUTRAL,
    val isRemovedByModerator: Boolean,
    val itemRating: Long?,
    val moderationVerdict: Int?,
    val userRole: String?,
    val repliesCount: Int,
    val replies: List<ReplyDomain>?,
    val userAvatarUrl: String?,
    val isMine: Boolean,
) : Parcelable {
    /**
     * Outside the constructor, so equals, hashCode, copy and the parcel all skip it.
     */
    var book: MiniBookDomain? = null
}

fun ReviewDomain.findLastAuthorReply(): ReplyDomain? {
    return replies?.findLast {
        it.userRole != null
    }
}

/**
 * Null if replies is null; -1 if no reply has a role.
 */
fun ReviewDomain.findLastAuthorReplyIndex(): Int? {
    return replies?.indexOfLast {
        it.userRole != null
    }
}
