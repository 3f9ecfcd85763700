/*
 * Exposes a flow of all art files for an art, including unavailable ones, by mapping each wrapper
 * the repository emits to its allArtFiles list.
 */
package ru.calvovel.android.artfiles.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

class GetArtFilesWithUnavailableUseCase(
    private val artFilesRepository: ArtFilesRepository,
) {

    operator fun invoke(artId: Long): Flow<List<ArtFileDomainModel>> {
        return artFilesRepository.getArtFilesForArtWithUnavailableFlow(artId).map { artFileListWrapper ->
            artFileListWrapper.allArtFiles
        }
    }
}
