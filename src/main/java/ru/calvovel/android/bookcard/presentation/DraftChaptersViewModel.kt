/*
 * Loads the draft chapters and detailed book info for one artId on the IO dispatcher, turns them
 * into list items with DraftChapterItemsCreator and publishes them in DraftChaptersUiState. The
 * init block registers listeners on the download manager, the purchase notifier and the account
 * provider, and onCleared removes them. A completed purchase reloads the data from cache or
 * network, and a login forces a network reload. Clicking a chapter opens the book if it is
 * downloaded and otherwise starts a download, whose callbacks toggle the loader. A sorting change
 * rebuilds the items from the cached chapters without fetching them again.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.creator.DraftChapterItemsCreator
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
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
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

@StabilityInferred(parameters = 0)
class DraftChaptersViewModel(
    private val artId: Long,
    private val appNavigator: AppNavigator,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    private val draftChapterItemsCreator: DraftChapterItemsCreator,
    private val bookCardDependencyProvider: BookCardDependencyProvider,
    private val downloadBookScenario: DownloadBookScenario,
    private val downloadManager: LTBookDownloadManager,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val accountManager: AuthProvider,
    private val isSolnoVioScreenEnabledUseCase: IsSolnoVioScreenEnabledUseCase
) : BaseViewModel<DraftChaptersUiState>() {
    /**
     * Last fetched chapters, empty until the first load finishes; onChapterClick and
     * onCommentsClick read this list directly.
     */
    private var chapters = listOf<DraftChapterDomain>()
    /**
     * Stays null until the first load returns it; while it is null, mapChapters builds nothing and
     * chapter clicks do nothing.
     */
    private var bookDetails: DetailedBookDomain? = null

    /**
     * Mirrors download progress in the loader flag, and on completion opens the book whose id the
     * manager reports.
     */
    private val downloadManagerDelegate = object : LTBookDownloadManager.Delegate {
        override fun onDownloadStarted(bookId: Long) {
            setIsLoading(true)
        }

        override fun onDownloadCompleted(bookId: Long) {
            setIsLoading(false)
            bookCardDependencyProvider.openBook(bookId)
        }

        override fun onDownloadCancelled(bookId: Long, isActive: Boolean) {
            setIsLoading(false)
        }

        override fun onDownloadFailed(bookId: Long, code: Int) {
            setIsLoading(false)
        }
    }
    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) = Unit
        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) = Unit
        // Any completed purchase triggers a reload, whatever its itemId or type.
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            getChapters(RequestDataStrategy.CACHE_OR_NETWORK)
        }
    }

    private val accountManagerDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            // Forces the network so that data cached before login is not reused.
            getChapters(RequestDataStrategy.FORCE_NETWORK)
        }

        override fun userDidLogout(loginUser: User?) = Unit
        override fun didFailToLogin(login: String, errorCode: Int, reason: String) = Unit
    }

    init {
        // The load is launched before the listeners are registered, but it runs asynchronously, so
        // registration does not wait for it.
        getChapters(RequestDataStrategy.CACHE_OR_NETWORK)
        downloadManager.addDelegate(downloadManagerDelegate)
        purchaseNotifyDelegatesWrapper.addDelegate(purchaseNotifyDelegate)
        accountManager.addDelegate(accountManagerDelegate)
    }

    override fun createInitialState() = DraftChaptersUiState()

    private fun getChapters(requestDataStrategy: RequestDataStrategy) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Shows the loader before both fetches; only mapChapters or a download callback hides
            // it again.
            setState(currentStateValue.copy(isLoaderVisible = true))
            // A null result from the use case becomes an empty list, so later lookups never see
            // null.
            chapters = getDraftChaptersUseCase(artId, requestDataStrategy).orEmpty()
            bookDetails = getDetailedCardBookInfoUseCase(artId, requestDataStrategy)
            mapChapters()
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        launch { setState(currentStateValue.copy(isLoaderVisible = isLoading)) }
    }

    /**
     * If bookDetails is null, this returns before setState, so the loader turned on by getChapters
     * stays visible and the content is not updated.
     */
    private suspend fun mapChapters() {
        val isCommentsEnabled = isSolnoVioScreenEnabledUseCase()
        val items = draftChapterItemsCreator.create(
            bookDetails ?: return,
            chapters,
            currentStateValue.sortingType.order,
            isCommentsEnabled
        )
        // The count is dropped to null when comments are disabled, even if the book reports one.
        val commentsCount = bookDetails?.chaptersTotalReviewsCount.takeIf {
            isCommentsEnabled
        }
        setState(
            currentStateValue.copy(
                content = items,
                commentsCount = commentsCount,
                isLoaderVisible = false
            )
        )
    }

    fun onChapterClick(chapterId: Long) {
        val chapter = chapters.find { it.id == chapterId }
        // Ids not in the cached list and chapters marked soon-in-sales are ignored.
        if (chapter == null || chapter.isSoonInSales) {
            return
        }
        launch(dispatcherProvider.io()) {
            // If bookDetails has not loaded yet, neither branch acts and the click is lost.
            if (bookDetails?.isDownloaded == true) {
                bookCardDependencyProvider.openBook(artId)
            } else {
                bookDetails?.let { bookInfo ->
                    downloadBookScenario(bookInfo)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the listeners stops callbacks from reaching this cleared instance.
        downloadManager.removeDelegate(downloadManagerDelegate)
        purchaseNotifyDelegatesWrapper.removeDelegate(purchaseNotifyDelegate)
        accountManager.removeDelegate(accountManagerDelegate)
    }

    fun onCommentsClick() {
        val hubId = bookDetails?.hubId
        // This local artId shadows the constructor parameter; it is the id of the lowest-index
        // chapter, so for indices 3, 1, 2 it is the id of the chapter at index 1.
        val artId = chapters.minByOrNull { it.index }?.id
        val commentsCount = bookDetails?.chaptersTotalReviewsCount

        // Navigation happens only when the hub id, a first chapter and the review count are all
        // known; otherwise the click does nothing.
        if (hubId != null && artId != null && commentsCount != null) {
            appNavigator.openSolnoVioScreen(
                bookId = hubId,
                chapterId = artId,
                commentsCount = commentsCount,
                sourceInternal = SourceInternal.BookCard(),
                commentContentType = CommentsContentType.DRAFT
            )
        }
    }

    fun updateIsSortingMenuVisible(isVisible: Boolean) {
        launch { setState(currentStateValue.copy(isSortingMenuVisible = isVisible)) }
    }

    fun updateSortingType(artsOrderDomain: ArtsOrderDomain) {
        launch(dispatcherProvider.io()) {
            // Visibility is toggled rather than set, so choosing an order from an open menu closes
            // it.
            setState(
                currentStateValue.copy(
                    sortingType = SortingType(order = artsOrderDomain),
                    isSortingMenuVisible = !currentStateValue.isSortingMenuVisible
                )
            )
            // Rebuilds the items from the cached chapters and bookDetails with the new order,
            // without a network request.
            mapChapters()
        }
    }
}
