/*
 * Applies a successful next-page load: stores the response's next-page token, then rebuilds the
 * review list from the reviews already shown plus the new ones, and clears the loading flag and
 * the error.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reviews.domain.usecase.Result
import ru.calvovel.android.reviews.ui.ReviewDelegateItem

internal class UserProfileReviewViewModelHandleNextPageReviewsClosure3x1(
    private val viewModel: UserProfileReviewViewModel,
    private val response: Result
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the null check, so the token advances even when there is no state to update.
        viewModel.nextPageToken = response.nextPage
        val state = viewModel.mutableReviewState.value

        // With no state there is nothing to append to, so null is written back.
        if (state == null) {
            viewModel.mutableReviewState.value = null
            return
        }

        // Appends the new page to the already loaded reviews
        viewModel.mutableReviewState.value = state.copy(
            reviews = (viewModel.mutableReviewState
                .value
                ?.reviews
                ?.filterIsInstance<ReviewDelegateItem>()
                .orEmpty()
                .map { it.reviewDomain } + response
                .reviewDomains)
                .map {
                    // Every item, old and new, is rebuilt from its domain with a fresh tile from
                    // convertBookToTilesItem and false as the third argument. Entries that are not
                    // ReviewDelegateItem, such as a footer, are not carried over, so 10 reviews
                    // shown plus 5 fetched gives 15 items.
                    ReviewDelegateItem(it, viewModel.convertBookToTilesItem(it.book), false)
                },
            isLoading = false,
            error = null
        )
    }
}
