/*
 * Provides one cached composable lambda that stacks two PlayerTimerButton calls in a column
 * aligned to the top and start, with an 8 dp spacer between them. Both buttons get a remembered
 * no-op click handler and a false third argument; only the second argument differs, false for the
 * first button and true for the second. The lambda is created once with the object and exposed
 * through a getter.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPlayerTimerButtonKt {
    private val timerButtonsLambda: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(
            -480527809,
            false,
            @Composable {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PlayerTimerButton(
                        remember { {} },
                        false,
                        false,
                    )

                    LitresSpacer(8.dp)

                    // Same call as the first button except that the second argument is true, so
                    // this one renders the other variant.
                    PlayerTimerButton(
                        remember { {} },
                        true,
                        false,
                    )
                }
            },
        ) as Function2<Composer?, Int, Unit>

    internal val timerButtonsContentLambda: Function2<Composer?, Int, Unit> get() = timerButtonsLambda
}
