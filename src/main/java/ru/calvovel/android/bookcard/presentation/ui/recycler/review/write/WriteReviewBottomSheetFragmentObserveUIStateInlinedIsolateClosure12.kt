package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies user rating to UI.
 *
 * Shows the rating chip when user has a rating and updates the rating bar.
 *
 * @property fragment WriteReviewBottomSheetFragment instance
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure12(
    val fragment: WriteReviewBottomSheetFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.binding?.apply {
            // A rating of zero or below hides the chip, but the text and rating bar below are
            // still updated, so the bar shows 0 stars.
            tvRatingChip.visibility =
                if (value > 0) View.VISIBLE else View.GONE
            tvRatingChip.text = value.toString()
            // The integer rating becomes a float, e.g. 4 → 4.0f, which the rating bar shows as
            // four filled stars.
            ratingBar.rating = value.toFloat()
        }
    }
}
