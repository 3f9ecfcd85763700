/*
 * Holds the player screen's control actions: play and pause, seeking, the sleep timer, bookmarks,
 * downloads, lists and archive, purchase buttons, sharing and open-player analytics. Most actions
 * first read the current BookPlayerX snapshot through getBookPlayerX. Without a snapshot, or
 * without a book in it, they do nothing. Work that must not block the caller goes through the
 * private launch wrapper, on the IO or UI dispatcher or on viewModelScope's default. Results reach
 * the view only through navigation calls or, for bookmarks, the callback passed in.
 */
package ru.calvovel.android.playerx.ui.player

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.usecase.RemoveAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.SaveAudioBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.usecase.RemoveAudioSerialBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveAudioSerialBookmarkUseCase
import ru.calvovel.android.book.options.domain.PutArtToArchiveScenario
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.downloader.book.domain.CancelDownloadUseCase
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.PlayAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekBackIncrementUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekForwardIncrementUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekNextChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekPrevChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekToUseCase
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedUseCase
import ru.calvovel.android.player.shared.domain.usecase.StopAudiobookAndCleanPlayerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetPlayerClickSourceUseCase
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState
import ru.calvovel.android.playerspeed.usecase.UpdateSettingsForArtScenario
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.IncrementTimeUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StartTimerUntilEndChapterUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StartTimerUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadAudioBookByIdScenario
import ru.calvovel.android.playerx.downloader.domain.usecase.ResumeAllDownloadsUseCase
import ru.calvovel.android.playerx.navigator.PlayerNavigator
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.shelves.BookShelvesManager

@Suppress(
    "TooManyFunctions",
    "LongParameterList",
)
/**
 * Some dependencies are internal vals rather than private, so other code in the same module can
 * read them; the constructor is internal, so instances can only be built inside the module.
 */
