/*
 * Presents a ReviewUiState flow as a String flow by routing it through BookTitleCollector.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the book title of every review state
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure15(val flow: Flow<ReviewUiState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own upstream collection.
        flow.collect(BookTitleCollector(collector))
    }
}
