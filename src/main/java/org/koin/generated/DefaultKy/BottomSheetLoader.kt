/*
 * Draws a stateless, full-width loading area that is at least a given height, with a spinner
 * centred inside it.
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

object BottomSheetLoader {
    /**
     * Лоадер bottom sheet'а: занимает всю ширину, по высоте не меньше `height`,
     * спиннер — по центру.
     */
    @Composable
    fun showLoader(
        modifier: Modifier = Modifier,
        backgroundColor: Color = Color.BaseColor,
        height: Dp = Dimens.loaderMinHeight,
    ) {
        // requiredHeightIn enforces the minimum height even when the parent offers less space.
        Box(
            modifier = modifier.requiredHeightIn(min = height).fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Modifier.align overrides the Box's TopStart content alignment, so the spinner sits
            // centred.
            SpinnerLoader.drawLoader(modifier = Modifier.align(Alignment.Center), color = backgroundColor)
        }
    }
}
