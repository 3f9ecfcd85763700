/*
 * Scrolls a lazy list so that each emitted index becomes the first visible item, with no offset
 * from its top edge.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class ListScrollCollector(
    private val state: LazyListState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        state.scrollToItem(
            index = value,
            scrollOffset = 0
        )
    }
}
