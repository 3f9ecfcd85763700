/*
 * Fetches stored art file wrappers for several ids at once, returning the repository's id-keyed
 * map unchanged.
 */
package ru.calvovel.android.artfiles.domain

import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper

class GetArtsFilesFromLocalStorageUseCase(
    private val artFilesRepository: ArtFilesRepository,
) {

    suspend operator fun invoke(ids: List<Long>): Map<Long, ArtFileListWrapper> {
        return artFilesRepository.getArtFileByIdFromLocalStorage(ids)
    }
}
