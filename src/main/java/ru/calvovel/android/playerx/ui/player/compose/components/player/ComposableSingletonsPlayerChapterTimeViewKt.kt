/*
 * Shows PlayerChapterTimeView once with fixed sample data so the component can be seen outside the
 * running player. The state is built inside remember, so recomposition reuses the same
 * MutableState rather than making a new one. lambda_1025159825 wraps the call as a stored
 * composable value.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

internal object ComposableSingletonsPlayerChapterTimeViewKt {

    @Composable
    internal fun renderPlayerChapterTime() {
        PlayerChapterTimeView(
            playerMutableState = remember {
                mutableStateOf(
                    PlayerMutableData(200L, "12:02", "12:13", 600L, null)
                )
            }
        )
    }

    internal val lambda_1025159825: @Composable () -> Unit = {
        renderPlayerChapterTime()
    }
}
