/*
 * Maps each incoming DragInteraction to true only for Start; Stop, Cancel and null all yield
 * false, so every input emits exactly one Boolean.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.interaction.DragInteraction
import kotlinx.coroutines.flow.FlowCollector

class DragStartMappingCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<DragInteraction?> {
    override suspend fun emit(value: DragInteraction?) {
        collector.emit(value is DragInteraction.Start)
    }
}
