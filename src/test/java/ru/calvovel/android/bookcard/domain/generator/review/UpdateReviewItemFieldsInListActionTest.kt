package ru.calvovel.android.bookcard.domain.generator.review

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.core.models.review.ReviewDomain

class UpdateReviewItemFieldsInListActionTest {

    private fun review(id: Long, likes: Int = 0) = ReviewDomain(
        id = id, caption = null, text = "Review $id", userDisplayName = null, userIsVerified = false,
        userPersonId = null, userId = 500L + id, createdAt = "2026-11-02T10:00:00+03:00", likes = likes,
        dislikes = 0, isRemovedByModerator = false, itemRating = null, moderationVerdict = null, userRole = null,
        repliesCount = 0, replies = null, userAvatarUrl = null, isMine = false
    )

    @Test
    fun anUpdateForAReviewNoLongerListedLeavesTheListAsItIs() {
        // (the list was reloaded before the like's answer came back: review 2 is gone from it)
        val list = listOf(ReviewItem(review(1), isCurrentAnswer = false, ableToReply = true), NextReviewItem(false))
        assertEquals(list, UpdateReviewItemFieldsInListAction()(list, review(2, likes = 1), 2L))
    }
}
