/*
 * Keeps one composable lambda in a singleton object that draws SequencePaywallLayoutPreview. The
 * lambda first asks the composer whether to run, then wraps the preview in a trace event only
 * while tracing is active.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletonsSequencePaywallDataLayoutKt {
    internal val `lambda$913248246` = composableLambdaInstance(
        913248246, false
    ) { composer: Composer, _: Int ->
        if (!composer.shouldExecute(true, 0)) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }

        // The same number given to composableLambdaInstance is also the key of the trace event,
        // and the string labels this lambda in the trace.
        if (isTraceInProgress()) {
            traceEventStart(
                913248246, 0, -1,
                "ru.calvovel.android.paywall.ui.screens.ComposableSingletonsSequencePaywallDataLayoutKt.lambda-913248246.<anonymous> (SequencePaywallDataLayout.kt:155)"
            )
        }
        SequencePaywallLayoutPreview()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
