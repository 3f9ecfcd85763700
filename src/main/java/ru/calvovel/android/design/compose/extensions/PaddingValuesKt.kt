/*
 * Copies padding into absolute left, top, right and bottom values for the given direction, letting
 * any side be replaced.
 */
package ru.calvovel.android.design.compose.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

@Composable
@ReadOnlyComposable
fun PaddingValues.copy(
    layoutDirection: LayoutDirection,
    start: Dp = calculateLeftPadding(layoutDirection),
    end: Dp = calculateRightPadding(layoutDirection),
    top: Dp = calculateTopPadding(),
    bottom: Dp = calculateBottomPadding(),
): PaddingValues {
    // Absolute ignores direction, so start always lands on the left, even in RTL.
    return PaddingValues.Absolute(start, top, end, bottom)
}
