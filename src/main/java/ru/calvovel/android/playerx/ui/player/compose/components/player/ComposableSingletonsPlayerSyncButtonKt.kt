/*
 * Provides one cached composable lambda that draws PlayerSyncButton inside a 400 dp white square,
 * with a no-op click handler and both boolean arguments false; the lambda is created once with the
 * object and exposed through a getter.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPlayerSyncButtonKt {
    private val syncButtonLambda: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(
            -1710612071,
            false,
            @Composable {

                Box(
                    modifier = Modifier.size(400.dp).background(LitresColors.White),
                ) {
                    // remember keeps the empty click lambda as one instance across recompositions,
                    // so this argument stays equal between passes.
                    PlayerSyncButton(
                        remember { {} },
                        false,
                        false,
                    )
                }
            },
        ) as Function2<Composer?, Int, Unit>

    internal val syncButtonContentLambda: Function2<Composer?, Int, Unit> get() = syncButtonLambda
}
