/*
 * Blocks a user's reviews or comments and reports progress and outcome as BlockUserState.
 * blockUser sets inProgress on the IO dispatcher, calls the use case with userId and a Comment
 * flag, then maps the Either result to a Success or ErrorState. dismissClicked marks the screen
 * Dismissed on the UI dispatcher. An atomic flag makes blockUser return without work while an
 * earlier call is still running.
 */
package ru.calvovel.android.user.block.ui

import ru.calvovel.android.analytics.di.BlockUserReviewsAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.block.domain.BlockUserReviewsUseCase
import java.util.concurrent.atomic.AtomicBoolean

class BlockUserReviewsViewModel(
    private val userData: BlockUserData,
    private val blockUserReviewsUseCase: BlockUserReviewsUseCase,
    private val blockUserReviewAnalytics: BlockUserReviewsAnalytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel<BlockUserState>() {

    override fun createInitialState(): BlockUserState {
        return BlockUserState(inProgress = false, finishedState = null)
    }

    /**
     * Converted from userData on every read, not cached.
     */
    val userId: Long
        get() = userData.userId.toLong()

    /**
     * Set by blockUser before launching and cleared once the result is in state.
     */
    private val blockInFlight = AtomicBoolean(false)

    fun blockUser() {
        // compareAndSet checks and sets in one step, so two quick taps cannot both start a
        // request.
        if (!blockInFlight.compareAndSet(false, true)) return
        launch(coroutineDispatcherProvider.io()) {
            setState(currentStateValue.copy(inProgress = true))
            // True only for Comment; any other content type sends false.
            val isCommentBlock = userData.blockContentType == BlockContentType.Comment
            when (val result = blockUserReviewsUseCase(userId, isCommentBlock)) {
                is Either.Left -> {
                    // NoConnection gets the network message; any other failure gets the retry
                    // message.
                    if (result.value is NetworkFailure.NoConnection) {
                        setState(
                            currentStateValue.copy(
                                inProgress = false,
                                finishedState = FinishedState.ErrorState(R.string.network_not_available)
                            )
                        )
                    } else {
                        setState(
                            currentStateValue.copy(
                                inProgress = false,
                                finishedState = FinishedState.ErrorState(R.string.retry_or_return_later)
                            )
                        )
                    }
                }

                is Either.Right -> {
                    // Analytics fire only on success, with the same Comment flag.
                    blockUserReviewAnalytics.trackContentIsBlock(userData.blockContentType == BlockContentType.Comment)
                    setState(currentStateValue.copy(inProgress = false, finishedState = FinishedState.Success))
                }
            }
            // Cleared after the state update so the next blockUser call can start.
            blockInFlight.set(false)
        }
    }

    fun dismissClicked() {
        // Leaves inProgress unchanged.
        launch(coroutineDispatcherProvider.ui()) {
            setState(currentStateValue.copy(finishedState = FinishedState.Dismissed))
        }
    }
}
