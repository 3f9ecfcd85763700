/*
 * Holds one composable lambda in a singleton object that draws ArtPaywallDataLayoutPreview. Every
 * use of the field shares the same instance. On each run, the lambda checks whether it can skip,
 * opens a trace event, draws the preview and closes the event.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletonsArtPaywallDataLayoutKt {
    internal val `lambda$-668516894` = composableLambdaInstance(
        -668516894, false
    ) { composer: Composer, _: Int ->
        if (!composer.shouldExecute(true, 0)) {
            // When shouldExecute returns false, the group is skipped and the output of the last
            // run stays on screen. The return keeps the preview from being composed again.
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -668516894, 0, -1,
                "ru.calvovel.android.paywall.ui.screens.ComposableSingletonsArtPaywallDataLayoutKt.lambda-668516894.<anonymous> (ArtPaywallDataLayout.kt:79)"
            )
        }
        ArtPaywallDataLayoutPreview()
        if (isTraceInProgress()){
            traceEventEnd();
        }
    }
}
