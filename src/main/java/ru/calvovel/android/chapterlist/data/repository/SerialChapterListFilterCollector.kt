/*
 * Passes each art-file list downstream unchanged but silently drops empty lists, so the downstream
 * collector never receives an empty list.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

class SerialChapterListFilterCollector(private val collector: FlowCollector<List<ArtFileDomainModel>>) :
    FlowCollector<List<ArtFileDomainModel>> {

    override suspend fun emit(value: List<ArtFileDomainModel>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
