/*
 * Holds the reviews of one sequence as a state flow for the screen. On creation it loads the first
 * page sorted by popularity, and it appends further pages when more are requested. Reactions,
 * expand clicks, replies and the sorting sheet flag each copy the current SequenceReviewsData and
 * emit it again; while the state is Loading or Error these actions do nothing. The full load,
 * pagination and the closure and collector classes built with this instance share nextPage,
 * isLoading and mutableUiState. A new full load clears nextPage, so pagination can only go on once
 * a collected page has set it again.
 */
package ru.calvovel.android.sequence.ui.reviews

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.SequenceReviews
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.data.ReviewsPagesDomain
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.domain.usecase.GetReviewsScenario
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SubscribeToBlockUserUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.reviews.ui.compose.BaseReviewViewModel
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.reviews.ui.compose.item.reviewDomainToReviewUiState

/**
 * Most dependencies are kept as internal properties. reviewNavigator and openCommentRulesUseCase
 * go straight to BaseReviewViewModel, and reviewNavigator is later used through the base class.
 */
class SequenceReviewsViewModel(
    internal val sequenceId: Long,
    internal val localeHelper: LTLocaleHelper,
    reviewNavigator: ReviewNavigator,
    internal val reviewLikeUseCase: ReviewLikeUseCase,
    internal val getReviewsScenario: GetReviewsScenario,
    internal val reviewDislikeUseCase: ReviewDislikeUseCase,
    internal val getAccountInfoUseCase: GetAccountInfoUseCase,
    internal val isNotAutoregUserUseCase: IsNotAutoregUserUseCase,
    openCommentRulesUseCase: OpenCommentRulesUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val subscribeToBlockUserUseCase: SubscribeToBlockUserUseCase
) : BaseReviewViewModel(
    reviewNavigator = reviewNavigator,
    openCommentRulesUseCase = openCommentRulesUseCase
) {

    /**
     * Key for the next page. Null means no next page is known or a full load has just started, and
     * loadMoreReviews returns early while it is null.
     */
    internal var nextPage: String? = null
    /**
     * Stops pagination requests from overlapping. It is set under a lock in loadMoreReviews and
     * cleared by handlePaginationResponse on success and on failure alike.
     */
    internal var isLoading: Boolean = false

    /**
     * Starts as Loading and only changes when a result is collected or one of the actions below
     * emits a new value.
     */
    internal val mutableUiState =
        MutableStateFlow<SequenceReviewsUiState>(SequenceReviewsUiState.Loading)
    /**
     * Read-only view handed out by getSequenceReviewsUiState, so only this class and its helpers
     * can emit.
     */
    private val uiState = mutableUiState.asStateFlow()

    internal val mutex = Mutex()

    init {
        // The first load starts before the two observer coroutines, so the request is under way as
        // soon as the view model exists.
        loadSequenceReviews(SortingType.POPULARITY)
        viewModelScope.launch(block = SequenceReviewsViewModelObserveBlockUserStateClosure(this))
        viewModelScope.launch(block = SequenceReviewsViewModelObserveUserAuthStateClosure(this))
    }

    /**
     * Holds the running full load so a later sort change or reload can cancel it before its
     * results are collected into the new state.
     */
    internal var loadJob: Job? = null
    private fun loadSequenceReviews(sortingType: SortingType) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
             // Resetting here means nextKey below is always null, so a full load always asks for
             // the first page. It also blocks loadMoreReviews until a page sets the key again.
             nextPage = null
             getReviewsScenario.invoke(
                reviewableObject = SequenceReviews(id = sequenceId, reviewableObjectTitle = null),
                nextKey = nextPage,
                sortingType = sortingType
             ).collect(SequenceReviewsLoadCollector(this@SequenceReviewsViewModel, sortingType))
        }
    }

    /**
     * A failure replaces the whole state with Error and drops the reviews already shown. A success
     * stores the page's next key and appends the mapped reviews, so 20 shown reviews plus a page
     * of 10 give 30.
     */
    internal fun handlePaginationResponse(
        response: Either<NetworkFailure, ReviewsPagesDomain>,
        data: SequenceReviewsUiState.SequenceReviewsData
    ): SequenceReviewsUiState = when (response) {
        is Either.Left -> {
            isLoading = false
            SequenceReviewsUiState.Error
        }
        is Either.Right -> {
            val page = response.value
            // A null key from the last page ends pagination, because loadMoreReviews then returns
            // early.
            nextPage = page.nextPage
            isLoading = false
            // The new state appends the reviews of the fetched page to those of the state
            // captured when the request started; sortingType and isReviewAddEnabled are copied
            // from that same snapshot.
            SequenceReviewsUiState.SequenceReviewsData(
                sequenceId = data.sequenceId,
                isReviewAddEnabled = data.isReviewAddEnabled,
                sortingType = data.sortingType,
                reviews = data.reviews + page.reviewDomains.map { domain ->
                    domain.reviewDomainToReviewUiState(localeHelper.currentLocale, null, emptyMap(), false)
                }
            )
        }
    }

    // The review matching expandedReviewId is shown with itself and all its replies expanded
    internal fun handleReviewDomain(expandedReviewId: Long?, domain: ReviewDomain): ReviewUiState {
        // Every review except the one matching expandedReviewId is mapped with an empty expand map
        // and false, and a null expandedReviewId matches none.
        if (expandedReviewId != domain.id) {
            return domain.reviewDomainToReviewUiState(localeHelper.currentLocale, null, emptyMap(), false)
        }
        val expandStates = mutableMapOf<Long, Boolean>()
        expandStates[domain.id] = true
        // With replies 8 and 9 under review 7 the map becomes {7=true, 8=true, 9=true}. With null
        // replies only the review itself is marked.
        domain.replies?.forEach { reply ->
            expandStates[reply.id] = true
        }
        return domain.reviewDomainToReviewUiState(localeHelper.currentLocale, null, expandStates, true)
    }

    /**
     * The item to update is chosen by domain.id, while reviewId is passed on separately. Items
     * with other ids keep the same instance, and nothing is emitted unless the state is
     * SequenceReviewsData.
     */
    internal suspend fun updateReviewReaction(reviewId: Long, domain: ReviewDomain, reviewType: ReviewType) {
        val data = mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData ?: return
        val updatedReviews = data.reviews.map { review ->
            if (review.id == domain.id) {
                handleUpdateReviewReaction(reviewId, domain, reviewType, review)
            } else {
                review
            }
        }
        mutableUiState.emit(data.copy(reviews = updatedReviews))
    }

    fun getSequenceReviewsUiState(): StateFlow<SequenceReviewsUiState> = uiState

    /**
     * A new sorting restarts the full load from the first page and cancels any load still running.
     */
    fun onSortingTypeChanged(sortingType: SortingType) {
        loadSequenceReviews(sortingType)
    }

    /**
     * Only a SequenceReviewsData state can hold the flag, so calls during Loading or Error are
     * ignored.
     */
    fun changeSortingTypeBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            (mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData)?.let { data ->
                mutableUiState.emit(data.copy(isSortingTypeBottomSheetVisible = isVisible))
            }
        }
    }

    /**
     * The key is read before the coroutine starts, so the request uses the value current at the
     * call.
     */
    fun loadMoreReviews() {
        val nextReviewsKey = nextPage ?: return
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // The check and the setting of isLoading happen together under a lock, so only one
            // of several quick calls can start a request.
            val currentState = synchronized(this@SequenceReviewsViewModel) {
                // The return ends the whole coroutine from inside the synchronized block, and the
                // lock is released as it exits.
                if (isLoading) return@launch
                val state =
                    mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData ?: return@launch
                isLoading = true
                state
            }

            // The snapshot's sorting is used so the new page follows the order already on screen.
            getReviewsScenario.invoke(
                reviewableObject = SequenceReviews(id = sequenceId, reviewableObjectTitle = null),
                nextKey = nextReviewsKey,
                sortingType = currentState.sortingType
            ).collect(PaginationResponseCollector(this@SequenceReviewsViewModel, currentState))
        }
    }

    /**
     * Every top-level review goes through baseHandleOnExpandClick with the clicked id. The base
     * class decides which items change.
     */
    fun handleOnExpandClick(reviewId: Long, reviewType: ReviewType) {
        viewModelScope.launch {
            (mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData)?.let { data ->
                val updatedReviews = data.reviews.map { review ->
                    baseHandleOnExpandClick(
                        clickedReviewId = reviewId,
                        reviewUiState = review,
                        reviewType = reviewType
                    )
                }
                mutableUiState.emit(data.copy(reviews = updatedReviews))
            }
        }
    }

    /**
     * All work is done by the closure, which gets the id, type, this view model and the new flag.
     */
    fun handleCanTextExpandInReview(reviewId: Long, canTextExpand: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(
            block = SequenceReviewsViewModelHandleCanTextExpandInReviewClosure(
                reviewId,
                reviewType,
                this,
                canTextExpand
            )
        )
    }

    /**
     * Each top-level review is handed to baseShowReplies with the clicked id, and the copied list
     * is emitted.
     */
    fun showReplies(reviewId: Long) {
        viewModelScope.launch {
            (mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData)?.let { data ->
                val updatedReviews = data.reviews.map { review ->
                    baseShowReplies(clickedReviewId = reviewId, reviewUiState = review)
                }
                mutableUiState.emit(data.copy(reviews = updatedReviews))
            }
        }
    }

    /**
     * A reload always uses POPULARITY, whatever sorting was chosen before.
     */
    fun reloadSequenceReviews() {
        loadSequenceReviews(SortingType.POPULARITY)
    }

    /**
     * Only here is the title filled in. Loads pass null for it.
     */
    fun openWriteReviewBottomSheet(sequenceName: String) {
        reviewNavigator.openWriteReviewBottomSheet(
            SequenceReviews(
                id = sequenceId,
                reviewableObjectTitle = sequenceName
            )
        )
    }

    /**
     * The closure runs on the IO dispatcher and gets the user's current like flag.
     */
    fun likeReview(reviewId: Long, isLikedByUser: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = SequenceReviewsViewModelLikeReviewClosure(reviewId, reviewType, this, isLikedByUser)
        )
    }

    /**
     * Mirrors likeReview, passing the current dislike flag to its own closure.
     */
    fun dislikeReview(reviewId: Long, isDislikedByUser: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = SequenceReviewsViewModelDislikeReviewClosure(reviewId, reviewType, this, isDislikedByUser)
        )
    }

    /**
     * Collects the expand flags of the thread holding reviewId and a reply position. For review 1
     * with replies 2 and 3, replying to 3 gives flags for 1, 2 and 3 and position 2, and replying
     * to 1 gives position 0.
     */
    fun replyReview(reviewId: Long, userNameForReplying: String) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            (mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData)?.let { data ->
                val expandStates = mutableMapOf<Long, Boolean>()
                // try to find reviewId among top-level reviews
                val indexReview = data.reviews.find { it.id == reviewId }
                // 1-based position of the reply inside its review, 0 when reviewId is not a reply
                var replyPosition = 0
                if (indexReview != null) {
                    expandStates[indexReview.id] = indexReview.reviewTextUiState.isExpanded
                    indexReview.replies.orEmpty().forEach { reply ->
                        expandStates[reply.id] = reply.reviewTextUiState.isExpanded
                    }
                } else {
                    // try to find reviewId among replies
                    val reviewResult = data.reviews.find { review ->
                        review.replies?.any { it.id == reviewId } == true
                    }
                    // If reviewId is neither a top-level review nor a reply, the map stays empty
                    // and the position stays 0, yet the screen still opens.
                    if (reviewResult != null) {
                        expandStates[reviewResult.id] = reviewResult.reviewTextUiState.isExpanded
                        reviewResult.replies.orEmpty().forEach { reply ->
                            expandStates[reply.id] = reply.reviewTextUiState.isExpanded
                        }
                        // reviewResult was chosen because its replies contain reviewId, so the
                        // index is at least 0 and the position at least 1.
                        replyPosition = reviewResult.replies.indexOfFirst { it.id == reviewId } + 1
                    }
                }
                // The replies flag comes from the top-level review when reviewId is one. When it
                // is a reply or is not found, true is passed.
                reviewNavigator.openWriteReplyForCommentScreen(
                    WriteReplyForCommentArgs(
                        reviewId,
                        expandStates,
                        indexReview?.areRepliesExpanded ?: true,
                        userNameForReplying,
                        replyPosition
                    )
                )
            }
        }
    }
}
