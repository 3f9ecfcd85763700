package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Marks the review list as loading; the reviews already shown are kept.
 */
internal class UserProfileReviewViewModelSetLoadingStateClosure2(
    private val viewModel: UserProfileReviewViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableReviewState.value = viewModel.mutableReviewState.value?.copy(isLoading = true)
    }
}
