/*
 * Applies a failed next-page load to the review state: loading stops, the failure is wrapped as
 * CommonNetworkFailure.Foundation, and the list ends with an error footer.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.reviews.ui.ReviewDelegateItem

internal class UserProfileReviewViewModelHandleNextPageReviewsClosure2x1(
    private val viewModel: UserProfileReviewViewModel,
    private val failure: NetworkFailure
) : suspend (CoroutineScope) -> Unit {
    /**
     * If the current state is null, the safe-call chain yields null and the state stays null.
     * Entries that are not ReviewDelegateItem are dropped before the footer is added. For example,
     * [r1, r2, x], where x is another item type, becomes [r1, r2, error footer].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Keeps the loaded reviews and appends an error footer
        viewModel.mutableReviewState.value = viewModel.mutableReviewState.value?.copy(
            isLoading = false,
            error = CommonNetworkFailure.Foundation(failure),
            reviews = viewModel.mutableReviewState
                .value
                ?.reviews
                ?.filterIsInstance<ReviewDelegateItem>()
                ?.plus(listOf(LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR)))
        )
    }
}
