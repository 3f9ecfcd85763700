/*
 * Stores the seconds left on the sleep timer in state, null included.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

internal suspend fun PlayerViewModel.subscribeOnTimeInSecUntilTimerEnd(timeInSecUntilTimerEnd: Long?) {
    setState(currentStateValue.copy(sleepTimer = timeInSecUntilTimerEnd))
}
