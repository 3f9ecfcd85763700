/*
 * Wraps WinkAdvantageTitle in a RowScope composable lambda that captures the enabled flag.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal fun advantagesBlockTitle(enabled: Boolean): @Composable RowScope.() -> Unit = {
    WinkAdvantageTitle(enabled)
}
