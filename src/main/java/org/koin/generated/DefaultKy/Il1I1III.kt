/*
 * Wraps a ShowShimmer call in a composable lambda that captures the shimmer data, modifier and
 * color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun ScopedComposableWrapper(
    content: ShimmerData,
    modifier: Modifier,
    value: Color,
): @Composable () -> Unit = {
    ShowShimmer(content, modifier, value)
}
