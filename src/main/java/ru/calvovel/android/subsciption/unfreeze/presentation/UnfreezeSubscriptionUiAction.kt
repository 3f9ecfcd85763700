/*
 * One-shot events the view model sends to the screen, with the error snackbar as the only case.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

sealed interface UnfreezeSubscriptionUiAction {

    data object ShowErrorSnackBar : UnfreezeSubscriptionUiAction
}
