/*
 * Turns each emitted list of visible lazy-list items into a Boolean in the shared state, true only
 * when the first listed item's key equals 0.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only logic to set isFirstItemVisible value
 */
class FirstItemVisibleCollector(
    private val isFirstItemVisible: MutableState<Boolean?>,
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        // An empty list gives a null key, so visible becomes false.
        val visible = value.firstOrNull()?.key == 0
        isFirstItemVisible.value = visible
    }
}
