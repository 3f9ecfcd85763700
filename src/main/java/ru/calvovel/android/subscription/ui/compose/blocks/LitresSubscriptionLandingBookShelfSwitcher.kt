/*
 * Renders a subscription-landing row where the user toggles a bookshelf add-on. The row holds a
 * description with an inline link, a price line, and a switch. BookShelfSwitcherOption lays out
 * the row and delegates the text to two private composables that build AnnotatedStrings. The
 * checked state lives with the caller: the switch shows the value passed in and only reports taps
 * through onSwitched. The price line shows a struck-through original price followed by the
 * discounted one when hasDiscount is true, and otherwise just the original price.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentBlueSurface
import ru.calvovel.android.design.compose.color.buttonPrimaryBackground
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Stateless toggle row. The switch changes visually only after the caller feeds back a new checked
 * value from onSwitched. discountedPrice is ignored unless hasDiscount is true.
 */
@Composable
fun BookShelfSwitcherOption(
    checked: Boolean,
    onSwitched: (Boolean) -> Unit,
    originalPrice: Float,
    discountedPrice: Float,
    hasDiscount: Boolean
) {
    Row(
        modifier = Modifier.padding(
            start = 20.dp,
            end = 8.dp,
        ),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all width left after the spacer and switch, so long
        // descriptions wrap instead of squeezing the switch.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = bookShelfSwitchDescriptionString(),
                style = LitresTextStyles.bodyL
            )
            LitresSpacer(size = 4.dp)
            Text(
                text = bookShelfPriceString(
                    originalPrice = originalPrice,
                    discountedPrice = discountedPrice,
                    hasDiscount = hasDiscount
                ),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyL
            )
        }
        LitresSpacer(size = 8.dp)
        // When checked, the track uses the primary button background at half alpha so the thumb
        // stands out against it.
        Switch(
            checked = checked,
            onCheckedChange = onSwitched,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.accentBlueSurface,
                checkedTrackColor = MaterialTheme.colorScheme.buttonPrimaryBackground.copy(
                    alpha = 0.5f
                ),
                uncheckedThumbColor = MaterialTheme.colorScheme.contentOnAccent,
                uncheckedTrackColor = MaterialTheme.colorScheme.contentGray4
            )
        )
    }
}

/**
 * Produces the description, a space, then a clickable span. The span's tag is the unmodified
 * resource string, while the visible label is its lowercased form.
 */
@Composable
private fun bookShelfSwitchDescriptionString(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(id = R.string.long_subscription_promotion_bookshelf_switch_description))
        append(' ')
        withLink(
            LinkAnnotation.Clickable(
                tag = stringResource(id = R.string.litres_subscription_benefit_details),
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.accentBlueContent
                    )
                ),
                // Clicks on the link are not handled here
                linkInteractionListener = remember { LinkInteractionListener { } }
            )
        ) {
            // Kotlin's lowercase() uses the root locale, so the label is lowercased the same way
            // whatever the device language is.
            append(stringResource(id = R.string.litres_subscription_benefit_details).lowercase())
        }
    }
}

/**
 * For example, with hasDiscount true, 399 and 199 give "+ <399 formatted>" struck through, a
 * space, "<199 formatted>", a space and the per-month suffix. With hasDiscount false it gives "+
 * <399 formatted> <per month>". The discounted price never gets the plus sign.
 */
@Composable
private fun bookShelfPriceString(
    originalPrice: Float,
    discountedPrice: Float,
    hasDiscount: Boolean
): AnnotatedString {
    return buildAnnotatedString {
        if (hasDiscount) {
            // FontWeight.Normal overrides the Bold set on the enclosing Text, so the old price
            // appears lighter and greyed next to the bold new price.
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.contentOnSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    fontWeight = FontWeight.Normal
                )
            ) {
                append("+ ${originalPrice.toMoneyFormatInRubles()}")
            }
            append(' ')
            append(discountedPrice.toMoneyFormatInRubles())
            append(' ')
            append(stringResource(id = R.string.subscription_plan_per_month))
        } else {
            // Same leading plus-sign format as the discounted branch, but without the
            // strike-through style.
            append("+ ${originalPrice.toMoneyFormatInRubles()}")
            append(' ')
            append(stringResource(id = R.string.subscription_plan_per_month))
        }
    }
}
