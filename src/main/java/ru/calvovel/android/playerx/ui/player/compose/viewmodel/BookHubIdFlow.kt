/*
 * Turns a nullable book flow into a flow of hub ids by wrapping each collector in
 * HubIdMappingCollector, so every collect call collects the source again.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.BookPlayerX

class BookHubIdFlow(
    private val source: Flow<BookPlayerX?>
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect(HubIdMappingCollector(collector))
    }
}
