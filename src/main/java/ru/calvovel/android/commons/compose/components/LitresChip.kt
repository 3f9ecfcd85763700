/*
 * Draws a small rounded label (a chip). Its size picks the corner radius, text style and padding,
 * and its type picks the string resource, text color and background. LitresChip resolves these
 * through private lookups on ChipType, each an exhaustive when. Most of the color helpers branch
 * on whether the current MaterialTheme color scheme is light. Colors are read during composition,
 * so a chip recolors whenever the surrounding theme changes. Two previews render every type at
 * every size, one plain and one under night mode.
 */
package ru.calvovel.android.commons.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

private const val zeroInt: Int = 0

/**
 * Fixed fill for MAX and BOOKSHELF chips, used only by the light theme. The dark theme uses the
 * scheme's accent color instead.
 */
private val maxChipBackgroundColor = Color(color = 0xFFFFCBB1)

/**
 * Left stop of the horizontal gradient behind the one chip type that is drawn with a gradient
 * instead of a solid color.
 */
private val gradientStartColor = Color(color = 0xFF62D540)

/**
 * Right stop of that gradient. It is reached at the chip's right edge.
 */
private val gradientEndColor = Color(color = 0xFF50B0C9)

/**
 * Pay attention for this chip background:
 *   clip() + background() + padding() isn't the same thing as padding() + clip() + background()!
 *
 * The first case makes similar rounded corners of different sizes
 * The second case makes rounded corners of internal rect which is inside the outer rect
 *
 */
@Composable
@Suppress("CyclomaticComplexMethod")
fun LitresChip(
    chipSize: ChipSize,
    chipType: ChipType,
) {
    // Corner radius grows with size: 6dp for S, 8dp for M and 12dp for L.
    val shape = when (chipSize) {
        ChipSize.L -> RoundedCornerShape(12.dp)

        ChipSize.M -> RoundedCornerShape(8.dp)

        ChipSize.S -> RoundedCornerShape(6.dp)
    }

    // Padding lives on the Text rather than on this modifier, so the clip is taken around the
    // padded text and one corner radius bounds the whole chip.
    val backgroundModifier = Modifier
        .clip(shape)
        .getChipBackgroundModifier(chipType)
    val chipText = chipType.getChipText()
    // Size picks the base style, and every size is then forced to Medium weight, whatever weight
    // the base style carries.
    val textStyle = when (chipSize) {
        ChipSize.L -> LitresTextStyles.bodyL

        ChipSize.M -> LitresTextStyles.bodyM

        ChipSize.S -> LitresTextStyles.capture
    }.copy(fontWeight = FontWeight.Medium)
    val textColor = chipType.getTextColor()
    // These paddings enlarge the Box, and so the clipped background. An L chip is the text plus
    // 28dp in width and 12dp in height, an M chip plus 20dp and 8dp, and an S chip plus 16dp and
    // 8dp.
    val paddingModifier = when (chipSize) {
        ChipSize.L -> Modifier.padding(
            horizontal = 14.dp,
            vertical = 6.dp
        )

        ChipSize.M -> Modifier.padding(
            horizontal = 10.dp,
            vertical = 4.dp
        )

        ChipSize.S -> Modifier.padding(
            horizontal = 8.dp,
            vertical = 4.dp
        )
    }
    // The Box has no size of its own. It wraps the padded text, so chip width follows the length
    // of the string.
    Box(modifier = backgroundModifier) {
        Text(
            text = chipText,
            modifier = paddingModifier,
            color = textColor,
            style = textStyle,
        )
    }
}

@Composable
private fun ChipType.getChipText(): String {
    // This when is an expression over an enum, so it must cover every ChipType. Adding a constant
    // fails to compile here until that constant gets a string resource.
    val textRes = when (this) {
        ChipType.TEXT -> {
            R.string.subscription_plan_type_base
        }

        ChipType.EASY_READING -> {
            R.string.subscription_plan_type_easy_reading
        }

        ChipType.STANDART -> {
            R.string.subscription_plan_type_optimal
        }

        ChipType.MAX -> {
            R.string.subscription_plan_type_maximum
        }

        ChipType.BOOKSHELF -> {
            R.string.subscription_plan_type_bookshelf
        }

        ChipType.LITRES_SUBSCRIPTION_ACTIVE -> {
            R.string.subscription_management_status_active_tag
        }

        ChipType.LITRES_SUBSCRIPTION_ENDS -> {
            R.string.subscription_management_status_grace_tag
        }

        ChipType.BELVEREX_ACTIVE -> {
            R.string.belverex_management_status_active_tag
        }

        ChipType.BELVEREX_ENDS -> {
            R.string.belverex_management_status_grace_tag
        }

        ChipType.PAPER_BOOK_CANCELLED -> {
            R.string.paperbook_cancelled
        }

        ChipType.PAPER_BOOK_COMPLETED -> {
            R.string.paperbook_completed
        }

        ChipType.PAPER_BOOK_NEW_ORDER -> {
            R.string.paperbook_new_order
        }

        ChipType.PAPER_BOOK_ASSEMBLING -> {
            R.string.paperbook_assembling
        }

        ChipType.PAPER_BOOK_COLLECTED -> {
            R.string.paperbook_collected
        }

        ChipType.PAPER_BOOK_DELIVERING -> {
            R.string.paperbook_delivering
        }

        ChipType.PAPER_BOOK_CANCELLING -> {
            R.string.paperbook_cancelling
        }

        ChipType.PAPER_BOOK_ARRIVED_AT_PICKUP -> {
            R.string.paperbook_arrived_at_pickup
        }

        ChipType.PAPER_BOOK_STORAGE_EXPIRING -> {
            R.string.paperbook_storage_expiring
        }

        ChipType.SBER_PRIME_PLUS -> {
            R.string.subscription_plan_type_sber_prime_plus
        }
    }

    // stringResource reads the current configuration, so the label follows the app locale and
    // updates when the configuration changes.
    return stringResource(id = textRes)
}

