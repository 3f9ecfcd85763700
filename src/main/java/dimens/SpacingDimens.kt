package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing sizes of the SDK's ELK screens and web views, by name. */
object SpacingDimens {
    val spacing: Dp = 8.dp
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 16.dp
    val indicatorSize: Dp = 40.dp
    val spacerHeight: Dp = 8.dp
    val itemHorizontalPadding: Dp = 16.dp
}
