/*
 * Draws a small rounded label whose look comes from two enums: ChipSize picks the corner radius,
 * text style and padding, while ChipType picks the text, the background and the text color.
 * LitresChip calls each helper once per composition and stacks their results on a clipped Box that
 * holds one Text. The helpers that depend on the type read MaterialTheme.colorScheme or string
 * resources, so they are composable and can run only inside composition; the helpers that depend
 * on the size are plain functions. Two previews render every type in every size, one as is and one
 * in night mode inside PreviewLitresTheme.
 */
package ru.calvovel.android.design.compose.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * These fixed colors cover cases with no theme token. The first is the light-mode background for
 * MAX and BOOKSHELF, and the other two are the stops of the SBER_PRIME_PLUS gradient.
 */
private val maxBackgroundLight = Color(0xFFFFCBB1)
private val gradientStart = Color(0xFF62D540)
private val gradientEnd = Color(0xFF50B0C9)

/**
 * Renders one chip and takes no Modifier, so callers place it through their own layout. Its size
 * comes only from the text plus the padding for chipSize. For ChipSize.L, for example, the chip
 * gets 12.dp corners, bodyL text in Medium weight and 14.dp by 6.dp padding.
 */
@Composable
fun LitresChip(
    chipSize: ChipSize,
    chipType: ChipType
) {
    Box(
        modifier = Modifier
            .clip(getChipShape(chipSize))
            .then(getChipBackgroundModifier(chipType)),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits on the Text, not on the Box, so the padded area lies inside the Box and
        // gets its background.
        Text(
            text = getChipText(chipType),
            style = getTextStyle(chipSize),
            color = getTextColor(chipType),
            modifier = getPaddingModifier(chipSize)
        )
    }
}

/**
 * The corner radius grows with size: 6, 8 and 12 dp for S, M and L.
 */
private fun getChipShape(chipSize: ChipSize): Shape {
    return when (chipSize) {
        ChipSize.S -> RoundedCornerShape(6.dp)
        ChipSize.M -> RoundedCornerShape(8.dp)
        ChipSize.L -> RoundedCornerShape(12.dp)
    }
}

/**
 * Returns a solid fill for every type except SBER_PRIME_PLUS, which gets a two-stop gradient from
 * left to right. A new ChipType needs a branch here, because the when has no else.
 */
@Composable
private fun getChipBackgroundModifier(chipType: ChipType): Modifier {
    return when (chipType) {
        ChipType.TEXT,
        ChipType.EASY_READING,
        ChipType.OPTIMAL,
        ChipType.MAX,
        ChipType.BOOKSHELF,
        ChipType.LITRES_SUBSCRIPTION_ACTIVE,
        ChipType.LITRES_SUBSCRIPTION_ENDS,
        ChipType.BELVEREX_ACTIVE,
        ChipType.BELVEREX_ENDS,
        ChipType.LITRES_SUBSCRIPTION_ACTIVE_NEW,
        ChipType.LITRES_SUBSCRIPTION_ACTIVE_PLAN,
        ChipType.LITRES_SUBSCRIPTION_ENDS_NEW,
        ChipType.MONTHLY,
        ChipType.THREE_MONTHS,
        ChipType.SIX_MONTHS,
        ChipType.ANNUALLY -> {
            val backgroundColor = getBackgroundColor(chipType)
            Modifier.background(backgroundColor)
        }
        ChipType.SBER_PRIME_PLUS -> {
            // Stops at 0 and 1 spread the gradient across the chip, since horizontalGradient by
            // default runs over the full width of the drawn area.
            Modifier.background(
                brush = Brush.horizontalGradient(
                    colorStops = arrayOf(
                        0.0f to gradientStart,
                        1.0f to gradientEnd
                    )
                )
            )
        }
    }
}

/**
 * Maps each solid-fill type to its color, some of them by theme brightness through isLight on the
 * current scheme; lightTheme holds that scheme in either mode. For MAX in dark mode the fill is
 * accentOrangeContent. In light mode, getTextColor uses that same token for the text on the
 * maxBackgroundLight fill.
 */
@Composable
private fun getBackgroundColor(chipType: ChipType): Color {
    val lightTheme = MaterialTheme.colorScheme
    return when (chipType) {
        ChipType.TEXT,
        ChipType.EASY_READING,
        ChipType.OPTIMAL -> {
            lightTheme.contentGray4
        }
        ChipType.MAX,
        ChipType.BOOKSHELF -> {
            if (lightTheme.isLight()) {
                maxBackgroundLight
            } else {
                lightTheme.accentOrangeContent
            }
        }
        ChipType.LITRES_SUBSCRIPTION_ACTIVE,
        ChipType.BELVEREX_ACTIVE -> {
            if (lightTheme.isLight()) {
                LitresColors.BrightGreen
            } else {
                LitresColors.BrightGreen
            }
        }
        ChipType.LITRES_SUBSCRIPTION_ENDS,
        ChipType.BELVEREX_ENDS -> {
            if (lightTheme.isLight()) {
                LitresColors.CherryLight80
            } else {
                LitresColors.CherryLight80
            }
        }
        ChipType.LITRES_SUBSCRIPTION_ACTIVE_NEW,
        ChipType.LITRES_SUBSCRIPTION_ACTIVE_PLAN -> {
            LitresColors.Orange100
        }
        ChipType.LITRES_SUBSCRIPTION_ENDS_NEW -> {
            LitresColors.SatGray190
        }
        ChipType.MONTHLY,
        ChipType.THREE_MONTHS,
        ChipType.SIX_MONTHS,
        ChipType.ANNUALLY -> {
            LitresColors.Blue140
        }
        // getChipBackgroundModifier draws a gradient for this type, so it never reaches this
        // branch. The branch exists because the when must cover every entry to return a value.
        ChipType.SBER_PRIME_PLUS -> Color.Unspecified
    }
}

