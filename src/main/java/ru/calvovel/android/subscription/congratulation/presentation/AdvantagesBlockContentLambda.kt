/*
 * Wraps WinkAdvantageBody in a ColumnScope composable lambda that captures the enabled flag and
 * callbacks.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Each call creates a fresh lambda.
 */
internal fun advantagesBlockBody(
    callbacks: PurchaseCongratulationCallbacks,
    enabled: Boolean
): @Composable ColumnScope.() -> Unit = {
    WinkAdvantageBody(enabled, callbacks)
}
