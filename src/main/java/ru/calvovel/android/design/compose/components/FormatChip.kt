/*
 * Draws a small pill-shaped chip with an optional tinted icon and an optional one-line label. The
 * `when` turns the FormatChipType into three theme colors (background, icon tint and text color),
 * and the Row then applies them. Passing neither resource leaves an empty 24dp-high rounded pill
 * that holds only its padding.
 */
package ru.calvovel.android.design.compose.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Each of iconRes and textRes is drawn only when it is non-null. The caller's modifier comes first
 * in the Row's chain, before the fixed test tag, height, background and padding.
 */
@Composable
fun FormatChip(
    modifier: Modifier = Modifier,
    type: FormatChipType = FormatChipType.Regular,
    @DrawableRes iconRes: Int? = null,
    @StringRes textRes: Int? = null,
) {
    // The `when` covers every case of the sealed FormatChipType, so a new subtype fails to compile
    // until it gets a branch here. The Triple destructures in order as background, icon tint and
    // text color.
    val (backgroundColor: Color, iconColor: Color, typeColor: Color) = when (type) {
        FormatChipType.Regular -> {
            Triple(
                first = MaterialTheme.colorScheme.getContentGray5(),
                second = MaterialTheme.colorScheme.getContentPrimary(),
                third = MaterialTheme.colorScheme.getContentPrimary(),
            )
        }
        FormatChipType.Transparent -> {
            // Transparent uses the on-accent content color at 10% alpha as a faint background
            // tint, while the icon and text use the same color at full opacity.
            Triple(
                first = MaterialTheme.colorScheme.getContentOnAccent().copy(alpha = 0.1f),
                second = MaterialTheme.colorScheme.getContentOnAccent(),
                third = MaterialTheme.colorScheme.getContentOnAccent(),
            )
        }
    }
    // The corner radius equals the fixed 24dp height, so the ends are fully rounded. After the 4dp
    // vertical padding, the content gets 16dp of height. Padding follows background, so the fill
    // covers the padded area too.
    Row(
        modifier = modifier
            .testTag("FORMAT_CHIP_CHIP_ROOT_TAG")
            .height(24.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        verticalAlignment = Alignment.Top
    ) {
        // The spacer sits inside this block, so a chip with only text gets no leading gap. The
        // null contentDescription marks the icon as decorative.
        iconRes?.let {
            Icon(
                modifier = Modifier.testTag("FORMAT_CHIP_CHIP_IMAGE_TAG"),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = iconColor
            )
            LitresSpacer(width = 4.dp)
        }
        textRes?.let {
            // One line with an ellipsis keeps long labels from overflowing the fixed 24dp height.
            Text(
                modifier = Modifier.testTag("FORMAT_CHIP_CHIP_TEXT_TAG"),
                text = stringResource(id = textRes),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LitresTextStyles.capture,
                color = typeColor
            )
        }
    }
}
