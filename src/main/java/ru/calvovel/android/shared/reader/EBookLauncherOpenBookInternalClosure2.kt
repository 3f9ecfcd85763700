/*
 * Opens a book given its id, acting as a suspend function value that is invoked with a
 * CoroutineScope and reads every dependency from the launcher. It first checks the environment and
 * loads the book card. It then handles a stale local copy, file-location fallbacks, library expiry
 * and access rights. Finally it picks a reader by book kind: webtoon, FB or native EPUB as a JSON
 * ReaderBook, plain EPUB externally, or PDF. Every step runs in order, and each failure logs,
 * reports and returns early, so nothing after it runs.
 */
package ru.calvovel.android.shared.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.isBookAvailableForFreeReading
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.models.reader.toJsonString
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.shared.reader.models.OpenBookMainData
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import java.io.File
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Body of [EBookLauncher]'s book opening: resolves the book, its local files and access rights
 * and then opens the matching reader.
 */
internal class EBookLauncherOpenBookInternalClosure2(
    private val launcher: EBookLauncher,
    private val bookId: Long,
    private val openFrom: String?,
    private val webtoonChapterIdToRead: Long?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The activity captured here is reused later for dialogs, strings and the UI closures, even
     * though later steps ask the provider again for the current activity.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = launcher.currentActivityProvider.provide()
        launcher.logger.i(
            "logs4support::",
            "Open book $bookId attempt."
        )
        // With no activity the splash check cannot be made, so only showError reports the failure
        // and the main app is not started.
        if (activity == null) {
            launcher.logBookError("No activity", bookId = bookId)
            launcher.showError(R.string.reader_error_book_loading, NullPointerException("Error activity is null"))
            return
        }

        val isSplashActivity = launcher.ebookDependencyProvider.isSplashActivity(activity)

        // A stored flag that defaults to false; when it is set, no reader is attempted and a
        // dialog is posted through runOnUiThread so it is shown on the UI thread.
        if (launcher.preferences.getBoolean("ru.calvovel.android.reader.ReaderActivity.NoNativeLibrary", false)) {
            launcher.logBookError("no .so library found", bookId = bookId)
            if (isSplashActivity) {
                launcher.runMainAppOnFailStartInstantReader()
            }
            val provider = launcher.ebookDependencyProvider
            activity.runOnUiThread { provider.showDialogReaderNotFound() }
            return
        }

        // runCatching turns any failure of the lookup into null, so a network error and a missing
        // record both end in the "no book in DB" branch below.
        val result = runCatching {
            launcher.getDetailedCardBookInfoUseCase.invoke(bookId, RequestDataStrategy.CACHE_OR_NETWORK)
        }.getOrNull()

        // Null when no chapter id was passed; unlike the book lookup this call is not wrapped, so
        // an exception here ends invoke.
        val webtoonChapter = webtoonChapterIdToRead?.let {
            launcher.getDetailedCardBookInfoUseCase.invoke(it, RequestDataStrategy.CACHE_OR_NETWORK)
        }

        launcher.logger.d(result.toString())

        // May be null when nothing is stored locally; later uses fall back, for example encryption
        // defaults to true.
        val downloadedBook = launcher.getDownloadedBookIdsInfoUseCase.invoke(bookId)
        launcher.logger.d(downloadedBook.toString())

        if (result == null) {
            val exception = NullPointerException("Error open book: no book in DB")
            launcher.firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
            launcher.firebaseCrashlytics.recordException(exception)
            launcher.logBookError("Error open book: no book in DB", bookId = bookId)
            launcher.showError(R.string.reader_error_book_loading, exception)
            if (isSplashActivity) {
                launcher.runMainAppOnFailStartInstantReader()
            }
            return
        }

        // A newer version exists on the server: download it instead of opening the local copy
        val addedString = result.addedString
        if (addedString != null) {
            // A redownload happens only when both dates are known and differ: local "A" with
            // server "B" downloads and navigates away, while a null local addedDate opens the
            // existing copy.
            if (downloadedBook?.addedDate != null && downloadedBook.addedDate != addedString) {
                launcher.logger.i(
                    "logs4support::",
                    "User has outdated version for $bookId. Download book on opening"
                )
                launcher.bookDownloadManager.downloadBookForUpdated(bookId, addedString, SourceInternal.Unknown)
                // rightOrNull yields null for a failed settings read, and the theme then falls
                // back to "light".
                val readerSettings = launcher.getUserSettingsUseCase.invoke().rightOrNull()
                val theme = readerSettings?.theme ?: "light"
                launcher.downloadNewFileScreenNavigator.invoke(bookId, theme)
                return
            }
        }

        // Tracking starts here, so every failure return below also calls
        // removeAllTrackPrepareBook; the returns above happen before tracking begins.
        launcher.startTrackPrepareBook()
        val classifier = result.classifier
        launcher.logger.d("Classifier - $classifier")

        val isFree = result.isBookAvailableForFreeReading(launcher.getAppConfiguration())
        launcher.logger.d("isBookAvailableForFreeReading - $isFree")
        val postponedBookList = launcher.bookListManager.getPostponedBookList()
        // The free book is handed to postponeBookScenario only when it is not already in the
        // postponed list, which keeps that list free of duplicates.
        if (isFree && !postponedBookList.containsBook(result.hubId)) {
            launcher.postponeBookScenario.invoke(result, SourceInternal.Unknown)
        }

        // Any exception from the update check deletes the local files and aborts the open, rather
        // than trying to open a half-updated copy.
        val updateError = runCatching {
            LTBookDownloadManager.checkUpdatedBookDownload(result)
        }.exceptionOrNull()
        if (updateError != null) {
            launcher.logBookError("Error on updating book. Delete book files", updateError, bookId)
            launcher.logger.i("deleteBookFiles: BookHelper: openBook")
            launcher.logger.i(
                "logs4support::",
                "Error on updating file for draft for book $bookId. Delete files."
            )
            LTBookDownloadManager.deleteBookFiles(bookId, true)
            launcher.showError(R.string.reader_error_book_loading, updateError)
            if (isSplashActivity) {
                launcher.runMainAppOnFailStartInstantReader()
            }
            launcher.removeAllTrackPrepareBook()
            return
        }

        // These three steps run before the file check, so they take effect even if the open later
        // fails.
        launcher.restoreLibraryBookFromArchive(result)
        launcher.bookListManager.getMyBookList()
            .updateUsageTime(bookId, launcher.timeProvider.getCurrentTimeWithOffset())
        launcher.needToShowAutoUserDialog(result)
        val bookPath = LTBookDownloadManager.getPathForBook(result, false)
        val bookFile = File(bookPath)
        val pdfPathOldWay = LTBookDownloadManager.getPdfPathOldWay(result)

        // Fall back to the legacy file locations when the book file is missing
        var useOldFb2Way = false
        var fileToOpen = bookFile
        // Fallback only for missing files: PDF switches to the old PDF path, and FB switches to
        // the old FB2 path and sets useOldFb2Way, which later selects the directory via
        // directoryForBook(result, true). Any other classifier keeps bookFile.
        if (!bookFile.exists()) {
            launcher.logParentDirectoryContents(bookFile)
            if (classifier.isPdf()) {
                launcher.logger.i(
                    String.format(
                        Locale.getDefault(),
                        "Pdf file %s not found, folder exists %s. Use old pdf way path generation",
                        bookFile.path,
                        bookFile.parentFile?.exists() == true
                    )
                )
                fileToOpen = File(pdfPathOldWay)
            } else if (classifier.isAnyFb()) {
                launcher.logger.i(
                    String.format(
                        Locale.getDefault(),
                        "FB3 file %s not found, folder exists %s. Use old fb2 way path generation",
                        bookFile.path,
                        bookFile.parentFile?.exists() == true
                    )
                )
                fileToOpen = File(LTBookDownloadManager.getFb2PathOldWay(result))
                useOldFb2Way = true
            }
        }

        // Webtoons skip the file check because they are opened later through openWebtoon, not from
        // this file.
        if (launcher.bookFileDoesNotExist(fileToOpen) && !result.isAnyWebtoon) {
            launcher.logBookError("File not found error", bookId = bookId)
            launcher.logParentDirectoryContents(fileToOpen)
            launcher.handleReaderHasNoFileError(isSplashActivity, result, fileToOpen)
            launcher.removeAllTrackPrepareBook()
            return
        }

        // An open reader activity is finished at this point, before the expiry and subscription
        // checks, so it stays closed even if one of those checks fails.
        launcher.currentActivityProvider.provide()?.let { currentActivity ->
            if (launcher.ebookDependencyProvider.isReaderViewActivity(currentActivity)) {
                currentActivity.finish()
            }
        }

        if (result.isIssuedFromLibrary) {
            // The comparison uses <=, so a book whose validTill equals the current time already
            // counts as expired.
            val validTill = LibraryManager._parseDate(result.validTill)
            if (validTill <= launcher.timeProvider.getCurrentTime()) {
                launcher.logBookError("Library book was expired", bookId = bookId)
                launcher.setBookClosedUseCase.invoke()
                val message = activity.getString(R.string.open_library_expired_book, result.title)
                launcher.showToast(message)
                if (isSplashActivity) {
                    launcher.runMainAppOnFailStartInstantReader()
                }
                launcher.removeAllTrackPrepareBook()
                return
            }
        }

        val fragmentPath = LTBookDownloadManager.getDirectoryForFragmentBook(bookId)
        val fragmentFile = File(fragmentPath)
        // A fragment directory counts as a preview only for a book the user does not own.
        val isFragment = fragmentFile.exists() && !result.isMine
        val subscriptionPath = LTBookDownloadManager.directoryForBook(result)
        val subscriptionFile = File(subscriptionPath)
        OperatorSubscriptionHelper.checkUserForOperatorSubscription(AccountManager.getInstance().user, "text")
        val isAvailableByOperatorSubscription = OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(result)
        // An operator subscription with an existing book directory overrides the fragment:
        // fragment present, not owned, operator access and directory present gives isPreview =
        // false.
        val isPreview = if (isAvailableByOperatorSubscription && subscriptionFile.exists()) false else isFragment
        val isFreeApp = launcher.getAppConfiguration().isReadFree
        val isSubscriptionBook = !isPreview && !result.isMine && !isFreeApp
        // With a loaded chapter this is its negated ownership; otherwise it is true unless the
        // book carries webtoon progress with a last-read chapter id.
        val webtoonChapterIsNotMine = if (webtoonChapter != null) {
            !webtoonChapter.isMine
        } else {
            (result.progress as? Progress.WebtoonProgress)?.lastReadChapterId == null
        }
        val isNotMine = !result.isMine && webtoonChapterIsNotMine
        launcher.logger.d(
            "Open book params: fragmentPath = $fragmentPath, flagFragment = $isPreview" +
                ", pathSubscr = $subscriptionPath, checkMegafonValid = $isAvailableByOperatorSubscription" +
                ", isFreeApp = $isFreeApp, isSubscrBook = $isSubscriptionBook" +
                ", webtoonChapterIsNotMine = $webtoonChapterIsNotMine, isNotMine = $isNotMine"
        )

        // Access is refused only when all four conditions hold, so an owned book, a preview,
        // operator access or a free app each lets the open continue.
        if (!isAvailableByOperatorSubscription && isNotMine && !isPreview && !isFreeApp) {
            launcher.logBookError("Subscription problem", bookId = bookId)
            if (isSplashActivity) {
                launcher.runMainAppOnFailStartInstantReader()
            }
            val provider = launcher.ebookDependencyProvider
            activity.runOnUiThread { provider.showDialogSubscriptionProblem() }
            launcher.removeAllTrackPrepareBook()
            return
        }

        // Analytics are sent only when a source is known, with the same parameters to both
        // trackers; book_type tests isPdf before isAnyWebtoon.
        if (openFrom != null) {
            val trackBookParams = HashMap<String, String>()
            trackBookParams["book_id"] =
                launcher.resolveBookIdForAnalytics(result, webtoonChapterIdToRead, bookId).toString()
            trackBookParams["book_type"] = when {
                result.isPdf -> "pdf"
                result.isAnyWebtoon -> "webtoon_chapter"
                else -> "text"
            }
            trackBookParams["is_preview"] = isPreview.toString()
            trackBookParams["source"] = openFrom
            trackBookParams["is_draft"] = if (result.isDraft) "1" else "0"
            Analytics.appAnalytics.trackEventAsync("reader_open", "reader_open", "", trackBookParams)
            launcher.analyticManager.trackEvent("reader_open", trackBookParams)
        }

        // Opening from the synchronized-book player sends that source with the feedback campaign,
        // and later disables opening the player from the text reader.
        val isProgrammAddedFromPlayer = openFrom == "source_synchrobook_player"
        launcher.startCampaignUseCase.invoke(
            IxreNiaCampaign.ReaderOpen(
                params = if (isProgrammAddedFromPlayer) mapOf("source" to "source_synchrobook_player") else emptyMap()
            )
        )

        launcher.ebookDependencyProvider.updateLatestBooks(bookId)

        // Only isWebtoon routes here; a book for which isAnyWebtoon holds but isWebtoon does not
        // continues to the classifier branches below.
        if (result.isWebtoon) {
            launcher.openWebtoon(result, webtoonChapterIdToRead)
            return
        }

        if (classifier.isAnyFb() || classifier.isNativeEpub()) {
            val position = launcher.getBookPositionFromLocalUseCase.invoke(bookId)
            // With no saved position the reader starts at the cover pointer from the core
            // dependencies.
            val pointer = position?.pointer
                ?: CoreDependencyStorage.coreDependency.coreDependencyProvider.coverPointer
            // Ads show only for a book that is free to read, not marked ad-free, and not covered
            // by an operator subscription.
            val showAds = result.isBookAvailableForFreeReading(launcher.getAppConfiguration()) &&
                !launcher.isBookAvailableWithoutAds(result) &&
                !OperatorSubscriptionHelper.doesUserHaveOperatorSubscription("any", true, false)
            // Reader type codes: native EPUB gives 3, a book that isFb3 rejects gives 0, otherwise
            // 1; the PDF path below uses 2.
            val readerType = when {
                classifier.isNativeEpub() -> 3
                !launcher.isFb3(result) -> 0
                else -> 1
            }
            if (isFreeApp) {
                launcher.preferences.remove("ru.calvovel.android.reader.ui.AutoUserReaderDialog.PREV_VALUE")
            }
            // The content-access flag is true when the book is owned, counts as a subscription
            // book, or is free to read; the last argument is false only when opened from the
            // synchronized-book player.
            val readerBook = ReaderBook(
                result.hubId,
                result.title,
                BookPosition(pointer),
                !isSubscriptionBook,
                downloadedBook?.isEncrypted ?: true,
                result.isMine || isSubscriptionBook ||
                    result.isBookAvailableForFreeReading(launcher.getAppConfiguration()),
                readerType,
                LTBookDownloadManager.directoryForBook(result, useOldFb2Way),
                result.isDraft,
                showAds,
                result.isDraftFullFree,
                openFrom != "source_synchrobook_player"
            )
            val readerBookJson = readerBook.toJsonString()
            launcher.logger.d("Success open fb or native epub book")
            // If the scope was cancelled during preparation, this throws CancellationException,
            // and no reader is opened.
            scope.coroutineContext.ensureActive()
            launcher.updateLoadTraces(ReadersPerformanceTracingKeys.PREPARE_FB2, isSplashActivity)
            // From the splash screen, with the reader enabled in the main activity, the JSON is
            // handed to the main activity; otherwise the 2x7 closure runs on the UI dispatcher
            // with the activity and book.
            if (isSplashActivity && launcher.ebookDependencyProvider.isReaderInMainActivityEnabled()) {
                launcher.startMainActivityForOpenBook(OpenBookMainData.OpenTextReader(readerBookJson, openFrom))
            } else {
                withContext(
                    launcher.coroutineDispatcherProvider.ui(),
                    EBookLauncherOpenBookInternalClosure2x7(launcher, readerBookJson, openFrom, activity, result)
                )
            }
            return
        }

        // A plain (non-native) EPUB is opened externally from bookPath, not from fileToOpen.
        if (classifier.isEpub()) {
            launcher.openEpubBookExternally(bookPath)
            return
        }

        // Anything that is still not a PDF at this point is an unsupported type: it is recorded
        // with the book id as a non-fatal and the user sees a format error.
        if (!classifier.isPdf()) {
            launcher.logBookError("Error. Wrong book type: " + result.bookType, bookId = bookId)
            launcher.firebaseCrashlytics.setCustomKey("book_id", bookId)
            launcher.firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
            launcher.firebaseCrashlytics.recordException(UnsupportedOperationException("Error open book: wrong book type"))
            launcher.showError(R.string.reader_error_book_format, UnsupportedEncodingException("Unknown book type"))
            if (isSplashActivity) {
                launcher.runMainAppOnFailStartInstantReader()
            }
            launcher.removeAllTrackPrepareBook()
            return
        }

        // A PDF needs its art files; when none are found, the book files are deleted through the
        // download manager instance and the open is aborted.
        val artFiles = launcher.getCorrespondingPdfArtFiles(bookId)
        if (artFiles.isEmpty()) {
            launcher.logBookError("Pdf book has no media data. Delete book files", bookId = bookId)
            launcher.showError(R.string.reader_error_book_loading, NullPointerException("Medias for file not found"))
            launcher.logger.i("deleteBookFiles: BookHelper: openError")
            launcher.logger.i(
                "logs4support::",
                "Error on opening $bookId. Has no media files in local. Delete book files."
            )
            launcher.bookDownloadManager.deleteBookFiles(bookId, true)
            if (isSplashActivity) {
                launcher.runMainAppOnFailStartInstantReader()
            }
            launcher.removeAllTrackPrepareBook()
            return
        }

        // The reader activity is checked again because this point is reached after further
        // suspending calls.
        launcher.currentActivityProvider.provide()?.let { currentActivity ->
            if (launcher.ebookDependencyProvider.isReaderViewActivity(currentActivity)) {
                currentActivity.finish()
            }
        }
        launcher.logger.d("Success open PDF")
        // The path is passed to the 2x9 closure through this reference; it starts as bookPath and
        // switches to the old PDF path when that file is absent, although the log line prints
        // fileToOpen.
        val pdfPathRef = AtomicReference<String?>(bookPath)
        if (classifier.isPdf() && !File(pdfPathRef.get()).exists()) {
            launcher.logger.i(
                String.format(
                    Locale.getDefault(),
                    "Pdf file %s not found. Use old pdf way path generation",
                    fileToOpen.path
                )
            )
            pdfPathRef.set(pdfPathOldWay)
        }

        // The saved page number becomes the start position, and "0" is used when no PDF position
        // is stored.
        val pdfPosition = launcher.getPdfBookPositionFromLocalUseCase.invoke(bookId)?.pageNumber?.toString() ?: "0"
        // Unlike the text branch, this uses bookId rather than hubId, negates
        // operator-subscription availability for the fourth argument and passes reader type 2.
        val readerBook = ReaderBook(
            bookId,
            result.title,
            BookPosition(pdfPosition),
            !OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(result),
            downloadedBook?.isEncrypted ?: true,
            result.isMine,
            2,
            LTBookDownloadManager.directoryForBook(result),
            result.isDraft,
            isDraftFullFree = result.isDraftFullFree,
            canShowDialogPositionOnStart = true
        )
        launcher.updateLoadTraces(ReadersPerformanceTracingKeys.PREPARE_PDF, isSplashActivity)

        // From the splash screen a PDF always goes to the main activity, without the
        // isReaderInMainActivityEnabled check that the text branch applies.
        if (isSplashActivity) {
            launcher.startMainActivityForOpenBook(OpenBookMainData.OpenPdfBook(pdfPathRef.get()!!, readerBook))
            return
        }
        // Otherwise the 2x9 closure runs on the UI dispatcher with the resolved path and book.
        withContext(
            launcher.coroutineDispatcherProvider.ui(),
            EBookLauncherOpenBookInternalClosure2x9(launcher, pdfPathRef, readerBook)
        )
    }
}
