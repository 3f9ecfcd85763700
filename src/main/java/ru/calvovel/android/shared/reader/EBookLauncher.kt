/*
 * Opens books for reading. openBookAsync launches openBook on the IO dispatcher, and openBook
 * takes one request at a time through a shared mutex, hands it to openBookInternal, then stops
 * audiobook playback. Helpers check book files on disk, pick a webtoon chapter, manage load
 * performance traces and report missing files before deleting the book's files. When the current
 * activity is a splash screen, the request is sent to the main activity as an OpenBookMainData
 * extra, which resolveMainActivityIntentForStartBook later reads, dispatches and removes. UI work
 * such as errors, toasts, navigation and activity starts switches to the UI dispatcher, and
 * preferences hold the counters behind the auto-user dialog flag.
 */
package ru.calvovel.android.shared.reader

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.book.options.domain.IsBookInArchiveUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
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
import ru.calvovel.android.core.models.book.domain.isBookAvailableForFreeReading
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.book.domain.GetCorrespondingPdfArtFilesScenario
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.providers.user.UserProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.reader.models.OpenBookMainData
import ru.calvovel.android.shared.reader.navigation.DownloadNewFileScreenNavigator
import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario
import ru.calvovel.android.shared.reader.navigation.WebtoonNavigator
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.shelves.usecase.RemoveFromArchiveUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase

/**
 * Constructor dependencies marked internal can be reached by other code in the same module. The
 * rest are private to this class.
 */
