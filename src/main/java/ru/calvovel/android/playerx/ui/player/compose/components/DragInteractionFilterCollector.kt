/*
 * Forwards only DragInteraction values from an Interaction flow to the wrapped collector and drops
 * every other kind, so the nullable downstream never receives null from here.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

class DragInteractionFilterCollector<T>(
    private val collector: FlowCollector<DragInteraction?>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is DragInteraction) {
            collector.emit(value)
        }
    }
}
