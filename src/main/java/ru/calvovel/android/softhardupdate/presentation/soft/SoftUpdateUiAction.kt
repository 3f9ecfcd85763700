/*
 * One-shot commands from the view model: open a URL or close the screen.
 */
package ru.calvovel.android.softhardupdate.presentation.soft

sealed class SoftUpdateUiAction {

    data class OpenUrl(val url: String) : SoftUpdateUiAction()

    data object CloseScreen : SoftUpdateUiAction()
}
