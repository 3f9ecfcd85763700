/*
 * A view model for a screen where the user replies to a review, kept as a list of review and reply
 * items in ScreenState.Data. It starts as ScreenState.Empty, and a closure launched from init sets
 * the first real state. UI actions come in through accept, which hands them to
 * ReviewActionHandler. The mutating methods read the current Data items, build a new list, and
 * pass it to a closure class launched in a coroutine to publish it. reviewId is shared state:
 * onReplyClick sets the reply target that sendReply later sends to, and onExpandCommentsClicked
 * writes into the shared expandedStates map.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import androidx.lifecycle.viewModelScope
import kotlin.math.max
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.generator.review.AddNewRepliesOnExpandAction
import ru.calvovel.android.bookcard.domain.generator.review.AppendNewReviewsAction
import ru.calvovel.android.bookcard.domain.generator.review.BaseReviewItem
import ru.calvovel.android.bookcard.domain.generator.review.ReplyItem
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemFieldsInListAction
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SendReplyUseCase
import ru.calvovel.android.strings.R

class WriteCommentViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val isNotAutoregUserUseCase: IsNotAutoregUserUseCase,
    internal val reviewItem: ReviewItem,
    internal val expandedStates: MutableMap<Long, ExpandedState>,
    private val sendReplyUseCase: SendReplyUseCase,
    internal var reviewId: Long,
    internal val dislikeReviewUseCase: ReviewDislikeUseCase,
    internal val likeReviewUseCase: ReviewLikeUseCase,
    internal val bookCardDependencyProvider: BookCardDependencyProvider,
    internal val updateReviewItemFieldsInListAction: UpdateReviewItemFieldsInListAction,
    internal val appNavigator: AppNavigator,
    internal val appendNewReviewsAction: AppendNewReviewsAction,
    private val addNewRepliesOnExpandAction: AddNewRepliesOnExpandAction,
    internal val openCommentRulesUseCase: OpenCommentRulesUseCase
) : BaseViewModel<ScreenState>() {

    /**
     * Each ReviewAction is passed to a ReviewActionHandler built with this view model, so the
     * handler can reach the internal members declared here.
     */
    val accept: (ReviewAction) -> Unit = ReviewActionHandler(this)

    override fun createInitialState(): ScreenState {
        return ScreenState.Empty
    }

    /**
     * Falls back to an empty string when the user name is null or the item is neither a review nor
     * a reply. idx must be a valid index, because List.get throws for anything out of range,
     * including -1.
     */
    internal fun getNameForReviewItem(idx: Int, items: List<DelegateAdapterItem>): String =
        when (val item = items[idx]) {
            is ReviewItem -> item.reviewDomain.userDisplayName ?: ""
            is ReplyItem -> item.replyDomain.userDisplayName ?: ""
            else -> ""
        }

    init {
        // Until this closure runs, the state is the Empty value returned by createInitialState.
        launch(block = WriteCommentViewModelSetInitialStateClosure(this))
    }

    fun removeUserReviews(userId: Long) {
        launch {
            // Nothing happens unless the current state is Data.
            val data = currentData() ?: return@launch
            // A ReviewItem or ReplyItem by the blocked user is dropped. Items of any other
            // BaseReviewItem type are kept.
            val remainingItems = currentBaseReviewItems().filter {
                (it !is ReviewItem || it.reviewDomain.userId != userId) &&
                    (it !is ReplyItem || it.replyDomain.userId != userId)
            }
            // The new list is built from currentBaseReviewItems, so any adapter item that is not a
            // BaseReviewItem also leaves the state here.
            setState(data.copy(items = remainingItems))
        }
    }

    fun sendReply(text: String) {
        launch(coroutineDispatcherProvider.io()) {
            // Runs on the IO dispatcher and replies to whatever reviewId holds at call time, which
            // onReplyClick may have changed.
            when (val result = sendReplyUseCase(text, reviewId)) {
                is Either.Left -> {
                    // Only NoConnection gets the network message; every other failure gets the
                    // common error text.
                    if (result.value is NetworkFailure.NoConnection) {
                        shootEvent(UiAction.ReplySendError(R.string.review_send_reply_network_error))
                    } else {
                        shootEvent(UiAction.ReplySendError(R.string.review_send_reply_common_error))
                    }
                }
                is Either.Right -> {
                    // On success the screen leaves Data and moves to FinishReply, which carries
                    // the use case result.
                    setState(
                        ScreenState.FinishReply(result.value)
                    )
                }
            }
        }
    }

    internal fun expandComment(id: Long) {
        // If no reply has this id, the method does nothing.
        val replyItem = currentData()?.items
            ?.firstOrNull { (it as? ReplyItem)?.id == id } as? ReplyItem
        if (replyItem != null) {
            val expandedItem = replyItem.copy(isExpanded = true)
            val items = currentData()?.items
            if (items != null) {
                // Every item whose id() equals the id is swapped for the expanded copy, and the
                // new list is published by the launched closure.
                val newItems = items.map { if (it.id() == id) expandedItem else it }
                viewModelScope.launch(block = WriteCommentViewModelExpandCommentClosure1x1(this, newItems))
            }
        }
    }

    internal fun expandReview(id: Long) {
        // The review is found by its domain id, and the replacement below matches on the item's
        // id().
        val expandableReview = currentData()?.items
            ?.firstOrNull { (it as? ReviewItem)?.reviewDomain?.id == id } as? ReviewItem
        if (expandableReview != null) {
            val expandedItem = expandableReview.copy(isExpanded = true)
            val newItems = currentData()?.items?.map {
                if (it.id() == expandableReview.id) expandedItem else it
            }
            if (newItems != null) {
                viewModelScope.launch(block = WriteCommentViewModelExpandReviewClosure1x1(this, newItems))
            }
        }
    }

    internal fun onExpandCommentsClicked() {
        // A review with no stored entry counts as having nothing hidden on either side.
        val state = expandedStates[reviewItem.reviewDomain.id] ?: ExpandedState(0, 0)
        // Each click reveals up to three more replies, taking the next ones before the previous ones
        val newState = if (state.nextCount > 0) {
            // For example, previous 5 and next 2 becomes (5, 0), then (2, 0) on the next click,
            // then (0, 0).
            ExpandedState(state.previousCount, max(state.nextCount - 3, 0))
        } else {
            ExpandedState(max(state.previousCount - 3, 0), state.nextCount)
        }
        // The new state is stored before the items are built, so the copy of the map passed below
        // already contains it.
        expandedStates[reviewItem.reviewDomain.id] = newState
        val items = addNewRepliesOnExpandAction(
            currentBaseReviewItems().toMutableList(),
            reviewItem.reviewDomain.id,
            newState,
            expandedStates.toMutableMap(),
            isNotAutoregUserUseCase(),
            reviewId
        )
        val data = currentData()
        if (data != null) {
            // When the state is not Data, the computed items are dropped, but expandedStates keeps
            // the new counts.
            launch(block = WriteCommentViewModelOnExpandCommentsClickedClosure1x1(this, data, items))
        }
    }

    internal fun onReplyClick(id: Long) {
        // The target is set before anything else, so a later sendReply goes to this review or
        // reply.
        reviewId = id
        // The result is -1 when no review or reply has this id, and that value goes straight into
        // getNameForReviewItem.
        val index = currentBaseReviewItems().indexOfFirst {
            it is ReviewItem && it.id == id || it is ReplyItem && it.id == id
        }
        val name = getNameForReviewItem(index, currentBaseReviewItems())
        launch(block = WriteCommentViewModelOnReplyClickClosure(this, index, name))
    }

    internal fun updateReviews(review: ReviewDomain, id: Long) {
        viewModelScope.launch(block = WriteCommentViewModelUpdateReviewsClosure(this, review, id))
    }

    /**
     * Returns null for any state other than Data, such as Empty or FinishReply.
     */
    internal fun currentData() = currentStateValue as? ScreenState.Data?
    private fun currentBaseReviewItems(): List<BaseReviewItem> =
        currentData()?.items?.filterIsInstance<BaseReviewItem>() ?: emptyList()
}
