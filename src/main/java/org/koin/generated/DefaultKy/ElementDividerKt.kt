/*
 * Draws a full-width horizontal line as a Spacer whose height and color default to a shared
 * divider height and a fixed color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Default color of the divider line.
private val Color.Companion.BottomDivider: Color
    @Composable get() = Color(336070664)

@Composable
internal fun ElementDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.BottomDivider,
    height: Dp = Dimens.dividerHeight
) {
    // The background fills the area set by the earlier height and width modifiers.
    Spacer(modifier.height(height).fillMaxWidth().background(color))
}
