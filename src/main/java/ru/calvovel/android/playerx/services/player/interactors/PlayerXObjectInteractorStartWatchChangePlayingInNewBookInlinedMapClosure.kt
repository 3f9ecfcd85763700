package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.BookPlayerX

// Maps each book in the player to its hub id.
class PlayerXObjectInteractorStartWatchChangePlayingInNewBookInlinedMapClosure(
    private val upstream: Flow<BookPlayerX?>
) : Flow<Long?> {
    /**
     * Each upstream value is forwarded as it arrives; nothing is buffered, filtered or
     * deduplicated here.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(HubIdCollector(collector))
    }
}
