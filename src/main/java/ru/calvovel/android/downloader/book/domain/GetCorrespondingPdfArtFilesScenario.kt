/*
 * Picks the PDF art files to download for a book. It loads the book and its art file list with the
 * caller's request strategy. It then keeps only files with a PDF MIME type whose file type fits
 * ownership: the full PDF for owned books, the introductory fragment otherwise. Every outcome
 * comes back as a Result variant, so callers branch on the variant rather than catching errors.
 */
package ru.calvovel.android.downloader.book.domain

import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetCorrespondingPdfArtFilesScenario(
    private val getArtFilesUseCase: GetArtFilesUseCase,
    private val getBookUseCase: GetBookUseCase
) {

    /**
     * Success variants always carry a non-empty list, because invoke builds one only after an
     * isNotEmpty check, so callers may take first() from it.
     */
    sealed class Result {
        sealed class Failure : Result() {
            object GetDataFailure : Result()
            object NoArtFilesInCache : Result()
            object NoCorrespondingPdfArtFiles : Result()
        }

        sealed class Success : Result() {
            abstract val correspondingPdfArtFileList: List<ArtFileDomainModel>

            data class Pdf(
                val serverChapterSourceList: List<ArtFileDomainModel>
            ) : Success() {
                override val correspondingPdfArtFileList: List<ArtFileDomainModel>
                    get() = serverChapterSourceList
            }

            data class PdfTrialFragment(
                val serverChapterSourceList: List<ArtFileDomainModel>
            ) : Success() {
                override val correspondingPdfArtFileList: List<ArtFileDomainModel>
                    get() = serverChapterSourceList
            }
        }
    }

    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): Result {
        // A missing book and a failed art file load both map to GetDataFailure, so callers cannot
        // tell the two apart.
        val book = getBookUseCase(bookId, requestDataStrategy) ?: return Result.Failure.GetDataFailure
        val artFileList = getArtFilesUseCase(book, requestDataStrategy).rightOrNull()
            ?: return Result.Failure.GetDataFailure
        // An empty list is reported apart from a list with no matching PDF. For example, three
        // audio files give NoCorrespondingPdfArtFiles, while no files at all give
        // NoArtFilesInCache.
        if (artFileList.allArtFiles.isEmpty()) {
            return Result.Failure.NoArtFilesInCache
        }

        return artFileList.allArtFiles.let {
            var result: Result.Success? = null
            if (book.isMine) {
                val candidates = it.filter { artFile ->
                    artFile.fileType == ArtFileTypeDomainModel.PDF_BOOK &&
                            artFile.mimeType == MIME_TYPE_PDF
                }
                if (candidates.isNotEmpty()) {
                    result = Result.Success.Pdf(candidates)
                }
            } else {
                val candidates = it.filter { artFile ->
                    artFile.fileType == ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_PDF &&
                            artFile.mimeType == MIME_TYPE_PDF
                }
                if (candidates.isNotEmpty()) {
                    result = Result.Success.PdfTrialFragment(candidates)
                }
            }

            // result stays null when the filter chosen by the book's ownership finds no
            // candidates.
            return result ?: Result.Failure.NoCorrespondingPdfArtFiles
        }
    }

    companion object {
        const val MIME_TYPE_PDF = "application/pdf"
    }
}
