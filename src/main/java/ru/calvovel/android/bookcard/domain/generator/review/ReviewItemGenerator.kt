/*
 * Builds and edits the flat list a RecyclerView shows for reviews: review items, their reply
 * items, markers for hidden replies and a trailing load-more item. getExpandedStateForReviews
 * gives each review id an ExpandedState saying how many replies stay hidden before and after the
 * shown ones. addNewReviews and addCommentItemsOnExpand turn those states into items through
 * addRepliesToList, which clears and refills the block under one review and draws nothing for a
 * review with no stored state. updateReview patches one review and a new reply into an existing
 * list, and updateAnsweredReviewId moves the current-answer flag and notifies the adapter.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.findLastAuthorReply
import ru.calvovel.android.core.models.review.findLastAuthorReplyIndex

/**
 * Number of reviews taken when none are shown yet.
 */
const val DEFAULT_TO_SHOW_NUMBER = 10
/**
 * Most reviews one later call to getReviewItemsFromResponse adds to the shown prefix.
 */
const val MAX_ADDITIONAL_ITEMS_COUNT = 20
const val MAX_SHOWING_COMMENTS_AT_ONE_TIME = 3

/**
 * Returns a new map with every entry of previousState kept, so states the user already changed
 * survive, plus one entry for each review that has none.
 */
internal fun getExpandedStateForReviews(
    reviewDomain: List<ReviewDomain>,
    previousState: MutableMap<Long, ExpandedState>?
): HashMap<Long, ExpandedState> {
    val expandedStates = hashMapOf<Long, ExpandedState>()
    previousState?.let { expandedStates.putAll(it) }
    val neededState = reviewDomain.filter { !expandedStates.containsKey(it.id) }
    neededState.forEach { domain ->
        val id = domain.id
        val authorReply = domain.findLastAuthorReply()
        // Without an author reply the arguments are 0 and repliesCount; with 5 replies and the
        // author reply at index 2 they are 2 and 2, the replies before and after it.
        if (authorReply == null) {
            expandedStates[id] = ExpandedState(0, domain.repliesCount)
        } else {
            val replies = domain.replies ?: throw IllegalStateException("There is no author reply")
            val replyIndex = replies.indexOf(authorReply)
            expandedStates[id] = ExpandedState(replyIndex, domain.repliesCount - replyIndex - 1)
        }
    }
    return expandedStates
}

/**
 * Records the new state in the caller's map and returns a copy of the list with that review's
 * block rebuilt; an unknown reviewId gives an empty list, not the input.
 */
internal fun addCommentItemsOnExpand(
    reviewItems: List<BaseReviewItem>,
    reviewId: Long,
    expandedState: ExpandedState,
    expandedStates: MutableMap<Long, ExpandedState>,
    ableToReply: Boolean,
    currentAnswerId: Long? = null
): List<BaseReviewItem> {
    val positionToInsert = reviewItems.indexOfFirst { it is ReviewBaseItem && it.id == reviewId }
    if (positionToInsert < 0) return emptyList()
    val resultList: MutableList<BaseReviewItem> = mutableListOf()
    resultList.addAll(reviewItems)
    (reviewItems[positionToInsert] as? ReviewBaseItem)?.apply {
        // Stored first because addRepliesToList reads the state back from expandedStates.
        expandedStates[reviewId] = expandedState
        addRepliesToList(
            resultList,
            reviewDomain,
            expandedStates,
            currentAnswerId,
            ableToReply
        )
    }
    return resultList
}

/**
 * Appends one item per domain after the existing items, moderator-removed reviews as
 * BannedReviewItem, draws their replies from expandedStates and ends with a NextReviewItem when
 * hasNext.
 */
