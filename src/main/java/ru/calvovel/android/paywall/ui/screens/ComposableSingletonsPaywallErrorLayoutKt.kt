/*
 * Keeps a single composable lambda in an object that draws PaywallErrorLayout with an empty
 * trailing lambda. Because that lambda is empty, nothing happens when the layout invokes it. A
 * skip check and a pair of guarded trace calls surround the draw.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletonsPaywallErrorLayoutKt {
    internal val `lambda$-416487512` = composableLambdaInstance(
        -416487512, false
    ) { composer: Composer, _: Int ->
        if (!composer.shouldExecute(true, 0)) {
            // skipToGroupEnd lets the composer jump past this group when shouldExecute reports
            // there is nothing to run.
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -416487512, 0, -1,
                "ru.calvovel.android.paywall.ui.screens.ComposableSingletonsPaywallErrorLayoutKt.lambda-416487512.<anonymous> (PaywallErrorLayout.kt:64)"
            )
        }
        PaywallErrorLayout {}
        if (isTraceInProgress()){
            traceEventEnd()
        }
    }
}
