/*
 * Gives two fixed composable lambdas that draw the sleep timer views with literal arguments. The
 * enabled view gets a 2000L value. The disabled view gets a fresh PickerState, a false flag and a
 * remembered mutable state that holds a PlayerMutableData built from fixed numbers and two time
 * strings.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.calvovel.android.playerx.ui.player.compose.LayoutPlayerHostResolverCallback
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

// Sample content for the enabled and disabled sleep timer views, with no-op callbacks.
internal object ComposableSingletons {
    /**
     * The third argument is a fixed 2000L, and the resolver callback ignores all six of its
     * handlers.
     */
    val enabledSleepTimerViewContent: @Composable () -> Unit = {
        EnabledSleepTimerView(
            {},
            LayoutPlayerHostResolverCallback({}, {}, {}, {}, {}, { _, _ -> }),
            2000L,
        )
    }

    val disabledSleepTimerViewContent: @Composable () -> Unit = {
        DisabledSleepTimerView(
            Modifier,
            {},
            LayoutPlayerHostResolverCallback({}, {}, {}, {}, {}, { _, _ -> }),
            PickerState(),
            {},
            false,
            remember {
                // remember keeps this same state object across recompositions of the lambda, so
                // the sample data is built only once for that composition.
                mutableStateOf(
                    PlayerMutableData(
                        200L,
                        "10:00",
                        "12:02",
                        200L,
                        50L,
                    ),
                )
            },
        )
    }
}
