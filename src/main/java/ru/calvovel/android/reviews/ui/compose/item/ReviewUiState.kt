/*
 * Builds UI state for a review and its replies from domain models, formatting dates in the given
 * locale and converting HTML text to plain text. Replies become nested ReviewUiState items with no
 * replies of their own. Each text's expansion is looked up by id in one map shared by reviews and
 * replies, and the replying flag is set by matching a single id.
 */
package ru.calvovel.android.reviews.ui.compose.item

import java.util.Locale
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.commons.utils.convertFromHtml
import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.UserReviewReaction

/**
 * Replies reuse this same type; isHiddenByUser and areRepliesExpanded default to false.
 */
data class ReviewUiState(
    val id: Long,
    val reviewHeaderUiState: ReviewHeaderUiState,
    val reviewTextUiState: ReviewTextUiState,
    val reviewActionBlockUiState: ReviewActionBlockUiState,
    val isRemovedByModerator: Boolean,
    val isHiddenByUser: Boolean = false,
    val replies: List<ReviewUiState>,
    val areRepliesExpanded: Boolean = false,
    val isReplying: Boolean,
) {
    companion object {
        /**
         * Returns a fixed sample review with the given id and no replies. canTextExpand is set so
         * the read-more link shows, and the header and counter values are constants.
         */
        fun collectOneReviewUiState(uniqueKey: Long) = ReviewUiState(
            id = uniqueKey,
            reviewHeaderUiState = ReviewHeaderUiState(
                0L,
                0L,
                "Дядя Ваня",
                true,
                "",
                "20 января"
            ),
            reviewTextUiState = ReviewTextUiState(
                text = "check",
                isExpanded = false,
                canTextExpand = true
            ),
            reviewActionBlockUiState = ReviewActionBlockUiState(
                likesCount = 35,
                dislikesCount = 12,
                reaction = UserReviewReaction.NEUTRAL,
                isMine = false
            ),
            isRemovedByModerator = false,
            isHiddenByUser = false,
            replies = emptyList(),
            areRepliesExpanded = false,
            isReplying = true
        )
    }
}

/**
 * Maps a reply. A missing userId becomes -1 and a missing name becomes an empty string. Null text
 * becomes empty before HTML conversion, and ids absent from expandedStates stay collapsed.
 * canTextExpand starts false until ReviewText reports overflow.
 */
fun ReplyDomain.replyDomainToReviewUiState(
    currentLocale: Locale,
    isReplying: Boolean,
    expandedStates: Map<Long, Boolean>
) = ReviewUiState(
    id = this.id,
    reviewHeaderUiState = ReviewHeaderUiState(
        reviewId = this.id,
        userId = this.userId ?: -1L,
        userDisplayName = this.userDisplayName.orEmpty(),
        isUserVerified = this.userIsVerified,
        userAvatarUrl = this.userAvatarUrl,
        publicationDate = this.createdAt.formatAsDate(
            outPutPattern = "dd MMMM yyyy",
            locale = currentLocale
        )
    ),
    reviewTextUiState = ReviewTextUiState(
        text = this.text.orEmpty().convertFromHtml().toString(),
        isExpanded = expandedStates.getOrElse(this.id) { false },
        canTextExpand = false
    ),
    reviewActionBlockUiState = ReviewActionBlockUiState(
        likesCount = likes,
        dislikesCount = dislikes,
        reaction = reaction,
        isMine = this.isMine
    ),
    isRemovedByModerator = this.isRemovedByModerator,
    replies = listOf(),
    isReplying = isReplying,
)

/**
 * Maps a top-level review and its replies with the same locale and expandedStates. For example,
 * with replyingReviewId 42 and replies 42 and 43 under review 7, only reply 42 gets isReplying
 * true. A null replyingReviewId marks nothing, and a null replies list yields an empty list.
 */
fun ReviewDomain.reviewDomainToReviewUiState(
    currentLocale: Locale,
    replyingReviewId: Long?,
    expandedStates: Map<Long, Boolean>,
    areRepliesExpanded: Boolean
) = ReviewUiState(
    id = this.id,
    reviewHeaderUiState = ReviewHeaderUiState(
        reviewId = this.id,
        userId = this.userId ?: -1L,
        userDisplayName = this.userDisplayName.orEmpty(),
        isUserVerified = this.userIsVerified,
        userAvatarUrl = this.userAvatarUrl,
        publicationDate = this.createdAt.formatAsDate(
            outPutPattern = "dd MMMM yyyy",
            locale = currentLocale
        )
    ),
    reviewTextUiState = ReviewTextUiState(
        text = this.text.orEmpty().convertFromHtml().toString(),
        isExpanded = expandedStates.getOrElse(this.id) { false },
        canTextExpand = false
    ),
    reviewActionBlockUiState = ReviewActionBlockUiState(
        likesCount = likes,
        dislikesCount = dislikes,
        reaction = reaction,
        isMine = this.isMine
    ),
    isRemovedByModerator = this.isRemovedByModerator,
    replies = this.replies?.map {
        // The review and its replies are compared against the same id, so the flag lands on
        // whichever item carries it.
        it.replyDomainToReviewUiState(
            currentLocale,
            replyingReviewId != null && it.id == replyingReviewId,
            expandedStates
        )
    } ?: listOf(),
    areRepliesExpanded = areRepliesExpanded,
    isReplying = replyingReviewId != null && this.id == replyingReviewId
)
