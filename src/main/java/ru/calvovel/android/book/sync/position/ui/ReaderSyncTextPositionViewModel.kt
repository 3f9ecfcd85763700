/*
 * Backs the reader's control for switching from the text to the connected synced version of the
 * book, aligning the two positions first. goToAnotherVersion records analytics and starts a block
 * on the UI dispatcher. runSynchronization takes the connected book from state, sets Loading,
 * acquires the book first when it can be had free, then runs the sync scenario and ends in Enabled
 * or in an error state. setErrorState maps each SyncBookError to a string resource and, for some
 * errors, to an analytics event. The detailedBook field is filled once, asynchronously, in init,
 * and analytics and entry sources use it only when it is present.
 */
package ru.calvovel.android.book.sync.position.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SyncBookError
import ru.calvovel.android.book.sync.position.domain.SyncTextAndAudioBookPositionsScenario
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.strings.R

internal class ReaderSyncTextPositionViewModel(
    internal val getConnectedSyncedBookUseScenario: GetConnectedMySyncedBookScenario,
    private val syncTextAndAudioBookPositionsUseCase: SyncTextAndAudioBookPositionsScenario,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    internal val hubId: Long,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    internal val syncOnboardingLauncher: TextAndAudioSyncOnboardingLauncher,
    internal val isShownSyncOnboardingUseCase: IsShownSyncOnboardingUseCase,
    private val textAudioSyncAnalytics: TextAudioSyncAnalytics,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    appConfigurationProvider: AppConfigurationProvider
) : BaseViewModel<ReaderSyncTextState>() {

    /**
     * Null until the init load finishes, or for good when the configuration check fails; every
     * reader null-checks it, so analytics and art-type fields are skipped or left null meanwhile.
     */
    private var detailedBook: DetailedBookDomain? = null

    init {
        // The detailed book is only loaded for the main app configuration
        if (appConfigurationProvider.getAppConfiguration().isLitres) {
            // Loads with the cache-or-network strategy on the io dispatcher, then switches to the
            // ui dispatcher for the follow-up block.
            launch(coroutineDispatcherProvider.io()) {
                detailedBook = getDetailedCardBookInfoUseCase(hubId, RequestDataStrategy.CACHE_OR_NETWORK)
                withContext(
                    coroutineDispatcherProvider.ui(),
                    ReaderSyncTextPositionViewModelClosure1x1(this@ReaderSyncTextPositionViewModel)
                )
            }
        }
    }

    /**
     * Returns goToPlayerState to Default, for example after an Error has been shown; other state
     * fields are kept by copy.
     */
    fun clearError() {
        launch(coroutineDispatcherProvider.ui()) {
            setState(currentStateValue.copy(goToPlayerState = GoToPlayerState.Default))
        }
    }

    fun goToAnotherVersion(
        currentPosition: String?,
        skipOnboarding: Boolean = false
    ) {
        // A null position stops everything here, including the analytics event below.
        currentPosition ?: return
        // The click event needs the art type and availability, so it is sent only once
        // detailedBook has loaded.
        detailedBook?.let {
            textAudioSyncAnalytics.readerSynchroBookButtonClicked(it.getArtType(), hubId, it.isAvailable)
        }

        launch(
            coroutineDispatcherProvider.ui(),
            block = ReaderSyncTextPositionViewModelGoToAnotherVersionClosure2(skipOnboarding, this, currentPosition)
        )
    }

    internal suspend fun runSynchronization(
        their: String,
        scope: CoroutineScope
    ) {
        // Without a connected book in state the method returns before Loading is set, so the state
        // stays unchanged.
        val connectedBook = currentStateValue.connectedBook ?: return
        setState(currentStateValue.copy(goToPlayerState = GoToPlayerState.Loading))
        // For a free-obtainable book the async job is started, purchaseTheBook is called, then the
        // job is awaited; a Left result exits runSynchronization through setErrorState wrapped as
        // GettingBookError, so synchronization never runs.
        if (connectedBook.canGetBookAsFree()) {
            scope.async(block = ReaderSyncTextPositionViewModelRunSynchronizationPurchasingCoroutineClosure()).run {
                purchaseDependencyProvider.purchaseTheBook(connectedBook, SourceInternal.SynchroReader)
                return@run await().leftOrNull()?.let { error ->
                    return setErrorState(SyncBookError.GettingBookError(error))
                }
            }
        }
        // A Left already carries a SyncBookError and goes straight to setErrorState; a Right sets
        // Enabled with the connected book.
        when (val syncResult = syncTextAndAudioBookPositionsUseCase(connectedBook, their)) {
            is Either.Left -> setErrorState(syncResult.value)

            is Either.Right -> {
                logger.d("Opened synced book ${connectedBook.hubId} from reader")
                setState(
                    currentStateValue.copy(
                        goToPlayerState = GoToPlayerState.Enabled(connectedBook)
                    )
                )
            }
        }
    }

    fun showOnboarding() {
        launch(coroutineDispatcherProvider.ui()) {
            syncOnboardingLauncher.launch(createEntrySource(false))
        }
    }

    fun toggleShowingInterface(isShowing: Boolean) {
        launch(coroutineDispatcherProvider.ui()) {
            setState(currentStateValue.copy(interfaceIsShowing = isShowing))
        }
    }

    internal fun createEntrySource(showDontRemind: Boolean): EntrySource {
        // Read into a local once so the art type and availability come from the same snapshot of
        // the field.
        val detailedBook = detailedBook
        return EntrySource(
            0,
            showDontRemind,
            detailedBook?.getArtType(),
            detailedBook?.isAvailable
        )
    }

    override fun createInitialState() = ReaderSyncTextState()

    /**
     * Each branch yields a string resource; only the GettingPositionError and NetworkError
     * branches report analytics, and only when the art type is known.
     */
    internal suspend fun setErrorState(syncBookError: SyncBookError) {
        val errorRes = when (syncBookError) {
            is SyncBookError.GettingBookError -> {
                R.string.book_sync_player_error
            }

            is SyncBookError.GettingPositionError -> {
                detailedBook?.getArtType()?.let {
                    textAudioSyncAnalytics.serverSyncTextError(it)
                }
                R.string.book_sync_player_error
            }

            is SyncBookError.NetworkError -> {
                detailedBook?.getArtType()?.let {
                    textAudioSyncAnalytics.goToAnotherVersionNoNetworkError(it)
                }
                // A NetworkError whose failure is NoConnection shows the no-connection message;
                // any other network failure falls back to the generic sync error text.
                if (syncBookError.networkFailure is NetworkFailure.NoConnection) {
                    R.string.no_internet_connection
                } else {
                    R.string.book_sync_player_error
                }
            }

            is SyncBookError.NoSyncedBookError -> {
                R.string.book_sync_player_error
            }
        }
        // Every path ends here, so the final state is always Error carrying the chosen resource.
        setState(currentStateValue.copy(goToPlayerState = GoToPlayerState.Error(errorRes)))
    }
}
