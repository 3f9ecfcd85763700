/*
 * Drives a screen for writing a reply to a review or to one of its replies. It keeps two flows: a
 * UI state flow, and an event flow for one-off actions such as showing the keyboard, showing a
 * snackbar or scrolling. Most handlers read the current WriteReplyForCommentData, copy it with
 * changes and publish it back. Loading, expand measuring and like or dislike work is handed to
 * closure objects launched in viewModelScope. replyReview and updateReviewTextValue keep the reply
 * text, tagged user name and reply target consistent. sendReply posts the text, then replaces the
 * replies, clears the input and requests a scroll to the end.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.usecase.GetSingleReviewUseCase
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SendReplyUseCase
import ru.calvovel.android.reviews.domain.usecase.SubscribeToBlockUserUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.reviews.ui.compose.BaseReviewViewModel
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.item.replyDomainToReviewUiState
import ru.calvovel.android.strings.R

class WriteReplyForCommentViewModel(
    internal val writeReplyForCommentArgs: WriteReplyForCommentArgs,
    internal val localeHelper: LTLocaleHelper,
    reviewNavigator: ReviewNavigator,
    internal val sendReplyUseCase: SendReplyUseCase,
    internal val reviewLikeUseCase: ReviewLikeUseCase,
    internal val reviewDislikeUseCase: ReviewDislikeUseCase,
    internal val getSingleReviewUseCase: GetSingleReviewUseCase,
    openCommentRulesUseCase: OpenCommentRulesUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val subscribeToBlockUserUseCase: SubscribeToBlockUserUseCase
) : BaseReviewViewModel(reviewNavigator, openCommentRulesUseCase) {
    /**
     * Starts as Loading. Every handler that needs review data returns without changes until this
     * holds WriteReplyForCommentData.
     */
    internal val mutableUiState =
        MutableStateFlow<WriteReplyForCommentUiState>(WriteReplyForCommentUiState.Loading)
    val writeReplyForCommentUiState: StateFlow<WriteReplyForCommentUiState> = mutableUiState.asStateFlow()

    internal val mutex = Mutex()

    /**
     * Stops sendReply from starting a second request while one is running. It is reset in finally,
     * so a failed or cancelled send does not block later sends.
     */
    private var isSendingReply = false

    /**
     * Holds only one pending event, because a new value overwrites one that has not been consumed.
     * uiEventConsumed sets it back to None so the UI does not handle the same event twice.
     */
    internal val mutableEvents =
        MutableStateFlow<WriteReplyForCommentUiEventState>(WriteReplyForCommentUiEventState.None)
    val events: StateFlow<WriteReplyForCommentUiEventState> = mutableEvents.asStateFlow()

    /**
     * A mutable copy of the expanded flags from the args, keyed by review id. It gains entries
     * when the user expands a text and when replies arrive after sending. It is passed to
     * replyDomainToReviewUiState so rebuilt items keep their expanded state.
     */
    internal val expandedStates: MutableMap<Long, Boolean> = writeReplyForCommentArgs.expandedStates.toMutableMap()

    /**
     * Starts the first review load on the IO dispatcher and, separately, the state-observing
     * closure on viewModelScope's own dispatcher. The two coroutines run independently.
     */
    init {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = WriteReplyForCommentViewModelLoadReviewClosure(this)
        )
        viewModelScope.launch(block = WriteReplyForCommentViewModelObserveStatesClosure(this))
    }

    /**
     * Rebuilds the review through the base class expand logic, then records the id as expanded so
     * the item stays open when replies are rebuilt after a send.
     */
    fun handleOnExpandClick(reviewId: Long, reviewType: ReviewType) {
        viewModelScope.launch {
            val state = mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData
            if (state != null) {
                mutableUiState.emit(
                    state.copy(
                        reviewUiState = baseHandleOnExpandClick(
                            reviewId,
                            state.reviewUiState,
                            reviewType
                        )
                    )
                )
                expandedStates[reviewId] = true
            }
        }
    }

    /**
     * Requests the keyboard when the screen first appears.
     */
    fun shootFirstUiEvents() {
        mutableEvents.value = WriteReplyForCommentUiEventState.ShowKeyboard
    }

    fun uiEventConsumed() {
        mutableEvents.value = WriteReplyForCommentUiEventState.None
    }

    /**
     * Hands the measured result for one text to a closure on viewModelScope's own dispatcher.
     */
    fun handleCanTextExpandInReview(reviewId: Long, canTextExpand: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(
            block = WriteReplyForCommentViewModelHandleCanTextExpandInReviewClosure(
                reviewId,
                reviewType,
                this,
                canTextExpand
            )
        )
    }

    /**
     * Both reaction handlers run their closures on the IO dispatcher and pass along the user's
     * current like or dislike flag for that item.
     */
    fun likeReview(reviewId: Long, isLikedByUser: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = WriteReplyForCommentViewModelLikeReviewClosure(reviewId, reviewType, this, isLikedByUser)
        )
    }

    fun dislikeReview(reviewId: Long, isDislikedByUser: Boolean, reviewType: ReviewType) {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = WriteReplyForCommentViewModelDislikeReviewClosure(reviewId, reviewType, this, isDislikedByUser)
        )
    }

    /**
     * Points the reply at the main review or at one reply. The keyboard event fires even when the
     * target does not change. If that id is already the target, the state is left alone so typed
     * text is kept. Otherwise only the matching item gets isReplying, and the input is prefilled
     * with the name and one space, with the cursor after it. Example: the name "Anna" gives the
     * text "Anna " with the cursor at 5.
     */
    fun replyReview(reviewId: Long, userNameForReplying: String) {
        viewModelScope.launch {
            val state =
                mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData
                    ?: return@launch
            mutableEvents.value = WriteReplyForCommentUiEventState.ShowKeyboard
            val replyPosition = calculateReplyPosition(reviewId, state)

            val isAlreadyReplyingToThisComment = state.replyingReviewId == reviewId
            if (isAlreadyReplyingToThisComment) {
                return@launch
            }
            val currentReviewUiState = state.reviewUiState
            mutableUiState.emit(
                state.copy(
                    reviewUiState = currentReviewUiState.copy(
                        replies = state.reviewUiState.replies.map {
                            // Sets the flag on the chosen reply and clears it on every other
                            // reply, so an earlier target loses its mark.
                            it.copy(isReplying = it.id == reviewId)
                        },
                        isReplying = reviewId == currentReviewUiState.id
                    ),
                    replyTextValue = TextFieldValue(
                        text = "$userNameForReplying ",
                        selection = TextRange(userNameForReplying.length + 1)
                    ),
                    replyPosition = replyPosition,
                    replyingReviewId = reviewId,
                    userNameForReplying = userNameForReplying
                )
            )
        }
    }

    /**
     * Runs the same loading closure as init, again on the IO dispatcher.
     */
    fun reloadReview() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = WriteReplyForCommentViewModelLoadReviewClosure(this)
        )
    }

    /**
     * Keeps the reply target tied to the prefilled name. When the text no longer starts with that
     * name, the target id and name are dropped and every isReplying flag is cleared. Example: the
     * target name is "Anna" and the text is edited to "Ann hello". startsWith fails, so
     * replyingReviewId becomes null. The send button shows only for text that is not blank.
     */
    fun updateReviewTextValue(updatedValue: TextFieldValue) {
        viewModelScope.launch {
            val state =
                mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData
                    ?: return@launch
            val prevUiState = state.reviewUiState

            // check if we change reply tagged user name
            val userNameForReplying = state.userNameForReplying

            val newReplyingReviewId: Long?
            val newReplyingUserNameForReplying: String?
            val newReviewUiState = if (userNameForReplying != null) {
                val isTextContainReplyName = updatedValue.text.startsWith(userNameForReplying)
                newReplyingReviewId = state.replyingReviewId.takeIf { isTextContainReplyName }
                newReplyingUserNameForReplying =
                    state.userNameForReplying.takeIf { isTextContainReplyName }
                if (isTextContainReplyName) {
                    prevUiState
                } else {
                    prevUiState.copy(
                        replies = state.reviewUiState.replies.map { it.copy(isReplying = false) },
                        isReplying = false,
                    )
                }
            } else {
                // With no tagged name there can be no target, so the id is cleared even if a value
                // was stored earlier.
                newReplyingReviewId = null
                newReplyingUserNameForReplying = null
                prevUiState
            }
            mutableUiState.value = state.copy(
                reviewUiState = newReviewUiState,
                replyTextValue = updatedValue,
                replyingReviewId = newReplyingReviewId,
                userNameForReplying = newReplyingUserNameForReplying,
                isSendReplyButtonVisible = updatedValue.text.isNotBlank()
            )
        }
    }

    /**
     * Maps an id to its list position: the main review is 0, the reply at index k is k + 1, and an
     * unknown id gives null. Example: replies with ids [7, 9] and id 9 give index 1, so the
     * position is 2.
     */
    internal fun calculateReplyPosition(
        reviewId: Long,
        state: WriteReplyForCommentUiState.WriteReplyForCommentData
    ): Int? {
        if (reviewId == state.reviewUiState.id) return 0
        val index = state.reviewUiState.replies.indexOfFirst { it.id == reviewId }
        if (index == -1) return null

        // replies follow the review itself, which takes position 0
        return index + 1
    }

    /**
     * Receives a fresh ReviewDomain from a reaction closure and merges it into the current UI
     * state through the base helper. The update is dropped if the state is not loaded.
     */
    internal suspend fun updateReviewReaction(
        reviewId: Long,
        review: ReviewDomain,
        reviewType: ReviewType
    ) {
        val state = mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData
        if (state != null) {
            mutableUiState.emit(
                state.copy(
                    reviewUiState = handleUpdateReviewReaction(reviewId, review, reviewType, state.reviewUiState)
                )
            )
        }
    }

    /**
     * Expands the replies of the given id through the base helper. It does nothing until the data
     * is loaded.
     */
    fun showReplies(reviewId: Long) {
        viewModelScope.launch {
            val state =
                mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData
                    ?: return@launch
            mutableUiState.emit(
                state.copy(
                    reviewUiState = baseShowReplies(reviewId, state.reviewUiState)
                )
            )
        }
    }

    /**
     * Captures the state at launch, then sends its text together with the main review's id, not
     * replyingReviewId. The network call runs on the IO dispatcher, and the result is mapped back
     * in the launching coroutine.
     */
    fun sendReply() {
        viewModelScope.launch {
            val state =
                mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData
                    ?: return@launch
            // The check and the assignment have no suspension point between them. A second call
            // made before the first one finishes therefore sees true and returns.
            if (isSendingReply) return@launch
            isSendingReply = true
            try {
                val result = withContext(coroutineDispatcherProvider.io()) {
                    sendReplyUseCase(
                        state.replyTextValue.text,
                        state.reviewUiState.id
                    )
                }
                when (result) {
                    is Either.Left -> mapSendReplyLeft(result.value)

                    is Either.Right -> mapSendReplyRight(result.value, state)
                }
            } finally {
                isSendingReply = false
            }
        }
    }

    /**
     * A missing connection gets its own message. Every other failure shows the common error text.
     */
    internal fun mapSendReplyLeft(failure: NetworkFailure) {
        mutableEvents.value =
            WriteReplyForCommentUiEventState.ErrorSnackbar(
                if (failure is NetworkFailure.NoConnection) R.string.review_send_reply_network_error else R.string.review_send_reply_common_error
            )
    }

    /**
     * Takes the updated review returned after sending. If it has no replies, nothing changes.
     * Otherwise the last reply's id is marked as expanded and every reply is rebuilt with
     * expandedStates, with the replies section opened and the input reset.
     */
    internal suspend fun mapSendReplyRight(
        review: ReviewDomain,
        state: WriteReplyForCommentUiState.WriteReplyForCommentData
    ) {
        val replies = review.replies ?: return
        val newReplies = replies.map { domain ->
            replies.lastOrNull()?.let { domainTwo -> expandedStates[domainTwo.id] = true }
            domain.replyDomainToReviewUiState(
                localeHelper.currentLocale, false, expandedStates
            )
        }
        // Reads the state again because the user may have changed it while the request ran. The
        // state captured before sending is used only if the current value is not loaded data.
        val currentState =
            mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData ?: state
        mutableUiState.emit(
            currentState.copy(
                reviewUiState = currentState.reviewUiState.copy(
                    replies = newReplies.toList(),
                    areRepliesExpanded = true,
                    isReplying = false
                ),
                replyTextValue = TextFieldValue(""),
                isSendReplyButtonVisible = false,
                replyingReviewId = null,
                userNameForReplying = null,
            )
        )
        // Set after the new list is emitted, so the scroll applies to the rebuilt replies.
        mutableEvents.value = WriteReplyForCommentUiEventState.ScrollToTheEnd
    }
}
