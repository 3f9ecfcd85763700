/*
 * Refreshes one review or reply entry inside a card's mixed adapter list after its counters
 * change, and returns a new list. The target entry is found by updatedItemId, and its fields are
 * patched from the given ReviewDomain. Every entry is then rebuilt: the target is swapped in, and
 * any parent review entry (normal or banned) whose id matches the ReviewDomain id receives its new
 * replies list.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.review.ReviewDomain

@StabilityInferred(parameters = 1)
class UpdateReviewItemFieldsInListAction {

    operator fun invoke(
        currentReviewsList: List<DelegateAdapterItem>?,
        reviewDomain: ReviewDomain,
        updatedItemId: Long,
    ): List<DelegateAdapterItem> {
        // A null list yields an empty list rather than null, so callers always get a list back.
        if (currentReviewsList == null) {
            return emptyList()
        }
        // If no item in the list carries updatedItemId any more, the list is returned unchanged.
        val updatedItem = currentReviewsList.find { (it as? IdReviewItem)?.id == updatedItemId } as? IdReviewItem
            ?: return currentReviewsList
        // Only counters and reaction (plus replies for a review) are copied from the new data; the
        // found item's other fields keep their old values.
        val updatedItemWithInfo = when (updatedItem) {
            is ReviewItem -> {
                updatedItem.copy(
                    reviewDomain = updatedItem.reviewDomain.copy(
                        likes = reviewDomain.likes,
                        dislikes = reviewDomain.dislikes,
                        reaction = reviewDomain.reaction,
                        replies = reviewDomain.replies,
                    )
                )
            }

            is ReplyItem -> {
                // For a reply, the fresh counters come from the matching entry in
                // reviewDomain.replies; if no entry matches, the list is returned unchanged.
                reviewDomain.replies?.find { it.id == updatedItemId }?.let { replyDomain ->
                    updatedItem.copy(
                        replyDomain = updatedItem.replyDomain.copy(
                            likes = replyDomain.likes,
                            dislikes = replyDomain.dislikes,
                            reaction = replyDomain.reaction,
                        )
                    )
                } ?: return currentReviewsList
            }

            else -> updatedItem
        }

        // Example: for reply 7 under review 3, the entry with id 7 becomes the patched reply, the
        // review entry with id 3 gets the new replies list, and every other entry passes through
        // as is.
        return currentReviewsList.map {
            if (it is BaseReviewItem) {
                if (it.id() == updatedItemWithInfo.id()) {
                    updatedItemWithInfo
                } else {
                    when (it) {
                        is ReviewItem -> {
                            if (it.id == reviewDomain.id) it.copy(
                                reviewDomain = it.reviewDomain.copy(
                                    replies = reviewDomain.replies,
                                )
                            ) else it
                        }

                        is BannedReviewItem -> {
                            if (it.id == reviewDomain.id) it.copy(
                                reviewDomain = it.reviewDomain.copy(
                                    replies = reviewDomain.replies,
                                )
                            ) else it
                        }
                        else -> it
                    }
                }
            } else {
                it
            }
        }
    }
}
