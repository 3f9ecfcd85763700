package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.reviews.ui.ReviewDelegateItem

/**
 * Replaces the error footer with a loading footer while the reviews already shown are kept.
 */
internal class UserProfileReviewViewModelUpdateFooterToLoadingStateClosure2(
    private val viewModel: UserProfileReviewViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableReviewState.value
        viewModel.mutableReviewState.value = state?.copy(
            reviews = state.reviews
                ?.filterIsInstance<ReviewDelegateItem>()
                ?.plus(listOf(LoadingErrorListFooterDelegateAdapterItem(FooterState.LOADING)))
        )
    }
}
