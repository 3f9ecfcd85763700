package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.R

/**
 * Text pieces of the subscription promo container (ComposableSingletonsSubscriptionPromoContainerKt):
 * design text styles in the container's colours.
 */
@Composable
internal fun TextTitle1(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(
        text = text,
        modifier = modifier,
        style = LitresTextStyles.title1,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = textAlign
    )
}

@Composable
internal fun TextTitle2(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(
        text = text,
        modifier = modifier,
        style = LitresTextStyles.title2,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = textAlign
    )
}

@Composable
internal fun TextBody2(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(
        text = text,
        modifier = modifier,
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentSecondary,
        textAlign = textAlign
    )
}

/**
 * The subscription logo at the promo's logo width.
 */
@Composable
internal fun SubscriptionLogo(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.width(80.dp),
        painter = painterResource(id = R.drawable.shared_homepage_sub_logo),
        contentDescription = stringResource(id = R.string.subscription),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Button content: the logo followed by the "subscription" label.
 */
@Composable
internal fun SubscriptionButtonContent() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        SubscriptionLogo()
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.subscription),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
}
