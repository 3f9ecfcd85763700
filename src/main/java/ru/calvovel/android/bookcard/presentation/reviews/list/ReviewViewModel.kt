/*
 * Runs the reviews list screen for one book. It reads the book id, an optional review id and the
 * source from saved state, loads pages of reviews, turns them into adapter items and publishes
 * them as ReviewUIState values. UI events come in through accept and go to handleReviewAction,
 * which either navigates, starts a vote coroutine or rebuilds the item list. Three pieces of state
 * are shared across calls: expandedStates, which holds per-review reply counts, the nextReviewsKey
 * paging cursor and sortingType. loadReviews restarts from the first page, while loadMore appends
 * the next one. Most list edits start from currentData() or currentItems(), and these return
 * nothing unless the state is Data.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.math.max
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.domain.generator.review.AddNewRepliesOnExpandAction
import ru.calvovel.android.bookcard.domain.generator.review.AppendNewReviewsAction
import ru.calvovel.android.bookcard.domain.generator.review.BaseReviewItem
import ru.calvovel.android.bookcard.domain.generator.review.BookCardFullAdapterItem
import ru.calvovel.android.bookcard.domain.generator.review.GenerateReviewItemsFromResponseAction
import ru.calvovel.android.bookcard.domain.generator.review.GetReviewsExpandedStatesAction
import ru.calvovel.android.bookcard.domain.generator.review.IdReviewItem
import ru.calvovel.android.bookcard.domain.generator.review.ReplyItem
import ru.calvovel.android.bookcard.domain.generator.review.ReviewBaseItem
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem
import ru.calvovel.android.bookcard.domain.generator.review.SortingItem
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemAndRepliesInListAction
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemFieldsInListAction
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.review.ArtReviews
import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.domain.usecase.GetReviewsUseCase
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase

/**
 * The dependencies cover data loading, the list-building actions, navigation and analytics. The
 * vote use cases and updateReviewItemFieldsInListAction are internal rather than private, so code
 * outside this class in the module can reach them.
 */
