/*
 * Opens a book by id: it loads the book's detailed info, updates the counters that decide whether
 * the auto-user dialog is shown, and then either goes to the webtoon reader or checks that the
 * downloaded file is on disk. When the file is missing, it deletes the book files and reports the
 * error. A Mutex taken with tryLock lets only one open run at a time per instance, and
 * openBookAsync launches openBook on the application scope by default. The work runs on the IO
 * dispatcher and switches to the UI dispatcher for dialogs, toasts and activity starts, which are
 * skipped when there is no current activity. Performance traces for each reader's preparation
 * start up front, and later updateScreenLoadTracking either closes them or they are removed on
 * failure.
 */
package ru.calvovel.android.utils

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.animation.d_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.R
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.book.options.domain.IsBookInArchiveUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.book.domain.GetCorrespondingPdfArtFilesScenario
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.get.book.domain.usecase.MoveFullFreeDraftToMyBooksUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.models.OpenBookMainData
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.providers.user.UserProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shelves.usecase.RemoveFromArchiveUseCase
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.activities.OpenPdfScenario
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.snackbar.SnackbarDelegate
import ru.calvovel.android.webtoon.navigation.WebtoonNavigator

class EBookLauncher(
    private val logger: Logger,
    private val snackbarDelegate: SnackbarDelegate,
    private val currentActivityProvider: CurrentActivityProvider,
    private val preferences: LTPreferences,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val dialogManager: LTDialogManager,
    private val remoteConfig: RemoteConfig,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val userProvider: UserProvider,
    private val timeProvider: CurrentTimeProvider,
    private val analyticManager: AnalyticManager,
    private val shortcutHelper: ShortcutHelper,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val getCorrespondingPdfArtFilesScenario: GetCorrespondingPdfArtFilesScenario,
    private val stopAudioBookUseCase: StopAudioBookUseCase,
    private val getUserOperatorSubscriptionsUseCase: GetUserOperatorSubscriptionsUseCase,
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val webtoonNavigator: WebtoonNavigator,
    private val getPdfBookPositionFromLocalUseCase: GetPdfBookPositionFromLocalUseCase,
    private val getBookPositionFromLocalUseCase: GetBookPositionFromLocalUseCase,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val accountProvider: AccountProvider,
    private val openPdfScenario: OpenPdfScenario,
    private val moveFullFreeDraftToMyBooksUseCase: MoveFullFreeDraftToMyBooksUseCase,
    private val removeFromArchiveUseCase: RemoveFromArchiveUseCase,
    private val isBookInArchiveUseCase: IsBookInArchiveUseCase,
    private val readersLoadPerformanceTrack: ReadersLoadPerformanceTrack,
    private val getDownloadedBookIdsInfoUseCase: GetDownloadedBookIdsInfoUseCase
) {
    // Shared by every openBook call on this instance; it is only ever taken with tryLock, so
    // concurrent opens are dropped, not queued.
    private val mutex: Mutex = Mutex()

    private val appConfiguration: AppConfiguration
        get() = d_2.d(CoreDependencyStorage)

    suspend fun openBook(
        bookId: Long,
        openFrom: String?,
        webtoonChapterIdToRead: Long? = null
    ) {
        // The whole open runs on the IO dispatcher, because it reads files, preferences and
        // possibly the network before any UI step switches to the UI dispatcher.
        withContext(coroutineDispatcherProvider.io()) {
            logger.d("Try open book $bookId")
            // Only one book is opened at a time
            if (!mutex.tryLock()) {
                logger.d("Trying open was blocked. Another book is opening")
                return@withContext
            } else {
                try {
                    openBookInternal(bookId, openFrom, webtoonChapterIdToRead)
                    // The audio book is stopped only after openBookInternal returns normally; if
                    // it throws, playback keeps running and the mutex is still released by
                    // the finally block.
                    stopAudioBookUseCase.invoke()
                } finally {
                    // Unlocking in finally releases the lock even when openBookInternal throws or
                    // the coroutine is cancelled, so later opens are not blocked forever.
                    mutex.unlock()
                }
            }
        }
    }

    private suspend fun openBookInternal(
        hubId: Long,
        openFrom: String?,
        prefWebtoonChapterId: Long?,
    ) {
        withContext(coroutineDispatcherProvider.io()) {
            // Traces start before the book is fetched, so the prepare times include the info
            // request; each exit path below must later close or remove them.
            startTrackPrepareBook()
            // CACHE_OR_NETWORK may hit the network; an exception here ends the whole open and goes
            // up to openBook.
            val book = getDetailedCardBookInfoUseCase.invoke(hubId, RequestDataStrategy.CACHE_OR_NETWORK)
            // Runs before any branch, so a purchased book leaves the archive even if the open then
            // fails on a missing file.
            restoreLibraryBookFromArchive(book)
            // Counts this open toward the auto-user dialog before the reader type is known, so
            // webtoons and failed opens are counted too.
            needToShowAutoUserDialog(book)
            // Webtoons are opened by chapter and need no local book file, so they skip the file
            // checks.
            if (book.isAnyWebtoon) {
                openWebtoon(
                    bookInfo = book,
                    prefWebtoonChapterId = prefWebtoonChapterId
                )
                return@withContext
            }
            // directoryForBook may return null, which becomes a null File and is treated below as
            // unmounted storage.
            val file = LTBookDownloadManager.directoryForBook(book)?.let { File(it) }
            // The directory listing is logged before handleReaderHasNoFileError deletes the book
            // files, while the contents can still be seen.
            if (bookFileDoesNotExist(file)) {
                logParentDirectories(file)
                removeAllTrackPrepareBook()
                handleReaderHasNoFileError(book.isPurchased, book, file)
                return@withContext
            }
            // isFb3 returns false only when a .fb2 file is in the book directory, and then the
            // reader-not-found dialog is shown.
            if (!isFb3(book)) {
                removeAllTrackPrepareBook()
                showDialogReaderNotFound()
            }
        }
    }

    private fun resolveBookIdForAnalytics(
        domain: DetailedBookDomain,
        prefWebtoonChapterId: Long?,
        hubId: Long,
    ): Long? {
        if (!domain.isAnyWebtoon) return hubId
        if (prefWebtoonChapterId != null) return prefWebtoonChapterId
        return (domain.progress as? Progress.WebtoonProgress)?.lastReadChapterId?.toLong()
    }

    // Looks for two files named by hubId in the book directory; a .fb2 file is reported as a
    // non-fatal with the current user's id before false is returned.
    private fun isFb3(domain: BookInfoDomain): Boolean {
        val directory = LTBookDownloadManager.directoryForBook(domain)
        val fb2File = File("$directory/${domain.hubId}.fb2")
        val fb3File = File("$directory/${domain.hubId}.fb3unzipped")
        // The .fb2 check comes first, so if both files exist the result is false.
        if (fb2File.exists()) {
            val userId = accountProvider.getUser()?.userId?.toString() ?: ""
            sendNonFatalUseCase.invoke(NonFatal.Fb2Art(domain.hubId, userId))
            return false
        }
        if (fb3File.exists()) {
            return true
        }
        return true
    }

    // Treated as missing: a null file, a path that does not exist, or a directory that is empty or
    // cannot be listed (list() returning null makes `null != false` true). An existing directory
    // with one entry, or an existing plain file, counts as present.
    private fun bookFileDoesNotExist(file: File?) =
        file == null
                || !file.exists()
                || file.isDirectory && file.list()?.isEmpty() != false

    private fun isBookAvailableWithoutAds(detailedBookInfo: DetailedBookDomain): Boolean {
        return detailedBookInfo.persons.any { it.type == 26 && "12723483" == it.catalitId } && detailedBookInfo.isFree
    }

    // Picks the exception from the file: a null file means storage is not mounted, otherwise the
    // path is put in the message. It then logs, reports, deletes the book files, shows a toast
    // and, for purchased books, restarts MainActivity.
    private suspend fun handleReaderHasNoFileError(isPurchased: Boolean, domain: BookInfoDomain, file: File?) {
        // Only Crashlytics records this exception, and only in the non-null file branch; showError
        // receives it as well.
        val readError: RuntimeException = if (file == null) {
            IllegalStateException("External storage is not mounted")
        } else {
            NullPointerException("Error open book: book file not found. Path for book is ${file.path}")
        }
        if (file != null) {
            // file.exists() can be true in this message when the path is an empty directory, since
            // bookFileDoesNotExist treats that as missing too.
            logBookError(
                message = String.format(
                    Locale.getDefault(),
                    "Book was not found on opening. Delete book files %s. Folder exists %s. Parent folder exists %s",
                    file.path, file.exists(), file.parentFile?.exists()
                ),
                bookId = domain.hubId
            )
            // Operator subscriptions are checked to decide whether the missing file goes to
            // Crashlytics or is only logged.
            val subscriptions = getUserOperatorSubscriptionsUseCase.invoke()
            // Only logged when the user has at least one subscription and none is active. A null
            // or empty list, or any active subscription, sends the exception to Crashlytics.
            if (!subscriptions.isNullOrEmpty() && subscriptions.none { it.isActiveSubscription }) {
                logBookError(
                    "User has no active subscriptions and we suppose that we delete because of it",
                    bookId = domain.hubId
                )
            } else {
                // The priority key is set before recordException, so it is attached to this
                // report.
                firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                firebaseCrashlytics.recordException(readError)
            }
        } else {
            logBookError("Book was not found on opening. Storage is not mounted", bookId = domain.hubId)
            LTBookDownloadManager.sendExternalStorageIsNotAvailableNonFatal()
        }
        logger.i("deleteBookFiles: BookHelper: readerHasNoFileError")
        // Deleting with true runs on both the unmounted and the missing-file branch, so the next
        // open starts without the partial files.
        LTBookDownloadManager.deleteBookFiles(domain.hubId, true)

        showError(R.string.reader_error_book_loading, readError)
        // Free or non-purchased books stop after the toast; only purchased ones go on to open
        // MainActivity.
        if (!isPurchased) return
        runMainAppOnFailStartInstantReader()
    }

    // Logs the content of every parent directory up to the first missing one
    private fun logParentDirectories(file: File?) {
        // Starts from the parent, not the file itself, and stops when a path has no parent, such
        // as after the root.
        val parentFile = file?.parentFile ?: return
        if (parentFile.exists() && parentFile.isDirectory) {
            // list() may return null for an unreadable directory; the log then prints an empty
            // list, "[]".
            val fileList: Any = parentFile.list()?.joinToString { it } ?: emptyList<String>()
            logger.d("File list for path ${parentFile.path}: $fileList")
            // For /a/b/c/book this logs /a/b/c, then /a/b, /a and the root, in that order, as long
            // as each exists.
            logParentDirectories(parentFile.parentFile)
            return
        }
        logger.d("Parent file not exist or not directory")
    }

    // Only for a missing user or an auto user with a blank email. Three separate checks can each
    // set the dialog flag; this method never clears it.
    private fun needToShowAutoUserDialog(bookInfo: BookInfoDomain) {
        val user = userProvider.getUser()
        if (user == null || user.isAutoUser && user.email.isNullOrBlank()) {
            // The free-book counter moves only for free books, regardless of ownership.
            if (bookInfo.isFree) {
                val viewedFreeBooks = preferences.getInt(KEY_VIEWED_FREE_BOOKS, 0) + 1
                // At or above a positive cap, so if the remote cap is lowered below the stored
                // count, the next free book sets the dialog flag. Example with
                // cap 3: three free books give counts 1, 2, 3; the third sets the flag and resets
                // the count to 0.
                val viewedFreeBooksCap = remoteConfig.getLong(VIEWED_FREE_BOOKS_CAP)
                if (viewedFreeBooksCap > 0 && viewedFreeBooks.toLong() >= viewedFreeBooksCap) {
                    preferences.putBoolean(KEY_NEED_TO_SHOW_DIALOG, true)
                    preferences.putInt(KEY_VIEWED_FREE_BOOKS, 0)
                } else {
                    preferences.putInt(KEY_VIEWED_FREE_BOOKS, viewedFreeBooks)
                }
            }

            // The fragment counter moves for every book not in the user's books, free or not.
            if (!bookInfo.isMine) {
                val viewedFragments = preferences.getInt(KEY_VIEWED_FRAGMENTS, 0) + 1
                // Unlike the free-book cap, this needs an exact match. With cap 5, the fifth such
                // book makes the count 5, sets the flag and resets it to 0. A cap of 0 never
                // matches because the count is at least 1.
                if (viewedFragments.toLong() == remoteConfig.getLong(VIEWED_FRAGMENT_CAP)) {
                    preferences.putBoolean(KEY_NEED_TO_SHOW_DIALOG, true)
                    preferences.putInt(KEY_VIEWED_FRAGMENTS, 0)
                } else {
                    preferences.putInt(KEY_VIEWED_FRAGMENTS, viewedFragments)
                }
            }

            // Sets the flag on every such book, whatever the counters are.
            if (BookHelper.isBookAvailableForFreeReading(bookInfo)) {
                preferences.putBoolean(KEY_NEED_TO_SHOW_DIALOG, true)
            }
        }
    }

    private suspend fun openEpubBookExternally(bookId: String) {
        logger.d("Try open epub externally")
        withContext(coroutineDispatcherProvider.ui()) {
            val currentActivity = currentActivityProvider.provide() ?: return@withContext
            val epubUri = Uri.parse("content://${currentActivity.packageName}.provider/epubbooks/$bookId")
            val epubIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(epubUri, "application/epub+zip")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val resolveInfoList = removeCurrentPackage(
                currentActivity.packageManager.queryIntentActivities(epubIntent, 0)
            )
            if (resolveInfoList.isEmpty()) {
                showDialogReaderNotFound()
                return@withContext
            }
            currentActivity.startActivity(epubIntent)
        }
    }

    // Chooses the chapter in order: the chapter passed in, then the last read chapter from the
    // book's WebtoonProgress, then the lowest-ordered downloaded chapter. If none is found, it
    // shows a loading-error toast.
    private suspend fun openWebtoon(
        bookInfo: DetailedBookDomain,
        prefWebtoonChapterId: Long?
    ) {
        when {
            prefWebtoonChapterId != null -> {
                openWebtoonScreen(bookInfo.hubId, prefWebtoonChapterId)
            }

            (bookInfo.progress as? Progress.WebtoonProgress)?.lastReadChapterId != null -> {
                // The branch condition has already found the progress to be WebtoonProgress with a
                // non-null lastReadChapterId, so this cast matches.
                val bookProgressLastChapterId = (bookInfo.progress as Progress.WebtoonProgress).lastReadChapterId ?: return
                openWebtoonScreen(bookId = bookInfo.hubId, webtoonChapterIdToRead = bookProgressLastChapterId.toLong())
            }

            else -> {
                // Reached when nothing is passed in and no reading progress is recorded, for
                // example on a first open.
                val firstChapterId = getFirstChapterWebtoonId(bookInfo.hubId)
                if (firstChapterId != null) {
                    openWebtoonScreen(bookInfo.hubId, firstChapterId)
                } else {
                    withContext(coroutineDispatcherProvider.ui()) {
                        currentActivityProvider.provide()?.let {
                            Toast.makeText(it, R.string.reader_error_book_loading, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    // Loads detailed info for each downloaded chapter id of the parent and silently drops failed
    // lookups and chapters without WebtoonChapterProgress. It returns the hubId with the smallest
    // chapterOrder: orders 3, 1 and 2 give the chapter with order 1. It returns null when nothing
    // is downloaded or nothing is left.
    private suspend fun getFirstChapterWebtoonId(parentId: Long): Long? {
        return downloadedBookIdsRepository.getDownloadedChaptersWebtoonIdByParentId(parentId)
            ?.mapNotNull { runCatching { getDetailedCardBookInfoUseCase.invoke(it, RequestDataStrategy.CACHE_OR_NETWORK) }.getOrNull() }
            ?.mapNotNull {
                (it.progress as? Progress.WebtoonChapterProgress)?.chapterOrder?.let { chapterOrder ->
                    it to chapterOrder
                }
            }
            ?.minByOrNull { it.second }?.first?.hubId
    }

    // Shows a dialog with only an OK button on the UI dispatcher; it does nothing when there is no
    // current activity.
    private suspend fun showDialogReaderNotFound() {
        withContext(coroutineDispatcherProvider.ui()) {
            val activity = currentActivityProvider.provide() ?: return@withContext
            AlertDialog.Builder(activity)
                .setTitle(R.string.reader_error_title)
                .setMessage(R.string.dialog_reader_not_found)
                .setPositiveButton(R.string.dialog_ok, null)
                .show()
        }
    }

    private suspend fun showDialogSubscriptionProblem() {
        withContext(coroutineDispatcherProvider.ui()) {
            val activity = currentActivityProvider.provide() ?: return@withContext
            AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_booktracker_problem)
                .setNegativeButton(R.string.home_screen_show_exception_dialog_button_cancel, null)
                .show()
        }
    }

    // Shows a short toast of the given string resource on the UI dispatcher, or nothing if no
    // activity is current.
    private suspend fun showError(messageRes: Int, throwable: Throwable) {
        withContext(coroutineDispatcherProvider.ui()) {
            val activity = currentActivityProvider.provide() ?: return@withContext
            Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun showToast(message: String) {
        withContext(coroutineDispatcherProvider.ui()) {
            val activity = currentActivityProvider.provide() ?: return@withContext
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    // JvmOverloads creates overloads for Java callers that leave out the scope and chapter. The
    // default application scope keeps the open running after the calling screen goes away.
    @Suppress("LongParameterList")
    @JvmOverloads
    fun openBookAsync(
        bookId: Long,
        openFrom: String?,
        scope: CoroutineScope = applicationScopeProvider.applicationScope,
        webtoonChapterIdToRead: Long? = null
    ) {
        // Returns at once; because openBook uses tryLock, a launch made while another open is
        // running finishes without doing anything.
        scope.launch(coroutineDispatcherProvider.io()) {
            openBook(bookId, openFrom, webtoonChapterIdToRead)
        }
    }

    // Does not open the PDF here: it wraps the content Uri in a ReaderBook and sends it to
    // MainActivity as an OpenPdfBook extra, with the Uri string as bookPath.
    suspend fun openPdfFromDisk(contentUri: Uri, name: String) {
        val book = ReaderBook(contentUri, name)
        startMainActivityForOpenBook(
            OpenBookMainData.OpenPdfBook(
                bookPath = contentUri.toString(),
                readerBook = book
            )
        )
    }

    /**
     * Opens the book passed to MainActivity as an OpenBookMainData extra and removes the extra.
     */
    fun resolveMainActivityIntentForStartBook(intent: Intent?) {
        // An intent with no extra, or one already handled and stripped below, returns here.
        if (intent == null || !intent.hasExtra(OPEN_BOOK_FROM_OBJECT)) return
        // From API 33 the class-typed getParcelableExtra is used; older versions use the
        // deprecated untyped call.
        val openBookData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(OPEN_BOOK_FROM_OBJECT, OpenBookMainData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<OpenBookMainData>(OPEN_BOOK_FROM_OBJECT)
        }

        // A null result, from a bad extra or the wrong type, falls through and the extra is still
        // removed.
        when (openBookData) {
            is OpenBookMainData.OpenWebtoon -> {
                webtoonNavigator.openWebtoon(openBookData.bookId, openBookData.chapterId)
            }

            is OpenBookMainData.OpenPdfBook -> {
                openPdfScenario.invoke(openBookData.bookPath, openBookData.readerBook)
            }

            null -> Unit
        }

        // Removing the extra means handling the same intent object again returns early and does
        // not open the book a second time.
        intent.removeExtra(OPEN_BOOK_FROM_OBJECT)
    }

    // The splash check, cancellation check and trace update come before navigation, so a cancelled
    // caller neither records the webtoon trace nor navigates.
    private suspend fun openWebtoonScreen(
        bookId: Long,
        webtoonChapterIdToRead: Long
    ) {
        // From SplashActivity the webtoon is not opened directly; MainActivity is started with an
        // OpenWebtoon extra, which resolveMainActivityIntentForStartBook turns into the same
        // webtoonNavigator call.
        val isSplash = currentActivityProvider.provide() is SplashActivity
        coroutineContext.ensureActive()
        // Stops the webtoon prepare trace, drops the FB2 and PDF prepare traces, and starts the
        // webtoon screen-load trace that matches the splash flag.
        updateScreenLoadTracking(ReadersPerformanceTracingKeys.PREPARE_WEBTOON, isSplash)
        if (isSplash) {
            startMainActivityForOpenBook(OpenBookMainData.OpenWebtoon(bookId, webtoonChapterIdToRead))
        } else {
            withContext(coroutineDispatcherProvider.ui()) {
                webtoonNavigator.openWebtoon(bookId, webtoonChapterIdToRead)
            }
        }
    }

    // Public and also called after a purchased book's file is found missing; it checks for
    // cancellation first so a cancelled open does not start a new activity.
    suspend fun runMainAppOnFailStartInstantReader() {
        coroutineContext.ensureActive()
        withContext(coroutineDispatcherProvider.ui()) {
            val activity = currentActivityProvider.provide() ?: return@withContext
            // The preference is removed only when an activity is present, in the same step as
            // starting MainActivity.
            preferences.remove(KEY_OPEN_READER_INSTANT_ON_OPEN_APP)
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    // The data goes in as a parcelable under OPEN_BOOK_FROM_OBJECT, which
    // resolveMainActivityIntentForStartBook reads. Without a current activity the call silently
    // does nothing.
    suspend fun startMainActivityForOpenBook(data: OpenBookMainData) {
        withContext(coroutineDispatcherProvider.ui()) {
            currentActivityProvider.provide()?.let { currentActivity ->
                val openBookIntent = Intent(currentActivity, MainActivity::class.java)
                openBookIntent.putExtra(OPEN_BOOK_FROM_OBJECT, data)
                currentActivity.startActivity(openBookIntent)
            }
        }
    }

    private fun removeCurrentPackage(
        resolveInfoList: List<ResolveInfo>
    ): List<ResolveInfo> {
        val context = currentActivityProvider.provide() ?: return resolveInfoList
        return resolveInfoList.reversed().filter {
            context.applicationContext.packageName != it.activityInfo.packageName
        }
    }

    // Only purchased books are checked, and the archive lookup comes first, so removal is
    // requested only for books that are in the archive.
    private suspend fun restoreLibraryBookFromArchive(bookInfo: DetailedBookDomain) {
        if (!bookInfo.isPurchased) return

        if (isBookInArchiveUseCase(bookInfo.hubId)) {
            removeFromArchiveUseCase.invoke(bookInfo.hubId)
        }
    }

    // All three PREPARE traces start because the reader type is not known yet;
    // updateScreenLoadTracking later keeps one and removes the other two, and
    // removeAllTrackPrepareBook drops all three on failure.
    private fun startTrackPrepareBook() {
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_FB2)
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_PDF)
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.END_PREPARATION_BOOK)
    }

    // Finishes the prepare trace of the given reader and starts the trace of its screen load
    fun updateScreenLoadTracking(key: ReadersPerformanceTracingKeys, isFromSplash: Boolean) {
        // For example, PREPARE_PDF with isFromSplash true stops the PDF prepare trace, removes the
        // FB2 and webtoon prepare traces, and starts PDF_READER_SCREEN_LOAD_FROM_SPLASH.
        // Screen-load keys and END_PREPARATION_BOOK do nothing.
        when (key) {
            ReadersPerformanceTracingKeys.PREPARE_FB2 -> {
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_FB2)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_PDF)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
                if (isFromSplash) {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD_FROM_SPLASH)
                } else {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD)
                }
            }

            ReadersPerformanceTracingKeys.PREPARE_PDF -> {
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_PDF)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_FB2)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
                if (isFromSplash) {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD_FROM_SPLASH)
                } else {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD)
                }
            }

            ReadersPerformanceTracingKeys.PREPARE_WEBTOON -> {
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_FB2)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_PDF)
                if (isFromSplash) {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD_FROM_SPLASH)
                } else {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD)
                }
            }

            // Listed one by one so the when stays exhaustive; a new enum key must be added here or
            // the code will not compile.
            ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.PLAYER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD_FROM_SPLASH,
            ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD_FROM_SPLASH,
            ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD_FROM_SPLASH,
            ReadersPerformanceTracingKeys.END_PREPARATION_BOOK -> {}
        }
    }

    // Used on the missing-file and reader-not-found paths, so an open that never reaches a reader
    // reports no prepare timing.
    private fun removeAllTrackPrepareBook() {
        readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_FB2)
        readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
        readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_PDF)
    }

    private suspend fun getCorrespondingPdfArtFiles(
        bookId: Long
    ): List<ArtFileDomainModel> {
        val scenario = getCorrespondingPdfArtFilesScenario.invoke(
            bookId,
            RequestDataStrategy.FORCE_CACHE
        )
        return (scenario as? GetCorrespondingPdfArtFilesScenario.Result.Success)?.correspondingPdfArtFileList.orEmpty()
    }

    // Writes under the tag "open_ebook_error", with the book id first and, when an exception is
    // given, its full stack trace on a new line.
    private fun logBookError(message: String, exception: Throwable? = null, bookId: Long) {
        var messageF = message
        if (exception != null) {
            val exceptionMessage = exception.stackTraceToString()
            messageF = "$messageF\n$exceptionMessage"
        }
        logger.e("open_ebook_error", "In book: $bookId. $messageF")
    }

    // VIEWED_*_CAP are remote config keys; KEY_* are preference keys; OPEN_BOOK_FROM_OBJECT is the
    // intent extra key shared by startMainActivityForOpenBook and
    // resolveMainActivityIntentForStartBook.
    companion object {
        private const val VIEWED_FREE_BOOKS_CAP = "viewed_free_books_cap"
        private const val VIEWED_FRAGMENT_CAP = "viewed_fragment_cap"
        /**
         * The two counters are stored separately, so the free-book and fragment caps reset on
         * their own.
         */
        private const val KEY_VIEWED_FRAGMENTS = "viewedFragments"
        private const val KEY_VIEWED_FREE_BOOKS = "viewedFreeBooks"
        private const val KEY_NEED_TO_SHOW_DIALOG = "needToShowDialog"
        private const val OPEN_BOOK_FROM_OBJECT = "open_book_from_object"
        private const val KEY_OPEN_READER_INSTANT_ON_OPEN_APP = "ru.calvovel.android.reader.open.instant"
    }
}
