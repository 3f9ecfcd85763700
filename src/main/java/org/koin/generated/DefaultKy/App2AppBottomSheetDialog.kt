/*
 * Shows a scrollable bottom sheet with a title, a description, primary and secondary buttons and a
 * close action. It does this by passing the caller's texts and callbacks to
 * App2AppBottomSheetContent inside LoadingSheet.sheet, with a white background and
 * half-transparent green as the sheet's colour.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun app2AppBottomSheetDialog(
    titleText: String,
    descriptionText: String,
    primaryButtonText: String,
    primaryButtonClick: () -> kotlin.Unit,
    secondaryButtonText: String,
    secondaryButtonClick: () -> kotlin.Unit,
    closeClick: () -> kotlin.Unit
) {
    // The vertical scroll modifier keeps the content reachable when it is taller than the space
    // the sheet gets.
    LoadingSheet.sheet(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        content = {
            App2AppBottomSheetContent(
                titleText = titleText,
                descriptionText = descriptionText,
                primaryButtonText = primaryButtonText,
                primaryButtonClick = primaryButtonClick,
                secondaryButtonClick = secondaryButtonClick,
                secondaryButtonText = secondaryButtonText,
                onCloseClick = closeClick
            )
        },
        backgroundColor = Color.White,
        color = Color.PrimaryGreen .copy(alpha = 0.5f),
        isBrightIcon = true
    )
}