internal class ReviewViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getReviewsUseCase: GetReviewsUseCase,
    private val appNavigator: AppNavigator,
    internal val dislikeReviewUseCase: ReviewDislikeUseCase,
    internal val likeReviewUseCase: ReviewLikeUseCase,
    private val bookCardDependencyProvider: BookCardDependencyProvider,
    savedStateHandle: SavedStateHandle,
    internal val updateReviewItemFieldsInListAction: UpdateReviewItemFieldsInListAction,
    private val updateReviewItemAndRepliesInListAction: UpdateReviewItemAndRepliesInListAction,
    private val generateReviewItemsFromResponseAction: GenerateReviewItemsFromResponseAction,
    private val appendNewReviewsAction: AppendNewReviewsAction,
    private val addNewRepliesOnExpandAction: AddNewRepliesOnExpandAction,
    private val getReviewsExpandedStatesAction: GetReviewsExpandedStatesAction,
    private val openCommentRulesUseCase: OpenCommentRulesUseCase,
    private val isNotAutoregUserUseCase: IsNotAutoregUserUseCase,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val bookCardAnalytics: BookCardAnalytics,
) : BaseViewModel<ReviewUIState>() {

    /**
     * A missing book id throws while the view model is being built, so the screen never exists
     * without a book to query.
     */
    private val bookId: Long = savedStateHandle.get<Long>("REVIEWS_BOOK_ID") ?: error("bookId must be passed")
    /**
     * This is optional. When present, loadReviews scrolls to the matching review and opens it
     * expanded.
     */
    private val reviewId: Long? = savedStateHandle.get<Long>("REVIEW_ID")
    private val source: SourceInternal = savedStateHandle.get<SourceInternal>("source") ?: error("must provide openFrom")
    /**
     * Every page request sends this value. Changing it through SortReviews reloads the list from
     * the first page.
     */
    private var sortingType: SortingType = SortingType.POPULARITY

    /**
     * Keyed by review id, as the lookups with action.reviewId and reviewDomainResult.id show. Each
     * entry holds a previousCount and a nextCount that control how many replies are shown. The map
     * is replaced after every page load and passed by reference to the list actions and to the
     * write-comment screen.
     */
    private var expandedStates: MutableMap<Long, ExpandedState> = mutableMapOf()
    /**
     * This is the paging cursor from the last response. While it is null, loadMore does nothing.
     */
    private var nextReviewsKey: String? = null

    /**
     * Stops a second loadMore from fetching the same page while a request is still running.
     */
    private var isLoadingMore = false

    /**
     * Stays null until the book info request in init returns. Until then, addReviewClick and the
     * hide analytics do nothing.
     */
    private var bookDomain: DetailedBookDomain? = null

    init {
        // The first page of reviews is requested before the book info, and each request runs in
        // its own coroutine.
        loadReviews()

        launch {
            // This uses CACHE_OR_NETWORK. The screen-view analytics event is sent only when a book
            // comes back.
            bookDomain = getDetailedCardBookInfoFoundationScenario.invoke(
                bookId,
                RequestDataStrategy.CACHE_OR_NETWORK
            )?.also {
                sendViewEvent(it)
            }
        }
    }

    private fun sendViewEvent(bookDomain: DetailedBookDomain) {
        bookCardAnalytics.sendReviewsListScreenViewEvent(bookDomain, source)
    }

    /**
     * A function reference, so the UI can hold a plain callback without seeing handleReviewAction
     * itself.
     */
    val accept: (ReviewAction) -> Unit = ::handleReviewAction

    /**
     * The use case is called again on every read, so the value follows the current account.
     */
    val isNotAutoReg: Boolean get() = isNotAutoregUserUseCase()

    fun addReviewClick() {
        bookDomain?.let {
            bookCardAnalytics.sendOpenWriteReviewDialog(it, SourceInternal.Reviews)
            appNavigator.openWriteReviewFragment(it.hubId, source)
        }
    }

    /**
     * Dispatches one UI action. Vote actions run on the IO dispatcher. Expand actions build a new
     * item list and publish it in a coroutine. Comment actions open the write-comment screen with
     * the current expandedStates.
     */
    internal fun handleReviewAction(action: ReviewAction) {
        when (action) {
            is ReviewAction.ReviewActionWithId.Complain -> {
                appNavigator.openComplainReviewDialog(
                    action.reviewId
                )
            }

            is ReviewAction.ReviewActionWithId.Dislike -> {
                // Each vote variant gets its own coroutine on the IO dispatcher, so the UI
                // callback returns at once.
                viewModelScope.launch(
                    coroutineDispatcherProvider.io(),
                    block = ReviewViewModelHandleReviewActionClosure(this, action)
                )
            }

            is ReviewAction.ReviewActionWithId.Hide -> {
                // The hide analytics event needs the loaded book. The block dialog is shown
                // whether or not the book has loaded.
                bookDomain?.let {
                    bookCardAnalytics.sendReviewHideEvent(it, action.reviewListItemType)
                }
                bookCardDependencyProvider.showBlockUserReviewDialog(
                    action.userId,
                    action.isReply
                )
            }

            is ReviewAction.ReviewActionWithId.Like -> {
                viewModelScope.launch(
                    coroutineDispatcherProvider.io(),
                    block = ReviewViewModelHandleReviewActionClosure3(this, action)
                )
            }
            
            is ReviewAction.ReviewActionWithId.RemoveDislike -> {
                viewModelScope.launch(
                    coroutineDispatcherProvider.io(),
                    block = ReviewViewModelHandleReviewActionClosure4(this, action)
                )
            }
            
            is ReviewAction.ReviewActionWithId.RemoveLike -> {
                viewModelScope.launch(
                    coroutineDispatcherProvider.io(),
                    block = ReviewViewModelHandleReviewActionClosure5(this, action)
                )
            }

            is ReviewAction.ReviewActionWithId.ShowMoreComments -> {
                val reviewId = action.reviewId
                // A review with no entry starts at zero for both counts.
                val state = expandedStates[action.reviewId] ?: ExpandedState(0, 0)
                val hasNextComments = action.hasNextComments

                val currentUIState = currentData()

                // Keeps every item except those with itemType 16. The items built by
                // addNewRepliesOnExpandAction are then added to this filtered list.
                val itemsToUpdate = currentUIState?.items?.filter {
                    (it as BookCardFullAdapterItem).itemType != 16
                }?.toMutableList()

                // Each press moves 10 replies out of one counter, clamped at zero. For example,
                // with previousCount 25 and nextCount 12, a press with hasNextComments gives (25,
                // 2) and one without gives (15, 12). A nextCount of 4 becomes 0, not -6.
                val newState = if (hasNextComments) {
                    ExpandedState(state.previousCount, max(state.nextCount - 10, 0))
                } else {
                    ExpandedState(max(state.previousCount - 10, 0), state.nextCount)
                }

                // The action is given all current base items, the new counts and the shared
                // expandedStates map.
                val model = addNewRepliesOnExpandAction(
                    currentItems().toMutableList(),
                    reviewId,
                    newState,
                    expandedStates,
                    isNotAutoregUserUseCase(),
                    0L
                )

                itemsToUpdate?.addAll(model)

                if (itemsToUpdate != null) {
                    // The list is re-sorted after the new items are appended so they take their
                    // place among the kept items. Sorting is skipped for lists of zero or one
                    // item.
                    if (itemsToUpdate.size > 1) {
                        itemsToUpdate.sortWith(ReviewViewModelExpandCommentInlinedSortByClosure())
                    }
                }

                viewModelScope.launch(block = ReviewViewModelExpandCommentClosure2(this, itemsToUpdate))
            }

            is ReviewAction.ReviewActionWithId.ExpandReview -> {
                val reviewId = action.reviewId
                val currentUIState = currentData()

                // Looks for the review whose domain id matches the action's id. If no such review
                // exists, nothing changes.
                val reviewItem = currentUIState?.items?.firstOrNull { it is ReviewItem && it.reviewDomain?.id == reviewId } as? ReviewItem
                reviewItem?.let {
                    val expandedItem = it.copy(isExpanded = true)
                    // Only currentItems() is mapped, so the published list contains only
                    // BaseReviewItem entries, with the matching review replaced by its expanded
                    // copy.
                    val updatedModels = currentItems().map { model ->
                        if (model is IdReviewItem && model.id == it.id) expandedItem else model
                    }

                    viewModelScope.launch(block = ReviewViewModelExpandReviewClosure1x1(this, updatedModels))
                }
            }

            is ReviewAction.ReviewActionWithId.ExpandComment -> {
                val commentId = action.reviewId
                val currentUIState = currentData()

                val reply = currentUIState?.items?.firstOrNull { it is ReplyItem && it.id == commentId } as? ReplyItem
                reply?.let {
                    val expandedItem = it.copy(isExpanded = true)
                    // Unlike ExpandReview, this maps over every item and matches by id() rather
                    // than by type.
                    currentData()?.items?.map { model ->
                        if (model.id() == commentId) expandedItem else model
                    }?.let { updatedModels ->
                        viewModelScope.launch(block = ReviewViewModelExpandCommentClosure3x1(this, updatedModels))
                    }
                }
            }

            is ReviewAction.SortReviews -> {
                // Picking the sort that is already active does not reload.
                if (sortingType == action.sortType) return
                sortingType = action.sortType
                loadReviews()
            }

            is ReviewAction.ReviewActionWithId.WriteComment -> {
                if (currentData() == null) return

                // The review is matched by item id. If it is not in the list, no screen opens.
                val item = currentData()?.items?.firstOrNull { it is ReviewItem && it.id == action.reviewId } as? ReviewItem
                item?.let { reviewDomain ->
                    appNavigator.openWriteCommentFragment(
                        item.reviewDomain,
                        isNotAutoregUserUseCase(),
                        item.isExpanded,
                        expandedStates,
                        action.reviewId
                    )
                }
            }

            ReviewAction.ShowBannedInfo -> openCommentRulesUseCase()

            is ReviewAction.ReviewActionWithId.ReplyToComment -> {
                if (currentData() == null) return

                // Finds the parent review whose replies include the comment being answered, so the
                // write screen opens on that review.
                val item = currentData()?.items?.firstOrNull { it is ReviewBaseItem && it.reviewDomain.replies?.any { item -> item.id == action.reviewId } == true } as ReviewBaseItem?

                item?.let {
                    // Only a ReviewItem carries an expanded flag. Any other parent is passed as
                    // not expanded.
                    val expanded = if (item is ReviewItem) item.isExpanded else false
                    appNavigator.openWriteCommentFragment(
                        item.reviewDomain,
                        isNotAutoregUserUseCase(),
                        expanded,
                        expandedStates,
                        action.reviewId
                    )
                }
            }
        }
    }

    internal fun updateReviews(reviewDomain: ReviewDomain, reviewId: Long) {
        viewModelScope.launch(block = ReviewViewModelUpdateReviewsClosure(this, reviewDomain, reviewId))
    }

    /**
     * Shows Loading, clears the cursor so the first page is fetched, and builds the list from
     * scratch. Any error replaces the list with Error.
     */
    fun loadReviews() {
        viewModelScope.launch {
            setState(ReviewUIState.Loading)
            nextReviewsKey = null
            val result = getReviewsUseCase(ArtReviews(bookId, null), nextReviewsKey, sortingType)
            when (result) {
                is Either.Left -> {
                    setState(ReviewUIState.Error)
                }

                is Either.Right -> {
                    val (values, nextReviewsKeyResult) = result.value
                    // Counts the current items whose itemType is 16 or 23 and passes that number
                    // to the item generator.
                    val commentCount = currentData()?.items?.filterIsInstance<ReviewBaseItem>()?.count {
                        it.itemType == 16 || it.itemType == 23
                    } ?: 0

                    nextReviewsKey = nextReviewsKeyResult

                    val newItems = generateReviewItemsFromResponseAction(
                        commentCount,
                        values,
                        DEFAULT_VISIBLE_COUNTABLE_ITEMS
                    )

                    // The map returned here replaces the whole expandedStates field.
                    expandedStates = getReviewsExpandedStatesAction(
                        newItems,
                        expandedStates
                    )

                    val reviewsModels = appendNewReviewsAction(
                        newItems,
                        currentItems().toMutableList(),
                        expandedStates,
                        0L,
                        false,
                        isNotAutoregUserUseCase(),
                    ).toMutableList()
                    // The sorting control always sits at index 0, ahead of every review.
                    reviewsModels.add(0, SortingItem(sortingType))

                    var scrollToPosition: Int? = null
                    if (reviewId != null) {
                        val index = reviewsModels.indexOfFirst { it.id() == reviewId }
                        // Index 0 is the sorting item and -1 means the review was not found, so
                        // only a real review position sets a scroll target.
                        if (index > 0) {
                            scrollToPosition = index
                        }
                    }

                    // The review from the saved REVIEW_ID starts expanded.
                    val expandedModels = reviewsModels.map {
                        val isNeedToExpand = it is ReviewItem && it.id == reviewId
                        if (isNeedToExpand) (it as ReviewItem).copy(isExpanded = true) else it
                    }.toList()

                    setState(ReviewUIState.Data(expandedModels, scrollToPosition))
                }
            }
        }
    }

    fun removeUserReviews(userId: Long) {
        // The list is rebuilt from the current Data. If the state is not Data, the call returns
        // without changing anything.
        launch {
            val data = currentData() ?: return@launch
            // Reviews and replies by the blocked user are dropped. Every other item type is kept by
            // the else branch.
            val items = currentItems().filter {
                when (it) {
                    is ReviewItem -> it.reviewDomain.userId != userId
                    is ReplyItem -> it.replyDomain.userId != userId
                    else -> true
                }
            }
            setState(data.copy(items = items))
        }
    }

    fun updateReview(reviewDomainResult: ReviewDomain) {
        // The list is rebuilt from the items as they are now, and expandedStates is adjusted only
        // after this call returns.
        val updatedModels = updateReviewItemAndRepliesInListAction(currentItems(), reviewDomainResult, expandedStates, isNotAutoregUserUseCase())
        expandedStates[reviewDomainResult.id]?.let { state ->
            if (state.nextCount > 0) {
                expandedStates[reviewDomainResult.id] = state.copy( nextCount = state.nextCount + 1)
            }
        }
        // Removes the items with itemType 16 and appends the rebuilt models to what remains. The
        // result is empty when the state is not Data.
        val itemsToUpdate = currentData()?.items?.filter {
            (it as BookCardFullAdapterItem).itemType != 16
        }?.toMutableList() ?: emptyList()
        val newList = itemsToUpdate.plus(updatedModels)
        viewModelScope.launch {
            val data = currentData() ?: return@launch
            // The second Data field is set to null here.
            setState(data.copy(newList, null))
        }
    }

    fun currentItems(): List<BaseReviewItem> {
        // Returns an empty list for Loading, Error and Empty, and drops any item that is not a
        // BaseReviewItem.
        return currentData()?.items?.filterIsInstance<BaseReviewItem>() ?: listOf()
    }

    /**
     * Returns null unless the current state is Data.
     */
    fun currentData(): ReviewUIState.Data? = currentStateValue as? ReviewUIState.Data

    override fun createInitialState(): ReviewUIState = ReviewUIState.Empty

    /**
     * Fetches the next page using the saved cursor and appends it to the current items. Any error
     * replaces the whole list with Error and clears the guard so a later call can try again.
     */
    fun loadMore() {
        val nextKey = nextReviewsKey ?: return

        viewModelScope.launch {
            // The guard is checked inside the coroutine, before the request is made.
            if (isLoadingMore) return@launch

            isLoadingMore = true

            when (val result = getReviewsUseCase(ArtReviews(bookId, null), nextKey, sortingType)) {
                is Either.Left -> {
                    setState(ReviewUIState.Error)
                    isLoadingMore = false
                }

                is Either.Right -> {
                    val (values, nextReviewsKeyResult) = result.value
                    val commentCount = currentData()?.items?.filterIsInstance<ReviewBaseItem>()?.count {
                        it.itemType == 16 || it.itemType == 23
                    } ?: 0

                    // The cursor is updated before the items are built. A null key here ends
                    // paging.
                    nextReviewsKey = nextReviewsKeyResult

                    val newItems = generateReviewItemsFromResponseAction(
                        commentCount,
                        values,
                        DEFAULT_VISIBLE_COUNTABLE_ITEMS
                    )

                    expandedStates = getReviewsExpandedStatesAction(
                        newItems,
                        expandedStates
                    )

                    val combinedItems = appendNewReviewsAction(
                        newItems,
                        currentItems().toMutableList(),
                        expandedStates,
                        0L,
                        false,
                        isNotAutoregUserUseCase(),
                    )

                    // The new Data is built without passing a scroll target.
                    setState(ReviewUIState.Data(combinedItems))
                    isLoadingMore = false
                }
            }
        }
    }

    private companion object {
        /**
         * The visible count passed to the item generator for the first page and for every later
         * page.
         */
        const val DEFAULT_VISIBLE_COUNTABLE_ITEMS = 15
    }
}
