package ru.calvovel.android.downloader.book

import android.net.Uri
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.FileUtils
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.generators.LtBookPathGenerator

class LTBookDownloadManager : PurchaseListener, KoinComponent, DownloaderService.Listener {

    @Deprecated("Use deleteBookFragmentFilesSuspend instead")
    fun deleteBookFragmentFilesBg(bookId: Long) {
        additionalMaterialScope.launch(block = LTBookDownloadManagerDeleteBookFragmentFilesBgClosure(bookId))
    }

    suspend fun deleteBookFragmentFilesSuspend(bookId: Long) {
        val bookDomain = withContext(
            ioDispatcher,
            LTBookDownloadManagerDeleteBookFragmentFilesSuspendBookWithDrmClosure(bookId)
        )
        deleteBookFragmentFiles(bookDomain, bookId, false)
    }

    /**
     * Deletes the books downloaded by subscription.
     * @param sourceType The type of books to delete. Accepted values are "text", "audio", or "any".
     */
    fun deleteBooksBySubscription(sourceType: String) {
        // Any sourceType other than "text", "audio" or "any" matches neither branch and does
        // nothing.
        if ("text" == sourceType || "any" == sourceType) {
            // Delete the SUBSCR directory from the external files directory
            val externalDirectory = File(
                CoreDependencyStorage.coreDependency.context.getExternalFilesDir(null),
                "/books/SUBSCR"
            )
            if (externalDirectory.exists()) {
                logger.i(
                    "logs4support::",
                    "Delete all books by subscription. Reason: Logout or user has no more subscription",
                )
                // Delete the directory and its content
                val directoryToDelete =
                    File("${CoreDependencyStorage.coreDependency.context.filesDir.absoluteFile}//books/SUBSCR")
                // The internal-storage copy is deleted only when the external SUBSCR folder
                // exists; if only the internal one is present, neither folder nor registry is
                // touched.
                FileUtils.deleteFolder(directoryToDelete)
                FileUtils.deleteFolder(externalDirectory)
                // Remove subscription books from downloaded registry
                additionalMaterialScope.launch(
                    block = LTBookDownloadManagerRemoveSubscriptionBooksFromDownloadedRegistryClosure(
                        TYPE_SUBSCRIPTION_BOOKS
                    )
                )
            }
        }
        if ("audio" == sourceType || "any" == sourceType) {
            // Delete audiobooks downloaded by subscription
            additionalMaterialScope.launch(
                block = LTBookDownloadManagerDeleteAudioBooksBySubscriptionClosure(TYPE_SUBSCRIPTION_BOOKS)
            )
        }
    }

    fun directoryForBook(book: BookInfoDomain): String? = pathGenerator.getEBookFilePath(book, false)

    fun directoryForCustomEpub(id: Long, copy: Boolean): String = pathGenerator.getCustomEpubPath(id, copy)

    fun downloadAdditionalMaterials(additionalMaterial: AdditionalMaterial, uri: Uri) {
        // A material already in downloadItems with the same mediaId starts nothing and notifies no
        // delegate, so repeated calls do not duplicate work.
        val downloadAlready = downloadItems.values.find { it.itemId == additionalMaterial.mediaId }

        if (downloadAlready == null) {
            additionalMaterialScope.launch(
                block = LTBookDownloadManagerDownloadAdditionalMaterialsClosure2(additionalMaterial, uri)
            )
            val otherDelegates = mediaDelegates
            val fileNameWithoutExtension = additionalMaterial.fileNameWithoutExtension
            val mediaId = additionalMaterial.mediaId
            // Delegates that have been released are dropped before the rest are told the media
            // download has started.
            otherDelegates.removeNulled()
            otherDelegates.forAllDo { it.onMediaStarted(fileNameWithoutExtension, mediaId) }
        }
    }

    fun downloadBook(bookId: Long, sourceInternal: SourceInternal) {
        downloadScope.launch(block = LTBookDownloadManagerDownloadBookClosure(bookId, sourceInternal))
    }

    fun downloadBookForExport(bookId: Long, sourceInternal: SourceInternal) {
        logger.i("logs4support::", "Download book for export $bookId")
        downloadBookInternal(bookId, true, sourceInternal, false)
    }

