/*
 * Re-emits each entity list from a source flow as an ArtFileListWrapper to the downstream
 * collector.
 */
package ru.calvovel.android.artfiles.data

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper

internal class ArtFilesWrapperFlowCollector(
    private val collector: FlowCollector<ArtFileListWrapper>,
    private val repository: ArtFilesRepositoryImpl
) : FlowCollector<List<ArtFileEntity>> {

    override suspend fun emit(value: List<ArtFileEntity>) {
        collector.emit(
            ArtFileListWrapper(
                artFileList = value.map {
                    // Maps the list entity by entity with the repository's artFilesMapper, keeping
                    // its order; an empty list still emits an empty wrapper.
                    repository.artFilesMapper.mapDatabaseModelToDomainModel(it)
                }
            )
        )
    }

}
