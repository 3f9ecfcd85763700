/*
 * Bridges several app-wide sources into one stream of GlobalEvent values: the download manager,
 * purchases, shelves, read progress, library audio, account, safe mode, the audio player and
 * postponed status. watch first tears down the previous subscription and stores one listener. It
 * then registers a delegate or launches coroutines for each requested source, and finally marks
 * those sources active. Every delegate and coroutine reports back through dispatchEvent, which
 * drops events from inactive sources and otherwise hands each event to the listener and then to
 * eventFlow. unwatch clears the listener, walks the active sources to remove delegates or cancel
 * coroutines, and empties the set.
 */
package ru.calvovel.android.tiles.delegate

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.library.LibraryObserver
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnProgressChangeUseCase
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

class GlobalListenersHolderImpl(
    private val subscribeOnProgressChangeUseCase: SubscribeOnProgressChangeUseCase,
    internal val subscribeOnChapterChangeInPlayerUseCase: SubscribeOnChapterChangeInPlayerUseCase,
    internal val subscribeOnPlayingStateChangeUseCase: SubscribeOnPlayingStateChangeUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val getPlayerXDataUseCase: GetPlayerXDataUseCase,
    private val authProvider: AuthProvider,
    private val playerScope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.ui()),
    private val adultContentManager: AdultContentManager,
    private val readProgressDelegatesWrapper: ReadProgressDelegatesWrapper,
    private val subscribePostponedStatusChanged: SubscribeToBookPostponedStatusUpdateUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
) : GlobalListenersHolder {

    /**
     * Single callback: a new watch replaces it and unwatch sets it to null, so events arriving
     * after unwatch reach no listener.
     */
    private var eventListener: ((GlobalEvent) -> Unit)? = null
    /**
     * Concurrent key set, so dispatchEvent can check it while watch or unwatch is changing it.
     */
    private val activeSources = ConcurrentHashMap.newKeySet<EventSource>()
    /**
     * Starts at GlobalEvent.None, so a new collector first gets None or the latest event. As a
     * StateFlow it keeps only the newest value and skips a value equal to the current one, so
     * collectors can miss events that the listener receives.
     */
    private val eventStateFlow = MutableStateFlow<GlobalEvent>(GlobalEvent.None)
    private var postponedStatusJob: Job? = null

    /**
     * Each delegate is created once and reused, so the object given to a remove call is the same
     * one that was added earlier.
     */
    private val bookDownloadManagerDelegate by lazy { BookDownloadManagerDelegateListener(this) }
    private val purchaseListenerDelegate by lazy { GlobalListenersHolderImplPurchaseDelegateClosure2x1(this) }
    private val bookShelvesManagerDelegate by lazy { BookShelvesManagerDelegateListener(this) }
    private val readProgressDelegate by lazy { GlobalListenersHolderImplReadProgressManageDelegateClosure2x1(this) }
    private val libraryAudioDelegate by lazy { LibraryAudioDelegateListener(this) }
    private val userAuthDelegate by lazy { GlobalListenersHolderImplUserAuthDelegateClosure2x1(this) }
    private val safeModeDelegate by lazy { GlobalListenersHolderImplSafeModeDelegateClosure2x1(this) }


    /**
     * listener may be null; the sources are still registered, and dispatchEvent then only updates
     * eventFlow.
     */
    override fun watch(
        sources: Collection<EventSource>,
        listener: ((GlobalEvent) -> Unit)?,
    ) {
        // Calling unwatch first makes each watch replace the previous listener and source set
        // instead of adding to them.
        unwatch()
        eventListener = listener

        sources.forEach { source ->
            if (activeSources.contains(source)) return@forEach
            when (source) {
                EventSource.BookDownloadManager -> {
                    LTBookDownloadManager.addDelegate(bookDownloadManagerDelegate)
                }

                EventSource.PurchaseObserver -> PurchaseObserver.addSoftListener(
                    purchaseListenerDelegate
                )

                EventSource.BookShelvesManager -> BookShelvesManager.addBookEventsListener(
                    bookShelvesManagerDelegate
                )

                EventSource.BookCompleteStatus -> {
                    readProgressDelegatesWrapper.addDelegate(readProgressDelegate)
                }

                EventSource.LibraryAudio -> LibraryObserver.addSoftListener(libraryAudioDelegate)
                EventSource.AccountManager -> authProvider.addDelegate(userAuthDelegate)
                EventSource.SafeModeStatus -> adultContentManager.addDelegate(safeModeDelegate)

                // Three separate coroutines are launched in playerScope, one per player
                // subscription; unwatch cancels them all at once with cancelChildren.
                EventSource.AudioPlayer -> {
                    playerScope.launch(
                        block = GlobalListenersHolderImplSubscribeOnPlayerEventsClosure(this@GlobalListenersHolderImpl)
                    )
                    playerScope.launch(
                        block = GlobalListenersHolderImplSubscribeOnPlayerEventsClosure2(this@GlobalListenersHolderImpl)
                    )
                    playerScope.launch(
                        block = GlobalListenersHolderImplSubscribeOnPlayerEventsClosure3(this@GlobalListenersHolderImpl)
                    )
                }

                // Runs in the application scope. Unwatch cancels this job, and dispatchEvent also
                // drops its events once this source is no longer active.
                EventSource.PostponeStatusChange -> {
                    postponedStatusJob = applicationScopeProvider.applicationScope.launch(
                        block = GlobalListenersHolderImplWatchPostponedStatusChangeClosure(this@GlobalListenersHolderImpl)
                    )
                }
            }
        }
        // Sources are marked active only after all registrations have run, so an event fired
        // during registration is dropped by dispatchEvent.
        activeSources.addAll(sources)
    }

    override fun unwatch() {
        eventListener = null
        activeSources.forEach { source ->
            if (activeSources.contains(source)) {
                when (source) {
                    EventSource.BookDownloadManager -> LTBookDownloadManager.removeDelegate(
                        bookDownloadManagerDelegate
                    )

                    EventSource.BookShelvesManager,
                    EventSource.LibraryAudio,
                    EventSource.PurchaseObserver,
                    -> BookShelvesManager.removeBookEventsListener(bookShelvesManagerDelegate)

                    EventSource.BookCompleteStatus -> readProgressDelegatesWrapper.removeDelegate(
                        readProgressDelegate
                    )

                    // cancelChildren stops the player coroutines but leaves playerScope itself
                    // usable for a later watch.
                    EventSource.AudioPlayer -> playerScope.coroutineContext.cancelChildren()
                    EventSource.SafeModeStatus -> adultContentManager.removeDelegate(
                        safeModeDelegate
                    )

                    EventSource.AccountManager -> authProvider.removeDelegate(userAuthDelegate)
                    EventSource.PostponeStatusChange -> {
                        postponedStatusJob?.cancel()
                        postponedStatusJob = null
                    }
                }
            }
        }
        activeSources.clear()
    }

    // Maps the action suggested by the adult content manager to a safe mode event
    fun getSafeModeStateChangedEvent(action: AdultContentManager.SuggestedAction): SafeModeStateChangedEvent =
        when (action) {
            // The flag is true when adult content is disabled, and it is read at the moment of
            // mapping.
            AdultContentManager.SuggestedAction.NeedRefresh ->
                SafeModeStateChangedEvent.NeedRefresh(!adultContentManager.isAdultContentEnabled())

            AdultContentManager.SuggestedAction.NeedOnlyRedrawWithNoLimitations ->
                SafeModeStateChangedEvent.NeedOnlyRedrawWithNoLimitations

            AdultContentManager.SuggestedAction.NeedOnlyRedrawWithLimitations ->
                SafeModeStateChangedEvent.NeedOnlyRedrawWithLimitations

            AdultContentManager.SuggestedAction.NoActionNeeded ->
                SafeModeStateChangedEvent.NoActionNeeded
        }

    fun dispatchEvent(event: GlobalEvent, source: EventSource) {
        // Events from sources that are not currently watched are discarded, which also filters out
        // callbacks that arrive after unwatch.
        if (!activeSources.contains(source)) return
        // The listener is called synchronously on the caller's thread, before the flow is updated.
        eventListener?.invoke(event)
        // tryEmit on a MutableStateFlow never suspends and always sets the value.
        eventStateFlow.tryEmit(event)
    }

    /**
     * The helpers below fix the source for each event family so callers cannot mismatch them;
     * sendEvent lets the caller choose the source.
     */
    internal fun sendEvent(event: GlobalEvent, source: EventSource) = dispatchEvent(event, source)

    internal fun sendAudioPlayerEvent(event: AudioPlayerEvent) = dispatchEvent(event, EventSource.AudioPlayer)

    internal fun sendPurchaseEvent(event: PurchaseObserverEvent) = dispatchEvent(event, EventSource.PurchaseObserver)

    internal fun sendAccountManagerEvent(event: AccountManagerEvent) = dispatchEvent(event, EventSource.AccountManager)

    internal fun sendBookProgressManagerEvent(event: BookCompleteStatusEvent) =
        dispatchEvent(event, EventSource.BookCompleteStatus)

    /**
     * Passes intervalMs straight to the progress use case and returns its flow.
     */
    internal fun contentPositionFlow(intervalMs: Long) = subscribeOnProgressChangeUseCase(intervalMs)

    internal fun postponedStatusUpdates() = subscribePostponedStatusChanged()

    /**
     * Exposed as a read-only Flow so outside code cannot emit into it.
     */
    override val eventFlow: Flow<GlobalEvent>
        get() = eventStateFlow
}