internal fun addNewReviews(
    reviewDomains: List<ReviewDomain>,
    reviewItems: List<BaseReviewItem>,
    expandedStates: Map<Long, ExpandedState>,
    currentAnswerId: Long?,
    hasNext: Boolean,
    ableToReply: Boolean
): List<BaseReviewItem> {
    val resultList = buildList {
        addAll(reviewItems)
        reviewDomains.forEach { domain: ReviewDomain ->
            if (domain.isRemovedByModerator) {
                add(BannedReviewItem(domain, domain.id == currentAnswerId, ableToReply))
            } else {
                add(ReviewItem(domain, domain.id == currentAnswerId, ableToReply))
            }
            // addRepliesToList finds the review with indexOfFirst, so replies land under the first
            // item with that id.
            if (domain.repliesCount > 0) {
                addRepliesToList(
                    this, domain, expandedStates,
                    currentAnswerId, ableToReply
                )
            }
        }
        if (hasNext) {
            add(NextReviewItem(false))
        }
    }
    return resultList
}

// Rebuilds the reply items shown under the review according to its expanded state.
private fun addRepliesToList(
    reviewItems: MutableList<BaseReviewItem>,
    domain: ReviewDomain,
    expandedStates: Map<Long, ExpandedState>,
    currentAnswerId: Long?,
    ableToReply: Boolean
) {
    if (domain.replies == null) return
    val authorReply = domain.findLastAuthorReply()
    val expandedAnswerState = expandedStates[domain.id] ?: return
    val reviewIndex = reviewItems.indexOfFirst { it is ReviewBaseItem && it.id == domain.id }
    // The old block ends at the next review or at the NextReviewItem, searched from just after the
    // review.
    val nextElementIndex =
        reviewItems.subList(reviewIndex + 1, reviewItems.size).indexOfFirst {
            (it is ReviewBaseItem && it.id != domain.id)
                    || it is NextReviewItem
        }
    // An index of 0 means the review is followed directly by another review, so the old block is
    // empty. Only a missing next element falls back to the list end.
    val endIndex =
        if (nextElementIndex >= 0) nextElementIndex + reviewIndex + 1
        else reviewItems.size

    // Clearing the old replies and markers keeps a rebuild from duplicating them.
    if (endIndex > 0 && endIndex > reviewIndex + 1 && reviewIndex >= 0) {
        reviewItems.subList(reviewIndex + 1, endIndex).clear()
    }

    var reviewInsertIndex = if (reviewIndex >= 0) reviewIndex + 1 else reviewItems.size
    // A marker with hasNext false stands for the replies hidden before the shown ones.
    if (expandedAnswerState.previousCount != 0) {
        reviewItems.add(
            reviewInsertIndex,
            NextRepliesItem(domain.id, expandedAnswerState.previousCount, false)
        )
        reviewInsertIndex++
    }
    // An author reply at index 0 gives 0 and no author reply gives -1, so no replies are shown
    // before it.
    val lastAuthorReplyIndex = domain.findLastAuthorReplyIndex() ?: -1
    // Replies from previousCount up to the author reply are shown; previousCount equal to the
    // author index gives an empty range.
    if (lastAuthorReplyIndex > 0) {
        domain.replies?.subList(expandedAnswerState.previousCount, lastAuthorReplyIndex)
            ?.forEach {
                reviewItems.add(
                    reviewInsertIndex,
                    createReplyItem(it, currentAnswerId, ableToReply)
                )
                reviewInsertIndex++
            }
    }

    if (authorReply != null) {
        reviewItems.add(
            reviewInsertIndex,
            createReplyItem(authorReply, currentAnswerId, ableToReply)
        )
        reviewInsertIndex++
    }

    // Example with 5 replies and no author reply: nextCount 2 gives 2, so indices 0 to 2 are drawn
    // and then a marker for 2; nextCount 5 draws only the marker.
    val showingElementsCount =
        max(lastAuthorReplyIndex, 0) + expandedAnswerState.nextCount
    if (domain.repliesCount - showingElementsCount > 0) {
        // The end index reduces to repliesCount - nextCount; author reply at 2 with nextCount 0
        // out of 5 draws indices 3 and 4. replies needs at least that many entries or subList
        // throws.
        domain.replies?.subList(
            lastAuthorReplyIndex + 1,
            domain.repliesCount - lastAuthorReplyIndex - expandedAnswerState.nextCount +
                    lastAuthorReplyIndex
        )
            ?.forEach {
                reviewItems.add(
                    reviewInsertIndex,
                    createReplyItem(it, currentAnswerId, ableToReply)
                )
                reviewInsertIndex++
            }
    }
    // A marker with hasNext true stands for the replies still hidden after the shown ones.
    if (expandedAnswerState.nextCount > 0) {
        reviewItems.add(
            reviewInsertIndex,
            NextRepliesItem(domain.id, expandedAnswerState.nextCount, true)
        )
    }
}

