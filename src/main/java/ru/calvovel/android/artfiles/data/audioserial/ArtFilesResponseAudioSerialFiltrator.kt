/*
 * Reduces a server list of chapter file groups to at most one audio group plus an optional trial
 * fragment file. Each group's type string is converted, only its audio/mpeg files are kept, and
 * the qualifying group with the highest audioBitrate() wins. The trial fragment is searched for
 * separately over the unfiltered input.
 */
package ru.calvovel.android.artfiles.data.audioserial

import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookChapterFileFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesDataFoundation

class ArtFilesResponseAudioSerialFiltrator(
    private val fileTypeConverter: ArtFileTypeConverter
) {
    fun filter(
        chaptersFilesGroupList: List<BookChaptersFilesDataFoundation>
    ): Either<Failure, Result> {
        val chapterFilesAsGroupList =
            chaptersFilesGroupList.mapNotNull { bookChaptersFilesDataFoundation ->
                val artFileType =
                    fileTypeConverter.fromStringToArtFileType(bookChaptersFilesDataFoundation.fileType)
                val suitableTypeChapterFilesWithGroupId =
                    bookChaptersFilesDataFoundation.files.filter {
                        it.mimeType == AUDIO_MPEG_MIME_TYPE
                    }
                // A group survives only if its type passes isAudio() and at least one audio/mpeg
                // file remains; otherwise mapNotNull drops it.
                suitableTypeChapterFilesWithGroupId.takeIf { artFileType.isAudio() && it.isNotEmpty() }
                    ?.let { ChapterFilesListWithGroupId(it, artFileType) }
            }

        val bestAudioQualityChapterFilesWithGroupId =
            chapterFilesAsGroupList.maxByOrNull {
                it.artFileTypeDomainModel.audioBitrate()
            }

        val trialFragmentChapterFile =
            chaptersFilesGroupList.find {
                fileTypeConverter.fromStringToArtFileType(it.fileType) ==
                    ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3
            }?.files?.firstOrNull { it.mimeType == AUDIO_MPEG_MIME_TYPE }

        // Succeeds when either part exists, so a Result may have one null field but never both.
        return if (bestAudioQualityChapterFilesWithGroupId != null || trialFragmentChapterFile != null) {
            Either.Right(
                Result(
                    bestAudioQualityChapterFilesWithGroupId,
                    trialFragmentChapterFile
                )
            )
        } else {
            Either.Left(Failure.InvalidResponse)
        }
    }

    data class Result(
        val audioChapterFilesListWithGroupId: ChapterFilesListWithGroupId?,
        val trialFragmentChapterFile: BookChapterFileFoundation?
    )

    /**
     * Filtration failures.
     */
    sealed class Failure {
        /**
         * Means that the server response contains neither audio chapter files nor a trial fragment file.
         */
        object InvalidResponse : Failure()
    }

    private companion object {
        const val AUDIO_MPEG_MIME_TYPE = "audio/mpeg"
    }
}
