/*
 * Actions for the screen: close it, open bonus score, or show a toast message.
 */
package ru.calvovel.android.bonusannounce.presentation

sealed class BonusAnnounceUiAction {
    data object Close : BonusAnnounceUiAction()
    data object OpenBonusScore : BonusAnnounceUiAction()
    data class ShowToast(val message: String) : BonusAnnounceUiAction()
}
