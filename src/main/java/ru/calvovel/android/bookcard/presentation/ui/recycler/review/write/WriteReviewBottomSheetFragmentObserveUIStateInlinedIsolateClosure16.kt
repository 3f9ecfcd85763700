/*
 * Writes each emitted CharSequence into the held TextView, replacing the previous text.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import android.widget.TextView

import kotlinx.coroutines.flow.FlowCollector

class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure16(val textView: TextView) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        // Collection must run on the main thread to touch the view.
        textView.text = value
    }
}
