/*
 * Drives a podcast's paginated episode list screen, merging episode pages, pagination progress,
 * player state and purchase events into one UI state. Init starts the first-page load, then
 * rebuilds the whole list on every emission of the paginated episodes flow. It also shows a
 * loading or error footer from the pagination state flow and patches playing flags from the player
 * flow. The last episode list and the expanded ids are shared across these paths. Purchase events
 * arrive only after subscribeToPurchaseEvents and stop after unsubscribeFromPurchaseEvents or
 * onCleared.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.collectLatest
import ru.calvovel.android.account.domain.usecase.GetAllSubscriptionsUseCase
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.creator.PodcastEpisodesCreator
import ru.calvovel.android.bookcard.domain.helper.BookCardItemsHelper
import ru.calvovel.android.bookcard.domain.usecase.GetEpisodesPaginationLoadingStateUseCase
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.Complete
import ru.calvovel.android.ralvifen.models.Failed
import ru.calvovel.android.ralvifen.models.HttpFailure
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnection
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.bookcard.presentation.model.SubscriptionData
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodesAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.episode.EpisodeShimmerItem
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.foundation.booklist.domain.GetPaginatedEpisodesListFlowUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadEpisodesUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentPlayingMediaIdUseScenario
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario

/**
 * Serves as the episodes adapter listener and the generic item click listener, so all list clicks
 * arrive here.
 */
