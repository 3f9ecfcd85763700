package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayValue
import ru.calvovel.android.reader.readernew.ui.components.brightness.OverlayColor

// Snackbar shown by the player snackbar host; its body is declared with the player layout.
internal fun playerSnackbarContent(
    snackbarHostState: SnackbarHostState,
): @Composable (SnackbarData) -> Unit = { snackbarData ->
    PlayerSnackbarContent(snackbarHostState, snackbarData)
}

// Animated content of the brightness overlay: a rounded surface holding the current level.
internal fun brightnessOverlayContent(
    state: MutableIntState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Surface(
        shape = RoundedCornerShape(5.dp),
        color = OverlayColor,
    ) {
        // The state is passed in, not read here, so this composable recomposes when the brightness
        // level changes.
        BrightnessOverlayValue(state)
    }
}
