/*
 * Shows the caller's content in a popup as a padded, scrollable column. The popup stays composed
 * while the expanded flag or its transition state is true. Positioning comes from a
 * DropdownPositionProvider built from the offset and density.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

private val minTouchTargetSize = 48.dp
private val verticalPadding = 8.dp

@Composable
fun DefaultDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered so the transition state lasts across recompositions. Setting targetState on each
    // pass lets it follow changes to expanded.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded

    // Checking both states keeps the popup composed while a change is still under way. When both
    // are false, nothing is emitted.
    if (expandedStates.currentState || expandedStates.targetState) {
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // Remembered so that each recomposition passes the same callback instance to the position
        // provider.
        val onPositionCalculated = remember<(IntRect, IntRect) -> Unit> {
            { anchorBounds, menuBounds ->
                transformOriginState.value = TransformOrigin.Center
            }
        }
        // Rebuilt on each recomposition, so a new offset or density takes effect on the next pass.
        val popupPositionProvider = DropdownPositionProvider(
            offset,
            density,
            onPositionCalculated
        )

        Popup(
            onDismissRequest = onDismissRequest,
            popupPositionProvider = popupPositionProvider,
            properties = properties
        ) {
            // IntrinsicSize.Max makes the column as wide as its widest child, and verticalScroll
            // lets long menus scroll inside the popup.
            Column(
                modifier = modifier
                    .padding(vertical = verticalPadding)
                    .width(IntrinsicSize.Max)
                    .verticalScroll(scrollState)
            ) {
                content()
            }
        }
    }
}
