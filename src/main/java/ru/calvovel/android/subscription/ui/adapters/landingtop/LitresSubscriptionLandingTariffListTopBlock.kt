/*
 * Draws the subscription landing's top block for the tariff-list state as Compose UI. A dark box
 * with rounded bottom corners holds a cropped background image. Over that image, a centred column
 * stacks a heading, the plan picker, a portrait with a name caption and a cancel-anytime note. The
 * state supplies only the trial flag, the tariffs and the period models; the other texts and
 * images drawn here come from resources.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansLayout
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType

/**
 * The Box wraps its tallest child, so the block is at least as tall as the background image's
 * 725dp minimum.
 */
@Composable
fun LitresSubscriptionLandingTariffListTopBlock(
    uiState: LitresSubscriptionLandingTopItemUiState.TariffList,
) {
    // The fill is shaped with rounded bottom corners only, so the top corners of the painted
    // colour stay square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color(0xFF110D05),
                RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box draws children in order, so declaring this before the Column keeps the image
        // underneath the content.
        TopBlockBackground()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read once for TopBlock; the texts below look the colour up again from the same
            // scheme.
            val contentOnAccent = getContentOnAccent(MaterialTheme.colorScheme)

            TopBlock(contentOnAccent, uiState.isTrialAvailable)

            // The picker always opens on the monthly period; the tariffs and period models are
            // passed straight from the state.
            NewSubscriptionPlansLayout(
                initPeriodType = SubscriptionPlanPeriodUiType.MONTHLY,
                items = uiState.tariffs,
                periodModels = uiState.subscriptionPlanPeriodUiModels,
            )

            LitresSpacer(24.dp)
            ImageWithNameBlock()
            LitresSpacer(24.dp)
            Text(
                text = stringResource(R.string.litres_subscription_landing_cancel_anytime),
                modifier = Modifier
                    .padding(),
                color = getContentOnAccent(colorScheme = MaterialTheme.colorScheme),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.capture,
            )
            LitresSpacer(24.dp)
        }
    }
}

/**
 * Renders the same content twice, in light and night modes, inside LitresTheme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LitresSubscriptionLandingTopBlockPreview() {
    LitresTheme {
        tariffListTopBlock()
    }
}

/**
 * FillHeight scales the drawable to fill the fixed 320dp height while keeping its proportions.
 */
@Composable
fun ImageWithNameBlock() {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Image(
            painter = painterResource(R.drawable.img_litres_subscription_victoria),
            contentDescription = null,
            modifier = Modifier
                .height(320.dp),
            contentScale = ContentScale.FillHeight,
        )
        // NameBlock needs this Column's scope to align itself to the end edge.
        NameBlock()
    }
}

/**
 * Declared on ColumnScope so it can call align(Alignment.End), which means it only compiles inside
 * a Column; it sits 28dp in from that end edge.
 */
@Composable
fun ColumnScope.NameBlock() {
    Column(
        modifier = Modifier
            .padding(end = 28.dp)
            .align(Alignment.End),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.litres_subscription_new_landing_victoria_name))
                // The span's Normal weight overrides the Text's Bold for this part, so only the
                // name line renders bold.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                    append("\n")
                    append(stringResource(R.string.litres_subscription_new_landing_victoria_occupation))
                }
            },
            modifier = Modifier
                .padding(),
            color = getContentOnAccent(colorScheme = MaterialTheme.colorScheme),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = LitresTextStyles.title3,
        )
    }
}

/**
 * Crop scales the drawable to cover the full width and the 725dp-minimum height, trimming whatever
 * overflows.
 */
@Composable
fun TopBlockBackground() {
        Image(
        painter = painterResource(R.drawable.img_litres_subscription_landing_top_bg),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 725.dp)
            .background(Color.Green),
        contentScale = ContentScale.Crop,
    )
}
