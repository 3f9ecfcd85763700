/*
 * Defines the one-off screen actions. Because the interface is sealed, the collector's when must
 * handle all three cases.
 */
package ru.calvovel.android.paperorderdetails.presentation

import androidx.annotation.StringRes

sealed interface WelvoViaDetailsUiAction {
    data object CloseScreen : WelvoViaDetailsUiAction

    data class ShowSnackbar(
        @StringRes val messageRes: Int
    ) : WelvoViaDetailsUiAction

    data object DismissConfirmCancelOrderDialog : WelvoViaDetailsUiAction
}
