/*
 * Updates the current checkout content to show a non-terminal failure by returning a copy. In the
 * copy the pay button stops loading and an error snackbar appears, and all other content fields
 * stay as they were.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.model.errorMessageRes
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.withLoading
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel

/**
 * State update function for transition to non-terminal failure purchase state.
 */
class NonTerminalFailureContentUpdate(
    private val nonTerminalFailure: PurchaseState.NonTerminalFailure,
    private val viewModel: PurchaseCheckoutViewModel
) : (PurchaseCheckoutUiState.Content) -> PurchaseCheckoutUiState.Content {
    /**
     * The snackbar description is the first part of the failure's message resource pair and the
     * title is the second part. Its action calls the view model's error-toast close handler.
     */
    override fun invoke(content: PurchaseCheckoutUiState.Content): PurchaseCheckoutUiState.Content =
        content.copy(
            // Show snackbar message
            payButton = content.payButton.withLoading(false),
            errorSnackbar = ErrorUiModel.Snackbar(
                description = nonTerminalFailure.failure.errorMessageRes.first,
                title = nonTerminalFailure.failure.errorMessageRes.second,
                onActionClick = viewModel::onErrorToastClose
            )
        )
}
