/*
 * Loads an audio serial's episodes and its book card into screen state and keeps them current. The
 * init block starts a cache-or-network load and registers purchase and login listeners, and
 * onCleared removes those listeners. Every load goes through getEpisodes, which shows Loading with
 * the current sorting, fetches the episodes and the book with the same strategy, and hands both to
 * mapEpisodes to build Content. Sort changes and sorting-menu toggles act only on an existing
 * Content state and reuse its stored book and episodes without fetching again.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcard.domain.creator.AudioSerialEpisodeItemsCreator
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.booklist.ui.SortingType
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class AudioSerialEpisodesViewModel(
    private val artId: Long,
    private val appNavigator: AppNavigator,
    private val accountManager: AuthProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getAudioSerialEpisodesUseCase: GetAudioSerialEpisodesUseCase,
    private val audioSerialEpisodeItemsCreator: AudioSerialEpisodeItemsCreator,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val isSolnoVioScreenEnabledUseCase: IsSolnoVioScreenEnabledUseCase,
) : BaseViewModel<AudioSerialEpisodesUiState>() {

    /**
     * A completed purchase reloads from the network so newly bought episodes appear; failed and
     * started purchases change nothing.
     */
    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            getEpisodes(RequestDataStrategy.FORCE_NETWORK)
        }

        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {}
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {}
    }

    /**
     * Login refetches from the network, logout reloads using only the cache, and a failed login
     * leaves the state as it is.
     */
    private val accountManagerDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            getEpisodes(RequestDataStrategy.FORCE_NETWORK)
        }

        override fun userDidLogout(loginUser: User?) {
            getEpisodes(RequestDataStrategy.FORCE_CACHE)
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) {}
    }

    /**
     * The first load is launched before the listeners are registered, and each of the three calls
     * runs once per view model.
     */
    init {
        getEpisodes(RequestDataStrategy.CACHE_OR_NETWORK)
        purchaseNotifyDelegatesWrapper.addDelegate(purchaseNotifyDelegate)
        accountManager.addDelegate(accountManagerDelegate)
    }

    override fun createInitialState(): AudioSerialEpisodesUiState =
        AudioSerialEpisodesUiState.Loading()

    private fun getEpisodes(strategy: RequestDataStrategy) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The sorting is read before Loading replaces the state, so the chosen order carries
            // through the reload.
            val sortingType = currentStateValue.sortingType
            setState(AudioSerialEpisodesUiState.Loading(sortingType))

            // A null episode list becomes empty and still yields Content, but a null book ends the
            // coroutine and leaves the screen on Loading.
            val episodes = getAudioSerialEpisodesUseCase(artId, strategy).orEmpty()
            val book = getDetailedCardBookInfoUseCase(artId, strategy) ?: return@launch

            mapEpisodes(book, episodes, sortingType)
        }
    }

    private suspend fun mapEpisodes(
        book: DetailedBookDomain,
        episodes: List<AudioSerialEpisodeDomain>,
        sortingType: SortingType
    ) {
        // One flag controls both the comments block inside the items and commentsCount, which
        // becomes null when the flag is false.
        val isCommentsBlockVisible = isSolnoVioScreenEnabledUseCase()
        val episodeItems = audioSerialEpisodeItemsCreator.create(
            bookInfo = book,
            episodes = episodes,
            sortingOrder = sortingType.order,
            isAudioSerialCommentsEnabled = isCommentsBlockVisible,
        )
        // The sorting menu is always reset to hidden here, so every rebuild, including one after a
        // new sort is picked, closes it.
        setState(
            AudioSerialEpisodesUiState.Content(
                book = book,
                episodes = episodes,
                content = episodeItems,
                sortingType = sortingType,
                commentsCount = book.chaptersTotalReviewsCount.takeIf { isCommentsBlockVisible },
                isSortingMenuVisible = false
            )
        )
    }

    /**
     * Unregistering both listeners stops their callbacks from starting loads on this cleared view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        purchaseNotifyDelegatesWrapper.removeDelegate(purchaseNotifyDelegate)
        accountManager.removeDelegate(accountManagerDelegate)
    }

    fun onCommentsClick() {
        val content = currentStateValue as? AudioSerialEpisodesUiState.Content ?: return
        // Comments open for the episode with the smallest number; an empty episode list gives
        // null, and nothing opens.
        val firstEpisode = content.episodes.minByOrNull { it.number }
        val serialId = firstEpisode?.id
        val commentsCount = content.book.chaptersTotalReviewsCount
        // Navigation also stops when the book has no total review count.
        if (serialId == null || commentsCount == null) return
        appNavigator.openSolnoVioScreen(
            bookId = content.book.hubId,
            chapterId = serialId,
            commentsCount = commentsCount,
            sourceInternal = SourceInternal.BookCard(),
            commentContentType = CommentsContentType.AUDIO_SERIAL,
        )
    }

    /**
     * This does nothing unless the state is Content, and it changes only the menu flag.
     */
    fun updateIsSortingMenuVisible(isVisible: Boolean) {
        launch {
            (currentStateValue as? AudioSerialEpisodesUiState.Content)
                ?.copy(isSortingMenuVisible = isVisible)
                ?.let { setState(it) }
        }
    }

    /**
     * This re-sorts the stored book and episodes on the io dispatcher without a new fetch, and it
     * is ignored when the state is not Content.
     */
    fun updateSortingType(artsOrderDomain: ArtsOrderDomain) {
        launch(dispatcherProvider.io()) {
            (currentStateValue as? AudioSerialEpisodesUiState.Content)?.let {
                mapEpisodes(
                    book = it.book,
                    episodes = it.episodes,
                    sortingType = SortingType(order = artsOrderDomain)
                )
            }
        }
    }
}
