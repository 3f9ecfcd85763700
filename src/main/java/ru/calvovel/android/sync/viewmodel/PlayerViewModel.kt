/*
 * Drives the player's audio-to-text sync button and the switch from audio to the synced text book.
 * checkUiAvailability finds the book in the player, loads its detailed card and its connected
 * synced book, and sets isAudioToTextSyncButtonAvailable. detailedBook and connectedBookId are
 * state shared across the class: checkUiAvailability fills them, and the click, onboarding,
 * analytics and purchase handlers read them. Opening the text version either shows onboarding or
 * runs the switch scenario under a loading flag, then opens the text book from cache or starts its
 * download. On failure a snackbar is shown, the error is reported and playback may be paused. The
 * instance registers with PurchaseObserver when created, so a completed purchase of the synced
 * text book resets the button and checks it again.
 */
package ru.calvovel.android.sync.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.HasSyncedBookInCacheUseCase
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SwitchAudioToTextScenario
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.domain.entity.SyncCurrentPlayerObject
import ru.calvovel.android.book.sync.position.domain.error.SyncTextAndAudioFailure
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.CoroutineExceptionHandler
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.domain.player.SendNetworkErrorScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.playerx.ui.player.sync.PlayerEvents
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerState
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.sync.domain.GetCurrentItemInPlayerScenario

