/*
 * Drives a paged list of one user's reviews, each paired with a book tile, and publishes it to the
 * UI through LiveData. The target is the constructor userId or, when that is null, the signed-in
 * account's id. onCreate seeds an empty ReviewState once and starts loading; loadReviews then
 * fetches page after page using nextPageToken, and reloadReviews clears the list and token so the
 * next load starts over. Vote, expand, block and book updates rebuild the list by mapping it and
 * copying the state, so observers receive a new ReviewState each time. A login reported by the
 * auth provider triggers a full refresh.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.reviews.Event
import ru.calvovel.android.reviews.data.ReviewMainInfo
import ru.calvovel.android.reviews.domain.usecase.GetProfileReviewScenario
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.ui.OnReviewStateChangedListener
import ru.calvovel.android.reviews.ui.ReviewDelegateItem
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.tiles.delegate.EventSource
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.delegate.SafeModeStateChangedEvent
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.user.block.domain.DisableBlockUserReviewsUseCase

class UserProfileReviewViewModel(
    private val userId: String?,
    private val getProfileReviewScenario: GetProfileReviewScenario,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val likeUseCase: ReviewLikeUseCase,
    private val dislikeUseCase: ReviewDislikeUseCase,
    private val disableBlockUserReviewsUseCase: DisableBlockUserReviewsUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val userEventsHandler: UserEventsHandler,
    internal val globalListenersHolder: GlobalListenersHolder,
    private val globalEventsHandler: GlobalEventsHandler,
    private val bookInfoMapper: BookInfoMapper,
    internal val playAudioBookScenario: PlayAudioBookScenario,
    internal val playOrPauseAudioBookScenario: PlayOrPauseAudioBookScenario,
    private val eBookLauncher: EBookLauncher,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val authProvider: AuthProvider,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
) : ViewModel(), OnReviewStateChangedListener {
    /**
     * Cursor for getProfileReviewScenario. Null with no reviews loaded means fetch the first page;
     * null once reviews exist means the last page was reached, and loadReviews stops early.
     */
    internal var nextPageToken: String? = null

    /**
     * Shared by the load, vote, expand and block paths; each writes a copied ReviewState rather
     * than changing the current one in place.
     */
    internal val mutableReviewState = MutableLiveData<ReviewState>()
    val reviewState: LiveData<ReviewState> = mutableReviewState

    /**
     * Also serves as a guard: likeReview and dislikeReview return at once while this holds
     * ReviewLikeLoading.
     */
    private val _updatedReview = MutableLiveData<ReviewLikeStatus>()
    val updatedReview: LiveData<ReviewLikeStatus> = _updatedReview

    private val _complainReview = MutableLiveData<Event<ReviewMainInfo>>()
    val complainReview: LiveData<Event<ReviewMainInfo>> = _complainReview

    private val _hideUserReviews =
        MutableLiveData<Event<BlockUserData>>()
    val hideUserReviews: LiveData<Event<BlockUserData>> = _hideUserReviews

    /**
     * A StateFlow needs a starting value, so it begins with an Event wrapping ReviewEvents.None.
     */
    internal val mutableReviewEvents = MutableStateFlow<Event<ReviewEvents>>(Event(ReviewEvents.None))
    val reviewEvents = mutableReviewEvents.asLiveData()

    /**
     * Only a login matters here, since it may change which reviews and reactions apply; logout and
     * failed logins are ignored.
     */
    private val accountManagerDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            refreshReviews()
        }

        override fun userDidLogout(loginUser: User?) {}
        override fun didFailToLogin(login: String, errorCode: Int, reason: String) {}
    }

    init {
        // The watch over every EventSource entry is registered before the listener coroutine is
        // started on the io dispatcher.
        globalListenersHolder.watch(EventSource.entries)
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = UserProfileReviewViewModelEnableGlobalListenersClosure(this)
        )
        // Paired with removeDelegate in onCleared; both calls must stay together so the provider
        // does not keep calling a cleared view model.
        authProvider.addDelegate(accountManagerDelegate)
    }

    override fun complain(review: ReviewMainInfo) {
        _complainReview.value = Event(review)
    }

    override fun dislikeReview(review: ReviewMainInfo) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so this check and the write below cannot
            // interleave with a second tap; a repeated tap during a pending vote is dropped.
            if (_updatedReview.value == ReviewLikeLoading) {
                return@launch
            }
            _updatedReview.value = ReviewLikeLoading
            // isDislikedByUser tells the use case whether the review is currently disliked, so the
            // call can undo or switch the reaction.
            val updateReviewInfo = dislikeUseCase(
                isDislikedByUser = review.reaction == UserReviewReaction.DISLIKED,
                reviewId = review.reviewId
            )
            // The server's reaction and counts are written into the passed review object itself,
            // which updateReviewAfterLikeChanges then copies into the matching list item.
            if (updateReviewInfo != null) {
                updateReviewInfo.let {
                    review.reaction = it.reaction
                    review.likes = it.likes
                    review.dislikes = it.dislikes
                }
            } else {
                _updatedReview.value = ReviewLikeError(
                    R.string.book_card_review_error_vote_not_sent
                )
            }
            updateReviewAfterLikeChanges(review)
            _updatedReview.value = ReviewLikeSuccess(review)
        }
    }

    /**
     * Same flow as dislikeReview. Example: a review already LIKED with 5 likes sends isLikedByUser
     * = true, and the returned likes and reaction replace the local ones.
     */
    override fun likeReview(review: ReviewMainInfo) {
        viewModelScope.launch {
            if (_updatedReview.value == ReviewLikeLoading) {
                return@launch
            }
            _updatedReview.value = ReviewLikeLoading
            // isLikedByUser is true when the review is already liked, so the use case can treat the
            // tap as removing the like.
            val updateReviewInfo = likeUseCase(
                isLikedByUser = review.reaction == UserReviewReaction.LIKED,
                reviewId = review.reviewId
            )
            if (updateReviewInfo != null) {
                updateReviewInfo.let {
                    review.reaction = it.reaction
                    review.likes = it.likes
                    review.dislikes = it.dislikes
                }
            } else {
                _updatedReview.value = ReviewLikeError(
                    R.string.book_card_review_error_vote_not_sent
                )
            }
            updateReviewAfterLikeChanges(review)
            _updatedReview.value = ReviewLikeSuccess(review)
        }
    }

    /**
     * Only emits the request; the state switches to Blocked later, through hideProfileReviews.
     */
    override fun hideAllReviews(userId: Long, isReply: Boolean) {
        _hideUserReviews.value = Event(BlockUserData(userId, isReply))
    }

    /**
     * Recreates the matching item with true as its third argument, the expanded flag also read in
     * updateReviewAfterLikeChanges; other items keep their instances. A null state stays null.
     */
    override fun showMore(reviewId: Long) {
        viewModelScope.launch {
            val value = mutableReviewState.value
            val reviews = mutableReviewState.value?.reviews?.map {
                if (it is ReviewDelegateItem &&
                    it.reviewDomain.id == reviewId
                ) return@map ReviewDelegateItem(it.reviewDomain, it.bookItem,true) else it
            }
            mutableReviewState.value = value?.copy(reviews = reviews)
        }
    }

    /**
     * With no state yet, value?.copy yields null, so the state remains null.
     */
    fun hideProfileReviews() {
        val value = mutableReviewState.value
        mutableReviewState.value = value?.copy(blockedUserState = BlockedUserState.Blocked)
    }

    fun clearErrorMessage() {
        val value = mutableReviewState.value
        mutableReviewState.value = value?.copy(blockedUserState = BlockedUserState.Blocked)
    }

    fun handleUserEvent(event: UserEvent) {
        // Handling runs on io; a null result means nothing to apply and the coroutine ends.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val result = userEventsHandler.handle(event, null, SourceInternal.UserReview)
            updateByEventResult(result ?: return@launch)
        }
    }

    fun loadReviews() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val value = mutableReviewState.value
            // Example: after reloadReviews the list is empty and the token null, so loading
            // proceeds; once the last page leaves reviews present and the token null, later calls
            // return here.
            if (value?.reviews?.isNotEmpty() == true && nextPageToken == null) {
                return@launch
            }
            // Guards against overlapping page requests; the check and setLoadingState run together
            // on the ui dispatcher, so a second call close behind sees the flag already set.
            val isAlreadyLoading = withContext(coroutineDispatcherProvider.ui()) {
                if (mutableReviewState.value?.isLoading == true) {
                    return@withContext true
                }
                // check that we have loading error list footer delegate
                if (mutableReviewState.value?.reviews?.any { it is LoadingErrorListFooterDelegateAdapterItem } == true) {
                    // A footer left by a failed load is switched to its loading form, then the
                    // whole state is marked as loading.
                    updateFooterToLoadingState()
                }
                setLoadingState()
                false
            }
            if (isAlreadyLoading) {
                return@launch
            }
            // Without a constructor id the signed-in account's id is used; with no account the
            // load stops here.
            if (userId != null) {
                handleNextPageReviews(userId)
            } else {
                val account = getAccountInfoUseCase.getValue() ?: return@launch
                handleNextPageReviews(account.userId.toString())
            }
        }
    }

    /**
     * The reset runs on the ui dispatcher before loadReviews, so the early-exit check there sees
     * an empty list and a null token and starts from the first page.
     */
    suspend fun reloadReviews() {
        withContext(coroutineDispatcherProvider.ui()) {
            val value = mutableReviewState.value
            mutableReviewState.value = value?.copy(reviews = emptyList())
            nextPageToken = null
        }
        loadReviews()
    }

    /**
     * Returns null for a null book or when the mapper yields nothing. Safe mode and the rebranding
     * flag are read on each call, so tiles follow the current settings.
     */
    suspend fun convertBookToTilesItem(miniBook: MiniBookDomain?): TilesBookItem? {
        if (miniBook == null) return null
        val isSynchronizedWithAnotherBookType: Boolean =
            miniBook.isSynchronizedWithAnotherBookType
        val isSafeMode = getIsSafeModeUnspecifiedOrEnabledUseCase()
        val isDraftRebranding = isDraftRebrandingEnabledUseCase()
        val artContent: ArtContent = bookInfoMapper.map(
            miniBook,
            isSynchronizedWithAnotherBookType,
            null,
            null,
            isSafeMode,
            isDraftRebranding,
        ) ?: return null
        return TilesBookItem(artContent)
    }

    internal suspend fun handleNextPageReviews(userId: String) {
        // The current nextPageToken selects the page; the Left and Right results are each handed
        // to their own block run on the ui dispatcher.
        when (val result = getProfileReviewScenario(userId, nextPageToken)) {
            is Either.Left -> withContext(
                coroutineDispatcherProvider.ui(),
                UserProfileReviewViewModelHandleNextPageReviewsClosure2x1(this, result.value)
            )
            is Either.Right -> withContext(
                coroutineDispatcherProvider.ui(),
                UserProfileReviewViewModelHandleNextPageReviewsClosure3x1(this, result.value)
            )
        }
    }

    /**
     * Only the item whose id matches gets new likes, dislikes and reaction; its book tile and
     * expanded flag are carried over.
     */
    internal fun updateReviewAfterLikeChanges(review: ReviewMainInfo) {
        val value = mutableReviewState.value
        val reviewsList = mutableReviewState.value?.reviews?.map {
            if (it is ReviewDelegateItem &&
                it.reviewDomain.id == review.reviewId
            ) return@map ReviewDelegateItem(
                reviewDomain = it.reviewDomain.copy(
                    id = review.reviewId,
                    likes = review.likes,
                    dislikes = review.dislikes,
                    reaction = review.reaction,
                ),
                bookItem = it.bookItem,
                expanded = it.expanded
            ) else it
        }
        mutableReviewState.value = value?.copy(
            reviews = reviewsList,
        )
    }

    internal suspend fun handleGlobalEvent(event: GlobalEvent) {
        // Tiles depend on the safe-mode flag read in convertBookToTilesItem, so this event
        // rebuilds the whole list from the first page.
        if (event is SafeModeStateChangedEvent.NeedRefresh) {
            reloadReviews()
            return
        }
        // Only reviews that carry a book tile contribute art content to the global handler.
        val artContents = reviewState.value?.reviews
            ?.filterIsInstance<ReviewDelegateItem>()
            ?.mapNotNull { it.bookItem?.artContent }
            ?: emptyList()
        val result = globalEventsHandler.handle(event, artContents, null)
        updateByEventResult(result ?: return)
    }

    internal fun handleUiEffect(effect: UiEffect) {
        viewModelScope.launch(block = UserProfileReviewViewModelHandleUiEffectClosure(effect, this))
    }

    internal fun openAudioBook(audiobook: UiEffect.OpenAudiobook) {
        viewModelScope.launch(block = UserProfileReviewViewModelOpenAudioBookClosure(this, audiobook))
    }

    internal fun openTextBook(hubId: Long) {
        eBookLauncher.openBookAsync(hubId, "source_list")
    }

    internal fun pauseAudioBook(hubId: Long) {
        // Runs on the io dispatcher, like the other player and loading work here.
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = UserProfileReviewViewModelPauseAudioBookClosure(this, hubId)
        )
    }

    internal suspend fun setLoadingState() {
        // loadReviews calls this while already on the ui dispatcher, so there it adds no thread
        // switch.
        withContext(coroutineDispatcherProvider.ui(), UserProfileReviewViewModelSetLoadingStateClosure2(this))
    }

    // Replaces the book of every review that refers to the same hub id
    internal suspend fun updateBook(miniBook: MiniBookDomain) {
        // convertBookToTilesItem can be suspended inside map because map is inline. If it returns
        // null, the matching items lose their book tile.
        val value = mutableReviewState.value
        mutableReviewState.value = value?.copy(
            reviews = value.reviews?.map { item ->
                if (item is ReviewDelegateItem &&
                    item.bookItem != null &&
                    item.bookItem?.artContent?.bookInfo?.hubId == miniBook.hubId
                ) item.copy(bookItem = convertBookToTilesItem(miniBook)) else item
            }
        )
    }

    internal suspend fun updateByEventResult(result: EventHandledResult) {
        // Results are applied on the ui dispatcher, so callers on io such as handleUserEvent and
        // handleGlobalEvent can pass them straight in.
        withContext(
            coroutineDispatcherProvider.ui(),
            UserProfileReviewViewModelUpdateByEventResultClosure2(this, result)
        )
    }

    internal suspend fun updateFooterToLoadingState() {
        withContext(
            coroutineDispatcherProvider.ui(),
            UserProfileReviewViewModelUpdateFooterToLoadingStateClosure2(this)
        )
    }

    fun onCreate() {
        // Runs only while no state exists; a view model that already holds a state skips the
        // initial load when onCreate is called again.
        if (reviewState.value == null) {
            mutableReviewState.value = ReviewState(
                null,
                false,
                null,
                BlockedUserState.Default,
            )
            viewModelScope.launch {
                if (userId == null) {
                    // With collectLatest, each new account value cancels the block still running
                    // for the previous one.
                    getAccountInfoUseCase().collectLatest(
                        UserProfileReviewViewModelOnCreateClosure1x1(this@UserProfileReviewViewModel)
                    )
                } else {
                    loadReviews()
                }
            }
        }
    }

    fun refreshReviews() {
        // Non-suspend entry point, used by the login delegate, which cannot call reloadReviews
        // directly.
        viewModelScope.launch { reloadReviews() }
    }

    fun showBlockedReviews() {
        // Needs an explicit constructor id; without one the call does nothing.
        val userId = this.userId ?: return
        val value = mutableReviewState.value
        // The state shows Loading before the io request starts, and a result block on the ui
        // dispatcher then applies the outcome.
        mutableReviewState.value = value?.copy(blockedUserState = BlockedUserState.Loading)
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            when (val result = disableBlockUserReviewsUseCase(userId)) {
                is Either.Left -> withContext(
                    coroutineDispatcherProvider.ui(),
                    UserProfileReviewViewModelShowBlockedReviewsClosure1x1x1x1(
                        this@UserProfileReviewViewModel,
                        result.value
                    )
                )
                is Either.Right -> withContext(
                    coroutineDispatcherProvider.ui(),
                    UserProfileReviewViewModelShowBlockedReviewsClosure1x1x2x1(this@UserProfileReviewViewModel)
                )
            }
        }
    }

    override fun onCleared() {
        // Removes the delegate registered in init before the base class clears the view model.
        authProvider.removeDelegate(accountManagerDelegate)
        super.onCleared()
    }
}
