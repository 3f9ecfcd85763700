/*
 * Wraps an art-file flow so that collecting it collects the source through
 * SerialChapterListFilterCollector, which forwards only non-empty lists. Nothing runs until
 * collect is called.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

class SerialChapterListFilter(private val sourceFlow: Flow<List<ArtFileDomainModel>>) :
    Flow<List<ArtFileDomainModel>> {

    override suspend fun collect(collector: FlowCollector<List<ArtFileDomainModel>>) {
        sourceFlow.collect(SerialChapterListFilterCollector(collector))
    }
}
