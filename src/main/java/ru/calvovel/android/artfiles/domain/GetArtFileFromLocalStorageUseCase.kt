/*
 * Looks up one art file by id in local storage by delegating to the repository and returning its
 * nullable result as is.
 */
package ru.calvovel.android.artfiles.domain

import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

class GetArtFileFromLocalStorageUseCase(
    private val artFilesRepository: ArtFilesRepository,
) {

    suspend operator fun invoke(artFileId: Long): ArtFileDomainModel? {
        return artFilesRepository.getArtFileByIdFromLocalStorage(artFileId)
    }
}
