/*
 * Draws a full-width shimmer placeholder for the long info card, using the shared long-card height
 * and content, tinted by colorSystem.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun InfoCardLongShimmerType4(
    modifier: Modifier = Modifier,
    colorSystem: Long
) {
    Shimmer(
        modifier = modifier.fillMaxWidth(),
        colorSystem = colorSystem,
        scaleHeight = ShimmerSizes.infoCardLongHeight,
        content = InfoCardLongShimmerSingletons.content
    )
}