class PlayerViewModel(
    private val getCurrentItemInPlayerScenario: GetCurrentItemInPlayerScenario,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getConnectedMySyncedBookScenario: GetConnectedMySyncedBookScenario,
    private val switchAudioToTextScenario: SwitchAudioToTextScenario,
    private val isShownSyncOnboardingUseCase: IsShownSyncOnboardingUseCase,
    internal val hasSyncedBookInCacheUseCase: HasSyncedBookInCacheUseCase,
    internal val textAndAudioSyncOnboardingLauncher: TextAndAudioSyncOnboardingLauncher,
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val sendNetworkErrorScenario: SendNetworkErrorScenario,
    private val textAudioSyncAnalytics: TextAudioSyncAnalytics,
    internal val logger: Logger,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val getTalleZaScenario: GetTalleZaScenario,
    internal val pauseAudioBookUseCase: PauseAudioBookUseCase,
    private val textBookLauncherWrapper: TextBookLauncherWrapper,
) : PlayerSyncViewModel(), PurchaseListener {

    /**
     * Detailed card of the current player item, set only by checkUiAvailability. It stays null
     * until that call finishes, so handlers that read it either return early or pass nulls before
     * then.
     */
    private var detailedBook: DetailedBookDomain? = null
    /**
     * Book id last handled in the sync branch, where 0 means no book. Comparing against it skips
     * refetching when the same item is checked twice: with item 42 checked twice, only the first
     * check fetches.
     */
    private var connectedBookId = 0L

    init {
        // Registering here is paired with removal in onCleared. Without the removal, the global
        // observer would keep this view model reachable after it is cleared.
        PurchaseObserver.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        PurchaseObserver.removeListener(this)
    }

    override fun createInitialState(): PlayerState = PlayerState(isLoading = false, isAudioToTextSyncButtonAvailable = false)

    override fun checkUiAvailability() {
        launch(coroutineDispatcherProvider.io()) {
            // When no item is in the player the id becomes 0, which the branch below treats as no
            // book.
            val currentItemId = getCurrentItemInPlayerScenario()?.bookId ?: 0L
            // When this configuration flag is false the button is always hidden. The detailed book
            // is still fetched so that analytics and onboarding have data.
            if (!appConfigurationProvider.appConfiguration.isLitres) {
                setState(currentStateValue.copy(isAudioToTextSyncButtonAvailable = false))
                detailedBook =
                    getDetailedCardBookInfoUseCase(currentItemId, RequestDataStrategy.FORCE_NETWORK)
            } else if (currentItemId != connectedBookId) {
                connectedBookId = currentItemId
                if (connectedBookId != 0L) {
                    detailedBook = getDetailedCardBookInfoUseCase(
                        connectedBookId,
                        RequestDataStrategy.FORCE_NETWORK
                    )
                    val syncedBookWithAvailability =
                        getConnectedMySyncedBookScenario(connectedBookId)
                    // The button shows only when a connected synced book exists and has type 0. A
                    // null result from the scenario hides it.
                    setState(currentStateValue.copy(isAudioToTextSyncButtonAvailable = isTextFb3Book(syncedBookWithAvailability)))
                } else {
                    withContext(coroutineDispatcherProvider.ui()) {
                        setState(currentStateValue.copy(isAudioToTextSyncButtonAvailable = false))
                    }
                }
            }
        }
    }

    // Book type 0 is a text FB3 book
    private fun isTextFb3Book(bookInfo: BookInfoDomain?): Boolean = bookInfo?.bookType == 0

    /**
     * Setting connectedBookId to 0 forces the next checkUiAvailability to refetch even though the
     * player item is unchanged. Without it, the id comparison would skip the update after a
     * purchase.
     */
    private suspend fun updateOnChangingStateForConnectedBook() {
        setState(
            PlayerState(
                isLoading = false,
                isAudioToTextSyncButtonAvailable = false,
            )
        )
        this.connectedBookId = 0L
        checkUiAvailability()
    }

    /**
     * Обработчик нажатия на кнопку "открыть текстовую версию книгу"
     */
    override fun openTextVersionBook(skipOnboarding: Boolean) {
        launch(coroutineDispatcherProvider.io() + CoroutineExceptionHandler(logger)) {
            // With nothing in the player, the click is ignored without any message.
            val playerObject = getCurrentItemInPlayerScenario() ?: return@launch
            // Onboarding takes priority unless it was already shown or the caller asks to skip it.
            // When onboarding is shown, no switch happens on this click.
            if (!isShownSyncOnboardingUseCase() && !skipOnboarding) {
                withContext(coroutineDispatcherProvider.ui()) {
                    textAndAudioSyncOnboardingLauncher.launch(getOnboardingEntrySource())
                }
            } else {
                withLoadingState {
                    switchAudioToTextInternal(playerObject)
                }
            }
        }
    }

    /**
     * Either.Left carries a failure to show and report; Either.Right carries the id of the synced
     * text book to open.
     */
    internal suspend fun switchAudioToTextInternal(playerObject: SyncCurrentPlayerObject) {
        when (
            val result = switchAudioToTextScenario(
                playerObject.bookId,
                playerObject.currentChapterIndex,
                playerObject.currentChapterProgressSecond
            )
        ) {
            is Either.Left -> handleError(playerObject.bookId, result.value)
            is Either.Right -> processSyncedBook(result.value)
        }
    }

    /**
     * This runs in its own coroutine, so withLoadingState clears the loading flag before the cache
     * check and the launch have finished.
     */
    private fun processSyncedBook(syncedBookId: Long) {
        launch(coroutineDispatcherProvider.io()) {
            val isInCache = hasSyncedBookInCacheUseCase(syncedBookId)
            withContext(coroutineDispatcherProvider.ui()) {
                // A cached book is opened through a one-off event to the UI. Any other book goes
                // through the download launcher, with the player as the source.
                if (isInCache) {
                    shootEvent(PlayerEvents.OpenTextBookEvent(syncedBookId))
                } else {
                    loadSyncedBookLauncher.launch(syncedBookId, SourceInternal.Player)
                }
            }
        }
    }

    private fun getOnboardingEntrySource(): EntrySource {
        val detailedBook = detailedBook
        return EntrySource(
            1,
            false,
            detailedBook?.getArtType(),
            detailedBook?.isAvailable
        )
    }

    /**
     * Showing the error, reporting it and pausing playback run one after another on the UI
     * dispatcher.
     */
    private fun handleError(
        bookId: Long,
        error: SyncTextAndAudioFailure
    ) {
        launch(coroutineDispatcherProvider.ui()) {
            showErrorMessage(error)
            sendNetworkErrorScenario(bookId, error)
            val playerObject = getCurrentItemInPlayerScenario()
            // Playback pauses only if the failing book is still the one in the player. A failed
            // switch therefore does not stop a track the user picked in the meantime.
            if (playerObject?.bookId == bookId) {
                pauseAudioBookUseCase()
            }
        }
    }

    internal fun showErrorMessage(error: SyncTextAndAudioFailure) {
        // Only a network error caused by no connection gets the connectivity message. Every other
        // failure, including other network errors, gets the generic sync error.
        val messageRes = if (
            error is SyncTextAndAudioFailure.NetworkError &&
            error.networkFailure is NetworkFailure.NoConnection
        ) {
            ru.calvovel.android.audio.R.string.no_internet_connection
        } else {
            ru.calvovel.android.audio.R.string.book_sync_player_error
        }
        snackbarDependencyProvider.showMessage(messageRes)
    }

    private suspend fun withLoadingState(
        block: suspend () -> Unit
    ) {
        // The finally block lowers the flag even when block throws or is cancelled, so the loader
        // cannot stay on.
        setState(currentStateValue.copy(isLoading = true))
        try {
            block()
        } finally {
            setState(currentStateValue.copy(isLoading = false))
        }
    }

    override fun onPlayerSynchroBookButtonClicked() {
        // A click made before the detailed book has loaded is not reported.
        val detailedBook = detailedBook ?: return
        val artType = detailedBook.getArtType()
        val hubId = detailedBook.hubId
        val available = detailedBook.isAvailable
        textAudioSyncAnalytics.playerSynchroBookButtonClicked(artType, hubId, available)
    }

    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
        // no use.
    }

    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        launch(coroutineDispatcherProvider.ui()) {
            // The button is rechecked only when the purchased item is the synced text book of the
            // current detailed book. Other purchases, and a null detailed book, are ignored.
            val syncedTextBookId = detailedBook?.syncedBook?.syncedTextBookId
            if (syncedTextBookId == itemId) {
                updateOnChangingStateForConnectedBook()
            }
        }
    }

    override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {
        // no use.
    }

    override fun onApplyGetByBelverexClick() {
        // Nothing is requested if the detailed book has not been loaded yet.
        viewModelScope.launch {
            detailedBook?.let { getTalleZaScenario(it.hubId) }
        }
    }

    override fun openOnboarding() {
        launch(coroutineDispatcherProvider.io()) {
            val onboardingEntrySource = getOnboardingEntrySource()
            withContext(coroutineDispatcherProvider.ui()) {
                textAndAudioSyncOnboardingLauncher.launch(onboardingEntrySource)
            }
        }
    }
}