    fun downloadBookForUpdated(bookId: Long, addedString: String?, sourceInternal: SourceInternal) {
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerDownloadBookForUpdatedClosure(addedString, bookId, sourceInternal)
        )
    }

    /**
     * Checks in order the ids being started, active download items, then the audio download state;
     * the first hit returns true.
     */
    fun downloadInProgressForBook(bookId: Long): Boolean {
        return if (downloadingBookIds.contains(bookId)) {
            true
        } else {
            if (downloadItems.values.any { it.itemId == bookId }) {
                return true
            }
            getAudioDownloadStateRepository().isBookDownloading(bookId)
        }
    }

    fun removeBookFiles(bookInfo: BookInfoDomain, predicate: (DownloadItem) -> Boolean): Boolean {
        // Any matching in-progress item cancels the download for the book's hubId, not for the
        // item matched by the predicate.
        downloadItems.values.firstOrNull(predicate)?.let {
            cancelDownloadTextBookOrAdditionalMaterial(bookInfo.hubId)
        }

        // A zero hubId returns false before any file or preference is touched, though the cancel
        // above has already run.
        if (bookInfo.hubId == 0L) {
            return false
        }

        val path = directoryForBook(bookInfo)
        // Throws if the path generator returns null for this book; getDownloadedFileSize instead
        // returns null in that case.
        val downloadedFile = File(path!!)
        if (downloadedFile.exists()) {
            FileUtils.deleteFolder(downloadedFile)
        }

        // The preference is rewritten only when the id was recorded, keeping the persisted set
        // equal to the in-memory one.
        if (downloadedSubscriptionBooks.contains(bookInfo.hubId)) {
            downloadedSubscriptionBooks.remove(bookInfo.hubId)
            val p = LTPreferences.getInstance()
            p.putLongSet("PREF_DOWNLOADED_SUBSCR_BOOKS", downloadedSubscriptionBooks)
        }

        return true
    }

    suspend fun deleteBookFragmentFiles(bookDomain: BookInfoDomain?, bookId: Long, deleteAudio: Boolean) {
        logger.i("Delete fragment book files $bookId")
        // Only a whole-book text download (chapter -1) for this id is cancelled here; chapter
        // downloads of the same id keep running.
        downloadItems.values.find { it.itemId == bookId && it.chapter == -1 }?.let {
            cancelDownloadTextBookOrAdditionalMaterial(bookId)
        }
        if (deleteAudio) {
            additionalMaterialScope.launch(block = LTBookDownloadManagerDeleteBookFragmentFilesClosure3(bookId))
        }

        // A caller-supplied book skips the database read on the IO dispatcher; a null book with no
        // database row ends the method after the cancel and the optional audio cleanup.
        val book = bookDomain
            ?: withContext(ioDispatcher, LTBookDownloadManagerGetBookDomainClosure2(bookId))
        if (book == null) {
            logger.d("There is no book in database for deleting book fragments. Book id $bookId")
            return
        }

        if (book.isAnyAudio()) {
            additionalMaterialScope.launch(block = LTBookDownloadManagerDeleteBookFragmentFilesClosure4(bookId))
        } else {
            val bookFolder = getDirectoryForFragmentBook(bookId)
            // not owned, but available by subscription
            val isSubscriptionBook = !book.isMine() && book.availBySubscr == 1

            // DRM, subscription-only and library-issued books also have an unpacked encrypted
            // folder, so it is removed before the fragment folder itself.
            if (book.classifier.hasDrm() || isSubscriptionBook || book.isIssuedFromLibrary()) {
                val folderForUnpackedBook = getDownloadDependencyProvider().getBookPathEncrypted(
                    CoreDependencyStorage.coreDependency.context,
                    book.hubId,
                    book.availBySubscr == 1
                )
                FileUtils.renameAndDeleteFolder(File(folderForUnpackedBook))
            }
            FileUtils.renameAndDeleteFolder(File(bookFolder))
        }
    }

    fun getDirectoryForFragmentBook(hubId: Long): String = pathGenerator.getFragmentDirectory(hubId)

    /**
     * Ids may repeat, for example several chapters of one webtoon, or a book present in both audio
     * lists; no deduplication is done.
     */
    suspend fun getDownloadedBookIds(): List<Long> {
        // webtoon chapters are reported by their parent webtoon id
        val ids = getDownloadedBookIdsRepository().getFromInMemoryCache()
            .map { it.parentWebtoonId ?: it.artId }
            .toList()
        return ids + getAudioDownloadStateRepository().completeDownloadBookIds +
            getAudioDownloadStateRepository().partiallyDownloadedBooksIds
    }

    fun getDownloadedFileSize(book: BookInfoDomain): Long? {
        val path = directoryForBook(book) ?: return null
        val downloadedFile = File(path)

        return if (downloadedFile.exists()) {
            // Returns the size of the path entry itself; for a directory this is not the total of
            // its contents.
            downloadedFile.length()
        } else {
            null
        }
    }

    fun getFb2PathOldWay(book: BookInfoDomain) =
        "${pathGenerator.getEBookFilePath(book, false)}${File.separator}${book.hubId}.fb2.tmp"

    suspend fun getPathForBook(
        bookInfo: BookInfoDomain,
        forceFb3: Boolean
    ): String {
        val bookDefaultPath = pathGenerator.getEBookFilePath(
            bookInfo,
            false
        )

        // PDFs take their name from the PDF scenario with arguments 1 and true; every other format
        // uses the path generator, where forceFb3 applies.
        val fileName = if (!bookInfo.classifier.isPdf()) {
            pathGenerator.getEBookFileName(bookInfo, false, forceFb3)
        } else {
            pdfFileNameScenario.invoke(1, true, bookInfo)
        }
        return "$bookDefaultPath${File.separator}$fileName"
    }

    companion object {
        private const val TYPE_SUBSCRIPTION_BOOKS = 2

        var downloaderService: DownloaderService? = null
        var isInitialized = false

        /**
         * Shared across all instances because it lives in the companion; keyed by Long and
         * searched by itemId rather than by key in this file.
         */
        internal val downloadItems = ConcurrentHashMap<Long, DownloadItem>()
        private val exportDelegates = DelegatesHolder<DownloadForExportDelegate>()
        private val mediaDelegates = DelegatesHolder<DownloadMediaDelegate>()

        private val downloadedSubscriptionBooks = CopyOnWriteArraySet<Long>()
        private val downloadingBookIds = ConcurrentHashMap.newKeySet<Long>()
        private val logger: Logger by lazy {
            KoinJavaComponent.get(Logger::class.java, null) { parametersOf(LTBookDownloadManager::class.java) }
        }
        private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        /**
         * Both scopes run on the IO dispatcher with no job parent, so launched work is never
         * cancelled with this object.
         */
        private val downloadScope = CoroutineScope(ioDispatcher)
        private val additionalMaterialScope = CoroutineScope(ioDispatcher)
        private val nextDownloadChooser = NextDownloadChooser()
        private val pathGenerator = LtBookPathGenerator()
        private val pdfFileNameScenario by lazy { GetDownloadPdfFileNameScenario() }
    }
}
