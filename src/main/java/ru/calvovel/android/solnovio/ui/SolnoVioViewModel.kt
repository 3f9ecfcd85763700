/*
 * Loads and shows the comments for one chapter or audio-serial episode of a book, and handles
 * reactions, text expansion, paging, replies and switching chapters. All screen state lives in
 * mutableUiState. loadSolnoVio sets Loading, cancels any running first-page and paging jobs,
 * fetches the first review page while chapter details load in parallel, and emits SolnoVioData.
 * Every later change copies that SolnoVioData and is dropped while the screen shows Loading or
 * Error. Paging is controlled by nextPage and isLoadingMore, one-off snackbars go through events,
 * and the chosen chapter for screenId is collected in init and removed in onCleared.
 */
package ru.calvovel.android.solnovio.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.solnovio.domain.RemoveChosenChapterIdUseCase
import ru.calvovel.android.solnovio.domain.SubscribeToChosenChapterIdUseCase
import ru.calvovel.android.solnovio.navigation.SolnoVioNavigator
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.review.ChapterReviews
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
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
 * bookId, screenId and contentType stay fixed for the view model's lifetime; chapterId is only the
 * starting chapter, and currentChapterId follows whatever chapter is chosen later.
 */
class SolnoVioViewModel constructor(
    private val bookId: Long,
    internal val screenId: String,
    private val chapterId: Long,
    private val localeHelper: LTLocaleHelper,
    reviewNavigator: ReviewNavigator,
    private val contentType: CommentsContentType,
    internal val reviewLikeUseCase: ReviewLikeUseCase,
    private val getReviewsScenario: GetReviewsScenario,
    internal val reviewDislikeUseCase: ReviewDislikeUseCase,
    private val solnoVioNavigator: SolnoVioNavigator,
    private val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    private val isNotAutoregUserUseCase: IsNotAutoregUserUseCase,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val subscribeToBlockUserUseCase: SubscribeToBlockUserUseCase,
    private val removeChosenChapterIdUseCase: RemoveChosenChapterIdUseCase,
    private val getAudioSerialEpisodesUseCase: GetAudioSerialEpisodesUseCase,
    internal val subscribeToChosenChapterIdUseCase: SubscribeToChosenChapterIdUseCase,
    openCommentRulesUseCase: OpenCommentRulesUseCase,
) : BaseReviewViewModel(reviewNavigator, openCommentRulesUseCase) {

    /**
     * Starts as Loading; only SolnoVioData carries comments, so every mutator below checks for it
     * first.
     */
    internal val mutableUiState =
        MutableStateFlow<SolnoVioUiState>(SolnoVioUiState.Loading)
    val solnoVioUiState: StateFlow<SolnoVioUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay and no extra buffer, emit suspends until every current collector takes the
     * event, and an event emitted with no collector is dropped.
     */
    private val mutableEvents = MutableSharedFlow<SolnoVioUiEvent>()
    val events: SharedFlow<SolnoVioUiEvent> = mutableEvents.asSharedFlow()

    /**
     * The chapter that sorting changes and block-triggered reloads apply to; it has no initializer
     * and is assigned at the top of init.
     */
    internal var currentChapterId: Long

    /**
     * Kept so that a new load can cancel a first-page collection that is still running.
     */
    private var commentsJob: Job? = null

    private var loadMoreJob: Job? = null

    /**
     * Paging key for the next request; null means no page has loaded yet or no further pages
     * exist. Volatile because it is written on the io dispatcher and read on the calling thread in
     * loadMoreReviews.
     */
    @Volatile
    internal var nextPage: String? = null

    /**
     * Prevents loadMoreReviews from starting a second request before the first has been merged or
     * discarded.
     */
    @Volatile
    private var isLoadingMore = false

    internal val loadMutex = Mutex()

    init {
        currentChapterId = chapterId

        // The first load always sorts by popularity, whatever sorting the screen showed before.
        loadSolnoVio(
            sortingType = SortingType.POPULARITY,
            chapterId = chapterId,
        )

        // Selections are stored per screen id, so only choices made for this screen arrive here; a
        // null chapter id means no new choice and is ignored.
        viewModelScope.launch {
            // Selections are kept per screen id, so only choices made for this screen arrive; a
            // null chapter id means no new choice and is ignored.
            subscribeToChosenChapterIdUseCase(screenId = screenId).collect { newChapterId ->
                newChapterId?.let {
                    // Updated before loading so later sorting changes and reloads target the newly
                    // chosen chapter.
                    currentChapterId = newChapterId
                    loadSolnoVio(
                        sortingType = SortingType.POPULARITY,
                        chapterId = newChapterId,
                    )
                }
            }
        }
        viewModelScope.launch {
            // Each block-user emission reloads the current chapter and resets the sorting to
            // POPULARITY.
            subscribeToBlockUserUseCase.invoke().collect {
                reloadSolnoVioInfo()
            }
        }
    }

    internal fun loadSolnoVio(
        sortingType: SortingType,
        chapterId: Long
    ) {
        // Set synchronously so the UI and loadMoreReviews see Loading before the new request
        // starts.
        mutableUiState.value = SolnoVioUiState.Loading
        commentsJob?.cancel()
        // A cancelled paging job never reaches its own flag reset, so isLoadingMore is cleared
        // here; otherwise paging would stay blocked for the new list.
        loadMoreJob?.cancel()
        isLoadingMore = false
        commentsJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Chapter details load concurrently with the reviews and are awaited only once a
            // successful page arrives.
            val chapterDomainDeferred = async {
                getChapterInfo(chapterId)
            }
            // Cleared inside the coroutine so no stale key from the previous chapter or sorting
            // survives into the new list.
            nextPage = null
            getReviewsScenario.invoke(
                reviewableObject = ChapterReviews(
                    id = chapterId,
                    reviewableObjectTitle = null,
                    chapterNumber = null,
                    bookId = bookId
                ),
                nextKey = null,
                sortingType = sortingType
            ).collect {
                // Each non-null emission replaces the whole state, so a later emission overwrites
                // comments from an earlier one; null emissions change nothing.
                when (it) {
                    null -> Unit

                    is Either.Left -> {
                        // A missing connection and any other failure both end in the Error state
                        // here; only paging tells them apart, through snackbar events.
                        if (it.value is NetworkFailure.NoConnection) {
                            mutableUiState.emit(
                                SolnoVioUiState.Error
                            )
                        } else {
                            mutableUiState.emit(
                                SolnoVioUiState.Error
                            )
                        }
                    }

                    is Either.Right -> {
                        nextPage = it.value.nextPage
                        // Passing null as expandedReviewId leaves every first-page review
                        // collapsed.
                        val comments = it.value.reviewDomains.map { review -> handleReviewDomain(null, review) }
                        // If getChapterInfo returned null, the title, index and count in the data
                        // state are all null.
                        val chapterDomain = chapterDomainDeferred.await()

                        mutableUiState.emit(
                            SolnoVioUiState.SolnoVioData(
                                chapterTitle = chapterDomain?.title,
                                chapterIndex = chapterDomain?.number,
                                chapterId = chapterId,
                                comments = comments,
                                sortingType = sortingType,
                                solnoVioCount = chapterDomain?.reviewsCount,
                                isSortingTypeBottomSheetVisible = false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Looks up the chapter by id in the book's draft list or episode list, cache first and then
     * network. Returns null when the list is null or no item matches. The when has no else branch,
     * so any new CommentsContentType value needs a branch here.
     */
    internal suspend fun getChapterInfo(chapterId: Long): CommentsChapterInfo? =
        when (contentType) {
            CommentsContentType.DRAFT ->
                getDraftChaptersUseCase(bookId, RequestDataStrategy.CACHE_OR_NETWORK)
                    ?.find { it.id == chapterId }
                    ?.let { CommentsChapterInfo(it.title, it.index, it.reviewsCount) }

            // Episodes supply number where drafts supply index; both end up as chapterIndex.
            CommentsContentType.AUDIO_SERIAL ->
                getAudioSerialEpisodesUseCase(bookId, RequestDataStrategy.CACHE_OR_NETWORK)
                    ?.find { it.id == chapterId }
                    ?.let { CommentsChapterInfo(it.title, it.number, it.reviewsCount) }
        }

    // The review matching expandedReviewId is shown with itself and all its replies expanded
    internal fun handleReviewDomain(
        expandedReviewId: Long?,
        reviewDomain: ReviewDomain
    ): ReviewUiState {
        // With expandedReviewId null, every review takes this branch and is built collapsed with
        // an empty state map.
        if (expandedReviewId != reviewDomain.id) {
            return reviewDomain.reviewDomainToReviewUiState(
                localeHelper.getCurrentLocale(),
                null,
                emptyMap(),
                false
            )
        }
        // Example: expandedReviewId 42 and review 42 with replies 43 and 44 give the map {42:
        // true, 43: true, 44: true} and an expanded thread.
        val statesMap: MutableMap<Long, Boolean> = mutableMapOf()
        statesMap[reviewDomain.id] = true
        reviewDomain.replies?.forEach {
            statesMap[it.id] = true
        }
        return reviewDomain.reviewDomainToReviewUiState(
            localeHelper.getCurrentLocale(),
            null,
            statesMap,
            true
        )
    }

    /**
     * Replaces only the top-level comment whose id equals the returned reviewDomain's id; reviewId
     * and reviewType are passed on unchanged. The state is read when the call runs, and the result
     * is dropped if the screen is not showing data.
     */
    internal suspend fun updateReviewReaction(
        reviewId: Long,
        reviewDomain: ReviewDomain,
        reviewType: ReviewType
    ) {
        val state = mutableUiState.value as? SolnoVioUiState.SolnoVioData
        if (state != null) {
            mutableUiState.emit(
                state.copy(
                    comments = state.comments.map {
                        if (it.id == reviewDomain.id) {
                            handleUpdateReviewReaction(reviewId, reviewDomain, reviewType, it)
                        } else {
                            it
                        }
                    }
                )
            )
        }
    }

    /**
     * Only flips the sheet flag on the existing data; it does nothing while Loading or Error is
     * shown.
     */
    fun changeSortingTypeBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            val state = mutableUiState.value as? SolnoVioUiState.SolnoVioData

            if (state != null) {
                mutableUiState.emit(
                    state.copy(
                        isSortingTypeBottomSheetVisible = isVisible
                    )
                )
            }
        }
    }

    /**
     * The use case returns the updated review or null; on null the list is left as it is.
     */
    fun dislikeReview(reviewId: Long, isDislikedByUser: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val result = reviewDislikeUseCase(isDislikedByUser, reviewId)
            if (result != null) {
                updateReviewReaction(reviewId, result, reviewType)
            }
        }
    }

    /**
     * Runs the base helper over every top-level comment; the helper decides which comment reviewId
     * and reviewType match.
     */
    fun handleCanTextExpandInReview(reviewId: Long, canTextExpand: Boolean, reviewType: ReviewType) {
        viewModelScope.launch {
            val state = mutableUiState.value
            if (state is SolnoVioUiState.SolnoVioData) {
                mutableUiState.emit(
                    state.copy(
                        comments = state.comments.map {
                            baseHandleCanTextExpandInReview(it, reviewId, canTextExpand, reviewType)
                        }
                    )
                )
            }
        }
    }
    /**
     * Same pattern as above: each top-level comment passes through the base helper, which leaves
     * non-matching ones as they are.
     */
    fun handleOnExpandClick(reviewId: Long, reviewType: ReviewType) {
        viewModelScope.launch {
            val state = mutableUiState.value
            if (state is SolnoVioUiState.SolnoVioData) {
                mutableUiState.emit(
                    state.copy(
                        comments = state.comments.map {
                            baseHandleOnExpandClick(reviewId, it, reviewType)
                        }
                    )
                )
            }
        }
    }

    /**
     * Mirrors dislikeReview: a non-null result is merged into the list, and null changes nothing.
     */
    fun likeReview(reviewId: Long, isLikedByUser: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val result = reviewLikeUseCase(isLikedByUser, reviewId)
            if (result != null) {
                updateReviewReaction(reviewId, result, reviewType)
            }
        }
    }

    fun loadMoreReviews() {
        // Three guards follow: a request already running, no next page key, or a screen not
        // showing data. Any of them makes repeated scroll-end calls return at once.
        if (isLoadingMore) return

        val currentPage = nextPage ?: return

        val state = mutableUiState.value as? SolnoVioUiState.SolnoVioData ?: return

        // Set synchronously before launching, so a second call in the same frame is rejected by
        // the first guard.
        isLoadingMore = true

        loadMoreJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Takes the first non-null emission and stops collecting. The chapter and sorting come
            // from the snapshot taken before the request.
            val response = getReviewsScenario.invoke(
                reviewableObject = ChapterReviews(
                    id = state.chapterId,
                    reviewableObjectTitle = null,
                    chapterNumber = null,
                    bookId = bookId
                ),
                nextKey = currentPage,
                sortingType = state.sortingType
            ).filterNotNull().first()

            val currentState = mutableUiState.value as? SolnoVioUiState.SolnoVioData

            // Example: the page was requested for chapter 5 sorted by popularity, and the user
            // switched to chapter 6 meanwhile; the check fails and the page is discarded.
            val isStateStillValid = currentState != null &&
                currentState.chapterId == state.chapterId &&
                currentState.sortingType == state.sortingType

            if (isStateStillValid) {
                // On the valid path, handlePaginationResponse clears isLoadingMore itself.
                mutableUiState.value = handlePaginationResponse(
                    response = response,
                    currentState = currentState
                )
            }

            // On a discarded page nothing else clears the flag, so it is cleared here.
            if (!isStateStillValid) {
                isLoadingMore = false
            }
        }
    }

    /**
     * On failure, emits a snackbar event and returns the state unchanged, and nextPage keeps its
     * value so the same page can be requested again. On success, stores the new key and appends
     * the page.
     */
    private suspend fun handlePaginationResponse(
        response: Either<NetworkFailure, ReviewsPagesDomain>,
        currentState: SolnoVioUiState.SolnoVioData
    ): SolnoVioUiState.SolnoVioData {
        return when (response) {
            is Either.Left -> {

                val failure = response.value
                // Cleared before emit, because emit can suspend until the collectors receive the
                // event.
                isLoadingMore = false

                mutableEvents.emit(
                    if (failure is NetworkFailure.NoConnection) {
                        SolnoVioUiEvent.InternetUnavailableSnackbar
                    } else {
                        SolnoVioUiEvent.UnknownErrorSnackbar
                    }
                )

                currentState
            }

            is Either.Right -> {

                val pageData = response.value
                // A null key from the server makes the next loadMoreReviews call return at its
                // second guard.
                nextPage = pageData.nextPage
                isLoadingMore = false

                // Reviews on new pages are built collapsed, like those on the first page.
                val newItems = pageData.reviewDomains.map {
                    it.reviewDomainToReviewUiState(localeHelper.getCurrentLocale(), null, emptyMap(), false)
                }

                // distinctBy keeps the first occurrence; for example existing ids [1, 2, 3] plus
                // page ids [3, 4] give [1, 2, 3, 4], with the old 3 and its expansion and reaction
                // state kept.
                val updatedComments = (currentState.comments + newItems).distinctBy { it.id }

                currentState.copy(
                    comments = updatedComments
                )
            }
        }
    }

    fun onAddCommentClick() {
        // Users who fail this check get the sign-up prompt instead of the comment sheet.
        if (isNotAutoregUserUseCase.invoke()) {
            val state = mutableUiState.value as? SolnoVioUiState.SolnoVioData

            // Requires loaded data with a non-empty chapter title; otherwise the click does
            // nothing.
            if (state?.chapterTitle?.isNotEmpty() == true) {
                solnoVioNavigator.openWriteReviewBottomSheet(
                    chapterId = state.chapterId,
                    chapterName = state.chapterTitle,
                    chapterNumber = state.chapterIndex,
                    bookId = bookId
                )
            }
        } else {
            accountDependencyProvider.showAuth(
                SourceInternal.ChapterReviews,
                null,
                ru.calvovel.android.strings.R.string.autoreg_signup_before_leave_comment,
                true
            )
        }
    }

    fun onChooseChapterClick() {
        val state = mutableUiState.value as? SolnoVioUiState.SolnoVioData

        // While Loading or Error is shown this falls back to the constructor's chapterId, even if
        // another chapter has been chosen since.
        val chapterIdToOpen = state?.chapterId ?: chapterId

        solnoVioNavigator.openChooseChapterBottomSheet(
            bookId = bookId,
            screenId = screenId,
            selectedChapterId = chapterIdToOpen,
            contentType = contentType
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the stored choice for this screenId, so it does not outlive the view model.
        removeChosenChapterIdUseCase.invoke(screenId = screenId)
    }

    /**
     * Keeps the current chapter but reloads from the first page, resetting paging and expansion.
     */
    fun onSortingTypeChanged(sortingType: SortingType) {
        loadSolnoVio(
            sortingType = sortingType,
            chapterId = currentChapterId
        )
    }

    fun reloadSolnoVioInfo() {
        loadSolnoVio(
            sortingType = SortingType.POPULARITY,
            chapterId = currentChapterId
        )
    }

    /**
     * Does nothing while Loading or Error is shown; otherwise registered users go to the reply
     * screen and others get the sign-up prompt.
     */
    fun replyReview(reviewId: Long, userNameForReplying: String) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val state = mutableUiState.value as? SolnoVioUiState.SolnoVioData

            when {
                state != null -> {
                    if (isNotAutoregUserUseCase.invoke()) {
                        replyReviewForReg(
                            data = state,
                            commentId = reviewId,
                            userNameForReplying = userNameForReplying
                        )
                    } else {
                        accountDependencyProvider.showAuth(
                            SourceInternal.ChapterReviews,
                            null,
                            ru.calvovel.android.strings.R.string.autoreg_signup_before_leave_comment,
                            true
                        )
                    }
                }

            }
        }
    }

    /**
     * Captures the expansion state of the whole thread holding commentId, plus the reply's
     * position, so the reply screen can show the thread as it was.
     */
    private fun replyReviewForReg(
        data: SolnoVioUiState.SolnoVioData,
        commentId: Long,
        userNameForReplying: String
    ) {
        val statesMap: MutableMap<Long, Boolean> = mutableMapOf()
        // 1-based position of the reply inside its parent review, 0 for a top-level comment
        var currentReviewPosition = 0
        val oldReview = data.comments.find {
            it.id == commentId
        }
        // If commentId is neither a top-level comment nor a reply, the map stays empty and the
        // position stays 0.
        if (oldReview == null) {
            val nestedReview = data.comments.find { review ->
                review.replies.find {
                    it.id == commentId
                } != null
            }
            if (nestedReview != null) {
                statesMap[nestedReview.id] = nestedReview.reviewTextUiState.isExpanded
                nestedReview.replies.forEach {

                    statesMap[it.id] = it.reviewTextUiState.isExpanded
                }

                val oldReplyPosition =
                    nestedReview.replies.indexOfFirst { it.id == commentId }
                // Example: parent 10 with replies [11, 12, 13]; replying to 12 gives index 1 and
                // position 2.
                currentReviewPosition = if (oldReplyPosition == -1) 0 else oldReplyPosition + 1
            }

        } else {
            statesMap[oldReview.id] = oldReview.reviewTextUiState.isExpanded
            oldReview.replies.forEach { reply: ReviewUiState ->
                statesMap[reply.id] = reply.reviewTextUiState.isExpanded
            }
        }

        reviewNavigator.openWriteReplyForCommentScreen(
            writeReplyForCommentArgs = WriteReplyForCommentArgs(
                reviewId = commentId,
                expandedStates = statesMap,
                isRepliesExpanded = oldReview?.areRepliesExpanded ?: true,
                userNameForReplying = userNameForReplying,
                replyPosition = currentReviewPosition
            )
        )
    }

    /**
     * Applies the base helper to every top-level comment, which opens the replies of the one
     * matching reviewId.
     */
    fun showReplies(reviewId: Long) {
        viewModelScope.launch {
            val state = mutableUiState.value
            if (state is SolnoVioUiState.SolnoVioData) {
                mutableUiState.emit(
                    state.copy(
                        comments = state.comments.map {
                            baseShowReplies(reviewId, it)
                        }
                    )
                )
            }
        }
    }
}
