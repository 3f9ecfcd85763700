package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.audio.R
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Unblocking failed: the profile stays blocked and shows the error.
 */
internal class UserProfileReviewViewModelShowBlockedReviewsClosure1x1x1x1(
    private val viewModel: UserProfileReviewViewModel,
    private val failure: NetworkFailure
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableReviewState.value = viewModel.mutableReviewState.value?.copy(
            blockedUserState = BlockedUserState.Error(R.string.unknown_error)
        )
    }
}
