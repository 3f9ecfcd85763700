/*
 * Holds one stored composable lambda that draws ReviewActionBlock with fixed sample values: a
 * Reply-type block with counts 10 and 15, a neutral reaction and the author name "Oleg V.".
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.runtime.Composable

import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.reviews.ui.compose.ReviewType

internal object ComposableSingletonsReviewActionBlockKt {
    /**
     * Passing enabled = false leaves out the reply link and its trailing spacer, so only the two
     * reaction items appear.
     */
    internal val lambda672087869: @Composable () -> Unit = {
        ReviewActionBlock(
            reviewId = 0L,
            reviewActionBlockUiState = ReviewActionBlockUiState(
                10,
                15,
                UserReviewReaction.NEUTRAL,
                false
            ),
            userDisplayName = "Oleg V.",
            reviewType = ReviewType.Reply,
            enabled = false,
            reviewItemCallbacks = ReviewItemCallbacks.stub
        )
    }

}
