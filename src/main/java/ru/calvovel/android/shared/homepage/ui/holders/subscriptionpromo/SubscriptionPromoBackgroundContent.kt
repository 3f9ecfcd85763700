/*
 * Builds the body of the subscription promo card as a lambda to be run inside a Box. It lays out a
 * centered column: the caller's header content first, then the action area. While loading, a
 * single shimmer placeholder takes the place of the whole action area. Otherwise the action area
 * shows the button, a grey subtitle and a blue "about" link. All arguments are captured when the
 * function is called, so callers must call it again to show new values.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

// Content drawn on the promo background: the header, then a shimmer while loading or the button with its captions
internal fun SubscriptionPromoBackgroundContent(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
    loading: Boolean,
    buttonText: String,
    onButtonClick: () -> Unit,
    subtitle: String,
    onAboutClick: () -> Unit,
    aboutText: String,
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = modifier.padding(top = 20.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header comes first so it sits at the top of the column and gets the column's
        // horizontal centering.
        content()
        LitresSpacer(16.dp)
        // The button, subtitle and link are all left out while loading, so neither click callback
        // can fire until loading is false.
        if (loading) {
            // The padding comes before fillMaxWidth, so the placeholder is inset 20dp from each
            // edge. The clip comes last, so the 104dp-high area gets 12dp rounded corners.
            ShimmerBox(
                Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .height(104.dp)
                    .clip(RoundedCornerShape(12.dp))
            )
        } else {
            LitresButton(
                modifier = Modifier.buttonsWidthModifier(),
                text = buttonText,
                onClick = onButtonClick,
                enabled = true,
            )
            LitresSpacer(8.dp)
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.contentGray2,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            // The clickable comes before the padding, so the tap target spans the full width,
            // padding included. A null indication means the link shows no ripple on tap.
            Text(
                text = aboutText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = null, indication = null, onClick = onAboutClick)
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.accentBlueContent,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
