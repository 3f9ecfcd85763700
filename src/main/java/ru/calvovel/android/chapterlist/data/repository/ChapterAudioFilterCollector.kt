/*
 * Filters each list passing through a flow before handing it to the wrapped collector.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

internal class ChapterAudioFilterCollector(
    private val collector: FlowCollector<List<ArtFileDomainModel>>
) : FlowCollector<List<ArtFileDomainModel>> {
    override suspend fun emit(value: List<ArtFileDomainModel>) {
        // Order is kept, and a list with no matching files still reaches the downstream collector
        // as an empty list.
        val result = value.filter { it.fileType.isAudio && it.isAvailable }
        collector.emit(result)
    }
}
