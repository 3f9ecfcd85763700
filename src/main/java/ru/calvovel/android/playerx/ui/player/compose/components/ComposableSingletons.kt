/*
 * Holds two prebuilt composable lambdas: one draws a single unselected speed button at 1.0, the
 * other stacks two PlayerTimeLeftView cases on a white column, spaced 20 dp apart.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

object `ComposableSingletons$PlayerPlaybackSpeedButtonsViewKt` {
    /**
     * The empty onSpeedSelected callback means tapping does nothing, and isSelected false shows
     * the unselected look.
     */
    internal val `lambda$824336273`: @Composable () -> Unit = {
        SpeedButton(speed = 1.0f, onSpeedSelected = {}, isSelected = false)
    }
}

object `ComposableSingletons$PlayerTimeLeftViewKt` {
    internal val `lambda$1988021217`: @Composable () -> Unit = {
        Column(modifier = Modifier.background(color = LitresColors.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // remember keeps this state across recompositions; the fourth constructor value, 1500,
            // is half the 3000 bookDuration, with the ending time left hidden.
            val firstState = remember { mutableStateOf(PlayerMutableData(0L, "", "", 1500L, null)) }
            PlayerTimeLeftView(speed = 1.5f, bookDuration = 3000L, playerMutableData = firstState, hideEndingTimeLeft = true, onTimeLeftChange = {})
            LitresSpacer(height = 20.dp)
            // The second case sets the fourth value equal to bookDuration, 7000, and leaves the
            // ending time left visible.
            val secondState = remember { mutableStateOf(PlayerMutableData(0L, "", "", 7000L, null)) }
            PlayerTimeLeftView(speed = 1.5f, bookDuration = 7000L, playerMutableData = secondState, hideEndingTimeLeft = false, onTimeLeftChange = {})
        }
    }
}
