/*
 * Keeps one shared composable lambda that renders SolnoVioErrorLayoutPreview. It is created once
 * at object initialization and handed out through a getter that casts it to a two-argument
 * composable function.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletonsSolnoVioErrorLayoutKt {
    @JvmField
    public val lambda1866483810: ComposableLambda = composableLambdaInstance(1866483810, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1866483810, changed, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioErrorLayoutKt.lambda\$1866483810.<anonymous> (SolnoVioErrorLayout.kt:123)")
            }
            SolnoVioErrorLayoutPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda1866483810(): Function2<Composer, Int, Unit> {
        return lambda1866483810 as Function2<Composer, Int, Unit>
    }
}
