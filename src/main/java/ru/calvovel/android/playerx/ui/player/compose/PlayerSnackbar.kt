package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The player's snackbar: the message of [snackbarData] with its action, if any.
 */
@Composable
internal fun PlayerSnackbarContent(
    snackbarHostState: SnackbarHostState,
    snackbarData: SnackbarData,
) {
    Snackbar(snackbarData = snackbarData)
}

/**
 * One row of the player's snackbar: the current message and its action button; empty when no
 * snackbar is shown.
 */
@Composable
internal fun RowScope.PlayerSnackbarRow(snackbarHostState: SnackbarHostState) {
    val data = snackbarHostState.currentSnackbarData ?: return
    Text(
        text = data.visuals.message,
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically),
    )
    data.visuals.actionLabel?.let { label ->
        TextButton(onClick = data::performAction) {
            Text(text = label)
        }
    }
}
