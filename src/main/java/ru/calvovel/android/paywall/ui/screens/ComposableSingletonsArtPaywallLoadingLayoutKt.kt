/*
 * A singleton object keeps one composable lambda that draws ArtPaywallLoadingLayout with a bare
 * Modifier. It follows the same sequence as the other lambdas here: a skip check, an optional
 * trace start, the layout call, then an optional trace end.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

object ComposableSingletonsArtPaywallLoadingLayoutKt {
    internal val `lambda$-461756362` = composableLambdaInstance(
        -461756362, false
    ) { composer: Composer, _: Int ->
        if (!composer.shouldExecute(true, 0)) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }

        // The trace start and end are each guarded by isTraceInProgress, so outside tracing only
        // the layout call runs. Both checks read the tracing state at the moment they run.
        if (isTraceInProgress()) {
            traceEventStart(
                -461756362, 0, -1,
                "ru.calvovel.android.paywall.ui.screens.ComposableSingletonsArtPaywallLoadingLayoutKt.lambda-461756362.<anonymous> (ArtPaywallLoadingLayout.kt:127)"
            )
        }
        ArtPaywallLoadingLayout(Modifier)
        if (isTraceInProgress()){
            traceEventEnd()
        }
    }
}
