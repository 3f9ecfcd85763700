/*
 * Adapts a pair collector to take BookPlayerX values: it pulls the book's downloaded flag and
 * hubId and forwards them as a pair, suspending until the wrapped collector returns.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.BookPlayerX

internal class DownloadedBookStateMapCollector(
    private val collector: FlowCollector<Pair<Boolean, Long>>,
) : FlowCollector<BookPlayerX> {
    override suspend fun emit(value: BookPlayerX) {
        val bookState = value.book
        val isDownloaded = bookState.isDownloaded
        val bookId = bookState.hubId
        collector.emit(isDownloaded to bookId)
    }
}
