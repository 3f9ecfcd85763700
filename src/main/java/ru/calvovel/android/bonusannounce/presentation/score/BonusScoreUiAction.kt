/*
 * One-off actions for the bonus score screen: close it, or do nothing.
 */
package ru.calvovel.android.bonusannounce.presentation.score

sealed class BonusScoreUiAction {
    data object Close : BonusScoreUiAction()
    data object None : BonusScoreUiAction()
}