/**
 * Mutates the items in place and notifies the adapter at each index shifted by
 * firstReviewPosition.
 */
fun updateAnsweredReviewId(
    reviewItems: List<BaseReviewItem>,
    answeredId: Long?,
    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    firstReviewPosition: Int = 0
) {
    val newAnswerPos = reviewItems.indexOfFirst { it is IdReviewItem && it.id == answeredId }
    val answerPos =
        reviewItems.indexOfFirst { it is IdReviewItem && it.isCurrentAnswer }
    // Clearing before setting means an item hit by both searches ends flagged.
    if (answerPos >= 0) {
        (reviewItems[answerPos] as IdReviewItem).isCurrentAnswer = false
        adapter.notifyItemChanged(answerPos + firstReviewPosition)
    }
    if (newAnswerPos >= 0) {
        (reviewItems[newAnswerPos] as? IdReviewItem)?.isCurrentAnswer = true
        adapter.notifyItemChanged(firstReviewPosition + newAnswerPos)
    }
}

/**
 * Replaces the review item when its domain changed and, when the reply count changed, adds the
 * last reply to the visible block or counts it into the block's marker; a null list gives an empty
 * list and an unknown review the input list.
 */
fun updateReview(
    reviewItems: List<BaseReviewItem>?,
    reviewDomain: ReviewDomain,
    expandedStates: Map<Long, ExpandedState>,
    ableToReply: Boolean
): List<BaseReviewItem> {
    if (reviewItems == null) return emptyList()
    val position = reviewItems.indexOfFirst { it is ReviewBaseItem && it.id == reviewDomain.id }
    if (position < 0) return reviewItems

    // Any change in repliesCount, up or down, counts, and the new reply is taken to be the last
    // one in replies.
    val reviewRepliesCountWereExpanded =
        reviewDomain.repliesCount != (reviewItems[position] as ReviewBaseItem).reviewDomain.repliesCount
    val newReply = reviewDomain.replies?.lastOrNull()
    val newReviewItems: MutableList<BaseReviewItem> = reviewItems.toMutableList()
    if (position >= 0) {
        val currentItem =
            newReviewItems[position] as? ReviewBaseItem
        if (currentItem?.reviewDomain != reviewDomain) {
            newReviewItems[position] = if (reviewDomain.isRemovedByModerator) {
                BannedReviewItem(reviewDomain, false, ableToReply)
            } else {
                ReviewItem(reviewDomain, false, ableToReply)
            }
        }
        if (reviewRepliesCountWereExpanded && newReply != null) {
            val expandedState = expandedStates[reviewDomain.id]
            // Fully expanded block: the new reply goes right after the run of replies that follows
            // the review.
            if (expandedState != null && expandedState.nextCount == 0 &&
                expandedStates[reviewDomain.id]?.previousCount == 0
            ) {
                val lastRepliesIndex =
                    newReviewItems.subList(
                        min(position + 1, newReviewItems.size - 1),
                        newReviewItems.size
                    ).indexOfFirst { it !is ReplyItem }
                if (lastRepliesIndex < 0) {
                    newReviewItems.add(ReplyItem(newReply, false, ableToReply))
                } else {
                    newReviewItems.add(
                        position + lastRepliesIndex + 1,
                        ReplyItem(newReply, false, ableToReply)
                    )
                }
            } else {
                // Collapsed block: the old list is searched for the first item that is neither
                // reply nor marker, so position + index points at the block's last item.
                val noReplyIndex = reviewItems.subList(
                    min(position + 1, reviewItems.size - 1),
                    reviewItems.size
                ).indexOfFirst { it !is NextRepliesItem && it !is ReplyItem }
                if (noReplyIndex < 0 && reviewItems.last() is ReviewItem) {
                    newReviewItems.add(position + 1, ReplyItem(newReply, false, ableToReply))
                } else {
                    val index =
                        if (noReplyIndex < 0) reviewItems.size - position - 1 else noReplyIndex
                    val nextElement = newReviewItems.getOrNull(position + index)
                    // Example: review at 4, reply at 5, marker at 6, next review at 7 gives index
                    // 2, so the marker at 6 grows by one; an empty block points at the review
                    // itself, and a ReviewItem there gets the reply right after it.
                    when (nextElement) {
                        is ReplyItem -> newReviewItems.add(
                            position + index + 1,
                            ReplyItem(newReply, false, ableToReply)
                        )

                        is NextRepliesItem -> newReviewItems[position + index] =
                            NextRepliesItem(
                                nextElement.reviewId,
                                nextElement.count + 1,
                                nextElement.hasNext
                            )

                        is ReviewItem -> newReviewItems.add(
                            position + 1,
                            ReplyItem(newReply, false, ableToReply)
                        )

                        null,
                        is BannedCommentItem,
                        is NextReviewItem,
                        is BannedReviewItem,
                        is SortingItem -> Unit
                    }
                }
            }
        }
    }
    // Flags are cleared on the item objects, which the input list shares with this copy.
    newReviewItems.forEach {
        if (it is IdReviewItem) {
            it.isCurrentAnswer = false
        }
    }

    // A ReplyItem is rebuilt only when a reply with its id exists in the new domain with different
    // data.
    return newReviewItems.map {
        if (it is ReplyItem) {
            val currentReply = it
            val updatedReply = reviewDomain.replies?.firstOrNull { it.id == currentReply.id }
            if (updatedReply != null && updatedReply != currentReply.replyDomain) {
                ReplyItem(updatedReply, false, ableToReply)
            } else {
                it
            }
        } else {
            it
        }
    }
}

