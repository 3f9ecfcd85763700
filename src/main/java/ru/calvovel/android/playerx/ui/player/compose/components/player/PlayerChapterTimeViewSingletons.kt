/*
 * Renders PlayerChapterTimeView from one fixed PlayerMutableData, with progress at 200, book
 * progress at 600 and no sleep timer, and remembers it so every recomposition shows the same
 * sample state.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

internal object PlayerChapterTimeViewSingletons {
    // Chapter time view filled with fixed sample playback data
    internal val chapterTimeViewSample: @Composable () -> Unit = {
        val data = remember {
            // The data is wrapped in mutableStateOf because the view takes a state holder rather
            // than a plain value.
            mutableStateOf(
                PlayerMutableData(
                    progress = 200,
                    currentTime = "12:02",
                    timeLeft = "12:13",
                    progressInBook = 600,
                    sleeperTimer = null,
                ),
            )
        }
        PlayerChapterTimeView(
            playerMutableState = data,
        )
    }
}
