/*
 * Picks the PDF-related entries out of a book-files response: the main PDF, an optional trial
 * fragment and an optional set of additional materials, each tagged with its file type. An entry
 * is matched by converting its fileType string and taking the first entry that equals the wanted
 * type. If there is no main PDF, the whole result is Left InvalidResponse. Missing optional parts
 * just become null.
 */
package ru.calvovel.android.artfiles.data.pdf

import ru.calvovel.android.artfiles.data.BookMediaListWithGroupId
import ru.calvovel.android.artfiles.data.BookMediaWithGroupId
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponsePdfFiltrator(
    private val artFileTypeConverter: ArtFileTypeConverter
) {

    fun filter(bookFilesDataFoundationList: List<BookFilesDataFoundation>): Either<Failure, Result> {
        val pdfMainBookMediaWithGroupId = bookFilesDataFoundationList
            .findBookMedia(ArtFileTypeDomainModel.PDF_BOOK)
            ?: return Either.Left(Failure.InvalidResponse)
        // Absent trial fragment is allowed and yields null.
        val pdfTrialFragmentBookMediaWithGroupId =
            bookFilesDataFoundationList.findBookMedia(ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_PDF)
        // Unlike the two single-file lookups, this one keeps every file of the matched entry. A
        // null files list yields null.
        val pdfAdditionMaterialBookMediaList =
            bookFilesDataFoundationList.findBookMediaList(ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_PDF)
                ?.files
                ?.let { BookMediaListWithGroupId(it, ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_PDF) }

        return Either.Right(
            Result(
                pdfMainBookMediaWithGroupId,
                pdfTrialFragmentBookMediaWithGroupId,
                pdfAdditionMaterialBookMediaList
            )
        )
    }

    /**
     * Returns the first entry whose converted fileType equals type. It returns null if nothing
     * matches or the list is empty.
     */
    private fun List<BookFilesDataFoundation>.findBookMediaList(type: ArtFileTypeDomainModel) : BookFilesDataFoundation? {
        return firstOrNull {
            type == artFileTypeConverter.fromStringToArtFileType(it.fileType)
        }
    }

    /**
     * Keeps only the first file of the entry. An entry with null or empty files counts the same as
     * no entry.
     */
    private fun List<BookFilesDataFoundation>.findBookMedia(type: ArtFileTypeDomainModel) : BookMediaWithGroupId? {
        return findBookMediaList(type)?.files?.firstOrNull()?.let { bookMedia ->
            BookMediaWithGroupId(bookMedia, type)
        }
    }

    data class Result(
        val pdfBookMediaWithGroupId: BookMediaWithGroupId,
        val pdfTrialFragmentBookMediaWithGroupId: BookMediaWithGroupId?,
        val pdfAdditionMaterialBookMediaList: BookMediaListWithGroupId?
    )
    sealed class Failure {
        object InvalidResponse : Failure()
    }
}
