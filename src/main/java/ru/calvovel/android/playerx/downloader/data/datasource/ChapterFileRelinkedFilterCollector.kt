/*
 * Sits between an upstream flow and a downstream collector as a type filter, and forwards matching
 * values unchanged.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

// Passes on only chapter file relink events, drops everything else.
class ChapterFileRelinkedFilterCollector<T : Any?>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val castedValue = value as? OtherBookEvent.ChapterFileRelinked

        // A failed safe cast yields null, so a null upstream value is dropped as well.
        if (castedValue != null) {
            collector.emit(value)
        }
    }
}
