/*
 * Cold flow that maps each BookPlayerX from the source into an (isDownloaded, hubId) pair; each
 * call to collect starts a new collection of the source.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.BookPlayerX

class DownloadedBookStateMappedFlow(
    private val flow: Flow<BookPlayerX>,
) : Flow<Pair<Boolean, Long>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Long>>) {
        flow.collect(DownloadedBookStateMapCollector(collector))
    }
}