/**
 * Moderator-removed replies become a BannedCommentItem holding no reply data.
 */
private fun createReplyItem(
    it: ReplyDomain,
    currentAnswerId: Long?,
    ableToReply: Boolean
) = if (it.isRemovedByModerator) {
    BannedCommentItem(true)
} else {
    ReplyItem(it, it.id == currentAnswerId, ableToReply)
}

/**
 * Returns the prefix of newList to show, already shown reviews included: 10 shown and 45 fetched
 * gives 10 + min(20, 35) = 30, 15 fetched gives 15, and a negative count gives an empty list.
 */
internal fun getReviewItemsFromResponse(
    currentItemsCount: Int,
    newList: List<ReviewDomain>,
    defaultReviewsToShow: Int = DEFAULT_TO_SHOW_NUMBER
): List<ReviewDomain> {
    val result = mutableListOf<ReviewDomain>()
    if (currentItemsCount == 0) {
        if (newList.isNotEmpty()) {
            result.addAll(newList.subList(0, min(defaultReviewsToShow, newList.size)))
        }
    } else if (currentItemsCount > 0) {
        val resultCount = currentItemsCount +
                min(MAX_ADDITIONAL_ITEMS_COUNT, newList.size - currentItemsCount)
        result.addAll(newList.subList(0, resultCount))
    }
    return result
}
