package ru.calvovel.android.downloader.book

import java.io.File
import java.sql.SQLException
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType

// This file shows part 6 of 9 of the LTBookDownloadManager object. It covers creating the
// download item lists for chapters and webtoon links, cancelling text book and additional material
// downloads, clearing downloaded books, checking updated books and deleting book files.
// Members used here and declared in other parts:
//   @JvmOverloads fun cancelDownload(bookId: Long, isAnyAudio: Boolean? = null)
//   fun deleteBookFiles2(manager: LTBookDownloadManager, bookId: Long, notify: Boolean, updateDownloadState: Boolean)
//   fun getAnalyticsTracker(): BookDownloadAnalyticsTracker
//   fun getAudioDownloadStateRepository(): AudioDownloadStateRepository
//   fun getDownloadedBookIdsRepository(): DownloadedBookIdsRepository
//   val logger: Logger
//   fun notifyDownloadCancelled(bookId: Long, isCancelled: Boolean)
//   fun notifyForExportFailDownload(bookId: Long, errorCode: Int, cause: Throwable?)
//   fun removeBookFiles(domain: BookInfoDomain, filter: (DownloadItem) -> Boolean): Boolean
//   suspend fun getDownloadedBookIds(): List<Long>
//   fun deleteBooksBySubscription(sourceType: String)
//   interface Delegate
//   interface DownloadMediaDelegate
object LTBookDownloadManager : PurchaseListener, DownloaderService.Listener, KoinComponent {
    suspend fun createDownloadItemList(
        bookInfo: BookInfoDomain,
        forExport: Boolean,
        updateDownloadedBook: Boolean,
        artFilesWrapper: ArtFileListWrapper?,
    ): Either<GetNotDownloadedChapterFailure, List<DownloadItem>> {
        return when {
            // Webtoon chapters are split into one item per page, while other books get a single
            // item for the chapter.
            bookInfo.isWebtoonChapter -> {
                createWebtoonLinkDownloadItemList(
                    bookInfo = bookInfo,
                    forExport = forExport,
                    updateDownloadedBook = updateDownloadedBook,
                    artFilesWrapper = artFilesWrapper
                )
            }

            else -> {
                // A null wrapper and a null result from the use case both end in the same "NULL"
                // failure.
                when (val artFilesInfo = artFilesWrapper?.let {
                    artFileInfoUseCase.value.invoke(
                        bookInfo,
                        artFilesWrapper
                    )
                }
                ) {
                    null -> {
                        return Either.Left(GetNotDownloadedChapterFailure("Art files is NULL!"))
                    }
                    else -> {
                        val chapterFile = artFilesInfo.artFile
                        logger.d("downloadBookFull download next chapter ${chapterFile.chapterIndex}")
                        val downloadItemFound = downloadItems.values.find { item ->
                            item.itemId == bookInfo.hubId && item.chapter == chapterFile.chapterIndex
                        }
                        // A download item for this book and chapter is already queued, so an empty
                        // list is returned and the same chapter is never queued twice.
                        if (downloadItemFound != null) return Either.Right(emptyList())
                        val onlyTrialAvailableForFb3 = artFilesInfo.isOnlyTrialAvailableForFb3
                        return Either.Right(
                            createDownloadItem(
                                bookInfo = bookInfo,
                                forExport = forExport,
                                updateDownloadedBook = updateDownloadedBook,
                                artFileDomainModel = chapterFile,
                                onlyTrialAvailableForFb3 = onlyTrialAvailableForFb3,
                            )
                        )
                    }
                }
            }
        }
    }

    private fun createDownloadItem(
        bookInfo: BookInfoDomain,
        forExport: Boolean,
        updateDownloadedBook: Boolean,
        artFileDomainModel: ArtFileDomainModel,
        onlyTrialAvailableForFb3: Boolean,
    ): List<DownloadItem> {
        logger.d("createDownloadItem itemId ${bookInfo.hubId}, chapter ${artFileDomainModel.chapterIndex}")
        return when (val artTypeForLink = ArtTypeForLinkDomain.create(bookInfo, forExport)) {
            // An unresolvable link type is reported as a non-fatal and yields no items instead of
            // throwing.
            null -> {
                sendNonFatalUseCase.value.invoke(
                    NonFatal.InvalidArtFileLink(
                        bookInfo.hubId,
                        NonFatal.InvalidArtFileLink.Source.INVALID_ART_TYPE_FOR_CREATE_DOWNLOAD_ITEM
                    )
                )
                emptyList()
            }
            // Webtoon chapters must go through createWebtoonLinkDownloadItemList.
            // createDownloadItemList sends them there before this point is reached.
            ArtTypeForLinkDomain.WEBTOON_CHAPTER -> throw IllegalStateException("Illegal webtoon download call!")
            else -> {
                // An FB3 file counts as trial when only the trial is available for FB3
                val isTrial = artFileDomainModel.fileType.isTrial ||
                    artFileDomainModel.fileType == ArtFileTypeDomainModel.LOCAL_TYPE_FB3_FOR_LINK && onlyTrialAvailableForFb3
                listOf(
                    DownloadItem(
                        idGenerator.next,
                        DownloadItem.getDownloadSourceType(bookInfo),
                        bookInfo.hubId,
                        forExport,
                        updateDownloadedBook,
                        artFileDomainModel.chapterIndex,
                        info = DownloadItem.DownloadItemInfo(
                            bookInfo,
                            artFileDomainModel.id,
                            isTrial,
                            artTypeForLink,
                        ),
                    )
                )
            }
        }
    }

