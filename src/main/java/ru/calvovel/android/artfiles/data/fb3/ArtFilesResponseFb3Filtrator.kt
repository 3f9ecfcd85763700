/*
 * Selects one FB3 content file from a book-files response: the first group whose file type
 * converts to UNKNOWN is used, and one file is chosen from it, preferring files with an extension
 * and then the newest release date. filter returns Left when no such group exists or its file list
 * is null or empty, otherwise Right with the chosen file.
 */
package ru.calvovel.android.artfiles.data.fb3

import ru.calvovel.android.artfiles.data.BookMediaWithGroupId
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFileFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponseFb3Filtrator(
    private val artFileTypeConverter: ArtFileTypeConverter,
) {

    sealed class Failure {
        object InvalidResponse : Failure()
    }

    data class Result(
        val textArtFileWithType: BookMediaWithGroupId,
    )

    fun filter(bookFilesDataFoundationList: List<BookFilesDataFoundation>): Either<Failure, Result> {
        /**
         * The chosen file is always tagged with this fixed type, not with the type the converter
         * gave its group.
         */
        val groupArtFileType = ArtFileTypeDomainModel.LOCAL_TYPE_FB3_FOR_LINK

        val mediaWithGroupId = bookFilesDataFoundationList
            .firstOrNull { artFileTypeConverter.fromStringToArtFileType(it.fileType) == ArtFileTypeDomainModel.UNKNOWN }
            ?.files
            ?.let { unknownFileTypeFileList ->
                // Prefer files that have an extension, fall back to the whole list
                val contentFileList =
                    unknownFileTypeFileList.filter { it.extension != null }.ifEmpty {
                        unknownFileTypeFileList
                    }
                // Take the newest release, otherwise the first file
                val mediaFromResponse =
                    contentFileList.findNewest() ?: contentFileList.firstOrNull()

                mediaFromResponse?.let {
                    BookMediaWithGroupId(
                        bookMedia = mediaFromResponse,
                        artFileTypeDomainModel = groupArtFileType
                    )
                }
            }
        return when (mediaWithGroupId) {
            null -> Either.Left(Failure.InvalidResponse)
            else -> Either.Right(
                Result(
                    textArtFileWithType = mediaWithGroupId,
                )
            )
        }
    }

    /**
     * Takes the largest non-null releaseDate and returns the first file carrying it, so ties go to
     * the earlier file; with no dates at all it returns null and filter falls back to the first
     * file. Example: dates [null, d1, d2] with d2 later than d1 pick the third file.
     */
    private fun List<BookFileFoundation>.findNewest() = this
        .mapNotNull { it.releaseDate }
        .maxOrNull()
        ?.let { latestReleaseDate ->
            this.find { media -> media.releaseDate == latestReleaseDate }
        }
}
