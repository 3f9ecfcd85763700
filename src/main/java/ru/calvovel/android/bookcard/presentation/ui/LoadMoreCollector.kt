/*
 * Turns each true near-end flag from the list into a load-more request; false values are ignored.
 */
package ru.calvovel.android.bookcard.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(private val callBacks: WebtoonChapterCallBacks) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            callBacks.onLoadMore()
        }
    }
}