    fun cancelDownloadTextBookOrAdditionalMaterial(bookId: Long) {
        isInitialized = false
        logger.i("logs4support::", " Book $bookId download canceled.")
        val itemsToRemove = downloadItems.values.filter { it.itemId == bookId }
        val itemsToCancel = itemsToRemove.map { it.downloadTaskId }
        // The downloader is only asked to cancel while the manager is active. Items that have no
        // task id yet are skipped, but they are still removed from downloadItems below.
        if (active && itemsToCancel.isNotEmpty()) {
            itemsToCancel.filterNotNull().forEach {
                downloaderService?.cancelDownload(it)
            }
        }
        // The book stops being counted as downloading even when no items matched.
        downloadingBookIds.remove(bookId)
        if (itemsToRemove.isNotEmpty()) {
            for (item in itemsToRemove) {
                downloadItems.remove(item.id)
                if (item.sourceType != DownloadSourceType.ADDITIONAL_MATERIAL) {
                    val chapterId = item.chapter
                    val isAudio = item.sourceType == DownloadSourceType.AUDIO
                    if (!isAudio) {
                        logger.i("deleteBookFiles: DownloadManager: cancelBookDownload")
                        // Text files are deleted without a notification. The cancel notification
                        // is sent separately below, unless the item is for export.
                        deleteBookFiles(bookId, false)
                    }
                    if (!item.isForExport) {
                        chapterId?.let {
                            logger.d("onChapterDownloadCancelled bookId: $bookId, chapter: $it")
                            // Null delegates are dropped before the cancel callback is launched,
                            // so the callback only sees live delegates.
                            delegates.removeNulled()
                            downloadScope.launch(
                                block = LTBookDownloadManagerOnChapterDownloadCancelledClosure(bookId, it)
                            )
                        }
                        logger.i("logs4support::", "Downloading for book $bookId was cancelled")
                        notifyDownloadCancelled(bookId, true)
                    } else {
                        // Export downloads report a failure with code 24 instead of a
                        // cancellation, so export listeners get their own signal.
                        notifyForExportFailDownload(item.itemId, 24, null)
                    }
                } else {
                    // Additional materials skip file deletion and cancel notices here. Their
                    // cancellation runs in its own scope.
                    additionalMaterialScope.launch(
                        block = LTBookDownloadManagerCancelAdditionalMaterialDownloadClosure(item)
                    )
                }
            }
        }
    }

    @Throws(SQLException::class)
    fun checkUpdatedBookDownload(book: BookInfoDomain) {
        // A book that is still downloading is left alone, so its files are not replaced halfway
        // through.
        if (!downloadingBookIds.contains(book.hubId)) {
            val externalFilesDir = CoreDependencyStorage.coreDependency.context.getExternalFilesDir(null)
            val path = externalFilesDir.toString() + "/books/" + book.hubId
            // An updated copy sits next to the book as "<path>-updated" and takes the book's place
            // only once found.
            val updatedBookFile = File("$path-updated")
            if (updatedBookFile.exists()) {
                logger.i(
                    "logs4support::",
                    "New version of draft ${book.hubId} found. Delete old version and paste there updated version"
                )
                // The old files must be removed first. The rename happens only if that removal
                // succeeds, so a failed removal leaves both versions on disk.
                val success = removeBookFiles(book) { item ->
                    book.hubId == item.itemId
                }
                if (success)
                    updatedBookFile.renameTo(File(path))
                else
                    logger.e("Error while removing old files of updated book")
            }
        }
    }

    suspend fun clearAllDownloadedBooks() {
        // The ids are read once, before any deletion, so deleting while iterating does not change
        // the list being walked.
        val downloadedBooks = getDownloadedBookIds()
        for (bookId in downloadedBooks) {
            // The download state is updated but no notification is sent for each book, which
            // avoids a notification per book during a bulk clear.
            deleteBookFilesWithNotify(bookId, true, false)
        }
        // Books kept by subscription are removed separately, for every subscription source.
        deleteBooksBySubscription("any")
        getDownloadedBookIdsRepository().clearInMemoryCache()
        // Listeners and cached state are cleared only after all files are gone, so the deletions
        // above still reach the old listeners.
        listeners.clear()
        getAudioDownloadStateRepository().clearCompleteDownloadBookIds()
    }

