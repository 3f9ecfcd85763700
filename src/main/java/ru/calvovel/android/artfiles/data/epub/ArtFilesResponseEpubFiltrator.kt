/*
 * Picks the main EPUB book file and, if present, its introductory EPUB fragment out of a
 * book-files response, pairing each with its domain file type. The response is treated as invalid
 * only when no group matches EPUB_BOOK, so a missing fragment never fails it on its own.
 */
package ru.calvovel.android.artfiles.data.epub

import ru.calvovel.android.artfiles.data.BookMediaWithGroupId
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponseEpubFiltrator(
    private val artFileTypeConverter: ArtFileTypeConverter,
) {
    sealed class Failure {
        object InvalidResponse : Failure()
    }

    data class Result(
        val epubBookMediaWithGroupId: BookMediaWithGroupId,
        val epubTrialFragmentBookMediaWithGroupId: BookMediaWithGroupId?,
    )

    /**
     * The fragment is searched for only after the main EPUB is found: a response holding just an
     * INTRODUCTORY_FRAGMENT_EPUB group yields Left, not a result.
     */
    fun filter(bookFilesDataFoundationList: List<BookFilesDataFoundation>): Either<Failure, Result> =
        bookFilesDataFoundationList.findMediaOfType(ArtFileTypeDomainModel.EPUB_BOOK)?.let { epubMedia ->
            Either.Right(
                Result(
                    epubBookMediaWithGroupId = epubMedia,
                    epubTrialFragmentBookMediaWithGroupId = bookFilesDataFoundationList.findMediaOfType(
                        ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_EPUB
                    )
                )
            )
        } ?: Either.Left(Failure.InvalidResponse)

    /**
     * Only the first group of the requested type is used, and only its first file, so a matching
     * group with empty files returns null without checking later groups.
     */
    private fun List<BookFilesDataFoundation>.findMediaOfType(
        type: ArtFileTypeDomainModel,
    ): BookMediaWithGroupId? =
        this.firstOrNull { artFileTypeConverter.fromStringToArtFileType(it.fileType) == type }
            ?.files
            ?.firstOrNull()
            ?.let { mediaFromResponse ->
                BookMediaWithGroupId(
                    bookMedia = mediaFromResponse,
                    artFileTypeDomainModel = type
                )
            }
}
