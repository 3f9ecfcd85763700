/*
 * Wraps a String collector so each incoming ReviewUiState passes on only its bookTitle, repeats
 * included.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

class BookTitleCollector(val collector: FlowCollector<String>) :
    FlowCollector<ReviewUiState> {
    override suspend fun emit(value: ReviewUiState) {
        collector.emit(value.bookTitle)
    }
}