class PodcastEpisodesViewModel(
    savedStateHandle: SavedStateHandle,
    internal val loadEpisodesUseCase: LoadEpisodesUseCase,
    private val getPaginatedEpisodesListFlowUseCase: GetPaginatedEpisodesListFlowUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val episodesCreator: PodcastEpisodesCreator,
    private val loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    private val hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    private val navigator: AppNavigator,
    private val bookCardDependencyProvider: BookCardDependencyProvider,
    internal val takeBookScenario: TakeBookScenario,
    internal val bookCardItemsHelper: BookCardItemsHelper,
    private val subscribeOnPlayerStateChanged: SubscribeOnPlayingStateChangeUseCase,
    internal val playOrPauseAudioBookScenario: PlayOrPauseAudioBookScenario,
    internal val getCurrentPlayingMediaIdUseScenario: GetCurrentPlayingMediaIdUseScenario,
    private val getEpisodesPaginationLoadingStateUseCase: GetEpisodesPaginationLoadingStateUseCase,
    private val getCurrentOperatorSubscriptionScenario: GetCurrentOperatorSubscriptionScenario,
    private val getAllSubscriptionsUseCase: GetAllSubscriptionsUseCase
) : BaseViewModel<PodcastEpisodesUiState>(), EpisodesAdapter.Listener, GenericBookItemClickListener {

    /**
     * Holds the latest list from the paginated flow. It stays null until the first emission, so
     * purchase and play lookups by hubId find nothing before then.
     */
    internal var episodes: List<PodcastBookInfo>? = null

    /**
     * Required argument: construction throws IllegalStateException when it is absent. It is used
     * both as the load key and as bookId for item creation.
     */
    internal val podcastId = savedStateHandle.get<Long>(PARAM_PODCAST_ID)
        ?: throw IllegalStateException("must provide podcast id")

    /**
     * Also required; it is passed as bookName every time the list is rebuilt.
     */
    @Suppress("unused")
    internal val podcastName = savedStateHandle.get<String>(PARAM_PODCAST_NAME)
        ?: throw IllegalStateException("must provide podcast name")

    /**
     * Ids whose description the user expanded. They are fed to the creator on each rebuild, so
     * expansion survives newly loaded pages.
     */
    internal val expandedEpisodeIds = mutableListOf<Long>()

    /**
     * Only completion changes the UI; start and failure are ignored.
     */
    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) = Unit
        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) = Unit
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            // The lookup runs before the coroutine starts, so an id not in the loaded list leaves
            // the screen unchanged.
            val episode = episodes?.find { it.hubId == itemId }
            launch {
                // refresh the purchased episode item
                if (episode == null) return@launch
                // Updates are applied only in the Data state; a purchase completing during
                // InitialLoad or LoadingMore is not reflected here.
                val currentState = currentDataState() ?: return@launch
                setState(
                    currentState.copy(
                        content = bookCardItemsHelper.updateEpisodeItemPurchasedState(
                            currentState.content,
                            itemId,
                        )
                    )
                )
            }
        }
    }

    init {
        // initial load
        loadFirstPage()
        subscribeToPlayerState()

        // Subscription data is read once, so every later page emission reuses that same value.
        launch(coroutineDispatcherProvider.io()) {
            // subscription data is fetched once before collecting the episodes
            val data = getSubscriptionData()
            getPaginatedEpisodesListFlowUseCase().collect {
                episodes = it
                // Each emission replaces the content with a freshly built Data state, which also
                // drops any LoadingMore footer.
                setState(
                    PodcastEpisodesUiState.Data(
                        content = episodesCreator.create(
                            bookId = podcastId,
                            bookName = podcastName,
                            episodes = it,
                            expandedEpisodeIds = expandedEpisodeIds,
                            needExtraControlButtons = false,
                            subscriptionData = data
                        )
                    )
                )
            }
        }

        // pagination loading state
        launch {
            // With collectLatest, a new pagination state cancels handling of the previous one if
            // it is still running.
            getEpisodesPaginationLoadingStateUseCase().collectLatest {
                when (it) {
                    // Idle and Complete keep the current state; the footer disappears only when
                    // the next page emission rebuilds the list.
                    Idle -> Unit // do nothing
                    Complete -> Unit // do nothing

                    Loading -> {
                        setLoadingMoreState()
                    }

                    is Failed, is HttpFailure, is BooksRetrieveError, NoConnection, NoConnectionError -> {
                        setLoadingMoreErrorState()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The result is not read here; loaded episodes reach the UI through the paginated flow
     * collected in init.
     */
    private fun loadFirstPage() {
        launch(coroutineDispatcherProvider.io()) {
            loadEpisodesUseCase(podcastId)
        }
    }

    private fun subscribeToPlayerState() {
        launch(coroutineDispatcherProvider.ui()) {
            // A player change is applied only in the Data state. Buffering counts as playing, and
            // a null media id becomes -1L, so no item should match it.
            subscribeOnPlayerStateChanged().collect {
                val currentState = currentDataState() ?: return@collect
                setState(
                    currentState.copy(
                        content = bookCardItemsHelper.updateEpisodeItemIsPlayingState(
                            currentState.content,
                            getCurrentPlayingMediaIdUseScenario() ?: -1L,
                            it?.state == PlayPauseButtonViewState.PLAY || it?.state == PlayPauseButtonViewState.BUFFERING,
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns null for InitialLoad and LoadingMore, which makes the callers skip their update.
     */
    private fun currentDataState() = currentStateValue as? PodcastEpisodesUiState.Data
    private suspend fun getSubscriptionData(): SubscriptionData {
        return SubscriptionData(getAllSubscriptionsUseCase(), getCurrentOperatorSubscriptionScenario())
    }

    /**
     * Any existing footer is removed first so the list holds at most one. For example, [ep1, ep2,
     * footer LOADING] becomes [ep1, ep2, footer ERROR]. Because the state becomes LoadingMore,
     * player, purchase and expand updates are ignored until the next Data rebuild.
     */
    @Suppress("RemoveExplicitTypeArguments")
    internal suspend fun setLoadingMoreErrorState() {
        val content = (currentStateValue as PodcastEpisodesUiState).content
        val clearedContent: List<DelegateAdapterItem> = content.filterNot { it is LoadingErrorListFooterDelegateAdapterItem }
        setState(
            PodcastEpisodesUiState.LoadingMore(
                content = clearedContent + LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR)
            )
        )
    }

    /**
     * This works like the error case but appends a LOADING footer. For example, [ep1, ep2] becomes
     * [ep1, ep2, footer LOADING].
     */
    @Suppress("RemoveExplicitTypeArguments")
    internal suspend fun setLoadingMoreState() {
        val content = (currentStateValue as PodcastEpisodesUiState).content
        val clearedContent: List<DelegateAdapterItem> = content.filterNot { it is LoadingErrorListFooterDelegateAdapterItem }
        setState(
            PodcastEpisodesUiState.LoadingMore(
                content = clearedContent + LoadingErrorListFooterDelegateAdapterItem(FooterState.LOADING)
            )
        )
    }

    /**
     * Asks for another page only while more pages remain, so calls after the last page do nothing.
     */
    fun loadMore() {
        launch {
            if (hasMoreArtListByUrlUseCase()) {
                loadMoreArtListByUrlUseCase(saveBookPolicy = SaveBookPolicy.Episode)
            }
        }
    }

    /**
     * The delegate is removed here as well, so it does not stay registered even if unsubscribe was
     * never called.
     */
    override fun onCleared() {
        bookCardDependencyProvider.removePurchaseManagerDelegate(purchaseNotifyDelegate)
        super.onCleared()
    }

    /**
     * Only OpenBook navigates; every other action type is ignored.
     */
    override fun onClick(type: ActionType) {
        when (type) {
            is ActionType.OpenBook -> {
                navigator.openBookCardFragment(
                    type.bookId,
                    false,
                    type.isAudio,
                    type.isPodcast,
                    null,
                    SourceInternal.BookCard().asHistory()
                )
            }
            else -> Unit
        }
    }

    /**
     * The state is captured before the coroutine runs, and the click is ignored outside Data. The
     * id is recorded after setState so later rebuilds keep the item expanded.
     */
    override fun onExpandEpisodeDescriptionClick(id: Long) {
        currentDataState()?.let { currentState ->
            launch {
                val updatedState = currentState.copy(
                    content = bookCardItemsHelper.updateEpisodeItemExpandedState(
                        currentState.content,
                        id,
                    )
                )
                setState(updatedState)
                expandedEpisodeIds.add(id)
            }
        }
    }

    /**
     * Playback toggles only for an episode present in the loaded list, using its hubId.
     */
    override fun onPlayEpisodeClick(id: Long) {
        episodes?.find { it.hubId == id }?.let { episode ->
            launch {
                playOrPauseAudioBookScenario(episode.hubId, sourceInternal = SourceInternal.PodcastBookCard)
            }
        }
    }

    /**
     * Pairs with unsubscribeFromPurchaseEvents; without this call, onPurchaseComplete never runs.
     */
    fun subscribeToPurchaseEvents() {
        bookCardDependencyProvider.addPurchaseManagerDelegate(purchaseNotifyDelegate)
    }

    fun unsubscribeFromPurchaseEvents() {
        bookCardDependencyProvider.removePurchaseManagerDelegate(purchaseNotifyDelegate)
    }

    /**
     * Shows SHIMMER_COUNT placeholder rows until the first page builds a Data state.
     */
    override fun createInitialState() = PodcastEpisodesUiState.InitialLoad(
        content = List<EpisodeShimmerItem>(SHIMMER_COUNT) { EpisodeShimmerItem() }
    )

    /**
     * The first two constants are SavedStateHandle keys that construction reads.
     */
    companion object {
        const val PARAM_PODCAST_ID = "PodcastEpisodesViewModel.podcastId"
        const val PARAM_PODCAST_NAME = "PodcastEpisodesViewModel.podcastName"
        const val SHIMMER_COUNT = 3
    }
}
