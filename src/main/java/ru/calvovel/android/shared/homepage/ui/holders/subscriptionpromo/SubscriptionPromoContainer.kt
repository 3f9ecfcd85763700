/*
 * Composables for a dark subscription promo card. SubscriptionPromoContainer fixes the theme, lays
 * out the caller's content above ButtonsColumn and passes both click callbacks down to it.
 * ButtonsColumn shows a tariff button, a caption and an underlined link. The primary flag sets
 * both the button type and the caption color, so the two always change together.
 * SubscriptionPromoBackground is a separate box that paints a solid backdrop with a radial glow
 * behind its content. buttonsWidthModifier sizes the button column by device class.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.ui.compose.byDevice
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import ru.calvovel.android.design.compose.color.backgroundDark
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
@Suppress("LongParameterList")
internal fun SubscriptionPromoContainer(
    modifier: Modifier = Modifier,
    primary: Boolean,
    buttonText: String,
    descriptionText: String,
    linkText: String,
    onTryTariffClick: () -> Unit,
    onAboutTarifsClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Every MaterialTheme color read below, here and in ButtonsColumn, comes from the scheme this
    // call sets up with darkTheme = true.
    LitresTheme(darkTheme = true) {
        // Clip comes before background so the fill follows the 16dp corners. Padding comes after
        // background, so it insets the content inside the filled area instead of leaving an
        // unfilled margin.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.backgroundDark)
                .padding(
                    vertical = 24.dp,
                    horizontal = 16.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Caller content is emitted first and gets the same 24dp spacing and centering, so the
            // buttons always sit at the bottom of the card.
            content()
            ButtonsColumn(
                primary = primary,
                buttonText = buttonText,
                descriptionText = descriptionText,
                linkText = linkText,
                onTryTariffClick = onTryTariffClick,
                onAboutTarifsClick = onAboutTarifsClick,
            )
        }
    }
}

@Composable
private fun ButtonsColumn(
    primary: Boolean,
    buttonText: String,
    descriptionText: String,
    linkText: String,
    onTryTariffClick: () -> Unit,
    onAboutTarifsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // On phones the column takes the full width. On tablets it is a fixed 334dp, and its children
    // use fillMaxWidth to stretch to that column width.
    Column(
        modifier = modifier
            .buttonsWidthModifier()
            .wrapContentWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With primary true the button is ButtonType.Primary; otherwise it is ButtonType.Tertiary.
        LitresButton(
            onClick = onTryTariffClick,
            text = buttonText,
            modifier = Modifier.fillMaxWidth(),
            type = if (primary) ButtonType.Primary() else ButtonType.Tertiary
        )
        Text(
            text = descriptionText,
            style = MaterialTheme.typography.labelSmall,
            color = if (primary) {
                MaterialTheme.colorScheme.contentOnAccent
            } else {
                MaterialTheme.colorScheme.contentSecondary
            },
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // clickable comes before padding, so the 12dp side padding is part of the tap area. Only
        // this link calls onAboutTarifsClick.
        Text(
            text = linkText,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.contentPrimary,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .clickable { onAboutTarifsClick() }
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun SubscriptionPromoBackground(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val backgroundColor = Color(0xFF010B28)
    val glowColor = Color(0x6F3D3DC7)
    // The 24dp padding comes before the background and drawBehind. Both therefore fill only the
    // inset area, and drawBehind's size is that inner size.
    Box(
        modifier = modifier
            .padding(24.dp)
            .background(backgroundColor)
            .drawBehind {
                // The radius scales with width. For a 300×460 area it is 210.
                val radius = size.width * 0.7f

                // The center is horizontally centered. For 300×460, y = 460*57/46 - 105 = 570 -
                // 105 = 465, just below the bottom edge, so the glow rises from the bottom.
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            glowColor,
                            Color.Transparent
                        ),
                    ),
                    radius = radius,
                    center = Offset(
                        x = size.width / 2,
                        y = ((size.height * 57) / 46) - radius / 2
                    ),
                )
            }
    ) {
        content()
    }
}

/**
 * byDevice chooses between the two lambdas: full width on phones, a fixed 334dp on tablets.
 */
@Composable
internal fun Modifier.buttonsWidthModifier(): Modifier = byDevice(
    ifPhone = { fillMaxWidth() },
    ifTablet = { width(334.dp) }
)
