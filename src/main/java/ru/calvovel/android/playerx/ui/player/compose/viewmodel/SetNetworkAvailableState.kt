/*
 * Clears the offline flag in the player UI state and keeps every other field.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

internal suspend fun PlayerViewModel.setNetworkAvailableState() {
    setState(
        currentStateValue.copy(
            isOfflineMode = false
        )
    )
}
