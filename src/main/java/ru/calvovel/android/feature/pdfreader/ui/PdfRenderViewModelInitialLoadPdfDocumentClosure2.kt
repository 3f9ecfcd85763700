/*
 * Opens the PDF for the view model and then starts the reader. A user custom book is opened
 * through its parsed Uri and any other book from the local file. If opening fails, the file is
 * decrypted and opened once more, and a second failure is rethrown. With a document in place it
 * sends StartPdfReader, then CurrentPageChanged at the restored position, then starts bookmark
 * sync.
 */
package ru.calvovel.android.feature.pdfreader.ui

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg

class PdfRenderViewModelInitialLoadPdfDocumentClosure2(
    private val model: PdfRenderViewModel,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pdfFile = File(path)

        // The receiver is the view model, so logger, pdfPath and createDocument in this block
        // refer to it.
        model.document = model.runCatching {
            logger.d("pdf_reader", "Try open Pdf document")
            if (pdfBookData.isUserCustomBook) {
                val customUri = Uri.parse(path)
                pdfPath = getFileNameFromUri(customUri)
                createDocumentFromUri(customUri)
            } else {
                if (!pdfFile.exists()) {
                    logger.e("pdf_reader", "File does not exist: $path")
                    throw IllegalArgumentException("File does not exist: $path")
                }
                createDocument(pdfFile)
            }
        }.recoverCatching {
            // Decrypt the file and try opening it again
            model.logger.e(it, "pdf_reader", "Error open Pdf document")
            model.decryptCustomEncryptionUseCase(pdfFile)
            yield()
            model.logger.d("pdf_reader", "Try open Pdf document after decrypt")
            model.createDocument(pdfFile)
        }.getOrThrow()

        val document = model.document
        // A null result closes the reader rather than starting it.
        if (document == null) {
            model.sendMsg(PdfReaderMsg.ClosePdfReader())
            return
        }
        val pagesCount = document.countPages()
        // A position under the "position" key of the saved state wins over the book's stored one:
        // saved 12 and stored 5 gives 12.
        val savedPosition = model.savedStateHandle.get<Int>("position") ?: model.pdfBookData.currentPosition

        // For a custom book the data sent carries the file name resolved from the Uri as its
        // title.
        model.sendMsg(
            PdfReaderMsg.StartPdfReader(
                model.pdfBookData.bookId,
                pagesCount,
                if (model.pdfBookData.isUserCustomBook) model.pdfBookData.copy(bookTitle = model.pdfPath.toString()) else model.pdfBookData
            )
        )
        model.sendMsg(PdfReaderMsg.CurrentPageChanged(savedPosition, document, true))
        model.startBookmarkSync()
    }
}
