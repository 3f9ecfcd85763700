/*
 * Holds a preview lambda that renders an enabled forward RewindButton, 52 dp square, with body-M
 * text, a null argument and a value of 30.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles

object `ComposableSingletons$RewindButtonKt` {
    /**
     * Naming enabled keeps that flag readable after the positional arguments.
     */
    internal val composeRewindButtonPreviewLambda: @Composable () -> Unit = {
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
}
