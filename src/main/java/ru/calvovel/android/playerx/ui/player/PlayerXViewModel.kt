/*
 * Tracks the audiobook loaded in the shared player and turns player use-case flows into StateFlows
 * a player screen can observe: play/pause state, buffered position, playback parameters, content
 * position, chapter title, last-chapter flag, bookmarks and menu configuration. The constructor's
 * init block starts loading the last book, then starts one coroutine per subscription, then
 * registers a shelf-events listener that onCleared later removes. The latest BookPlayerX is kept
 * in currentPlayerXObject, and several paths read it: shelf refreshes, bookmark filtering and the
 * playback-speed check. When the PlayerSpeedForArt A/B test is on, each newly loaded book gets its
 * own playback speed applied, and playback parameters that change the speed without a book speed
 * are reset to 1.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition
import ru.calvovel.android.player.shared.domain.usecase.ExecuteMediaControllerUseCase
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.player.shared.domain.usecase.InitPlayerByLastBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsPlayingUseCase
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnBufferedPositionUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnMetadataTitleUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlaybackParametersUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingErrorUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnProgressChangeUseCase
import ru.calvovel.android.player.shared.view.PlayPauseButtonView
import ru.calvovel.android.playerspeed.usecase.GetPlayerSpeedForArtUseCase
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.domain.models.MenuConfig
import ru.calvovel.android.playerx.domain.models.PlayerTitle
import ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimeInSecUntilEndTimerUseCase
import ru.calvovel.android.playerx.downloader.extensions.isExceptionForDeleteChapter
import ru.calvovel.android.playerx.interaction.dependency.PlayerXFragmentDependency
import ru.calvovel.android.playerx.navigator.PlayerXNavigator
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shelves.BookEventsListener
import ru.calvovel.android.shelves.BookShelvesManager

/**
 * Many dependencies and mutable flows are internal rather than private, so other code in the same
 * module can read them and write to the underscore-prefixed flows directly.
 */