@Composable
private fun ChipType.getTextColor(): Color = when (this) {
    ChipType.TEXT, ChipType.EASY_READING, ChipType.STANDART -> {
        grayTextColor()
    }

    ChipType.PAPER_BOOK_NEW_ORDER,
    ChipType.PAPER_BOOK_CANCELLED,
    ChipType.PAPER_BOOK_COMPLETED -> {
        MaterialTheme.colorScheme.contentGray1
    }

    ChipType.BELVEREX_ACTIVE, ChipType.LITRES_SUBSCRIPTION_ACTIVE -> {
        activeChipTextColor()
    }

    ChipType.BELVEREX_ENDS, ChipType.LITRES_SUBSCRIPTION_ENDS -> {
        endChipTextColor()
    }

    ChipType.BOOKSHELF, ChipType.MAX -> {
        maxTextColor()
    }

    // STORAGE_EXPIRING shares the processing text color, but getBackgroundColor gives it its own
    // fill. The two chips therefore match only in their text.
    ChipType.PAPER_BOOK_ASSEMBLING,
    ChipType.PAPER_BOOK_COLLECTED,
    ChipType.PAPER_BOOK_DELIVERING,
    ChipType.PAPER_BOOK_STORAGE_EXPIRING -> {
        paperBookProcessingChipTextColor()
    }

    ChipType.PAPER_BOOK_CANCELLING -> {
        paperBookCancellingChipTextColor()
    }

    ChipType.PAPER_BOOK_ARRIVED_AT_PICKUP -> {
        paperBookArrivedChipTextColor()
    }

    ChipType.SBER_PRIME_PLUS -> LitresColors.White
}

@Composable
private fun Modifier.getChipBackgroundModifier(chipType: ChipType): Modifier {
    // Every type except the gradient one takes a single solid fill from getBackgroundColor. The
    // receiver, already clipped by LitresChip, is extended rather than replaced, which keeps the
    // rounded clip under the fill.
    return when (chipType) {
        ChipType.TEXT,
        ChipType.EASY_READING,
        ChipType.STANDART,
        ChipType.MAX,
        ChipType.BOOKSHELF,
        ChipType.LITRES_SUBSCRIPTION_ACTIVE,
        ChipType.LITRES_SUBSCRIPTION_ENDS,
        ChipType.BELVEREX_ACTIVE,
        ChipType.BELVEREX_ENDS,
        ChipType.PAPER_BOOK_NEW_ORDER,
        ChipType.PAPER_BOOK_CANCELLED,
        ChipType.PAPER_BOOK_COMPLETED,
        ChipType.PAPER_BOOK_ASSEMBLING,
        ChipType.PAPER_BOOK_COLLECTED,
        ChipType.PAPER_BOOK_DELIVERING,
        ChipType.PAPER_BOOK_CANCELLING,
        ChipType.PAPER_BOOK_ARRIVED_AT_PICKUP,
        ChipType.PAPER_BOOK_STORAGE_EXPIRING -> {
            val backgroundColor = chipType.getBackgroundColor()
            this.background(color = backgroundColor)
        }

        ChipType.SBER_PRIME_PLUS -> {
            // Stops at 0f and 1f span the chip's full width, so the gradient stretches with the
            // label: a wider chip gets a slower color change.
            this.background(
                brush = Brush.horizontalGradient(
                    colorStops = arrayOf(
                        0f to gradientStartColor,
                        1f to gradientEndColor
                    )
                )
            )
        }
    }
}

