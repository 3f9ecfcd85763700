package ru.calvovel.android.downloader.book

import com.artifex.mupdf.fitz.Document
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.IOException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.security.AESUtils
import ru.calvovel.android.core.security.exception.CryptoException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.secrets.EncryptedFileUtils
import ru.calvovel.android.webtoon.domain.model.DownloadedWebtoonImageDomain

object LTBookDownloadManager : PurchaseListener, DownloaderService.Listener, KoinComponent {

    internal suspend fun onDownloadCompletedForWebtoon(
        book: MiniBookDomain,
        task: DownloadTask,
        downloadItem: DownloadItem,
        artsWrapper: MutableMap<Long, DownloadItem>,
    ) {
        logger.i("logs4support::", " File ${downloadItem.chapterId} for book ${book.hubId} downloaded. Parsing data")
        val srcPath = File(task.fullPath).absolutePath
        // Collapses doubled separators left when the task path is built by joining parts, so the
        // later file name lookup sees one canonical form. For example "a//b/c" becomes "a/b/c".
        val newPath = if (srcPath.contains("//")) srcPath.replace("//", "/") else srcPath
        val unifiedPath = getCorrectFileNameScenario.invoke(book, newPath)
        val file = File(unifiedPath)
        try {
            val tmpFile = File("${unifiedPath}_tmp")
            // The plain download is moved aside so the encrypted output can be written under the
            // original name. The later insert and save steps keep using that name.
            file.renameTo(tmpFile)
            EncryptedFileUtils.encryptFile(
                tmpFile,
                file,
                logger
            )
            // The unencrypted copy is removed only after encryption succeeds. If encryption
            // throws, this line is skipped and the temporary file is left on disk.
            tmpFile.delete()
        } catch (e: IOException) {
            logger.i(
                "logs4support::", "File File ${downloadItem.chapterId} parsing error for book ${book.hubId}. Deleting downloaded data."
            )
            logger.e(e, e.message.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey(
                "non_fatal_priority",
                "error"
            )
            FirebaseCrashlytics.getInstance()
                .recordException(
                    IOException("Error saving file", e)
                )
            logger.i("deleteBookFiles: BookDownloadManager: downloadComplete ioException")
            logger.i("logs4support::", "Error on parsing book ${book.hubId}. Delete it.")
            // An I/O failure discards every downloaded file of the book. A CryptoException below
            // only reports the failure and keeps the files.
            deleteBookFiles(downloadItem.itemId, false)

            notifyDownloadFail(downloadItem, 16)
        } catch (e: CryptoException) {
            logger.i(
                "logs4support::", "File File ${downloadItem.chapterId} parsing error for book ${book.hubId}. Deleting downloaded data."
            )
            logger.e(e, e.message.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey(
                "non_fatal_priority",
                "error"
            )
            FirebaseCrashlytics.getInstance()
                .recordException(IOException("Error saving file", e))

            notifyDownloadFail(downloadItem, 16)
        }

        // The count is taken after this item's file is processed. Zero means no other items of the
        // same book are still waiting in the wrapper.
        val countWrapper =
            artsWrapper.filter { (_, value) -> value.itemId == book.hubId }.size

        // An item without a chapter id is never recorded as a webtoon image. The chapter number
        // defaults to 0 when it is missing.
        downloadItem.chapterId?.let {
            insertWebtoonImageUseCase.invoke(
                DownloadedWebtoonImageDomain(
                    "$it-${downloadItem.chapter}",
                    book.hubId,
                    file.path,
                    downloadItem.chapter ?: 0
                )
            )
        }

        // The book is finished only when none of its items are left in the wrapper
        if (countWrapper == 0) {
            val art = bookRepository.getArtByIdFromDb(book.hubId)
            // The parent webtoon id read from the database is passed on, so a chapter book can be
            // saved against its parent.
            saveDownloadedBook(downloadItem.itemId, null, false, art?.parentWebtoonId?.toLong())

            getAnalyticsTracker().recordSuccess(
                book.hubId,
                downloadItem.isForExport,
                getTotalBookProgressInBytes(book.hubId).second
            )
            downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedForWebtoonClosure3(book))
        }
    }

    internal fun onFragmentDeleted(itemId: Long) {
        logger.i(
            "logs4support::", " onFragmentDeleted bookId: $itemId"
        )

        // Stale delegate references are cleared before the deletion work starts, so later
        // notifications skip listeners that are already gone.
        delegates.removeNulled()

        downloadScope.launch(block = LTBookDownloadManagerOnFragmentDeletedClosure(itemId))
    }

    internal fun prepareToStartDownloadByLink(item: DownloadItem) {
        item.downloadItemInfo?.let { infoDownloadItem ->
            additionalMaterialScope.launch(
                block = LTBookDownloadManagerPrepareToStartDownloadByLinkClosure1x1(item, infoDownloadItem)
            )
        }
    }

    internal suspend fun setPasswordOnPdf(bookId: Long, pdfPath: String) {
        // A failure to obtain the secret is rethrown to the caller unchanged. No retry or cleanup
        // happens in that case.
        when (val password = AESUtils.getSecretPwd()) {
            is Either.Left -> throw password.value
            is Either.Right -> {
                try {
                    Document.setPassword(pdfPath, password.value)
                } catch (e: RuntimeException) {
                    // One more attempt after a short pause
                    delay(400)
                    val exception = runCatching {
                        Document.setPassword(pdfPath, password.value)
                    }.exceptionOrNull()

                    if (exception != null) {
                        FirebaseCrashlytics.getInstance().run {
                            setCustomKey("pdfPath", pdfPath)
                            setCustomKey("bookId", bookId)
                            recordException(exception)
                        }

                        logger.d(
                            "logs4support::",
                            "Error on setting pdf file password. Delete book files."
                        )

                        // When both attempts fail, the book's files are removed, so no PDF without
                        // a password is left behind. The follow-up then runs on the main
                        // dispatcher.
                        deleteBookFiles(bookId, false)

                        withContext(mainDispatcher, LTBookDownloadManagerSetPasswordOnPdfClosure3x1(bookId))
                    }
                }
            }
        }
    }
}
