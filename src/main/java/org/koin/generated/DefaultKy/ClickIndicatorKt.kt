/*
 * Draws a right-arrow icon, tinted and centered vertically within a Row, only when the item is
 * clickable. Otherwise it emits nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R
import org.koin.generated.DefaultKy.ClickableArrowBackground

@Composable
fun RowScope.ShowClickIndicatorIfClickable(
    isClickable: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color.ClickableArrowBackground,
    size: Dp = Dimens.clickIndicatorSize
) {
    // Returning early adds no child to the Row, so a row that is not clickable reserves no space
    // for the arrow.
    if (!isClickable) return
    Image(
        painter = painterResource(id = R.drawable.ic_sid_arrow_right),
        contentDescription = "",
        modifier = modifier
            .size(size)
            .align(Alignment.CenterVertically),
        colorFilter = ColorFilter.tint(color = color)
    )
}
