/*
 * Groups the click handlers of the achievements screen so they can be passed as one value.
 */
package ru.calvovel.android.follows.ui.screens

data class AchievementsCallback(
    val onCloseAgreeClick: () -> Unit,
    val onCloseDisagreeClick: () -> Unit,
    val onIWantClick: () -> Unit,
    val onIWasNotClick: () -> Unit,
    val onSetGoalClick: () -> Unit,
    val onCloseWithoutChoice: () -> Unit
)