class PlayerXControlsViewModel internal constructor(
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val playAudioBookUseCase: PlayAudioBookUseCase,
    private val pauseAudioBookUseCase: PauseAudioBookUseCase,
    private val seekToUseCase: SeekToUseCase,
    private val seekForwardIncrementUseCase: SeekForwardIncrementUseCase,
    private val seekBackIncrementUseCase: SeekBackIncrementUseCase,
    private val seekNextChapterUseCase: SeekNextChapterUseCase,
    private val seekPrevChapterUseCase: SeekPrevChapterUseCase,
    private val subscribeBookPlayerXUseCase: SubscribeBookPlayerXUseCase,
    private val playerNavigator: PlayerNavigator,
    private val startTimerUseCase: StartTimerUseCase,
    private val startTimerUntilEndChapterUseCase: StartTimerUntilEndChapterUseCase,
    private val stopTimerUseCase: StopTimerUseCase,
    private val appNavigator: AppNavigator,
    internal val bookShelvesManager: BookShelvesManager,
    private val shareManager: ShareManager,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val libraryManager: LibraryManager,
    private val dataPlayerXDataRepository: PlayerXDataRepository,
    private val playerAnalytics: PlayerAnalytics,
    private val networkChecker: NetworkChecker,
    internal val stopAudiobookAndCleanPlayerUseCase: StopAudiobookAndCleanPlayerUseCase,
    internal val updateSettingsForArtScenario: UpdateSettingsForArtScenario,
    internal val setPlaybackSpeedUseCase: SetPlaybackSpeedUseCase,
    private val downloadAudioBookByIdScenario: DownloadAudioBookByIdScenario,
    private val cancelDownloadUseCase: CancelDownloadUseCase,
    private val saveAudioBookmarkUseCase: SaveAudioBookmarkUseCase,
    private val setPlayerClickSourceUseCase: SetPlayerClickSourceUseCase,
    private val removeAudioBookmarkUseCase: RemoveAudioBookmarkUseCase,
    private val saveAudioSerialBookmarkUseCase: SaveAudioSerialBookmarkUseCase,
    private val removeAudioSerialBookmarkUseCase: RemoveAudioSerialBookmarkUseCase,
    private val incrementTimeUseCase: IncrementTimeUseCase,
    private val resumeAllDownloadsUseCase: ResumeAllDownloadsUseCase,
    internal val putArtToArchiveScenario: PutArtToArchiveScenario,
) : ViewModel() {
    // Converts minutes to milliseconds before handing off, e.g. 15 becomes 900000. It runs
    // synchronously on the caller's thread, with no coroutine.
    fun incrementTimeInTimer(durationInMin: Int) {
        val durationMillis = TimeUnit.MINUTES.toMillis(durationInMin.toLong())
        incrementTimeUseCase.invoke(durationMillis)
    }

    // Does nothing when no book is loaded, because executeWithBook skips the navigation.
    fun onAboutBookClick() {
        executeWithBook {
            appNavigator.openBookCardFragment(
                bookId = it.hubId,
                shouldOpen = false,
                isAudio = it.isAudio,
                isAnyPodcast = it.isAnyPodcast,
                openFrom = "player",
                sourceInternal = SourceInternal.Player,
            )
        }
    }

    // The about-book action for one book; the merged lambda hub o1 (case 7) calls it.
    internal fun aboutBookAction(book: DetailedBookDomain) {
        appNavigator.openBookCardFragment(
            bookId = book.hubId,
            shouldOpen = false,
            isAudio = book.isAudio,
            isAnyPodcast = book.isAnyPodcast,
            openFrom = "player",
            sourceInternal = SourceInternal.Player,
        )
    }

    // Opens the shelf picker for the loaded book's hubId. It is a silent no-op when no book is
    // present.
    fun onAddToListClick() {
        executeWithBook { book ->
            appNavigator.openPutToShelf(book.hubId, SourceInternal.Player)
        }
    }

    // The callback is not called at all on early exits: no book here, no current player data, or a
    // serial chapter without an id. Otherwise it is called once, on the UI dispatcher, with the
    // save result.
    fun onBookmarkClick(callback: (isAdded: Boolean) -> Unit) {
        val bookPlayerX = getBookPlayerX() ?: return
        // Analytics, repository reads and bookmark writes all run on the IO dispatcher.
        launch(coroutineDispatcherProvider.io()) {
            Analytics.appAnalytics.trackEvent(
                "Player",
                "Add bookmark",
                "",
            )
            // The book is taken from the snapshot read before launching, while position data is
            // read now, so the two come from different moments.
            val currentPlayerData = dataPlayerXDataRepository.getCurrentDataPlayer() ?: return@launch
            val hubId = bookPlayerX.book.hubId
            var bookmarkSaved = false

            // Serial bookmarks are keyed by chapterId, and the coroutine aborts if that id is
            // null. Other books are keyed by chapter index.
            if (bookPlayerX.book.isAudioSerial) {
                // The title falls back to an empty string when the current index is outside the
                // chapters list. For example, index 5 with 3 chapters gives "".
                val audioSerialBookmark = AudioSerialBookmarkDomain(
                    artId = hubId,
                    chapterId = currentPlayerData.currentChapter.chapterId ?: return@launch,
                    percent = currentPlayerData.listenPercent.toFloat(),
                    positionInSeconds = currentPlayerData.currentChapter.positionInSec.toInt(),
                    title = bookPlayerX.chapters.getOrElse(currentPlayerData.currentChapter.index) { null }?.title ?: "",
                )
                // A false result from save leads to removing the same bookmark. False is also the
                // value later passed to the callback.
                bookmarkSaved = saveAudioSerialBookmarkUseCase.invoke(audioSerialBookmark)
                if (!bookmarkSaved) {
                    removeAudioSerialBookmarkUseCase.invoke(audioSerialBookmark)
                }
            } else {
                // Unlike the serial branch, the title here comes straight from the player data,
                // not from the chapters list.
                val audiobookBookmark = AudioBookmarkDomain(
                    chapterIndex = currentPlayerData.currentChapter.index,
                    artId = hubId,
                    percent = currentPlayerData.listenPercent.toFloat(),
                    positionInSeconds = currentPlayerData.currentChapter.positionInSec.toInt(),
                    title = currentPlayerData.chapterTitle,
                )
                // Same rule as the serial branch: a failed save is followed by a remove call with
                // the identical bookmark.
                bookmarkSaved = saveAudioBookmarkUseCase.invoke(audiobookBookmark)
                if (!bookmarkSaved) {
                    removeAudioBookmarkUseCase.invoke(audiobookBookmark)
                }
            }
            // Switches back to the UI dispatcher. The block is built from the caller's callback
            // and the final bookmarkSaved value.
            withContext(
                coroutineDispatcherProvider.ui(),
                PlayerXControlsViewModelOnBookmarkClickClosure1x1(callback, bookmarkSaved),
            )
        }
    }

    // The buy action for one book (onBuyClick's executeWithBook body); merged lambda hubs call it.
    internal fun buyAction(actionType: PriceButtonConfig.ActionType, book: DetailedBookDomain) {
        // Same as onBuyClick, but the action type is non-null and the book is supplied by the
        // caller instead of looked up.
        process(actionType = actionType, book)
    }

    // The put-to-archive action for one book (onPutToArchiveClick's executeWithBook body).
    internal fun putToArchiveAction(book: DetailedBookDomain) {
        // The first coroutine uses viewModelScope's own dispatcher and the second runs on IO.
        // Navigation to the user's books happens right away, without waiting for either to finish.
        launch(block = PlayerXControlsViewModelOnPutToArchiveClickClosure1x1(this))
        launch(
            coroutineDispatcherProvider.io(),
            block = PlayerXControlsViewModelOnPutToArchiveClickClosure1x2(this, book),
        )
        playerNavigator.openMyBook()
    }

    // A null action type means there is nothing to do, so the click is ignored before any book
    // lookup.
    fun onBuyClick(actionType: PriceButtonConfig.ActionType?) {
        if (actionType == null) {
            return
        }

        executeWithBook { book ->
            process(actionType = actionType, book)
        }
    }

    // The book is looked up inside the IO coroutine. A missing book or hubId skips the cancel
    // call, which always passes isAnyAudio = true.
    fun onCancelDownloadClicked() {
        launch(coroutineDispatcherProvider.io()) {
            getBookPlayerX()?.book?.hubId?.let {
                cancelDownloadUseCase.invoke(it, isAnyAudio = true)
            }
        }
    }

    // Starts the download by hubId and tags it with the player source. It is skipped if no book is
    // loaded when the coroutine runs.
    fun onDownloadClicked() {
        launch(coroutineDispatcherProvider.io()) {
            getBookPlayerX()?.book?.hubId?.let {
                downloadAudioBookByIdScenario.invoke(it, SourceInternal.Player)
            }
        }
    }

    // The click source is recorded before play or pause, so the playback use cases run after it is
    // set.
    fun onPlayClick(state: PlayPauseButtonViewState, playerClickSource: PlayerClickSource) {
        launch(coroutineDispatcherProvider.ui()) {
            setPlayerClickSourceUseCase.invoke(playerClickSource)
            // The state is the button's current state. STOPPED and PAUSE start playback of the
            // current book, and PLAY pauses it.
            when (state) {
                PlayPauseButtonViewState.STOPPED,
                PlayPauseButtonViewState.PAUSE,
                -> {
                    playAudioBookUseCase.invokeForCurrentBook()
                }

                PlayPauseButtonViewState.PLAY -> {
                    pauseAudioBookUseCase.invoke()
                }

                // While buffering, the click changes nothing about playback, but the code still
                // falls through to resuming downloads.
                PlayPauseButtonViewState.BUFFERING -> {
                }
            }
            // Runs after every branch, including BUFFERING.
            resumeAllDownloadsUseCase.invoke()
        }
    }

    // Does the same work as putToArchiveAction, but first resolves the book itself and does
    // nothing without one.
    fun onPutToArchiveClick() {
        executeWithBook { book ->
            launch(block = PlayerXControlsViewModelOnPutToArchiveClickClosure1x1(this))
            launch(
                coroutineDispatcherProvider.io(),
                block = PlayerXControlsViewModelOnPutToArchiveClickClosure1x2(this, book),
            )

            playerNavigator.openMyBook()
        }
    }

    // The removal work runs on IO. The call returns at once and does not navigate.
    fun onRemoveBookFromAllListClick() {
        executeWithBook { book ->
            launch(
                coroutineDispatcherProvider.io(),
                block = PlayerXControlsViewModelOnRemoveBookFromAllListClickClosure1x1(this, book),
            )
        }
    }

    // The remove-from-all-lists action for one book (onRemoveBookFromAllListClick's executeWithBook body).
    internal fun removeFromAllListsAction(book: DetailedBookDomain) {
        // Same as onRemoveBookFromAllListClick, but the caller supplies the book.
        launch(
            coroutineDispatcherProvider.io(),
            block = PlayerXControlsViewModelOnRemoveBookFromAllListClickClosure1x1(this, book),
        )
    }

    // Restoring from the archive reuses the remove-from-all-lists path, so both clicks do
    // identical work.
    fun onRestoreFromArchiveClick() {
        onRemoveBookFromAllListClick()
    }

    // Each seek action runs its use case in a coroutine on the UI dispatcher, so the call returns
    // before the seek completes.
    fun onSeekBackIncremental() {
        launch(coroutineDispatcherProvider.ui()) {
            seekBackIncrementUseCase.invoke()
        }
    }

    fun onSeekForwardIncremental() {
        launch(coroutineDispatcherProvider.ui()) {
            seekForwardIncrementUseCase.invoke()
        }
    }

    fun onSeekNextChapter() {
        launch(coroutineDispatcherProvider.ui()) {
            seekNextChapterUseCase.invoke()
        }
    }

    fun onSeekPrevChapter() {
        launch(coroutineDispatcherProvider.ui()) {
            seekPrevChapterUseCase.invoke()
        }
    }

    // Seconds are converted to milliseconds inside the coroutine, e.g. 90 becomes 90000.
    fun onSeekTo(positionInSec: Int) {
        launch(coroutineDispatcherProvider.ui()) {
            val positionMillis = TimeUnit.SECONDS.toMillis(positionInSec.toLong())
            seekToUseCase.invoke(positionMillis)
        }
    }

    // The speed change runs on viewModelScope's default dispatcher and receives both the speed and
    // the book.
    fun onSetPlaybackSpeed(speed: Float) {
        executeWithBook { book ->
            launch(block = PlayerXControlsViewModelOnSetPlaybackSpeedClosure1x1(this, speed, book))
        }
    }

    // The share event is tracked before sharing. The activity is passed through even when null,
    // and the completion lambda ignores its result.
    fun onShareClick(activity: Activity?) {
        executeWithBook {
            Analytics.appAnalytics.trackEvent(
                "Player",
                "Share",
                "",
            )

            shareManager.shareBook(activity, it) { }
        }
    }

    // The open-player analytics for one book (sendOpenPlayerAnalytic's executeWithBook body); merged lambda hubs call it.
    internal fun openPlayerAnalyticAction(sourceInternal: SourceInternal?, book: DetailedBookDomain) {
        // Any podcast is reported as a podcast type. Everything else is reported as audio.
        val bookType = if (book.isAnyPodcast) BookType.BOOK_TYPE_PODCAST else BookType.BOOK_TYPE_AUDIO
        // With no snapshot, the book counts as a free fragment (true) and not a draft (false). The
        // snapshot is read again for isDraft, so the two flags can come from different reads.
        val isFragment = getBookPlayerX()?.isFragment() ?: true
        playerAnalytics.trackPlayerOpen(
            bookId = book.hubId.toString(),
            bookType = bookType,
            isFreeFragment = isFragment,
            networkType = networkChecker.networkType,
            sourceInternal = sourceInternal,
            isDraft = getBookPlayerX()?.isDraft() ?: false,
        )
    }

    // Same reporting as openPlayerAnalyticAction, except the book comes from the current snapshot
    // and nothing is sent without one.
    fun sendOpenPlayerAnalytic(sourceInternal: SourceInternal?) {
        executeWithBook { book ->
            val bookType = if (book.isAnyPodcast) BookType.BOOK_TYPE_PODCAST else BookType.BOOK_TYPE_AUDIO
            val bookId = book.hubId.toString()
            val isFragment = getBookPlayerX()?.isFragment() ?: true
            val networkType = networkChecker.networkType
            playerAnalytics.trackPlayerOpen(
                bookId = bookId,
                bookType = bookType,
                isFreeFragment = isFragment,
                networkType = networkType,
                sourceInternal = sourceInternal,
                isDraft = getBookPlayerX()?.isDraft() ?: false,
            )
        }
    }

    // Minutes are converted to milliseconds, e.g. 30 becomes 1800000, and the timer starts
    // synchronously.
    fun startTimer(durationInMin: Int) {
        startTimerUseCase.invoke(TimeUnit.MINUTES.toMillis(durationInMin.toLong()))
    }

    // Starts a timer bounded by the current chapter instead of a fixed duration. It runs
    // synchronously.
    fun startTimerUntilEndChapter() {
        startTimerUntilEndChapterUseCase.invoke()
    }

    fun stopTimer() {
        stopTimerUseCase.invoke()
    }

    // Runs the action synchronously, and only when both the snapshot and its book are non-null.
    // Callers get no signal when it is skipped.
    private fun executeWithBook(action: (DetailedBookDomain) -> Unit) {
        getBookPlayerX()?.book?.let { book ->
            action(book)
        }
    }

    // Calls the subscription use case on every read and returns only its current value. Repeated
    // calls may see different snapshots.
    private fun getBookPlayerX(): BookPlayerX? {
        return subscribeBookPlayerXUseCase.invoke().value
    }

    // Every coroutine is started in viewModelScope, so it is cancelled when the ViewModel is
    // cleared. An empty context keeps the scope's own dispatcher.
    private fun launch(
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        return viewModelScope.launch(coroutineContext, start, block)
    }

    // Maps each price-button action to one purchase, library or navigation call. Every action
    // except the two BELVEREX cases is keyed by the book or its hubId.
    private fun process(actionType: PriceButtonConfig.ActionType, book: BookInfoDomain) {
        val hubId = book.hubId

        when (actionType) {
            PriceButtonConfig.ActionType.PURCHASE_BOOK -> {
                // Only direct purchase navigates back before handing the book to the purchase
                // flow. Subscription, gift and present take the book without going back.
                appNavigator.back()
                purchaseDependencyProvider.takeBook(book, SourceInternal.Player)
            }

            PriceButtonConfig.ActionType.GET_AS_SUBSCRIPTION_BOOK,
            PriceButtonConfig.ActionType.GET_AS_GIFT,
            PriceButtonConfig.ActionType.AS_PRESENT,
            -> {
                purchaseDependencyProvider.takeBook(book, SourceInternal.Player)
            }

            // Library cancel and request calls use only the hubId, not the whole book.
            PriceButtonConfig.ActionType.CANCEL_LIBRARY -> libraryManager.cancelRequestBook(hubId)

            PriceButtonConfig.ActionType.REQUEST_FROM_LIBRARY,
            PriceButtonConfig.ActionType.OBTAIN_FROM_LIBRARY,
            -> libraryManager.requestTheBook(hubId)

            // The dialog is shown through the player navigator, while the landing case below goes
            // through the app navigator.
            PriceButtonConfig.ActionType.BELVEREX_DIALOG -> {
                playerNavigator.showBelverexDialog(bookId = hubId)
            }

            PriceButtonConfig.ActionType.BELVEREX_LANDING -> {
                appNavigator.openBelverex(SourceInternal.Player, book.hubId)
            }
        }
    }
}
