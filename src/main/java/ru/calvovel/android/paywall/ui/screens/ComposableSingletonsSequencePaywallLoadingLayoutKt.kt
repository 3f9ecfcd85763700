/*
 * A singleton object holds one composable lambda that draws SequencePaywallLoadingLayout with no
 * arguments. The lambda checks whether composition can be skipped, then places the call between
 * trace start and end markers whenever a trace is in progress.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletonsSequencePaywallLoadingLayoutKt {
    internal val `lambda$136796926` = composableLambdaInstance(
        136796926, false
    ) { composer: Composer, _: Int ->
        if (!composer.shouldExecute(true, 0)) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }

        if (isTraceInProgress()) {
            traceEventStart(
                136796926, 0, -1,
                "ru.calvovel.android.paywall.ui.screens.ComposableSingletonsSequencePaywallLoadingLayoutKt.lambda-136796926.<anonymous> (SequencePaywallLoadingLayout.kt:104)"
            )
        }
        // SequencePaywallLoadingLayout is called without a modifier, so it draws with its own
        // defaults.
        SequencePaywallLoadingLayout()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
