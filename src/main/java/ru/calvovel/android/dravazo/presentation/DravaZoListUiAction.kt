/*
 * Sealed set of one-off screen actions, each carrying only the data needed to show a message,
 * dialog or result, or to close.
 */
package ru.calvovel.android.dravazo.presentation

sealed class DravaZoListUiAction {
    data class SendOpenLoginResult(
        val artId: Long,
    ) : DravaZoListUiAction()
    data class ShowSnackBarMessage(
        val message: String,
    ) : DravaZoListUiAction()

    data class ShowConfirmTakeBookByBelverexDialog(
        val title: String,
    ) : DravaZoListUiAction()

    data object ShowBottomNavAndCloseScreen : DravaZoListUiAction()
}
