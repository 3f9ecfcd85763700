/*
 * Renders one subscription benefit card from a UI state: a title, an optional clickable details
 * link, and an illustration in the bottom corner. The benefit type picks both the title string and
 * the image through `when` expressions used as values. Because they are used as values, every enum
 * constant must have a branch, so adding a new type means adding a branch to each. A tap on the
 * link is passed to the caller as `LandingAction.BenefitDetailsClick` with the current type, and
 * the block keeps no state of its own. Two previews show the card with and without the link in
 * light, dark and tablet layouts.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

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
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType
import ru.calvovel.android.subscription.presentation.model.LandingAction

/**
 * Stateless: the card is fully determined by `uiState`, and the only output is the action sent to
 * `onAction` when the details link is tapped.
 */
@Composable
fun LitresSubscriptionBenefitBlock(
    uiState: LitresSubscriptionBenefitItemUiState,
    onAction: (LandingAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before background in the modifier chain, so the 16dp margin stays outside the
    // rounded accent shape instead of being painted by it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                color = MaterialTheme.colorScheme.backgroundAccent,
                shape = RoundedCornerShape(24.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is inset 24dp on start, top and end but not bottom. The gap below it comes
        // from the optional spacer or from the image that follows.
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            text = stringResource(
                id = when (uiState.type) {
                    LitresSubscriptionBenefitType.DISCOUNT -> R.string.new_litres_subscription_landing_feature_discount
                    LitresSubscriptionBenefitType.CATALOG -> R.string.subscription_advantage_catalog
                    LitresSubscriptionBenefitType.BONUS -> R.string.litres_subscription_landing_feature_paper_books_title
                    LitresSubscriptionBenefitType.OFFLINE -> R.string.litres_subscription_new_landing_feature_offline_new
                    LitresSubscriptionBenefitType.TV -> R.string.litres_subscription_new_landing_feature_wink
                }
            ),
            style = LitresTextStyles.title3,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        // When details are hidden, both the 8dp spacer and the link are skipped, so the image
        // directly follows the title.
        if (uiState.isDetailsVisible) {
            Spacer(modifier = Modifier.height(8.dp))
            // The click lambda is remembered with `uiState` and `onAction` as keys. Keys are
            // compared with equals, so recomposing with an equal data-class state reuses the same
            // handler, and any change to either key builds a new one.
            Text(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .clickable(
                        onClick = remember(uiState, onAction) {
                            { onAction(LandingAction.BenefitDetailsClick(uiState.type)) }
                        }
                    ),
                text = stringResource(R.string.litres_subscription_benefit_details),
                style = LitresTextStyles.bodyL,
                color = MaterialTheme.colorScheme.accentBlueContent,
            )
        }
        // Only the bottom corners are clipped, matching the card's 24dp radius, and
        // `Alignment.End` places the picture against the card's end edge.
        Image(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp))
                .align(Alignment.End),
            painter = painterResource(
                id = when (uiState.type) {
                    LitresSubscriptionBenefitType.DISCOUNT -> ru.calvovel.android.subscription.R.drawable.img_subscription_benefit_catalog
                    LitresSubscriptionBenefitType.CATALOG -> ru.calvovel.android.subscription.R.drawable.img_subscription_benefit_offline
                    LitresSubscriptionBenefitType.BONUS -> ru.calvovel.android.subscription.R.drawable.img_subscription_benefit_bonus
                    LitresSubscriptionBenefitType.OFFLINE -> ru.calvovel.android.subscription.R.drawable.img_subscription_benefit_offline
                    LitresSubscriptionBenefitType.TV -> ru.calvovel.android.subscription.R.drawable.img_subscription_benefit_tv
                }
            ),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * The four preview annotations render each preview in light mode, dark mode, and tablet portrait
 * and landscape.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
fun LitresSubscriptionBenefitBlockBonusPreview() = PreviewLitresTheme {
    // BONUS with details visible exercises the spacer and clickable link path.
    LitresSubscriptionBenefitBlock(
        uiState = LitresSubscriptionBenefitItemUiState(
            type = LitresSubscriptionBenefitType.BONUS,
            isDetailsVisible = true,
        ),
        onAction = {},
    )
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
fun LitresSubscriptionBenefitBlockOfflinePreview() = PreviewLitresTheme {
    // CATALOG with details hidden shows the title followed directly by the image.
    LitresSubscriptionBenefitBlock(
        uiState = LitresSubscriptionBenefitItemUiState(
            type = LitresSubscriptionBenefitType.CATALOG,
            isDetailsVisible = false,
        ),
        onAction = {},
    )
}
