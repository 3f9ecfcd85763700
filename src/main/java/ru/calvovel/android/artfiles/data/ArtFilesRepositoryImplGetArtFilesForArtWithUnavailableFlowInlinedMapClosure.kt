/*
 * A Flow whose collection collects sourceFlow and passes each entity list to
 * ArtFilesWrapperFlowCollector, which maps the list and emits an ArtFileListWrapper downstream.
 */
package ru.calvovel.android.artfiles.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper

internal class ArtFilesRepositoryImplGetArtFilesForArtWithUnavailableFlowInlinedMapClosure(
    private val sourceFlow: Flow<List<ArtFileEntity>>,
    private val repository: ArtFilesRepositoryImpl
) : Flow<ArtFileListWrapper> {

    override suspend fun collect(collector: FlowCollector<ArtFileListWrapper>) {
        // There is no buffering: each source emission is mapped and passed on before the next one.
        sourceFlow.collect(
            ArtFilesWrapperFlowCollector(
                collector = collector,
                repository = repository
            )
        )
    }

}
