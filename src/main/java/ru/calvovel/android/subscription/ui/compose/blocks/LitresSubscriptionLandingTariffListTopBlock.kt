/*
 * Builds the top section of a subscription landing screen from a tariff-list UI state. The outer
 * Box paints a dark fill with only the bottom corners rounded, then stacks a background image
 * under a centered column, so the column's content is drawn over the image. The column shows a
 * header, the plans layout fed from the state, a portrait with a two-line caption and a closing
 * note, separated by 24 dp spacers. The private helpers take no parameters and read nothing from
 * the state.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansLayout
import ru.calvovel.android.subscription.ui.compose.LitresSubscriptionLandingLoadingLayout
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType

@Composable
internal fun LitresSubscriptionLandingTariffListTopBlock(
    uiState: LitresSubscriptionLandingTopItemUiState.TariffList,
    modifier: Modifier = Modifier,
) {
    // The shape is used only to draw the background, so the rounded bottom corners shape the fill
    // color but do not clip the children.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(color = 0xFF110D05),
                shape =
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 24.dp,
                        bottomStart = 24.dp
                    )
            )
    ) {
        // This image is drawn first inside the Box, so it sits beneath the column. Its 725 dp
        // minimum height makes the Box at least that tall even when the column is shorter.
        TopBlockBackground()

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The flag is true only when at least one tariff is a trial and none is a global
            // subscription. For example, [trial, regular] gives true and [trial, global] gives
            // false. An empty list gives false because any() finds nothing.
            TopBlock(
                MaterialTheme.colorScheme.contentOnAccent,
                uiState.tariffs.any { it.isTrial } &&
                    !uiState.tariffs.any { it.isGlobalSubscription }
            )
            // The period type is fixed to MONTHLY here. The tariffs, period models and
            // introductory-period flag are passed on from the state unchanged.
            NewSubscriptionPlansLayout(
                SubscriptionPlanPeriodUiType.MONTHLY,
                uiState.tariffs,
                uiState.subscriptionPlanPeriodUiModels,
                uiState.isIntroductoryPeriodFeatureActive
            )
            LitresSpacer(24.dp)
            ImageWithNameBlock()
            LitresSpacer(24.dp)
            Text(
                text = stringResource(id = R.string.litres_subscription_landing_cancel_anytime),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.contentOnAccent,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.capture,
            )
            LitresSpacer(24.dp)
        }
    }
}

/**
 * Both previews, light and dark, render the loading layout inside the preview theme rather than
 * this block, so they need no TariffList state.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
internal fun LitresSubscriptionLandingTopBlockPreview() {
    PreviewLitresTheme {
        LitresSubscriptionLandingLoadingLayout()
    }
}

@Composable
private fun ImageWithNameBlock() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a fixed 320 dp height and FillHeight, the image is scaled to fill that height while
        // keeping its aspect ratio, so its width follows the drawable's proportions.
        Image(
            painter = painterResource(id = ru.calvovel.android.subscription.R.drawable.img_litres_subscription_victoria),
            contentDescription = null,
            modifier = Modifier.height(320.dp),
            contentScale = ContentScale.FillHeight
        )
        NameBlock()
    }
}

/**
 * The ColumnScope receiver is what makes align(Alignment.End) available, so this can only be
 * called inside a Column. Here it pushes the caption to the end edge of the enclosing column,
 * inset 28 dp.
 */
@Composable
private fun ColumnScope.NameBlock() {
    Column(
        modifier =
            Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 28.dp,
                    bottom = 0.dp
                ).align(Alignment.End),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text =
                buildAnnotatedString {
                    append(stringResource(id = R.string.litres_subscription_new_landing_victoria_name))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                        append("\n")
                        append(stringResource(id = R.string.litres_subscription_new_landing_victoria_occupation))
                    }
                },
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.contentOnAccent,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = LitresTextStyles.title3,
        )
    }
}

@Composable
private fun TopBlockBackground() {
    // Crop scales the image to cover the full width and at least 725 dp of height, cutting off
    // whatever overflows.
    Image(
        painter = painterResource(id = ru.calvovel.android.subscription.R.drawable.img_litres_subscription_landing_top_bg),
        contentDescription = null,
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 725.dp)
                .background(Color.Green),
        contentScale = ContentScale.Crop
    )
}
