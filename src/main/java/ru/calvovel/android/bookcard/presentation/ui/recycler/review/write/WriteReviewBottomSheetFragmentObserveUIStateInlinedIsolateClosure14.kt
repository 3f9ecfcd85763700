package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import android.widget.TextView

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies the book title to the UI.
 *
 * @property textView Target text view for book title
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure14(
    val textView: TextView
) : FlowCollector<CharSequence> {

    /**
     * Assigns the text on every emission, so this must run on the main thread that owns the view.
     */
    override suspend fun emit(value: CharSequence) {
        textView.text = value
    }
}
