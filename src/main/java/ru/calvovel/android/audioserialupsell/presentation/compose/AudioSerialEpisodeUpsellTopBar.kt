/*
 * Draws the sheet's top row, a full-width box whose only child is a close icon button on the end
 * side that forwards taps to onCloseClick.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
@NonRestartableComposable
fun AudioSerialEpisodeUpsellTopBar(
    onCloseClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.CenterEnd),
            content = { Icon(Icons.Filled.Close, null, modifier = Modifier.clip(CircleShape)) }
        )
    }
}
