/*
 * Holds the pieces of the subscription promo container as shared composable lambdas. lambda_1 and
 * lambda_3 run in a column scope: lambda_1 is a centered title, and lambda_3 is a purchased-state
 * block of logo image, gap, title and message. lambda_2 emits the logo followed by horizontal
 * space, and lambda_4 wraps the button content.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.shared.homepage.R

object ComposableSingletonsSubscriptionPromoContainerKt {
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        TextTitle1(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.subscription_promo_container_title),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The Spacer sets only a width, so it adds a 12 dp horizontal gap after the logo.
     */
    internal val lambda_2: @Composable () -> Unit = {
        SubscriptionLogo()
        Spacer(
            modifier = Modifier
                .width(12.dp)
        )
    }

    /**
     * FillWidth scales the image to 80 dp wide and keeps its aspect ratio. The null
     * contentDescription means accessibility services do not announce it. The following Spacer has
     * no height of its own plus 12 dp of bottom padding, so it takes up 12 by 12 dp. In the column
     * this works as a 12 dp vertical gap. The title below is start-aligned, unlike the centered
     * title in lambda_1.
     */
    internal val lambda_3: @Composable ColumnScope.() -> Unit = {
        Image(
            modifier = Modifier
                .width(80.dp),
            painter = painterResource(id = R.drawable.shared_homepage_sub_logo),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
        Spacer(
            modifier = Modifier
                .width(12.dp)
                .padding(bottom = 12.dp)
        )
        TextTitle2(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.subscription),
            textAlign = TextAlign.Start
        )
        TextBody2(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.subscription_successfully_purchased_message)
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        SubscriptionButtonContent()
    }
}
