/*
 * Sealed set of one-off UI commands: show a snackbar built from a string resource, close the
 * screen, or dismiss the cancel-order confirmation dialog.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

sealed interface WelvoViaDetailsUiAction {
    @StabilityInferred(parameters = 1)
    data class ShowSnackbar(@StringRes val messageRes: Int) : WelvoViaDetailsUiAction

    @StabilityInferred(parameters = 1)
    data object CloseScreen : WelvoViaDetailsUiAction

    @StabilityInferred(parameters = 1)
    data object DismissConfirmCancelOrderDialog : WelvoViaDetailsUiAction
}
