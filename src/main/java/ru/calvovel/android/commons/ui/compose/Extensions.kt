/*
 * Compose helpers for picking content by display breakpoint and for converting between pixels and
 * dp with the current LocalDensity.
 */
package ru.calvovel.android.commons.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint

@Composable
fun <T> byDevice(ifTablet: @Composable () -> T, ifPhone: @Composable () -> T): T {
    val context = LocalContext.current

    // Only PHONE selects ifPhone; every other breakpoint is treated as a tablet.
    return when (context.getDisplayBreakpoint()) {
        DisplayBreakpoint.PHONE -> ifPhone()
        else -> ifTablet()
    }
}

/**
 * At density 3.0, an input of 300 px gives 100.dp.
 */
@Composable
fun pxToDp(px: Int) = with(LocalDensity.current) { px.toDp() }

/**
 * this@toPx calls Density's Dp.toPx rather than recursing; 16.dp at density 2.0 gives 32f.
 */
@Composable
fun Dp.toPx() = with(LocalDensity.current) { this@toPx.toPx() }
