/*
 * Builds a sample layout for PlayerTimeLeftView: a white, top-aligned Column holds two calls to
 * it, each with its own remembered PlayerMutableData state, separated by a 20 dp spacer.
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

internal object ComposableSingletonsPlayerTimeLeftView {

    // Sample content showing two PlayerTimeLeftView states one below the other.
    internal val renderTimeLeftContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(LitresColors.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember keeps this MutableState across recompositions, so any value written into it
            // is not reset to the initial PlayerMutableData on the next recomposition.
            val firstState = remember { mutableStateOf(PlayerMutableData(0L, "", "", 1500L, null)) }
            // The 3000L argument differs from the state's 1500L, and the boolean flag is true.
            PlayerTimeLeftView(1.5f, 3000L, firstState, true, { })
            LitresSpacer(20.dp)
            val secondState = remember { mutableStateOf(PlayerMutableData(0L, "", "", 7000L, null)) }
            // Here the 7000L argument matches the 7000L in the second state, and the flag is
            // false, unlike the first call.
            PlayerTimeLeftView(1.5f, 7000L, secondState, false, { })
        }
    }
}
