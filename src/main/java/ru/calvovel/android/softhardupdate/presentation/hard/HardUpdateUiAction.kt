/*
 * One-shot commands for the screen: close it, or open a given URL.
 */
package ru.calvovel.android.softhardupdate.presentation.hard

sealed class HardUpdateUiAction {

    data object ForceCloseScreen : HardUpdateUiAction()

    data class OpenUrl(val url: String) : HardUpdateUiAction()
}
