/*
 * Renders a sleep timer panel: an app bar above either the running-timer view or the timer setup
 * view, chosen by the caller's `enabled` flag. The layout holds picker state and a local checked
 * flag and passes them only to the setup view. Callbacks and player state pass through unchanged
 * to the child views. A preview renders both branches stacked, with no-op callbacks.
 */
package ru.calvovel.android.playerx.ui.player.compose.sleeptimer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.playerx.ui.player.compose.LayoutPlayerHostResolverCallback
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.DisabledSleepTimerView
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.EnabledSleepTimerView
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerAppBar
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.rememberPickerState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

/**
 * `timerMillis` reaches only the enabled branch and may be null there; the disabled branch ignores
 * it.
 */
@Composable
fun SleepTimerLayout(
    onDismissClicked: () -> Unit,
    layoutPlayerHostResolverCallback: LayoutPlayerHostResolverCallback,
    enabled: Boolean,
    timerMillis: Long?,
    playerMutableState: State<PlayerMutableData>,
) {
    // Created above the branch, so it is composed whichever view is showing.
    val pickerState = rememberPickerState()
    // Starts false on first composition and is not derived from `enabled`; only the disabled view
    // reads it and sets it through `onCheckedChanged`.
    var enabledState by remember {
        mutableStateOf(false)
    }

    // Sizes to its content's height at full width on the accent background.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundAccent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SleepTimerAppBar(onDismissClicked)
            // The branch follows the caller's `enabled`, not `enabledState`, so toggling the
            // checkbox switches views only if the caller passes a new `enabled`.
            if (enabled) {
                EnabledSleepTimerView(onDismissClicked, layoutPlayerHostResolverCallback, timerMillis)
            } else {
                DisabledSleepTimerView(
                    onDismissedClicked = onDismissClicked,
                    layoutPlayerHostResolverCallback = layoutPlayerHostResolverCallback,
                    pickerState = pickerState,
                    onCheckedChanged = { enabledState = it },
                    checked = enabledState,
                    playerMutableState = playerMutableState
                )
            }
    }
}

@Preview
@Composable
fun SleepTimerLayoutPreview(){
    // Stacks the disabled and enabled layouts in one preview.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No-op callbacks; the sixth takes a value and a picker-interaction flag.
        val callback = LayoutPlayerHostResolverCallback(
            {},
            {},
            {},
            {},
            {},
            { value, isUserInteractionWithPicker -> })

        val state = remember { mutableStateOf(PlayerMutableData(200L,
            "10:00",
            "12:02",
            600L,
            50L)) }

        // Disabled case with no timer value.
        SleepTimerLayout(
            onDismissClicked = {},
            layoutPlayerHostResolverCallback = callback, enabled = false, timerMillis = null,
            playerMutableState = state)

        val callback1 = LayoutPlayerHostResolverCallback(
            {},
            {},
            {},
            {},
            {},
            { value, isUserInteractionWithPicker -> })

        val state1 = remember { mutableStateOf(PlayerMutableData(200L,
            "10:00",
            "12:02",
            600L,
            50L)) }

        // Enabled case: 200000 ms is 200 seconds, or 3 minutes 20 seconds.
        SleepTimerLayout(onDismissClicked = {},
            layoutPlayerHostResolverCallback = callback1,
            enabled = true,
            timerMillis = 200000L,
            playerMutableState = state1)

    }
}
