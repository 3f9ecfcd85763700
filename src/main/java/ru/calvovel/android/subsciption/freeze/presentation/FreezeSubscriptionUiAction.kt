/*
 * One-shot UI events from the view model; the only one is the error snackbar request.
 */
package ru.calvovel.android.subsciption.freeze.presentation

sealed interface FreezeSubscriptionUiAction {
    data object ShowErrorSnackBar : FreezeSubscriptionUiAction
}
