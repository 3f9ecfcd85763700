package ru.calvovel.android.sequence.ui.reviews.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.reviews.ui.compose.item.ReviewItem
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState

// Content of a single item in the reviews list: shows the review at the given index.
class ReviewItemsContent(
    private val reviewsData: SequenceReviewsUiState.SequenceReviewsData,
    private val callbacks: SequenceReviewsCallbacks
) {
    /**
     * Receiver is LazyItemScope so this can be passed as an item content lambda; the index must be
     * within reviewsData.reviews or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(it: Int) {
        // Add-review state is passed per item so every card reflects the same flag.
        ReviewItem(
            reviewsData.reviews[it],
            callbacks.reviewItemCallbacks,
            reviewsData.isReviewAddEnabled
        )
    }
}
