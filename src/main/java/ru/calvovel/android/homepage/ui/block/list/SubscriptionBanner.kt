/*
 * Draws a full-width, rounded, red-gradient banner with a discount image, a bold title, a
 * description line and a close button in the top-end corner. SubscriptionBanner builds the outer
 * Box and passes its BoxScope to BannerContent, so the inner Row can use Box alignment. A tap
 * anywhere on the banner calls onClick. A tap on the close icon calls onClose instead, because the
 * inner IconButton handles its own clicks.
 */
package ru.calvovel.android.homepage.ui.block.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R as commonsR
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.homepage.R

@Composable
public fun SubscriptionBanner(onClick: () -> Unit, onClose: () -> Unit) {
    LitresTheme {
        // Modifier order matters here: clip comes before background, so the gradient is painted
        // inside the rounded corners. Clickable comes after clip, so the press ripple is clipped
        // the same way.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(id = ru.calvovel.android.statistic.R.dimen.default_12)))
                .background(Brush.horizontalGradient(listOf(LitresColors.redF74_CE3939, LitresColors.redE73_B20000)))
                .clickable(onClick = onClick)
        ) {
            // Box stacks its children in declaration order, so the content is drawn first and the
            // close button is drawn over it.
            BannerContent(scope = this)
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(34.dp)
            ) {
                // The 24 dp icon sits inside a 34 dp button, which leaves 5 dp of touch area on
                // each side.
                Icon(
                    painter = painterResource(id = commonsR.drawable.ui_kit_ic_24_close),
                    contentDescription = null,
                    tint = LitresColors.White,
                    modifier = Modifier.size(24.dp)

                )
            }
        }
    }
}

/**
 * Takes the scope as a parameter instead of being a BoxScope extension, and with(scope) brings
 * BoxScope's align modifier into reach for the Row.
 */
@Composable
private fun BannerContent(scope: BoxScope) {
    with(scope) {
        // Padding of 12 dp on every side, with the Row centered both ways in the Box.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.Center)
        ) {
            // The image is 34 dp and centered vertically through RowScope.align.
            Image(
                painter = painterResource(id = R.drawable.image_book_discount),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(34.dp)
            )
            // Leaves an 8 dp gap between the image and the text column.
            LitresSpacer(width = 8.dp)
            // weight(1f) gives the column all the row width left after the 34 dp image and the 8
            // dp spacer, so long text wraps. The 16 dp end padding plus the Row's 12 dp keeps the
            // text 28 dp from the right edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp)
            ) {
                // The title and description share the capture style; only the title is bold.
                Text(
                    text = stringResource(id = R.string.homepage_subscription_banner_title),
                    style = LitresTextStyles.capture,
                    fontWeight = FontWeight.Bold,
                    color = LitresColors.White
                )
                Text(
                    text = stringResource(id = R.string.homepage_subscription_banner_description),
                    style = LitresTextStyles.capture,
                    color = LitresColors.White
                )
            }
        }
    }
}
