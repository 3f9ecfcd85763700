/*
 * Lists the one-shot UI events that the screen turns into snackbars.
 */
package ru.calvovel.android.solnovio.ui

sealed interface SolnoVioUiEvent {
    data object InternetUnavailableSnackbar : SolnoVioUiEvent
    data object UnknownErrorSnackbar : SolnoVioUiEvent
}
