/*
 * Lists the taps and dismissals the fakedoor view model handles, each mapped to an analytics event
 * and possibly a state change or navigation.
 */
package ru.calvovel.android.achievements.ui.viewmodel

sealed interface AchievementsUIEvent {
    data object CloseAgreeClick: AchievementsUIEvent
    data object CloseDisagreeClick: AchievementsUIEvent
    data object IWantClick: AchievementsUIEvent
    data object IWasNotClick: AchievementsUIEvent
    data object SetGoalClick: AchievementsUIEvent

    data object CloseWithoutChoice: AchievementsUIEvent
}
