package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * A class that holds singleton composable lambdas for the RewindButton component.
 */
object ComposableSingletonsRewindButton {
    // Forward rewind button with sample values and a no-op click
    private val forwardRewindButton: @Composable () -> Unit = {
        RewindButton(
            Modifier.size(52.dp),
            {},
            LitresTextStyles.bodyM,
            RewindDirection.FORWARD,
            null,
            30,
            enabled = true,
        )
    }

    /**
     * Always returns the same stored lambda. It shows a 52 dp forward button with a value of 30,
     * an enabled state and a click that does nothing.
     */
    internal fun getForwardRewindButton(): @Composable () -> Unit {
        return forwardRewindButton
    }
}
