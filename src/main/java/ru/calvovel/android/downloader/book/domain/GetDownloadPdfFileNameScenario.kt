/*
 * Builds the file name for a downloaded PDF from the cached PDF lookup. It uses the first matching
 * art file's name, else the chapter number, else the book title. Each is followed by .pdf and an
 * optional _tmp postfix.
 */
package ru.calvovel.android.downloader.book.domain

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import java.util.Locale

class GetDownloadPdfFileNameScenario(
    private val getCorrespondingPdfArtFilesScenario: GetCorrespondingPdfArtFilesScenario,
    private val logger: Logger
) {
    suspend operator fun invoke(
        chapter: Int,
        withoutPostfix: Boolean,
        bookInfo: BookInfoDomain
    ): String {
        logger.d("Generating filepath for PDF book....")
        // With withoutPostfix false, chapter 3 with no matching art files yields "3.pdf_tmp"; with
        // true, it yields "3.pdf".
        val postfix = if (!withoutPostfix) "_tmp" else ""

        val bookId = bookInfo.hubId

        val correspondingPdf = getCorrespondingPdfArtFilesScenario(
            bookId,
            RequestDataStrategy.FORCE_CACHE
        )

        // Any failure other than NoCorrespondingPdfArtFiles falls through to the title-based name.
        val artName: String = when (correspondingPdf) {
            is GetCorrespondingPdfArtFilesScenario.Result.Success -> {
                correspondingPdf.correspondingPdfArtFileList.first().fileName + ".pdf" + postfix
            }

            is GetCorrespondingPdfArtFilesScenario.Result.Failure.NoCorrespondingPdfArtFiles -> {
                chapter.toString() + ".pdf" + postfix
            }

            else -> {
                logger.d(
                    String.format(
                        Locale.getDefault(),
                        "Has no bookmedia for pdf %d chapter %d",
                        bookId,
                        chapter
                    )
                )
                // Spaces become underscores, so "My Book" gives "My_Book.pdf" plus the postfix.
                bookInfo.title.replace(' ', '_') + ".pdf" + postfix
            }
        }
        return artName
    }
}
