/*
 * Draws a rounded card on the accent background color, with a title row above caller content. Both
 * overloads use the same modifier chain: a 16dp horizontal margin outside the background, full
 * width, and 16dp inner padding. The first overload takes a composable title slot, laid out by the
 * caller's arrangement, with an 8dp gap below it. The second builds its title from an optional
 * icon and optional text that share one tint, leaves a 4dp gap, and sets fixed test tags.
 */
package ru.calvovel.android.design.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun CongratulationBlockView(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    title: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Order matters here. Padding before background keeps the 16dp horizontal space outside the
    // rounded shape, and the padding after fillMaxWidth insets the content. The caller's modifier
    // wraps all of this.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(
                color = MaterialTheme.colorScheme.getBackgroundAccent(),
                shape = RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row fills the width so that horizontalArrangement has spare space to distribute. For
        // example, End pushes the title to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top
        ) {
            title()
        }
        LitresSpacer(height = 8.dp)
        content()
    }
}

@Composable
fun CongratulationBlockView(
    title: String? = null,
    color: Color? = null,
    @DrawableRes iconRes: Int? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // A null color becomes Color.Unspecified. Icon then applies no tint, and Text falls back to
    // its style color.
    val tint = color ?: Color.Unspecified
    // This overload takes no modifier, so the root always carries the fixed test tag and the same
    // layout.
    Column(
        modifier = Modifier
            .testTag("CONGRATULATION_BLOCK_VIEW_ROOT_TAG")
            .padding(horizontal = 16.dp)
            .background(
                color = MaterialTheme.colorScheme.getBackgroundAccent(),
                shape = RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This row wraps its contents instead of filling the width.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (iconRes != null) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tint
                )
                // The spacer is added only when both an icon and a title exist. An icon alone gets
                // no trailing gap.
                if (title != null) {
                    LitresSpacer(width = 4.dp)
                }
            }
            // If both iconRes and title are null, the row is empty, but the 4dp spacer below is
            // still drawn.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.testTag("CONGRATULATION_BLOCK_VIEW_TITLE_TAG"),
                    color = tint,
                    fontWeight = FontWeight.Bold,
                    style = LitresTextStyles.bodyM
                )
            }
        }
        // This gap is 4dp, while the slot overload uses 8dp.
        LitresSpacer(height = 4.dp)
        content()
    }
}
