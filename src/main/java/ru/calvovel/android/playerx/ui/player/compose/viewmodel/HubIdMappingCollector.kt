/*
 * Forwards each emitted book's nested hubId downstream, emitting null when the book or its book
 * field is null instead of skipping the emission.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.BookPlayerX

class HubIdMappingCollector(
    private val downstream: FlowCollector<Long?>
) : FlowCollector<BookPlayerX?> {
    override suspend fun emit(value: BookPlayerX?) {
        downstream.emit(value?.book?.hubId)
    }
}
