/*
 * Wraps a flow of books in the player as a flow of their hub ids, one emission per upstream value.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.player.shared.domain.models.BookPlayerX

class PlayerXViewModelSubscribeOnBookInPlayerInvokeSuspendInlinedMapClosure1x1(
    private val upstream: Flow<BookPlayerX?>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Maps each book in the player to its hub id
        upstream.collect { value ->
            collector.emit(value?.book?.hubId)
        }
    }
}
