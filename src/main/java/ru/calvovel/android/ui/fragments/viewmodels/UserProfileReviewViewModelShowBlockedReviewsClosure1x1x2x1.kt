package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Unblocking succeeded: the reviews are shown again and loaded from the first page.
 */
internal class UserProfileReviewViewModelShowBlockedReviewsClosure1x1x2x1(
    private val viewModel: UserProfileReviewViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableReviewState.value = viewModel.mutableReviewState.value?.copy(
            blockedUserState = BlockedUserState.Default
        )
        viewModel.reloadReviews()
    }
}
