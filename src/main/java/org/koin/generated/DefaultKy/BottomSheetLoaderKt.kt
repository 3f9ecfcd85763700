/*
 * Shows a loading spinner in a full-width box that is at least the given height, with the spinner
 * centred and tinted with the given colour.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun BottomSheetLoader(
    modifier: Modifier = Modifier,
    color: Color = Color.BaseColor,
    height: Dp = Dimens.loaderHeight
) {
    Box(
        modifier = modifier
            .requiredHeightIn(height)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The spinner's own Center alignment overrides the box's TopStart default, so the spinner
        // stays centred however tall the box grows.
        SpinnerLoader.drawLoader(modifier = Modifier.align(Alignment.Center), color)
    }
}