/**
 * Resolves the label from string resources, so the text follows the app's locale rather than being
 * fixed in code.
 */
@Composable
private fun getChipText(chipType: ChipType): String {
    return when (chipType) {
        ChipType.TEXT -> stringResource(id = R.string.subscription_plan_type_base)
        ChipType.EASY_READING -> stringResource(id = R.string.subscription_plan_type_easy_reading)
        ChipType.OPTIMAL -> stringResource(id = R.string.subscription_plan_type_big_collection)
        ChipType.MAX -> stringResource(id = R.string.subscription_plan_type_maximum)
        ChipType.BOOKSHELF -> stringResource(id = R.string.subscription_plan_type_book_universe)
        ChipType.LITRES_SUBSCRIPTION_ACTIVE -> stringResource(id = R.string.subscription_management_status_active_tag)
        ChipType.LITRES_SUBSCRIPTION_ENDS -> stringResource(id = R.string.subscription_management_status_grace_tag)
        ChipType.BELVEREX_ACTIVE -> stringResource(id = R.string.belverex_management_status_active_tag)
        ChipType.BELVEREX_ENDS -> stringResource(id = R.string.belverex_management_status_grace_tag)
        // Reuses the belverex active tag string rather than the subscription one used by
        // LITRES_SUBSCRIPTION_ACTIVE.
        ChipType.LITRES_SUBSCRIPTION_ACTIVE_NEW -> stringResource(id = R.string.belverex_management_status_active_tag)
        ChipType.LITRES_SUBSCRIPTION_ACTIVE_PLAN -> stringResource(id = R.string.change_subscription_plan_active_label)
        ChipType.LITRES_SUBSCRIPTION_ENDS_NEW -> stringResource(id = R.string.change_subscription_plan_subscription_inactive)
        ChipType.MONTHLY -> stringResource(id = R.string.subscription_management_monthly_label)
        ChipType.THREE_MONTHS -> stringResource(id = R.string.subscription_management_three_months_label)
        ChipType.SIX_MONTHS -> stringResource(id = R.string.subscription_management_six_months_label)
        ChipType.ANNUALLY -> stringResource(id = R.string.subscription_management_annual_label)
        ChipType.SBER_PRIME_PLUS -> stringResource(id = R.string.subscription_plan_type_sber_prime_plus)
    }
}

/**
 * S uses capture, not a body style. copy sets every size to Medium weight, which replaces any
 * weight in the base styles.
 */
private fun getTextStyle(chipSize: ChipSize): TextStyle {
    val textStyle = when (chipSize) {
        ChipSize.L -> LitresTextStyles.bodyL
        ChipSize.M -> LitresTextStyles.bodyM
        ChipSize.S -> LitresTextStyles.capture
    }
    return textStyle.copy(fontWeight = FontWeight.Medium)
}

/**
 * Types with a theme-dependent text color switch to White in dark mode. Every type outside the
 * four listed groups falls into else and is White in both modes, including SBER_PRIME_PLUS on its
 * gradient. Because of that else, a new ChipType compiles here without its own case and gets
 * White.
 */
@Composable
private fun getTextColor(chipType: ChipType): Color {
    val lightTheme = MaterialTheme.colorScheme
    return when (chipType) {
        ChipType.TEXT,
        ChipType.EASY_READING,
        ChipType.OPTIMAL -> {
            if (lightTheme.isLight()) {
                LitresColors.SatGray180
            } else {
                LitresColors.White
            }
        }
        ChipType.MAX,
        ChipType.BOOKSHELF -> {
            if (lightTheme.isLight()) {
                lightTheme.accentOrangeContent
            } else {
                LitresColors.White
            }
        }
        ChipType.LITRES_SUBSCRIPTION_ACTIVE,
        ChipType.BELVEREX_ACTIVE -> {
            if (lightTheme.isLight()) {
                LitresColors.GreenLight20
            } else {
                LitresColors.White
            }
        }
        ChipType.LITRES_SUBSCRIPTION_ENDS,
        ChipType.BELVEREX_ENDS -> {
            if (lightTheme.isLight()) {
                LitresColors.RedLight20
            } else {
                LitresColors.White
            }
        }
        else -> {
            LitresColors.White
        }
    }
}

/**
 * Horizontal padding is 8, 10 and 14 dp and vertical padding is 4, 4 and 6 dp for S, M and L.
 * Together with the text style, this sets the chip's size around its label.
 */
private fun getPaddingModifier(chipSize: ChipSize): Modifier {
    return when (chipSize) {
        ChipSize.S -> Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        ChipSize.M -> Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
        ChipSize.L -> Modifier.padding(horizontal = 14.dp, vertical = 6.dp)
    }
}

/**
 * Renders each ChipType in each ChipSize, one type after another: 17 types times 3 sizes gives 51
 * chips. FlowColumn starts a new column when one fills the preview height. Colors come from
 * whatever MaterialTheme is present in composition, because no theme wrapper is applied here.
 */
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240")
@Composable
internal fun LitresSubscriptionChips() {
    FlowColumn {
        ChipType.entries.forEach { chipType ->
            ChipSize.entries.forEach { chipSize ->
                LitresChip(chipSize, chipType)
            }
        }
    }
}

/**
 * Shows the same grid under PreviewLitresTheme in night UI mode, so the output can be checked
 * against the dark-mode branches of the color helpers.
 */
@Preview(
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
    device = "spec:width=1280dp,height=800dp,dpi=240"
)
@Composable
internal fun LitresSubscriptionChipsNight() {
    PreviewLitresTheme {
        LitresSubscriptionChips()
    }
}
