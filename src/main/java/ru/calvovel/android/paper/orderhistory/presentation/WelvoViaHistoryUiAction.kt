/*
 * One-shot commands the view model sends for the screen to perform. Cases without a payload are
 * data objects, while the details and auth cases carry an order id or auth arguments.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import ru.calvovel.android.core.models.auth.StartAuthArgs

sealed interface WelvoViaHistoryUiAction {
    /**
     * id goes unchanged into ComposeScreen.WelvoViaDetails.
     */
    data class ShowWelvoViaDetails(val id: Int) : WelvoViaHistoryUiAction
    data class ShowAuth(val startAuthArgs: StartAuthArgs) : WelvoViaHistoryUiAction

    data object ShowBooks : WelvoViaHistoryUiAction
    data object CloseScreen : WelvoViaHistoryUiAction
    data object ShowLoadingDataFailureSnackbar : WelvoViaHistoryUiAction
}
