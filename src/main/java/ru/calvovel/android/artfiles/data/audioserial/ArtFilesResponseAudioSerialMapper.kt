/*
 * Turns the server's chapter file groups for one art into database ArtFileEntity rows. An empty
 * input returns an empty success without calling the filtrator. Otherwise a filtrator failure is
 * passed straight back. On success, the chosen audio group's non-additional files become numbered
 * chapter rows, followed by at most one trial fragment row.
 */
package ru.calvovel.android.artfiles.data.audioserial

import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesDataFoundation

/**
 * Maps audio chapter files of the response to database ArtFileEntity list.
 * Uses [ArtFilesResponseAudioSerialFiltrator] to choose the highest bitrate audio group
 * and the trial fragment file.
 */
class ArtFilesResponseAudioSerialMapper(
    private val filtrator: ArtFilesResponseAudioSerialFiltrator
) {
    fun mapRemoteModelToDatabaseModel(
        artId: Long,
        chaptersFilesDataFoundationList: List<BookChaptersFilesDataFoundation>
    ): Either<ArtFilesResponseAudioSerialFiltrator.Failure, List<ArtFileEntity>> {
        // This check comes first because the filtrator returns InvalidResponse for input with no
        // audio, and an empty list must still count as success.
        if (chaptersFilesDataFoundationList.isEmpty()) {
            return Either.Right(listOf())
        }

        // handling errors
        val filtrationResult =
            filtrator.filter(chaptersFilesDataFoundationList).let {
                // The return inside let leaves mapRemoteModelToDatabaseModel itself, so the Left
                // becomes this method's result.
                when (it) {
                    is Either.Left -> return it
                    is Either.Right -> it.value
                }
            }

        // appending suitable main remote file (using filtration attributes)
        val optimalArtFileList: List<ArtFileEntity> =
            filtrationResult.audioChapterFilesListWithGroupId?.let { chapterFilesListWithGroupId ->
                chapterFilesListWithGroupId.chapterFilesList
                    // filter out additional files
                    .filterNot { it.isAdditional }
                    .mapIndexed { index, it ->
                        ArtFileEntity(
                            id = it.id,
                            chapterIndex = index,
                            fileType = chapterFilesListWithGroupId.artFileTypeDomainModel,
                            artId = artId,
                            sizeInBytes = it.size,
                            durationInSeconds = it.seconds ?: 0L,
                            fileName = it.fileName,
                            mimeType = it.mimeType.orEmpty(),
                            chapterId = it.chapterId,
                            chapterNumber = index + 1,
                            isAvailable = it.isAvailable()
                        )
                    }
            }.orEmpty()

        // appending trial fragment file
        val trialFragmentArtFile: ArtFileEntity? =
            filtrationResult.trialFragmentChapterFile?.let {
                // chapterIndex -1 sets the fragment apart from chapter rows, which start at 0. The
                // fragment is always marked available, and no chapterId or chapterNumber is
                // passed.
                ArtFileEntity(
                    id = it.id,
                    chapterIndex = -1,
                    fileType = ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3,
                    artId = artId,
                    sizeInBytes = it.size,
                    durationInSeconds = it.seconds ?: 0,
                    fileName = it.fileName,
                    mimeType = it.mimeType.orEmpty(),
                    isAvailable = true
                )
            }

        // get list of all files
        val artFilesList: List<ArtFileEntity> = optimalArtFileList + listOfNotNull(trialFragmentArtFile)
        // Chapter rows come first in list order, and the fragment row, if any, comes last.
        return Either.Right(artFilesList)
    }
}
