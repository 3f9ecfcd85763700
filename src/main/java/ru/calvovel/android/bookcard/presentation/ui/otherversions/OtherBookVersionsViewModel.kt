/*
 * Drives a screen listing other versions of one book, starting from three shimmer placeholders
 * until loadBooks swaps in the real list. loadBooks fetches the linked groups for the book id
 * taken from saved state, reads the safe-mode and draft-rebranding flags, and hands all three to
 * the list creator. The ViewModel is itself the user-event callback; user events and app-wide
 * global events go to their handlers, whose results replace matching tiles by hubId and may emit a
 * one-off UI effect. A mutex keeps list loads and event updates from interleaving their state
 * writes.
 */
package ru.calvovel.android.bookcard.presentation.ui.otherversions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookcard.domain.creator.OtherVersionsListCreator
import ru.calvovel.android.bookcard.presentation.ui.recycler.bookshimmer.BookShimmerItem
import ru.calvovel.android.bookinfo.domain.usecase.GetLinkedBooksWithGroupsUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.tiles.delegate.EventSource
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class OtherBookVersionsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getLinkedBooksWithGroupsUseCase: GetLinkedBooksWithGroupsUseCase,
    private val userEventsHandler: UserEventsHandler,
    private val globalListenersHolder: GlobalListenersHolder,
    private val globalEventsHandler: GlobalEventsHandler,
    private val otherVersionsListCreator: OtherVersionsListCreator,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val playOrPauseAudioBookScenario: PlayOrPauseAudioBookScenario,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase
) : BaseViewModel<OtherBookVersionsState>(), (UserEvent) -> Unit {

    /**
     * The double-bang throws at construction if the argument is absent; reading it as Number
     * accepts an Int or a Long stored under the key.
     */
    private val bookId: Long = savedStateHandle.get<Number>(PARAM_BOOK_ID)!!.toLong()

    /**
     * It has no replay, so an effect emitted while nothing collects uiEffectFlow is dropped rather
     * than delivered later.
     */
    internal val mutableUiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectFlow: SharedFlow<UiEffect> = mutableUiEffects

    /**
     * Guards the read, map and set of the content list, so two results finishing together each
     * build on the other's output instead of one overwriting the other.
     */
    private val stateMutex = Mutex()

    init {
        // Registers every event source before collecting; the collection runs in viewModelScope
        // for the ViewModel's whole lifetime.
        globalListenersHolder.watch(EventSource.entries)
        viewModelScope.launch {
            globalListenersHolder.eventFlow.collect { event ->
                handleGlobalEvent(event)
            }
        }
    }

    /**
     * Three shimmer tiles act as the loading state until loadBooks replaces the content.
     */
    override fun createInitialState(): OtherBookVersionsState {
        return OtherBookVersionsState(
            listOf(
                BookShimmerItem(),
                BookShimmerItem(),
                BookShimmerItem()
            )
        )
    }

    private fun handleGlobalEvent(event: GlobalEvent) {
        launch {
            // Only TilesBookItem entries count, so an event arriving while shimmers are shown
            // passes an empty list to the handler. This snapshot is read outside the mutex.
            val artContentItems: List<ArtContent> = currentStateValue.content
                .filterIsInstance<TilesBookItem>()
                .map { it.artContent }

            val eventHandledResult: EventHandledResult =
                globalEventsHandler.handle(event, artContentItems, null) ?: return@launch
            updateStateForEventResult(eventHandledResult)
        }
    }

    override fun invoke(event: UserEvent) {
        launch(coroutineDispatcherProvider.io()) {
            val result = userEventsHandler.handle(event) ?: return@launch
            updateStateForEventResult(result)
        }
    }

    /**
     * Example: if modifiedItems holds an ArtContent with hubId 7, the tile whose artContent.hubId
     * is 7 is copied with it and all other entries pass through unchanged. When two modified items
     * share a hubId, associateBy keeps the later one.
     */
    private suspend fun updateStateForEventResult(result: EventHandledResult) {
        result.uiEffect?.let { uiEffect -> postEffect(uiEffect) }
        val modifiedHubIdToModel =
            result.modifiedItems.associateBy { model -> model.hubId }
        // The current list is read inside the lock, so it always reflects the previous locked
        // write.
        stateMutex.withLock {
            val newItems = currentStateValue.content.map { contentModel ->
                if (contentModel is TilesBookItem && null != modifiedHubIdToModel[contentModel.artContent.hubId]) {
                    contentModel.copy(artContent = modifiedHubIdToModel[contentModel.artContent.hubId]!!)
                } else {
                    contentModel
                }
            }
            setState(OtherBookVersionsState(newItems))
        }
    }

    fun loadBooks() {
        launch(coroutineDispatcherProvider.io()) {
            val bookWithLinkedGroups = getLinkedBooksWithGroupsUseCase(bookId)
            val isSafeMode = getIsSafeModeUnspecifiedOrEnabledUseCase()
            val isDraftRebrandingEnabled = isDraftRebrandingEnabledUseCase()
            val artContents = otherVersionsListCreator.create(
                linkedGroupsToBooks = bookWithLinkedGroups,
                isSafeModeUnspecifiedOrEnabled = isSafeMode,
                isDraftRebrandingEnabled = isDraftRebrandingEnabled
            )
            // Takes the same lock as event updates, and replaces the whole list, including
            // shimmers and any earlier tile changes.
            stateMutex.withLock {
                setState(OtherBookVersionsState(artContents))
            }
        }
    }

    /**
     * Acts on the id passed in, which shadows the screen's own bookId, and always reports the same
     * fixed analytics source.
     */
    fun pauseBook(bookId: Long) {
        launch(coroutineDispatcherProvider.io()) {
            playOrPauseAudioBookScenario.invoke(
                bookId = bookId,
                sourceInternal = SourceInternal.EbookTrialUpsale
            )
        }
    }

    private fun postEffect(uiEffect: UiEffect) {
        // Emitting in its own coroutine stops a slow collector from delaying the state update that
        // follows.
        launch {
            mutableUiEffects.emit(uiEffect)
        }
    }

    companion object {
        const val PARAM_BOOK_ID = "book_id"
    }
}
