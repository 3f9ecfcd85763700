/*
 * Passes through the repository's flow of UpdatedArtFiles, so collectors see art file updates as
 * the repository emits them.
 */
package ru.calvovel.android.artfiles.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.artfiles.data.UpdatedArtFiles

class GetBookIdWithNewArtFilesUseCase(
    private val artFilesRepository: ArtFilesRepository,
) {
    operator fun invoke(): Flow<UpdatedArtFiles> {
        return artFilesRepository.getUpdatedArtFiles()
    }
}
