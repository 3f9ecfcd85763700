/*
 * Runs as a coroutine body whose only input is the view model, from which it reads the navigation
 * args, the use case and the locale helper. It first sets Loading, then sets Error when the use
 * case answers Left, or builds the data state from the returned review and the same args when it
 * answers Right. The reply field starts as the addressed name plus one space, with the caret after
 * the space.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.reviews.ui.compose.item.reviewDomainToReviewUiState

/**
 * Coroutine body that loads the review being replied to and fills the reply
 * screen state, prefilling the reply text with the addressed user's name.
 */
internal class WriteReplyForCommentViewModelLoadReviewClosure(
    private val viewModel: WriteReplyForCommentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Assigned before the request, so each call shows loading again, even after an earlier
        // error or data state.
        viewModel.mutableUiState.value = WriteReplyForCommentUiState.Loading

        when (val response = viewModel.getSingleReviewUseCase(viewModel.writeReplyForCommentArgs.reviewId.toInt())) {
            is Either.Left<*> -> {
                // The Left value is not read, so every failure looks the same on screen.
                viewModel.mutableUiState.value = WriteReplyForCommentUiState.Error
            }
            is Either.Right<ReviewDomain> -> {
                val navigationParams = viewModel.writeReplyForCommentArgs
                viewModel.mutableUiState.update {
                    // Expanded and replies-expanded flags come from the navigation args, so the
                    // mapped review starts in the states passed in.
                    val reviewUiState = response.value.reviewDomainToReviewUiState(
                        viewModel.localeHelper.getCurrentLocale(),
                        navigationParams.reviewId,
                        navigationParams.expandedStates,
                        navigationParams.isRepliesExpanded,
                    )
                    // For a 5-character name the text is 6 characters long and the caret sits at
                    // offset 6, after the space.
                    WriteReplyForCommentUiState.WriteReplyForCommentData(
                        reviewUiState = reviewUiState,
                        replyTextValue = TextFieldValue(
                            text = "${navigationParams.userNameForReplying} ",
                            selection = TextRange(navigationParams.userNameForReplying.length + 1)
                        ),
                        replyPosition = navigationParams.replyPosition,
                        replyingReviewId = navigationParams.reviewId,
                        userNameForReplying = navigationParams.userNameForReplying,
                        isSendReplyButtonVisible = true,
                    )
                }
            }
        }
    }
}
