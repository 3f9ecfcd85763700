/*
 * Adapts a hub-id collector to take player books, forwarding each one's hub id; a missing book or
 * inner book forwards null.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.BookPlayerX

class HubIdCollector(
    private val downstream: FlowCollector<Long?>
) : FlowCollector<BookPlayerX?> {
    override suspend fun emit(value: BookPlayerX?) {
        downstream.emit(value?.book?.hubId)
    }
}
