/*
 * Declares the data source for art files. It offers by-id lookups from local storage and
 * config-driven or direct fetches that report errors as Either.Left. It also offers flows to
 * observe, and a call that replaces the stored list for an art.
 */
package ru.calvovel.android.artfiles.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.artfiles.data.UpdatedArtFiles
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.utils.Either

interface ArtFilesRepository {
    fun getUpdatedArtFiles(): Flow<UpdatedArtFiles>

    suspend fun getArtFilesForArt(artFilesConfig: ArtFilesConfig): Either<ArtFilesFailure, ArtFileListWrapper>

    suspend fun getArtFileByIdFromLocalStorage(artFileId: Long): ArtFileDomainModel?
    suspend fun getArtFileByIdFromLocalStorage(ids: List<Long>): Map<Long, ArtFileListWrapper>
    suspend fun fetchArtFilesForArt(
        artId: Long,
        artFilesOwnerType: ArtFilesOwnerType
    ): Either<ArtFilesFailure, ArtFileListWrapper>

    suspend fun getArtFilesForArtWithUnavailable(artId: Long): ArtFileListWrapper

    fun getArtFilesForArtWithUnavailableFlow(artId: Long): Flow<ArtFileListWrapper>

    suspend fun overrideArtFiles(artId: Long, artFileList: List<ArtFileDomainModel>)

}