@UnstableApi
class PlayerXViewModel(
    private val subscribeBookPlayerXUseCase: SubscribeBookPlayerXUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val sharedPlayerDependencyProvider: SharedPlayerDependencyProvider,
    subscribeTimeInSecUntilEndTimerUseCase: SubscribeTimeInSecUntilEndTimerUseCase,
    internal val bookShelvesManager: BookShelvesManager,
    internal val logger: Logger,
    internal val playerXFragmentDependency: PlayerXFragmentDependency,
    internal val paymentsUtilsKt: PaymentsUtilsKt,
    internal val resourceProvider: ResourceProvider,
    internal val accountProvider: AccountProvider,
    internal val remoteConfig: RemoteConfig,
    internal val getPlayerXDataUseCase: GetPlayerXDataUseCase,
    internal val titleProvider: ChapterTitleProvider,
    private val subscribeOnChapterChangeInPlayerUseCase: SubscribeOnChapterChangeInPlayerUseCase,
    internal val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val initPlayerByLastBookUseCase: InitPlayerByLastBookUseCase,
    private val subscribeOnPlayingErrorUseCase: SubscribeOnPlayingErrorUseCase,
    private val subscribeOnPlayingStateChangeUseCase: SubscribeOnPlayingStateChangeUseCase,
    private val subscribeOnProgressChangeUseCase: SubscribeOnProgressChangeUseCase,
    internal val isPlayingUseCase: IsPlayingUseCase,
    private val subscribeOnBufferedPositionUseCase: SubscribeOnBufferedPositionUseCase,
    private val subscribeOnPlaybackParametersUseCase: SubscribeOnPlaybackParametersUseCase,
    private val subscribeOnMetadataTitleUseCase: SubscribeOnMetadataTitleUseCase,
    internal val executeMediaControllerUseCase: ExecuteMediaControllerUseCase,
    internal val getPlayerSpeedForArtUseCase: GetPlayerSpeedForArtUseCase,
    internal val setPlaybackSpeedUseCase: SetPlaybackSpeedUseCase,
    private val abTestEnabledUseCase: AbTestEnabledUseCase,
    private val playerXNavigator: PlayerXNavigator,
    private val preferences: LTPreferences
) : BaseViewModel<PlayerXViewModelState>() {

    // Latest book from subscribeOnPlayerXObject; it stays null until the first Success result, and
    // it goes back to null when a Success result carries no book.
    internal val currentPlayerXObject = MutableStateFlow<BookPlayerX?>(null)

    // Holds the latest progress; while the stored value reports progress.isSliding, player updates
    // are dropped so they do not overwrite the position the user is dragging.
    internal val _contentPositionFlow = MutableStateFlow<TotalContentPosition?>(null)

    // Starts as PAUSE until the first player state arrives.
    internal val _playingStateFlow = MutableStateFlow(PlayPauseButtonView.State.PAUSE)

    // Buffered position stays 0 until the player reports one.
    internal val _playerBufferedPosition = MutableStateFlow(0)

    // Updated only by subscribePlaybackParameters, and only when its speed check passes.
    internal val _playerPlaybackParametersFlow = MutableStateFlow<PlaybackParameters?>(null)

    // Stays null until the first Success result that carries a book; handleShelvesUpdate copies
    // this value, so while it is null a shelf refresh emits null again.
    internal val _menuConfigFlow = MutableStateFlow<MenuConfig?>(null)

    // Empty at first; handleBookmarks replaces it with the bookmarks of a single chapter.
    private val _userBookmarksFlow = MutableStateFlow<List<Bookmark>>(listOf())

    internal val _playerTitleFlow = MutableStateFlow<PlayerTitle?>(null)

    internal val _playerLastChapterFlow = MutableStateFlow(false)

    // Created once, at construction, from the timer use case.
    val playerSleepTimerFlow = subscribeTimeInSecUntilEndTimerUseCase()

    // The public properties below return the same flow objects typed as read-only, so observers
    // cannot emit into them.
    val contentPositionFlow: StateFlow<TotalContentPosition?> = _contentPositionFlow

    val playingStateFlow: StateFlow<PlayPauseButtonView.State> = _playingStateFlow

    val playerBufferedPosition: Flow<Int> = _playerBufferedPosition

    val playerPlaybackParametersFlow: Flow<PlaybackParameters?> = _playerPlaybackParametersFlow

    val menuConfigFlow: Flow<MenuConfig?> = _menuConfigFlow

    val userBookmarksFlow: StateFlow<List<Bookmark>> = _userBookmarksFlow

    val playerTitleFlow: Flow<PlayerTitle?> = _playerTitleFlow

    val playerLastChapterFlow: Flow<Boolean> = _playerLastChapterFlow

    // Both callbacks do nothing when no book is loaded or when the event does not involve the
    // current book's hubId.
    private val bookEventsListener = object : BookEventsListener {
        override fun onPutBookToShelf(
            bookId: Long,
            newShelvesIds: List<Long>,
            prevShelvesIds: List<Long>
        ) {
            val currentBook = currentPlayerXObject.value?.book ?: return
            if (currentBook.hubId != bookId) return
            handleShelvesUpdate()
        }

        override fun onBooksOnShelfChanged(shelfId: Long, newBookIds: List<Long>) {
            val currentBook = currentPlayerXObject.value?.book ?: return
            // The menu is refreshed only when the current book's hubId is in newBookIds, the new
            // contents of the shelf.
            if (currentBook.hubId !in newBookIds) return
            handleShelvesUpdate()
        }
    }

    // Each call starts its own coroutine through launch, so these subscriptions run at the same
    // time rather than one after another; the listener registered here is removed in onCleared.
    init {
        initPlayerLastBook()
        subscribeOnPlayerXObject()
        subscribeOnBookInPlayer()
        initializePlayerSubscriptions()
        bookShelvesManager.addBookEventsListener(bookEventsListener)
    }

    // The preference check comes first, so once the flag is set the A/B test is no longer queried.
    // The flag is written before navigation, so the onboarding opens at most once for as long as
    // the preference keeps its value.
    fun openOnBoardingIfNeed() {
        if (!preferences.getBoolean("PLAYER_SPEED_ONBOARDING_SHOWN", false)
            && abTestEnabledUseCase(ABTest.PlayerSpeedForArt)
        ) {
            preferences.putBoolean("PLAYER_SPEED_ONBOARDING_SHOWN", true)
            playerXNavigator.openOnboarding()
        }
    }

    override fun createInitialState(): PlayerXViewModelState = PlayerXViewModelState.InitialState

    // The cause is checked before the type: a cause that isExceptionForDeleteChapter accepts gives
    // the corrupted-file message whatever the type is. Otherwise TYPE_REMOTE shares the source
    // message, and any type not listed here, such as TYPE_UNEXPECTED, gives the unexpected-error
    // message.
    internal fun getErrorResByException(exception: ExoPlaybackException): Int {
        return if (exception.cause != null && isExceptionForDeleteChapter(exception.cause!!)) {
            R.string.corrupted_audio_file_error
        } else {
            when (exception.type) {
                ExoPlaybackException.TYPE_SOURCE -> R.string.player_source_error_message
                ExoPlaybackException.TYPE_RENDERER -> R.string.player_renderer_error_message
                ExoPlaybackException.TYPE_REMOTE -> R.string.player_source_error_message
                else -> R.string.player_unexpected_error_message
            }
        }
    }

    // Returns an empty list when no book is loaded, and leaves notInListShelf out of the result.
    internal fun getShelvesOfBook(): List<BookShelf> {
        val currentBook = currentPlayerXObject.value?.book ?: return listOf()

        return bookShelvesManager.getShelvesForBook(currentBook.hubId)
            .filter { it.id != bookShelvesManager.notInListShelf.id }

    }

    // With chapter index 3, only bookmarks whose chapterIndex is 3 are kept, and an empty result
    // clears the flow. When no book is loaded, the previous list stays as it was.
    internal fun handleBookmarks(currentChapterIndex: Int) {
        currentPlayerXObject.value?.bookmarkList
            ?.filter { it.chapterIndex == currentChapterIndex }
            ?.let { _userBookmarksFlow.value = it }
    }

    // Acts only in DataState and takes the book id from that state rather than from
    // currentPlayerXObject; the archive flag and shelves go positionally into the first two
    // parameters of MenuConfig's copy.
    private fun handleShelvesUpdate() {
        val stateValue = currentStateValue

        if (stateValue is PlayerXViewModelState.DataState) {
            val bookId = stateValue.bookPlayerX.book.hubId
            val isArchivedBook = bookShelvesManager.isArchiveBook(bookId)
            val newShelvesOfBook = getShelvesOfBook()
            // The archive flag and shelves are read synchronously before launch; only the
            // suspending emit runs inside the coroutine.
            launch {
                _menuConfigFlow.emit(_menuConfigFlow.value?.copy(isArchivedBook, newShelvesOfBook))
            }
        }
    }

    // Runs without waiting; the subscriptions started afterwards pick up the book once the use
    // case loads it.
    private fun initPlayerLastBook() {
        launch {
            initPlayerByLastBookUseCase()
        }
    }

    private fun initializePlayerSubscriptions() {
        subscribeIsPlaying()
        subscribeBufferedPosition()
        subscribePlaybackParameters()
        subscribePlayerException()
        subscribeContentPosition()
        subscribeChapterTitle()
        subscribeOnLastChapter()
    }

    private fun subscribeBufferedPosition() {
        launch {
            // Consecutive equal positions are dropped before they reach the flow.
            subscribeOnBufferedPositionUseCase.invoke().distinctUntilChanged().collect { event ->
                _playerBufferedPosition.emit(event)
            }
        }
    }

    private fun subscribeChapterTitle() {
        launch {
            // combine waits until both sources have emitted once and then recomputes the title
            // whenever either changes; the chapter value is ignored and only triggers a recompute.
            subscribeOnMetadataTitleUseCase()
                .combine(subscribeOnChapterChangeInPlayerUseCase()) { metadataTitle, _ ->
                    titleProvider.getCurrentTitle(metadataTitle)
                }
                .collect { playerTitle ->
                    _playerTitleFlow.emit(playerTitle)
                }
        }
    }

    private fun subscribeContentPosition() {
        launch {
            subscribeOnProgressChangeUseCase().collect { playerData ->
                if (playerData != null) {
                    // Null progress is skipped; an update is stored only when nothing is stored
                    // yet or the stored progress is not sliding.
                    if (_contentPositionFlow.value == null || !_contentPositionFlow.value!!.progress.isSliding)
                        _contentPositionFlow.emit(playerData)
                }
            }
        }
    }

    private fun subscribeIsPlaying() {

        launch {
            subscribeOnPlayingStateChangeUseCase()
                .collect { playerStateData ->

                    val newState = when (playerStateData) {
                        // PlayingStart maps to the PLAY button state, PlayingStop to PAUSE, Idle
                        // shows LOADING, and every other player state shows PAUSE.
                        PlayerState.PlayingStart -> PlayPauseButtonView.State.PLAY
                        PlayerState.PlayingStop -> PlayPauseButtonView.State.PAUSE
                        PlayerState.Idle -> PlayPauseButtonView.State.LOADING
                        else -> PlayPauseButtonView.State.PAUSE
                    }
                    _playingStateFlow.emit(newState)
                }
        }
    }

    // The A/B test is checked once, at construction, so toggling it later has no effect on this
    // view model. Fail results become null and are filtered out, and distinctUntilChanged keeps an
    // unchanged book from re-applying its speed.
    private fun subscribeOnBookInPlayer() {

        if (abTestEnabledUseCase(ABTest.PlayerSpeedForArt)) {
            launch(coroutineDispatcherProvider.io()) {
                subscribeBookPlayerXUseCase()
                    .map {
                        when (it) {
                            is SubscribeResult.Success -> it.bookPlayerX
                            is Fail -> null
                        }
                    }
                    .distinctUntilChanged()
                    .filterNotNull()
                    .collect { bookPlayerX ->
                        executeMediaControllerUseCase {
                            // Every speed that this book's speed flow emits is passed straight to
                            // setPlaybackSpeedUseCase.
                            getPlayerSpeedForArtUseCase(
                                bookPlayerX.book
                            ).collect { speed ->
                                setPlaybackSpeedUseCase(speed)
                            }
                        }
                    }
            }
        }

    }

    private fun subscribeOnLastChapter() {
        launch {
            // collectLatest cancels handling of a previous chapter when a new one arrives; null
            // chapter data counts as not the last chapter.
            subscribeOnChapterChangeInPlayerUseCase().collectLatest { chapterData ->
                _playerLastChapterFlow.emit(chapterData?.isLastChapter ?: false)
            }
        }
    }

    private fun subscribeOnPlayerXObject() {
        // collectLatest on the ui dispatcher, so a new result cancels any emission still pending
        // for the previous one.
        launch(coroutineDispatcherProvider.ui()) {
            subscribeBookPlayerXUseCase()
                .collectLatest { result ->
                    when (result) {
                        is SubscribeResult.Success -> {
                            // The menu config is built only for a result that carries a book, but
                            // the book value itself is stored even when it is null.
                            if (result.bookPlayerX != null) _menuConfigFlow.emit(
                                MenuConfig(result)
                            )
                            currentPlayerXObject.emit(result.bookPlayerX)
                        }
                        is Fail -> setState {
                            DialogExceptionState(result.throwable)
                        }
                    }
                }
        }
    }

    // Null parameters are skipped, and consecutive equal parameters are dropped before the speed
    // check.
    private fun subscribePlaybackParameters() {
        launch {
            subscribeOnPlaybackParametersUseCase()
                .distinctUntilChanged()
                .collect { params ->
                    if (params == null) return@collect
                    executeMediaControllerUseCase {
                        getPlayerSpeedForArtUseCase(currentPlayerXObject.value?.book ?: return@executeMediaControllerUseCase)
                    }.collect { speed ->
                        if (speed == null && params.speed != 1F) {
                            logger.e("Invalid playback speed: $speed")
                            setPlaybackSpeedUseCase(speed = 1F)
                        } else {
                            _playerPlaybackParametersFlow.emit(params)
                        }
                    }

                }
        }
    }

    private fun subscribePlayerException() {
        launch {
            // Null errors are ignored; each non-null error replaces the state with the message
            // resource chosen by getErrorResByException.
            subscribeOnPlayingErrorUseCase().collect { exception ->
                if (exception == null) return@collect
                setState {
                    PlayerExceptionState(
                        getErrorResByException(exception)
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in init, so the shelves manager no longer calls into this
        // view model once it is cleared.
        bookShelvesManager.removeBookEventsListener(bookEventsListener)
    }
}