@Composable
private fun ChipType.getBackgroundColor(): Color = when (this) {
    ChipType.TEXT,
    ChipType.EASY_READING,
    ChipType.STANDART,
    ChipType.PAPER_BOOK_NEW_ORDER,
    ChipType.PAPER_BOOK_CANCELLED,
    ChipType.PAPER_BOOK_COMPLETED -> {
        MaterialTheme.colorScheme.contentGray4
    }

    ChipType.MAX, ChipType.BOOKSHELF -> {
        maxBackgroundColor()
    }

    ChipType.LITRES_SUBSCRIPTION_ACTIVE, ChipType.BELVEREX_ACTIVE -> {
        activeChipBackgroundColor()
    }

    ChipType.LITRES_SUBSCRIPTION_ENDS, ChipType.BELVEREX_ENDS -> {
        endChipBackgroundColor()
    }

    ChipType.PAPER_BOOK_ASSEMBLING,
    ChipType.PAPER_BOOK_COLLECTED,
    ChipType.PAPER_BOOK_DELIVERING -> {
        paperBookProcessingChipBackgroundColor()
    }

    ChipType.PAPER_BOOK_CANCELLING -> {
        paperBookCancellingChipBackgroundColor()
    }

    ChipType.PAPER_BOOK_ARRIVED_AT_PICKUP -> {
        paperBookArrivedChipBackgroundColor()
    }

    ChipType.PAPER_BOOK_STORAGE_EXPIRING -> {
        paperBookExpiringChipBackgroundColor()
    }

    ChipType.SBER_PRIME_PLUS -> Color.Unspecified
}

/**
 * Each helper below checks isLight on the current MaterialTheme color scheme and returns one of
 * two fixed colors. The result therefore depends on the nearest enclosing theme, not directly on
 * the system setting.
 */
@Composable
private fun paperBookProcessingChipTextColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.Orange120
    } else {
        LitresColors.White
    }
}

@Composable
private fun paperBookCancellingChipTextColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.RedDark60
    } else {
        LitresColors.White
    }
}

@Composable
private fun paperBookArrivedChipTextColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.GreenDark60
    } else {
        LitresColors.White
    }
}

@Composable
private fun grayTextColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.SatGray180
    } else {
        LitresColors.White
    }
}

@Composable
private fun activeChipTextColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.GreenLight20
    } else {
        LitresColors.White
    }
}

@Composable
private fun endChipTextColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.RedLight20
    } else {
        LitresColors.White
    }
}

/**
 * This helper and maxBackgroundColor swap roles. In the light theme accentOrangeContent is the
 * text over maxChipBackgroundColor. In the dark theme it becomes the fill under White text.
 */
@Composable
private fun maxTextColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        MaterialTheme.colorScheme.accentOrangeContent
    } else {
        LitresColors.White
    }
}

@Composable
private fun maxBackgroundColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        maxChipBackgroundColor
    } else {
        MaterialTheme.colorScheme.accentOrangeContent
    }
}

@Composable
private fun activeChipBackgroundColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.BrightGreen
    } else {
        LitresColors.BrightGreen
    }
}

@Composable
private fun endChipBackgroundColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.CherryLight80
    } else {
        LitresColors.CherryLight80
    }
}

/**
 * Processing fill. In the light theme it is the same OrangeLight10 that
 * paperBookExpiringChipBackgroundColor uses, so the two chips differ there only in text color.
 */
@Composable
private fun paperBookProcessingChipBackgroundColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.OrangeLight10
    } else {
        LitresColors.Orange100
    }
}

@Composable
private fun paperBookCancellingChipBackgroundColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.RedLight10
    } else {
        LitresColors.Cherry100
    }
}

/**
 * In the light theme this reuses GreenLight20, the same color that activeChipTextColor uses for
 * text.
 */
@Composable
private fun paperBookArrivedChipBackgroundColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.GreenLight20
    } else {
        LitresColors.BrightGreen
    }
}

@Composable
private fun paperBookExpiringChipBackgroundColor(): Color {
    return if (MaterialTheme.colorScheme.isLight) {
        LitresColors.OrangeLight10
    } else {
        LitresColors.YellowDark80
    }
}

/**
 * Lays out every ChipType in declaration order, each in its own column of all ChipSize entries,
 * with a 4dp spacer after each chip. There is no theme wrapper, so colors come from whatever
 * MaterialTheme provides by default.
 */
@Preview
@Composable
fun LitresSubscriptionChips() {
    Column {
        ChipType.entries.forEach { chipType ->
            Column {
                ChipSize.entries.forEach { chipSize ->
                    LitresChip(
                        chipSize = chipSize,
                        chipType = chipType
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                }
            }
        }
        // Adds one more 4dp gap after the last group.
        Spacer(modifier = Modifier.size(4.dp))
    }
}

/**
 * Renders the same grid inside LitresTheme with night uiMode and a drawn background. The isLight
 * checks then take whichever branch that theme selects under night mode.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LitresSubscriptionChipsNight() {
    LitresTheme {
        LitresSubscriptionChips()
    }
}
