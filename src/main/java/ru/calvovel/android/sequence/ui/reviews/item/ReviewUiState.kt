/*
 * Turns review and reply domain models into ReviewUiState for the reviews list. The review mapper
 * calls the reply mapper for each nested reply and passes along the same locale and expandedStates
 * map, so both levels look up text expansion by id in one shared map. Both mappers fill the
 * header, text and action-block states the same way. A missing user id becomes -1, and a missing
 * name or text becomes an empty string. Text is converted from HTML to a plain string, and the
 * date is formatted as day, full month name and year in the given locale.
 */
package ru.calvovel.android.sequence.ui.reviews.item

import java.util.Locale

import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.commons.utils.convertFromHtml
import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain

/**
 * Строит [ReviewUiState] из доменной модели.
 * [areRepliesExpanded] — раскрыты ли ответы на это ревью.
 */
fun ReviewDomain.toReviewUiState(
    currentLocale: Locale,
    replyingReviewId: Long?,
    expandedStates: Map<Long, Boolean>,
    areRepliesExpanded: Boolean,
) = ReviewUiState(
    reviewId = id,
    reviewHeaderUiState = ReviewHeaderUiState(
        reviewId = id,
        uid = userId ?: -1L,
        userName = userDisplayName ?: "",
        isVerifiedUser = userIsVerified,
        avatarUrl = userAvatarUrl,
        date = createdAt.formatAsDate("dd MMMM yyyy", currentLocale = currentLocale)
    ),
    reviewTextUiState = ReviewTextUiState(
        text = (text ?: "").convertFromHtml().toString(),
        isExpanded = expandedStates[id] == true,
        canBeExpanded = false
    ),
    actionBlockUiState = ReviewActionBlockUiState(
        likesCount = likes,
        dislikesCount = dislikes,
        reaction = reaction,
        isMyReview = isMine
    ),
    isRemovedByModerator = isRemovedByModerator,
    platformReplies = replies?.map {
        // A reply is marked as being replied to only when replyingReviewId is set and equals that
        // reply's id. For example, replyingReviewId 7 marks reply 7 and leaves the parent review
        // unmarked unless its own id is also 7. A null replies list yields an empty list.
        it.toReviewUiState(
            currentLocale = currentLocale,
            isReplying = replyingReviewId != null && it.id == replyingReviewId,
            expandedStates = expandedStates,
        )
    } ?: emptyList(),
    arePlatformRepliesExpanded = areRepliesExpanded,
    isReplyingTo = replyingReviewId != null && id == replyingReviewId,
)

/**
 * Maps one reply the same way as a review, but its platformReplies is always empty and the caller
 * decides isReplying. An id with no entry in expandedStates leaves the text collapsed.
 */
fun ReplyDomain.toReviewUiState(
    currentLocale: Locale,
    isReplying: Boolean,
    expandedStates: Map<Long, Boolean>,
) = ReviewUiState(
    reviewId = id,
    reviewHeaderUiState = ReviewHeaderUiState(
        reviewId = id,
        uid = userId ?: -1L,
        userName = userDisplayName ?: "",
        isVerifiedUser = userIsVerified,
        avatarUrl = userAvatarUrl,
        date = createdAt.formatAsDate("dd MMMM yyyy", currentLocale = currentLocale)
    ),
    reviewTextUiState = ReviewTextUiState(
        text = (text ?: "").convertFromHtml().toString(),
        isExpanded = expandedStates[id] == true,
        canBeExpanded = false
    ),
    actionBlockUiState = ReviewActionBlockUiState(
        likesCount = likes,
        dislikesCount = dislikes,
        reaction = reaction,
        isMyReview = isMine
    ),
    isRemovedByModerator = isRemovedByModerator,
    platformReplies = emptyList(),
    isReplyingTo = isReplying,
)