    suspend fun createWebtoonLinkDownloadItemList(
        bookInfo: BookInfoDomain,
        forExport: Boolean,
        updateDownloadedBook: Boolean,
        artFilesWrapper: ArtFileListWrapper?,
    ): Either<GetNotDownloadedChapterFailure, List<DownloadItem>> {
        // Only the first not-downloaded chapter is used. A Left result or an empty list both give
        // the "EMPTY" failure.
        return artFilesWrapper?.let { artFiles ->
            val chapterIndexToDownload = getNotDownloadedWebtoonChapterIndicesUseCase.value.invoke(
                bookInfo,
                artFiles,
            ) { firstNotDownloadedWebtoonChapters ->
                firstNotDownloadedWebtoonChapters.first()
            }
                .rightOrNull()
                ?.firstOrNull()
                ?: return@createWebtoonLinkDownloadItemList Either.Left(
                    GetNotDownloadedChapterFailure(
                        "Art files is EMPTY!"
                    )
                )

            val webtoonChapter =
                artFiles.getWebtoonChapterFileByChapterIndex(chapterIndexToDownload)
                    ?: return@createWebtoonLinkDownloadItemList Either.Left(
                        GetNotDownloadedChapterFailure(
                            "Art files is NULL!"
                        )
                    )

            // A page count that is null, zero or negative is treated as an empty chapter and gives
            // a failure instead of an empty item list.
            val pagesCount = webtoonChapter.pages?.takeIf { it > 0 } ?: return@createWebtoonLinkDownloadItemList Either.Left(
                GetNotDownloadedChapterFailure(
                    "Art files is EMPTY!"
                )
            )
            val isTrial = webtoonChapter.fileType.isTrial

            val artFileId = webtoonChapter.id
            val artTypeForLink = ArtTypeForLinkDomain.WEBTOON_CHAPTER

            val manifest = when (val manifestResult =
                artFilesManifestUseCase.value.invoke(
                    bookId = bookInfo.hubId,
                    fileId = artFileId,
                    isTrial = isTrial,
                    artFileType = artTypeForLink,
                )) {
                is Either.Left -> {
                    // A manifest fetch failure is recorded for analytics before it is turned into
                    // the "NULL" failure.
                    getAnalyticsTracker().recordLinkFetchFailure(
                        bookId = bookInfo.hubId,
                        forExport = forExport,
                        failure = manifestResult.value,
                    )
                    null
                }
                is Either.Right -> manifestResult.value
            }
                ?: return@createWebtoonLinkDownloadItemList Either.Left(
                    GetNotDownloadedChapterFailure(
                        "Art files is NULL!"
                    )
                )

            // The fetch phase duration is recorded only when a manifest was obtained.
            getAnalyticsTracker().recordLinkFetchPhase(
                bookId = bookInfo.hubId,
                forExport = forExport,
                duration = manifest.requestDurationMs,
            )

            // Pages are numbered from zero up to, but not including, pagesCount. Each page's
            // manifest entry is looked up by "<artFileId>-<imageIndex>". For example, file 42 with
            // 3 pages uses the keys 42-0, 42-1 and 42-2. A page with no manifest entry still gets
            // an item, but with an empty filename.
            val webtoonDownloadItems = (0..<pagesCount).map { imageIndex ->
                val item = manifest["$artFileId-$imageIndex"]
                val filenameWithoutSuffix = item?.filename.orEmpty()

                val downloadItemId = idGenerator.next
                val downloadSourceType = DownloadSourceType.WEBTOON_CHAPTER
                val itemId = bookInfo.hubId
                // Each webtoon item stores the page index as its chapter. The real chapter index
                // goes into a separate argument, and the art file id is the group.
                val chapter = imageIndex
                val group = artFileId
                val itemInfo = DownloadItem.DownloadItemInfo(
                    book = bookInfo,
                    artFileId = artFileId,
                    isTrial = isTrial,
                    artTypeForLink = artTypeForLink,
                    filenameWithoutSuffix = filenameWithoutSuffix,
                )

                DownloadItem(
                    downloadItemId,
                    downloadSourceType,
                    itemId,
                    forExport,
                    updateDownloadedBook,
                    chapter,
                    group,
                    chapterIndexToDownload,
                    info = itemInfo,
                )
            }
            Either.Right(webtoonDownloadItems)
        } ?: return Either.Left(
            GetNotDownloadedChapterFailure(
                "Art files is NULL!"
            )
        )
    }


    fun deleteBookFiles(bookId: Long, notify: Boolean) {
        // This variant always updates the download state. Only the notification can be chosen.
        deleteBookFiles2(this, bookId, notify, true)
    }

    /**
     * The argument order differs from deleteBookFiles2, where notify comes before
     * updateDownloadState.
     */
    fun deleteBookFilesWithNotify(bookId: Long, updateDownloadState: Boolean, notify: Boolean) {
        deleteBookFiles2(this, bookId, notify, updateDownloadState)
    }

}
