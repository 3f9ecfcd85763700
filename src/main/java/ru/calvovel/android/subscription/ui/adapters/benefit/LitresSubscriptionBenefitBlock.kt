/*
 * Draws one subscription benefit card in Compose: a title, an optional details link and an
 * illustration. The benefit type selects both the title string and the image drawable. Tapping the
 * details link passes that type back through the callback. The preview functions render the
 * OFFLINE and BONUS cards in light mode, dark mode and tablet layouts.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType.BONUS
import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType.CATALOG
import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType.OFFLINE
import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType.TV

/**
 * Compose-реализация блока с выгодой подписки
 *
 */
@Composable
@Suppress("LongMethod")
fun LitresSubscriptionBenefitBlock(
    uiState: LitresSubscriptionBenefitItemUiState,
    callback: LitresSubscriptionBenefitItemCallback,
) {
    val colors = MaterialTheme.colorScheme

    // The when expression must cover every benefit type to compile. A new type therefore needs a
    // branch here and in the image mapping below.
    val title = stringResource(
        id = when (uiState.type) {
            CATALOG -> R.string.litres_subscription_new_landing_feature_discount
            OFFLINE -> R.string.litres_subscription_new_landing_feature_offline_new
            BONUS -> R.string.litres_subscription_new_landing_feature_paper_books
            TV -> R.string.litres_subscription_new_landing_feature_wink
        },
    )

    val image = painterResource(
        id = when (uiState.type) {
            CATALOG -> R.drawable.img_subscription_benefit_catalog
            OFFLINE -> R.drawable.img_subscription_benefit_offline
            BONUS -> R.drawable.img_subscription_benefit_bonus
            TV -> R.drawable.img_subscription_benefit_tv
        },
    )

    // Only the bottom corners are rounded, with the same 24dp radius as the card background. The
    // image's lower edge then follows the card's rounded bottom while its top stays square.
    val shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 24.dp,
        bottomStart = 24.dp,
    )

    // The 16dp padding is applied before background, so it acts as an outer margin. The accent
    // background and its 24dp corners are drawn only inside that margin.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                colors.backgroundAccent,
                RoundedCornerShape(24.dp),
            ),
    ) {
        // The title is inset 24dp on the left, top and right and has no bottom padding. The gap
        // below it comes from the spacer when details are shown, or otherwise the image starts
        // directly beneath it.
        Text(
            text = title,
            style = LitresTextStyles.title3,
            fontWeight = FontWeight.Normal,
            color = colors.contentPrimary,
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = 0.dp,
                ),
        )

        // When isDetailsVisible is false, both the spacer and the link are omitted. The image then
        // moves up to sit right under the title.
        if (uiState.isDetailsVisible) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(
                    id = R.string.litres_subscription_benefit_details,
                ),
                style = LitresTextStyles.bodyL,
                color = colors.accentBlueContent,
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                    )
                    .clickable {
                        // Sends the card's benefit type, so a single callback can tell which card
                        // was tapped.
                        callback.onDetailsClick(uiState.type)
                    },
            )
        }

        // contentDescription is null, so accessibility services treat the image as decorative.
        // FillHeight scales the image to the available height, and align(End) pins it to the
        // card's right edge.
        Image(
            painter = image,
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .clip(
                    shape = shape,
                )
                .align(Alignment.End),
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
fun LitresSubscriptionBenefitBlockOfflinePreview() {
    // The theme is fixed with isDarkTheme = false inside every preview variant, including the
    // night-mode one.
    LitresTheme(isDarkTheme = false) {
        LitresSubscriptionBenefitBlock(
            remember { LitresSubscriptionBenefitItemUiState(type = OFFLINE) },
            LitresSubscriptionBenefitItemCallback.stubForPreview(),
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
fun LitresSubscriptionBenefitBlockBonusPreview() {
    LitresTheme(isDarkTheme = false) {
        LitresSubscriptionBenefitBlock(
            remember { LitresSubscriptionBenefitItemUiState(type = BONUS) },
            LitresSubscriptionBenefitItemCallback.stubForPreview(),
        )
    }
}
