/*
 * Stateless composable that shows the screen after a subscription is bought: a logo, an "active"
 * title and, when possible, a line about the next prolongation with its date and its price in
 * rubles. A gradient image is stacked over this column inside the same Box. The caller supplies
 * both values, and either one may be null.
 */
package ru.calvovel.android.shared.homepage.ui.holders.litressubscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.R

@Composable
fun LitresSubscriptionPurchasedCongratsBlock(
    nextChargingDate: String?,
    fullPrice: Float?
) {
    // The Box lets the gradient overlay the column instead of being laid out below it; both
    // children start at the top-left corner.
    Box(contentAlignment = Alignment.TopStart) {
        // Content starts 88dp below the top of the box and keeps 32dp free at the bottom. Items
        // are centred horizontally.
        Column(
            modifier = Modifier
                .padding(top = 88.dp, bottom = 32.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description makes accessibility services skip the logo.
            Image(painterResource(id = R.drawable.litres_subscription_logo), null)
            LitresSpacer(16.dp)
            Text(
                text = stringResource(id = ru.calvovel.android.strings.R.string.listres_subscription_is_active),
                style = LitresTextStyles.title1,
                color = MaterialTheme.colorScheme.contentPrimary
            )
            LitresSpacer(8.dp)
            // If either the date or the price is null, the prolongation line is left out entirely.
            // The 8dp spacer above it is still kept.
            if (fullPrice != null && nextChargingDate != null) {
                Text(
                    text = stringResource(
                        id = ru.calvovel.android.strings.R.string.subscription_will_be_prolonged,
                        nextChargingDate,
                        fullPrice.toMoneyFormatInRubles()
                    ),
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.contentGray2,
                    textAlign = TextAlign.Center
                )
            }
        }
        // FillHeight scales the drawable to the height it is given while keeping its aspect ratio.
        // A zIndex of 2 draws it above the column, which has the default zIndex of 0.
        Image(
            painter = painterResource(id = R.drawable.litres_sub_gradient),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(2f)
        )
    }
}
