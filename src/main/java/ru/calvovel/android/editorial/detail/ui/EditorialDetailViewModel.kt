/*
 * Holds the state of an editorial detail screen, identified by `id`. It starts in Loading.
 * `loadData` then fetches the editorial, publishes a Detail list that opens with a header block,
 * and asks for the collection's art list by URL. Two flows from the art-list subscription use
 * cases are collected in the background and handed to closure objects. `appendItems`,
 * `addLoadingItem` and `updateByEventResult` change that Detail list in place. Tile books, global
 * events and user events go through the shared tiles handlers, and their results are merged back
 * into the same state.
 */
package ru.calvovel.android.editorial.detail.ui

import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytics.di.EditorialBookSource
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.booklist.domain.models.BookDelegateAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.editorial.detail.di.EditorialDetailsDependencyProvider
import ru.calvovel.android.editorial.detail.domain.models.blocks.book.LoadingDelegateAdapterItem
import ru.calvovel.android.editorial.detail.domain.models.blocks.book.MoreBookBtnDelegateAdapterItem
import ru.calvovel.android.editorial.detail.domain.models.blocks.header.DetailHeaderBlock
import ru.calvovel.android.editorial.detail.domain.models.blocks.header.DetailHeaderData
import ru.calvovel.android.editorial.detail.domain.models.blocks.usecase.GetMineBookSignUseCase
import ru.calvovel.android.editorial.domain.usecase.GetEditorialDetailByIdUseCase
import ru.calvovel.android.editorjskit.models.blocks.EJArtBlock
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.tiles.delegate.EventSource
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * `id` is used for three things: the detail request, the collection URL built in `loadData`, and
 * every analytics call. The internal handlers and launcher are visible to the rest of the module.
 */