class EBookLauncher(
    internal val logger: Logger,
    internal val currentActivityProvider: CurrentActivityProvider,
    internal val preferences: LTPreferences,
    internal val firebaseCrashlytics: FirebaseCrashlytics,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val remoteConfig: RemoteConfig,
    internal val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val userProvider: UserProvider,
    internal val timeProvider: CurrentTimeProvider,
    internal val analyticManager: AnalyticManager,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val getCorrespondingPdfArtFilesScenario: GetCorrespondingPdfArtFilesScenario,
    private val stopAudioBookUseCase: StopAudioBookUseCase,
    private val getUserOperatorSubscriptionsUseCase: GetUserOperatorSubscriptionsUseCase,
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository,
    internal val startCampaignUseCase: StartCampaignUseCase,
    private val webtoonNavigator: WebtoonNavigator,
    internal val getPdfBookPositionFromLocalUseCase: GetPdfBookPositionFromLocalUseCase,
    internal val getBookPositionFromLocalUseCase: GetBookPositionFromLocalUseCase,
    private val sendNonFatalUseCase:  SendNonFatalUseCase,
    private val accountProvider: AccountProvider,
    internal val openPdfScenario:  OpenPdfScenario,
    private val removeFromArchiveUseCase: RemoveFromArchiveUseCase,
    private val isBookInArchiveUseCase:  IsBookInArchiveUseCase,
    private val readersLoadPerformanceTrack: ReadersLoadPerformanceTrack,
    internal val getDownloadedBookIdsInfoUseCase: GetDownloadedBookIdsInfoUseCase,
    internal val ebookDependencyProvider: EbookDependencyProvider,
    private val snackbarDelegate: SnackbarDelegate,
    internal val bookListManager: LTBookListManager,
    internal val bookDownloadManager: LTBookDownloadManager,
    internal val setBookClosedUseCase: SetBookClosedUseCase,
    internal val downloadNewFileScreenNavigator: DownloadNewFileScreenNavigator,
    internal val getUserSettingsUseCase: GetReaderSettingsUseCase,
    internal val postponeBookScenario: PostponeBookScenario,
) {
    companion object {
        private const val READER_THEME_DEFAULT = "light"
        /**
         * Person type value that isBookAvailableWithoutAds compares against.
         */
        private const val CURRENT_AUTHOR_IS_SAMIZDAT = 26
    }

    // One mutex is shared by every openBook call on this instance. It is held across
    // openBookInternal and the audiobook stop, and it is released in finally so that a failed open
    // doesn't block later ones.
    private val mutex = Mutex()


    // Logs at error level under the open_ebook_error tag with the book id in front. When an error
    // is passed, its full stack trace follows a newline. For example, bookId 5 with message "x"
    // logs "In book: 5. x\n<trace>".
    internal fun logBookError(message: String, error: Throwable? = null, bookId: Long) {
        val messageComplete = if (error == null) {
            message
        } else {
            "$message\n${error.stackTraceToString()}"
        }
        logger.e("open_ebook_error", "In book: ${bookId}. $messageComplete")
    }

    // Returns true for a null file, a path that doesn't exist, or a directory that is empty or
    // whose list() returns null. An existing regular file, or a directory with at least one entry,
    // counts as present and gives false.
    internal fun bookFileDoesNotExist(file: File?): Boolean {
        if (file != null && file.exists()) {
            if (file.isDirectory) {
                val names = file.list()
                if (names == null || names.isEmpty()) {
                    return true
                }
            }
            return false
        }
        return true
    }

    // Reads the configuration from the global core dependency storage on every call instead of
    // from a constructor dependency.
    internal fun getAppConfiguration(): AppConfiguration =
        CoreDependencyStorage.coreDependency.appConfigurationProvider.getAppConfiguration()

    // Queries the scenario with FORCE_CACHE. Any result other than Success becomes an empty list,
    // so callers can't tell a failed lookup from a book that has no PDF art files.
    internal suspend fun getCorrespondingPdfArtFiles(bookId: Long): List<ArtFileDomainModel> {
        val result = getCorrespondingPdfArtFilesScenario(bookId, RequestDataStrategy.FORCE_CACHE)
        return (result as? GetCorrespondingPdfArtFilesScenario.Result.Success)?.correspondingPdfArtFileList
            ?: emptyList()
    }

    // Reports why a book's file is missing, deletes every file for the book, shows a loading error
    // on the UI dispatcher and can fall back to the main activity. A null file is treated as
    // external storage not being mounted, and a non-null file as a file that wasn't found.
    internal suspend fun handleReaderHasNoFileError(
        runMainAppOnFail: Boolean,
        book: BookInfoDomain,
        file: File?
    ) {
        // The exception is built here but never thrown. It only goes to Crashlytics or to
        // showError.
        val error: RuntimeException = if (file == null) {
            IllegalStateException("External storage is not mounted")
        } else {
            NullPointerException("Error open book: book file not found. Path for book is ${file.path}")
        }
        if (file != null) {
            // Logs the path and whether the folder and its parent exist. A missing parentFile
            // formats as null.
            logBookError(
                String.format(
                    Locale.getDefault(),
                    "Book was not found on opening. Delete book files %s. Folder exists %s. Parent folder exists %s",
                    file.path,
                    file.exists(),
                    file.parentFile?.exists()
                ),
                bookId = book.hubId
            )
            val subscriptions = getUserOperatorSubscriptionsUseCase()
            // With at least one active operator subscription the case is only logged. With a null
            // or empty list, or no active subscription, it is recorded in Crashlytics.
            if (!subscriptions.isNullOrEmpty() && subscriptions.any { it.isActiveSubscription() }) {
                logBookError(
                    "User has no active subscriptions and we suppose that we delete because of it",
                    bookId = book.hubId
                )
            } else {
                // The custom key is set before recordException so that the recorded report carries
                // it.
                firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                firebaseCrashlytics.recordException(error)
            }
        } else {
            logBookError("Book was not found on opening. Storage is not mounted", bookId = book.hubId)
            LTBookDownloadManager.sendExternalStorageIsNotAvailableNonFatal()
        }
        logger.i("deleteBookFiles: BookHelper: readerHasNoFileError")
        logger.i("logs4support::", "No file found for ${book.hubId}. Delete all other files for this book.")
        // Both branches reach this deletion, and it runs before the error is shown.
        LTBookDownloadManager.deleteBookFiles(book.hubId, true)
        showError(ru.calvovel.android.strings.R.string.reader_error_book_loading, error)
        // The fallback runs only when the caller asks for it. It clears the instant-reader flags
        // and then starts the main activity.
        if (runMainAppOnFail) {
            runMainAppOnFailStartInstantReader()
        }
    }

    internal fun isBookAvailableWithoutAds(book: DetailedBookDomain): Boolean {
        // Free books of this samizdat author are read without ads
        var isSamizdatAuthor = false
        // Every person is checked. The flag is set when any one person has both the matching type
        // and the matching id, and the id is compared as a string.
        for (person in book.persons) {
            if (person.type == CURRENT_AUTHOR_IS_SAMIZDAT && "12723483" == person.id.toString()) {
                isSamizdatAuthor = true
            }
        }
        // A paid book by that author still returns false.
        return isSamizdatAuthor && book.isFree
    }

    // Looks for <hubId>.fb2 in the book's download directory. If that file exists, it sends an
    // Fb2Art non-fatal with the hub id and the user id (an empty string when no user is signed in)
    // and returns false. Otherwise it returns true.
    internal fun isFb3(book: BookInfoDomain): Boolean {
        val directory = LTBookDownloadManager.directoryForBook(book)
        val fb2File = File(directory + "/" + book.hubId + ".fb2")
        val fb3File = File(directory + "/" + book.hubId + ".fb3unzipped")
        if (fb2File.exists()) {
            val hubId = book.hubId
            val userId = accountProvider.user?.userId?.toString() ?: ""
            sendNonFatalUseCase(NonFatal.Fb2Art(hubId, userId))
            return false
        }
        fb3File.exists()
        return true
    }

    // Returns nothing and works only through preferences. It returns early for a signed-in
    // non-auto user and for an auto user who has an email. A missing user, or an auto user with a
    // blank email, goes on to three independent checks. Each check may set needToShowDialog, and
    // none of them clears it.
    internal fun needToShowAutoUserDialog(book: BookInfoDomain) {
        val user = userProvider.getUser()
        if (user != null) {
            if (!user.isAutoUser) {
                return
            }
            if (!user.email.isNullOrBlank()) {
                return
            }
        }
        if (book.isFree) {
            // The counter counts up to the remote cap. At or above the cap, the dialog flag is set
            // and the counter resets to 0. With a cap of 3, the third free book sets the flag. If
            // the cap is 0 or lower, the flag is never set and the counter just keeps growing.
            val viewedFreeBooks = preferences.getInt("viewedFreeBooks", 0) + 1
            val viewedFreeBooksCap = remoteConfig.getLong("viewed_free_books_cap")
            if (viewedFreeBooksCap > 0 && viewedFreeBooks.toLong() >= viewedFreeBooksCap) {
                preferences.putBoolean("needToShowDialog", true)
                preferences.putInt("viewedFreeBooks", 0)
            } else {
                preferences.putInt("viewedFreeBooks", viewedFreeBooks)
            }
        }
        // Counts opens of books the user doesn't own, using an exact match against the cap. With a
        // cap of 5, the fifth view sets the flag and resets the count to 0. A cap of 0 never
        // matches because the count is at least 1, and a stored count already past the cap never
        // matches again, so it keeps growing.
        if (!book.isMine) {
            val viewedFragments = preferences.getInt("viewedFragments", 0) + 1
            if (viewedFragments.toLong() == remoteConfig.getLong("viewed_fragment_cap")) {
                preferences.putBoolean("needToShowDialog", true)
                preferences.putInt("viewedFragments", 0)
            } else {
                preferences.putInt("viewedFragments", viewedFragments)
            }
        }
        // A book readable for free under the current app configuration always sets the flag,
        // whatever the counters hold.
        if (book.isBookAvailableForFreeReading(getAppConfiguration())) {
            preferences.putBoolean("needToShowDialog", true)
        }
    }

    // Runs the opening closure object on the IO dispatcher with this launcher, the id, the source
    // and the chapter. openBook calls it while holding the mutex.
    internal suspend fun openBookInternal(bookId: Long, openFrom: String?, webtoonChapterIdToRead: Long?) {
        withContext(
            coroutineDispatcherProvider.io(),
            EBookLauncherOpenBookInternalClosure2(this, bookId, openFrom, webtoonChapterIdToRead)
        )
    }

    // Logs first, then runs the closure for the given path on the UI dispatcher.
    internal suspend fun openEpubBookExternally(path: String) {
        logger.d("Try open epub externally")
        withContext(coroutineDispatcherProvider.ui(), EBookLauncherOpenEpubBookExternallyClosure2(this, path))
    }

    // Picks a chapter in priority order: the requested chapter id, then lastReadChapterId from
    // WebtoonProgress, then the lowest-ordered downloaded chapter. If all three are missing, a
    // closure runs on the UI dispatcher and no screen is opened.
    internal suspend fun openWebtoon(book: DetailedBookDomain, webtoonChapterIdToRead: Long?) {
        if (webtoonChapterIdToRead != null) {
            openWebtoonScreen(book.hubId, webtoonChapterIdToRead)
            return
        }
        val lastReadChapterId = (book.progress as? Progress.WebtoonProgress)?.lastReadChapterId
        if (lastReadChapterId != null) {
            openWebtoonScreen(book.hubId, lastReadChapterId)
            return
        }
        val firstChapterId = getFirstChapterWebtoonId(book.hubId)
        if (firstChapterId != null) {
            openWebtoonScreen(book.hubId, firstChapterId)
        } else {
            withContext(coroutineDispatcherProvider.ui(), EBookLauncherOpenWebtoonClosure3x3x1(this))
        }
    }

    // Removes the three prepare traces that startTrackPrepareBook started. END_PREPARATION_BOOK is
    // left running.
    internal fun removeAllTrackPrepareBook() {
        readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_FB2)
        readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
        readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_PDF)
    }

    // Returns the list reversed, without entries whose activity belongs to this app's own package.
    // Without a current activity, the list comes back unchanged and not reversed.
    internal fun removeCurrentPackage(list: List<ResolveInfo>): List<ResolveInfo> {
        val context = currentActivityProvider.provide() ?: return list
        return list.reversed().filter {
            context.applicationContext.packageName != it.activityInfo.packageName
        }
    }

    // For any webtoon, the analytics id is a chapter id: the requested one, else the last read
    // one, else null. Every other book reports the given bookId.
    internal fun resolveBookIdForAnalytics(
        book: DetailedBookDomain,
        webtoonChapterIdToRead: Long?,
        bookId: Long
    ): Long? {
        if (book.isAnyWebtoon) {
            return webtoonChapterIdToRead
                ?: (book.progress as? Progress.WebtoonProgress)?.lastReadChapterId
        }
        return bookId
    }

    // Only purchased books are touched. A purchased book found in the archive is removed from it,
    // and one that isn't archived is left as is.
    internal suspend fun restoreLibraryBookFromArchive(book: DetailedBookDomain) {
        if (!book.isPurchased) {
            return
        }
        if (isBookInArchiveUseCase(book.hubId)) {
            removeFromArchiveUseCase(book.hubId)
        }
    }

    // Switches to the UI dispatcher and runs the error closure with the string resource and the
    // optional error.
    internal suspend fun showError(messageRes: Int, error: Throwable?) {
        withContext(coroutineDispatcherProvider.ui(), EBookLauncherShowErrorClosure2(this, messageRes, error))
    }

    // Switches to the UI dispatcher and runs the toast closure with the message.
    internal suspend fun showToast(message: String) {
        withContext(coroutineDispatcherProvider.ui(), EBookLauncherShowToastClosure2(this, message))
    }

    // Starts four traces at once. Whichever prepare branch is reached later, updateLoadTraces
    // stops that branch's trace and removes the other two prepare traces.
    internal fun startTrackPrepareBook() {
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_FB2)
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_PDF)
        readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.END_PREPARATION_BOOK)
    }

    // Loads details for each downloaded chapter under the parent, one at a time. A chapter whose
    // lookup throws or returns null is skipped. Among chapters with WebtoonChapterProgress, the
    // smallest chapterOrder wins, so orders 3, 1 and 2 give the chapter with order 1. Returns null
    // when no chapters are recorded or none of them has chapter progress.
    private suspend fun getFirstChapterWebtoonId(parentId: Long): Long? {
        val chapters = downloadedBookIdsRepository.getDownloadedChaptersWebtoonIdByParentId(parentId) ?: return null
        val details = mutableListOf<DetailedBookDomain>()
        chapters.forEach { id ->
            try {
                getDetailedCardBookInfoUseCase(id, RequestDataStrategy.CACHE_OR_NETWORK)?.let { details.add(it) }
            } catch(e: Throwable) {
                // Do nothing
            }
        }
        return details
            .mapNotNull { detailed ->
                (detailed.progress as? Progress.WebtoonChapterProgress)?.chapterOrder?.let { order ->
                    detailed to order.toInt()
                }
            }
            .minByOrNull { (_, order) -> order }
            ?.first?.hubId
    }


    // Walks upward from the file's parent, logging each directory's entries at debug level. It
    // stops at a missing directory or after the root, whose parentFile is null. A null file, or
    // one with no parent, logs nothing.
    internal fun logParentDirectoryContents(file: File?) {
        file?.parentFile?.let { parent ->
            if (parent.exists() && parent.isDirectory) {
                // Entries join with the default ", " separator, so entries a and b log "a, b". If
                // list() returns null, an empty list is logged as "[]".
                val fileNames = parent.list()?.joinToString { it } ?: emptyList<String>()
                logger.d("File list for path ${parent.path}: $fileNames")

                // Рекурсивно проверяем следующую родительскую директорию
                logParentDirectoryContents(parent)
            } else {
                logger.d("Parent file not exist or not directory")
            }
        }
    }


    // Does nothing when there is no current activity. ensureActive throws if the calling coroutine
    // was cancelled, so a cancelled open stops before traces change or navigation starts. From a
    // splash activity the request goes to the main activity as OpenWebtoon. Otherwise the
    // navigator opens it on the UI dispatcher.
    internal suspend fun openWebtoonScreen(bookId: Long, webtoonChapterIdToRead: Long) {
        val activity = currentActivityProvider.provide()
            ?: return
        val isSplashActivity = ebookDependencyProvider.isSplashActivity(activity)
        currentCoroutineContext().ensureActive()
        // Stops the webtoon prepare trace and removes the FB2 and PDF ones before any navigation,
        // choosing the screen-load trace by whether this is the splash activity.
        updateLoadTraces(ReadersPerformanceTracingKeys.PREPARE_WEBTOON, isSplashActivity)
        if (isSplashActivity) {
            startMainActivityForOpenBook(OpenBookMainData.OpenWebtoon(bookId, webtoonChapterIdToRead))
        } else {
            withContext(coroutineDispatcherProvider.ui()) {
                webtoonNavigator.openWebtoon(bookId, webtoonChapterIdToRead)
            }
        }
    }


    // Clears the instant reader flags and starts the main activity
    suspend fun runMainAppOnFailStartInstantReader() {
        // Stops here if the coroutine was cancelled, before switching to the UI dispatcher.
        currentCoroutineContext().ensureActive()
        withContext(coroutineDispatcherProvider.ui()) {
            // Without a current activity, both flags stay set and nothing starts.
            val activity = currentActivityProvider.provide() ?: return@withContext
            preferences.remove("ru.calvovel.android.reader.open.instant")
            preferences.remove("ON_LOGOUT_PROCESS")
            activity.startActivity(ebookDependencyProvider.getMainActivityIntent(activity))
        }
    }

    // Starts the main activity with the data under open_book_from_object, the same key that
    // resolveMainActivityIntentForStartBook reads. Without a current activity nothing happens.
    suspend fun startMainActivityForOpenBook(data: OpenBookMainData) {
        withContext(coroutineDispatcherProvider.ui()) {
            val activity = currentActivityProvider.provide() ?: return@withContext
            activity.startActivity(ebookDependencyProvider.getMainActivityIntent(activity).apply {
                putExtra("open_book_from_object", data)
            })
        }
    }

    // For one of the three prepare keys, stops that trace, removes the other two and starts the
    // matching screen-load trace, using the from-splash variant when isSplash is true. For
    // example, PREPARE_PDF with isSplash true starts PDF_READER_SCREEN_LOAD_FROM_SPLASH. The
    // screen-load keys, PLAYER_SCREEN_LOAD, END_PREPARATION_BOOK and any other string do nothing.
    internal fun updateLoadTraces(type: String, isSplash : Boolean) {
        when (type) {
            ReadersPerformanceTracingKeys.PREPARE_FB2 -> {
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_FB2)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_PDF)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)

                if (isSplash) {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD_FROM_SPLASH)
                } else {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD)
                }
            }

            ReadersPerformanceTracingKeys.PREPARE_PDF -> {
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_PDF)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_FB2)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
                if (isSplash) {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD_FROM_SPLASH)
                } else {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD)
                }
            }
            ReadersPerformanceTracingKeys.PREPARE_WEBTOON -> {
                readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.PREPARE_WEBTOON)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_FB2)
                readersLoadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.PREPARE_PDF)
                if (isSplash) {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD_FROM_SPLASH)
                } else {
                    readersLoadPerformanceTrack.startScreenLoadTrack(ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD)
                }
            }
            ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD_FROM_SPLASH,
            ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD_FROM_SPLASH,
            ReadersPerformanceTracingKeys.PDF_READER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD_FROM_SPLASH,
            ReadersPerformanceTracingKeys.PLAYER_SCREEN_LOAD,
            ReadersPerformanceTracingKeys.END_PREPARATION_BOOK, -> {
            }
        }
    }

    // Runs on the IO dispatcher. stopAudioBookUseCase runs only after openBookInternal returns
    // normally. If opening throws, audio is not stopped, but finally still releases the mutex.
    @Suppress("kotlin:S1541", "kotlin:S138")
    suspend fun openBook(bookId: Long, openFrom: String?, webtoonChapterIdToRead: Long? = null): Unit =
        withContext(coroutineDispatcherProvider.io()) {
            logger.d("Try open book $bookId")
            // Only one book opens at a time: a second request that arrives while the mutex is held
            // is dropped, not queued. tryLock checks and takes the lock in one step.
            if (!mutex.tryLock()) {
                logger.d("Trying open was blocked. Another book is opening")
                return@withContext
            }

            try {
                openBookInternal(bookId, openFrom, webtoonChapterIdToRead )
                stopAudioBookUseCase()
            } finally {
                mutex.unlock()
            }
        }


    // JvmOverloads gives Java callers overloads for the defaulted scope and chapter parameters.
    // The call returns at once. By default the work runs in the application-wide scope from
    // applicationScopeProvider, and a request dropped by the mutex is not reported back.
    @JvmOverloads
    fun openBookAsync(
        bookId: Long,
        openFrom: String?,
        scope: CoroutineScope = applicationScopeProvider.getApplicationScope(),
        webtoonChapterIdToRead: Long? = null
    ) {
        scope.launch(coroutineDispatcherProvider.io()) {
            openBook(bookId, openFrom, webtoonChapterIdToRead)
        }
    }


    // Always goes through the main activity as an OpenPdfBook, with the content uri's string form
    // as the book path.
    suspend fun openPdfFromDisk(contentUri: Uri, name: String) {
        startMainActivityForOpenBook(
            OpenBookMainData.OpenPdfBook(
                bookPath = contentUri.toString(),
                readerBook = ReaderBook(contentUri, name)
            )
        )
    }

    // Opens the PDF straight through the scenario, without starting the main activity.
    fun openPdfUserLocalBook(contentUri: Uri, name: String) {
        openPdfScenario(contentUri.toString(), ReaderBook(contentUri, name))
    }

    // Reads the extra set by startMainActivityForOpenBook. It uses the typed getParcelableExtra
    // from API 33 (TIRAMISU) on, and below that the deprecated form, which the Suppress annotation
    // covers.
    @Suppress("DEPRECATION")
    fun resolveMainActivityIntentForStartBook(intent: Intent?) {
        if (intent?.hasExtra("open_book_from_object") == true) {
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("open_book_from_object", OpenBookMainData::class.java)
            } else {
                intent.getParcelableExtra<OpenBookMainData?>("open_book_from_object")
            }
            // Each OpenBookMainData kind goes to its own opener: PDF to the scenario, webtoon to
            // the navigator, and text reader to the dependency provider with its JSON and source.
            // A null value does nothing.
            when (data) {
                is OpenBookMainData.OpenPdfBook -> {
                    openPdfScenario(data.bookPath, data.readerBook)
                }
                is OpenBookMainData.OpenWebtoon -> {
                    webtoonNavigator.openWebtoon(data.bookId, data.chapterId)
                }
                is OpenBookMainData.OpenTextReader -> {
                    ebookDependencyProvider.openNewReaderIfEnabled(data.readerBookJson, data.openFrom)
                }
                null -> { /* Nothing */
                }
            }
            // The extra is removed even when the value was null, so a second call with the same
            // intent object finds no extra and does nothing.
            intent.removeExtra("open_book_from_object")
        }
    }
}
