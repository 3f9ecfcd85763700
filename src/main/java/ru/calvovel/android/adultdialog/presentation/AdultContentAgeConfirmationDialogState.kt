/*
 * The dialog's only UI state, which the ViewModel returns as its initial state.
 */
package ru.calvovel.android.adultdialog.presentation

import ru.calvovel.android.core.mvvm.UIState

sealed class AdultContentAgeConfirmationDialogState: UIState {
    data object Default : AdultContentAgeConfirmationDialogState()
}
