/*
 * Clears the error snackbar from the view model's content state; the given coroutine scope is not
 * used.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Performs action after error toast close/dismiss event.
 */
class PurchaseCheckoutViewModelOnErrorToastCloseClosure(
    private val viewModel: PurchaseCheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutateContentState {
            // The copy changes only the snackbar field.
            it.copy(errorSnackbar = null)
        }
    }
}
