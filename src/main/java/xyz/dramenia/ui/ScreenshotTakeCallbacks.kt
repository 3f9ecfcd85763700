/*
 * Groups the take, dismiss, layout-position and flash-done callbacks that screenshot UI receives
 * together.
 */
package xyz.dramenia.ui

import androidx.compose.ui.layout.LayoutCoordinates

internal data class ScreenshotTakeCallbacks(
    val takeClick: () -> Unit,
    val dismissClick: () -> Unit,
    val onGloballyPositioned: (LayoutCoordinates) -> Unit,
    val flashDone: () -> Unit,
)
