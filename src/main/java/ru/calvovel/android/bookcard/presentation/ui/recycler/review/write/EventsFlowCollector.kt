/*
 * Handles one-shot events for the review bottom sheet: a snack event shows its message on the
 * fragment, and a rating change is published as a fragment result under the rating-changed key for
 * result listeners.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.core.extentions.showSnack
import ru.calvovel.android.core.mvvm.SingleLiveEvent

class EventsFlowCollector(private val fragment: WriteReviewBottomSheetFragment) :  FlowCollector<SingleLiveEvent> {


    override suspend fun emit(value: SingleLiveEvent) {
        // An event of any other type matches no branch and is ignored.
        when (value) {
            is ShowSnack -> fragment.showSnack(value.message)
            is RatingChanged -> fragment.setFragmentResult(
                WriteReviewBottomSheetFragment.USER_RATING_CHANGED_KEY,
                bundleOf(WriteReviewBottomSheetFragment.USER_RATING_RESULT_KEY to value.rating),
            )
        }
    }


}
