/*
 * Draws a tappable rounded subscription-landing card with a centered bold title, a gray subtitle
 * and a blue bold action line above a full-width illustration. A tap anywhere on the card forwards
 * one fixed action through the caller's onAction callback, and the block keeps no state.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.presentation.model.LandingAction

/**
 * The banner emits only LandingAction.FormatsBannerClick, and only when it is tapped.
 */
@Composable
fun SubscriptionFormatsBannerBlock(
    onAction: (LandingAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The first padding is an outer margin on three sides, with none
    // at the bottom. Clip, then background, paints the 24dp rounded card. Clickable comes after
    // clip, so the ripple stays inside the corners and the margin cannot be tapped. The last
    // padding adds 24dp inside the card, above the title only.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            )
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.backgroundAccent)
            .clickable(
                onClick = { onAction(LandingAction.FormatsBannerClick) }
            )
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each text line gets 24dp of horizontal padding inside the card, so with the 16dp outer
        // margin it sits 40dp from either screen edge.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.litres_subscription_formats_banner_title),
            style = LitresTextStyles.title3,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        LitresSpacer(8.dp)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.litres_subscription_formats_banner_subtitle),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentGray1,
            textAlign = TextAlign.Center,
        )
        LitresSpacer(8.dp)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.litres_subscription_devices_banner_action),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.accentBlueContent,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // The larger 20dp gap sets the text group apart from the illustration.
        LitresSpacer(20.dp)
        // The image has no padding, so it spans the card edge to edge and sits at its bottom. Its
        // height follows its aspect ratio, and the card's clip rounds its lower corners. A null
        // contentDescription means accessibility services skip it.
        Image(
            painter = painterResource(id = ru.calvovel.android.subscription.R.drawable.img_subscription_landing_formats_banner),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}