class EditorialDetailViewModel(
    private val id: Long,
    private val getEditorialDetailByIdUseCase: GetEditorialDetailByIdUseCase,
    private val loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    private val subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val appNavigator: AppNavigator,
    private val customTabsOpen: CustomTabsOpen,
    private val hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    private val loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    private val dependencyProvider: EditorialDetailsDependencyProvider,
    private val subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val editorialAnalytics: HomepageEditorshipAnalytics,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val bookInfoMapper: BookInfoMapper,
    internal val userEventsHandler: UserEventsHandler,
    internal val globalListenersHolder: GlobalListenersHolder,
    internal val globalEventsHandler: GlobalEventsHandler,
    private val getMineBookSignUseCase: GetMineBookSignUseCase,
    internal val loadSyncedBookLauncher: LoadSyncedBookLauncher,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val playOrPauseAudioBookScenario: PlayOrPauseAudioBookScenario,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
) : BaseViewModel<EditorialState>() {
    // One function object is bound to this view model when it is built, and every UserEvent passed
    // to it goes to UserEventHandler.
    val userEventCallback: (UserEvent) -> Unit = UserEventHandler(this)

    init {
        // Each collector runs in its own io coroutine, so a long-running flow blocks neither the
        // other collector nor `loadData`.
        launch(dispatcherProvider.io()) {
            subscribeStateArtListUseCase()
                .collect(EditorialDetailViewModelSubscribeBookStateClosure2(this@EditorialDetailViewModel))
        }
        launch(dispatcherProvider.io()) {
            subscribeBooksArtListUseCase()
                .collect(EditorialDetailViewModelSubscribeBookClosure2(this@EditorialDetailViewModel))
        }
        loadData()
        // Every EventSource entry is watched, not a chosen subset.
        globalListenersHolder.watch(EventSource.entries)
        launch(dispatcherProvider.io(), block = EditorialDetailViewModelEnableGlobalListenersClosure(this))
    }
    // The state stays Loading until `loadData` replaces it with Detail, NoConnectionError or
    // ServerError.
    override fun createInitialState(): EditorialState = EditorialState.Loading

    // Does nothing unless the state is Detail, so items that arrive during Loading or an error are
    // dropped. Example: data [Header, BookA, Loading] and items [BookB, BookC] become [Header,
    // BookA, BookB, BookC]. If more pages exist, a More button is inserted at index 4, right after
    // BookC.
    suspend fun appendItems(items: List<DelegateAdapterItem>) {
        val currentState = currentStateValue as? EditorialState.Detail ?: return
        val newItems = currentState.data.toMutableList().apply {
            removeAll { it is LoadingDelegateAdapterItem }
            addAll(items)
            // `indexOfLast` returns -1 when the list holds no book, and `takeIf` then skips the
            // button.
            if (hasMoreArtListByUrlUseCase()) {
                // the "more" button goes right after the last book in the list
                indexOfLast { it is BookDelegateAdapterItem || it is TilesBookItem }
                    .takeIf { it >= 0 }
                    ?.also { add(it + 1, MoreBookBtnDelegateAdapterItem()) }
            }
        }
        // `distinctBy` keeps the first item for each id, so an item delivered again keeps its
        // earlier position.
        setState(currentState.copy(data = newItems.distinctBy { it.id() }))
    }

    // replaces the "more" button with a loading item
    internal suspend fun addLoadingItem() {
        // If no More button is present, the state is left unchanged. Example: [Header, Book, More]
        // becomes [Header, Book, Loading], and `appendItems` removes that Loading item once the
        // next page arrives.
        val currentState = currentStateValue as? EditorialState.Detail ?: return
        val index = currentState.data.indexOfFirst { it is MoreBookBtnDelegateAdapterItem }
        if (index >= 0) {
            val items = currentState.data.toMutableList()
            items[index] = LoadingDelegateAdapterItem()
            setState(currentState.copy(data = items))
        }
    }

    // A null list gives an empty result. Books that the mapper turns into null are skipped. Safe
    // mode is read once per call, while the draft-rebranding flag is queried for every book.
    internal suspend fun createTilesDelegates(books: List<MiniBookDomain>?): List<TilesBookItem> {
        val isSafeMode = getIsSafeModeUnspecifiedOrEnabledUseCase()
        return books?.mapNotNull { book ->
            TilesBookItem(
                bookInfoMapper.map(
                    book,
                    book.isSynchronizedWithAnotherBookType,
                    TilesActionScreen.EDITORIAL,
                    null,
                    isSafeMode,
                    isDraftRebrandingEnabledUseCase(),
                ) ?: return@mapNotNull null
            )
        } ?: emptyList()
    }

    // Uses the default dispatcher of `launch`, unlike most other calls here, which pick io or ui
    // explicitly.
    internal fun handleGlobalEvent(event: GlobalEvent) {
        launch(block = EditorialDetailViewModelHandleGlobalEventClosure(this, event))
    }

    // The UI effect is launched before the Detail check, so it still runs when the state is
    // Loading or an error.
    internal fun updateByEventResult(result: EventHandledResult) {
        result.uiEffect?.let { uiEffect ->
            launch(dispatcherProvider.io(), block = EditorialDetailViewModelHandleUiEffectClosure(uiEffect, this))
        }
        val state = currentStateValue as? EditorialState.Detail ?: return
        val items = state.data.toMutableList()
        // `associateBy` keeps the last modified item for a repeated `hubId`.
        val modifiedItemsByHubId = result.modifiedItems.associateBy { it.hubId }
        items.replaceAll(ModifiedArtContentReplacer(modifiedItemsByHubId))
        // The copy is built from the state read above and applied on the ui dispatcher.
        launch(dispatcherProvider.ui(), block = EditorialDetailViewModelUpdateByEventResultClosure3x2(this, state, items))
    }

    // Public, so it can be called again after an error; each call sends a fresh request.
    fun loadData() {
        launch(dispatcherProvider.io()) {
            when (val either = getEditorialDetailByIdUseCase(id)) {
                is Either.Left -> {
                    // Each failure kind maps to its own error state. The `when` has no else
                    // branch, so a new NetworkFailure subtype will not compile until it is handled
                    // here.
                    val networkState = when (either.value) {
                        is NetworkFailure.NoConnection -> EditorialState.NoConnectionError
                        is NetworkFailure.HttpFailure -> EditorialState.ServerError
                    }
                    setState(networkState)
                    // Returning here skips the art-list request, because there is no Detail state
                    // to append to.
                    return@launch
                }

                is Either.Right -> {
                    val detailHeaderBlock = DetailHeaderBlock(
                        DetailHeaderData(
                            either.value.name,
                            either.value.rubrics,
                            either.value.coverUrl,
                            either.value.artsCount,
                        )
                    )
                    // Only EJArtBlock entries are copied with `isMine` filled in, one use-case
                    // call per block in order. Every other block passes through unchanged.
                    val blocks = either.value.blocks.map { block ->
                        if (block is EJArtBlock) {
                            block.copy(data = block.data.copy(isMine = getMineBookSignUseCase(block.data.artId)))
                        } else {
                            block
                        }
                    }
                    // The header is always at index 0, ahead of the editorial's own blocks.
                    setState(EditorialState.Detail(
                        listOf(detailHeaderBlock) + blocks,
                        either.value.coverUrl,
                        either.value.url)
                    )
                    // For id 42 the path is "/api/collections/42/arts?limit=4" before
                    // `toCommonArtsUrl`. The request is made only after the Detail state is set.
                    val url = (COLLECTION_URL_PATH + id + LIMIT_BOOKS_PER_BLOCK_PARAM).toCommonArtsUrl()
                    loadArtListByUrlUseCase(url)
                }
            }
        }
    }

    // There are three routes. In the listen configuration a text art opens in the read app; any
    // other art opens the listen book card. The remaining configuration uses the other
    // `openBookCardFragment` overload. Analytics are tracked after whichever route is taken.
    fun onArtClick(artId: Long, isTextArt: Boolean, source: EditorialBookSource) {
        val appConfig = appConfigurationProvider.appConfiguration
        if (appConfig.isListen() && isTextArt) {
            appNavigator.openBookCardInReadApp(artId)
        } else {
            // The configuration is read again here, although `appConfig` above already holds it.
            if (appConfigurationProvider.appConfiguration.isListen()) {
                appNavigator.openBookCardFragment(
                    artId,
                    false,
                    true,
                    false,
                    "editorials",
                    SourceInternal.EditoralSet
                )
            } else {
                appNavigator.openBookCardFragment(
                    artId,
                    false,
                    SourceInternal.EditoralSet,
                    null,
                    "editorials"
                )
            }
        }
        editorialAnalytics.trackBookOpenedFromEditorial(artId, id, source)
    }

    fun onLinkClick(url: String) {
        customTabsOpen(url)
    }

    // Only starts the request. New books reach the list through the collected flows, not through
    // this call.
    fun onLoadMoreClick() {
        launch(dispatcherProvider.io()) {
            loadMoreArtListByUrlUseCase()
        }
    }

    // Uses SourceInternal.EditorChoice, whereas `onArtClick` passes EditoralSet.
    fun pauseBook(bookId: Long) {
        launch(dispatcherProvider.io()) {
            playOrPauseAudioBookScenario(bookId, sourceInternal = SourceInternal.EditorChoice)
        }
    }

    // Sharing is tracked even when `coverUrl` is null; the dialog is shown only when a cover
    // exists.
    fun shareClick(coverUrl: String?, url: String) {
        editorialAnalytics.trackSharing(id)
        coverUrl?.let { dependencyProvider.showShareDialog(it, url) }
    }

    companion object {
        /**
         * Appended after `COLLECTION_URL_PATH` and the id in `loadData`, which caps each request
         * at four arts.
         */
        private const val LIMIT_BOOKS_PER_BLOCK_PARAM = "/arts?limit=4"
        private const val COLLECTION_URL_PATH = "/api/collections/"
        /**
         * This constant and the next one are public and are not read anywhere in this class.
         */
        const val DEBOUNCE_FOR_LISTEN_PROGRESS_EVENT_MS = 1000L
        const val DEBOUNCE_FOR_DOWNLOADING_PROGRESS_EVENT_MS = 1000L
    }
}
