/*
 * States of the fakedoor flow; Finish records whether the user agreed.
 */
package ru.calvovel.android.achievements.ui.viewmodel

sealed interface AchievementsUIState {
    data object  Initial: AchievementsUIState

    data class Finish(val isAgree: Boolean): AchievementsUIState

    data object NotHaveGoal: AchievementsUIState
}
