package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies review rating changes to the bottom sheet UI.
 *
 * Null values are ignored. Otherwise the rating bar is updated and shown,
 * and the rating chip is shown only for a positive rating.
 *
 * @property fragment WriteReviewBottomSheetFragment instance
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure6(
    val fragment: WriteReviewBottomSheetFragment
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        // On null the view is left untouched, so the rating bar and chip keep whatever the
        // previous rating showed.
        if (value != null) {
            fragment.binding?.apply {
                ratingBar.rating = value.toFloat()
                // The bar is shown for any non-null rating, including zero, while the chip below
                // only appears when the rating is positive.
                ratingBar.visible()
                tvRatingChip.text = value.toString()
                if (value > 0) {
                    tvRatingChip.visible()
                } else {
                    tvRatingChip.gone()
                }
            }
        }
    }
}
