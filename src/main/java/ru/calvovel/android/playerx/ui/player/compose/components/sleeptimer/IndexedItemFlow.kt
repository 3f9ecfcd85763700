package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted index, shifted by the middle of the visible rows, to the item shown there.
internal class IndexedItemFlow(
    private val sourceFlow: Flow<Number>,
    private val visibleItemsMiddle: Int,
    private val items: ImmutableList<String>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        sourceFlow.collect(object: FlowCollector<Number> {
            override suspend fun emit(value: Number) {
                // toInt truncates any fraction. For example, an emitted 3.7 with
                // visibleItemsMiddle 2 gives index 5.
                val itemIndex = value.toInt() + visibleItemsMiddle
                collector.emit(items[itemIndex % items.size])
            }
        })
    }
}
