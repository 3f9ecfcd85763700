/*
 * Draws the subscription advantage card in Compose. AdvantageLayout checks the configuration
 * orientation: landscape gets a side-by-side row, anything else gets a stacked column. Both
 * variants show the same title, description and image resources. Both take their margin and
 * rounded background from outerModifier and their text color from getTextColor, so the
 * BackgroundState in the ui state is the one switch for all styling. The preview renders the
 * LANDING_2025 variant at a wide tablet size inside LitresTheme.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

@Composable
fun AdvantageColumnLayout(uiState: LitresSubscriptionAdvantageUState) {
    // This padding comes after outerModifier, so the 24/32dp inset sits inside the rounded
    // background. Bottom is 0 so the image reaches the card's lower edge.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .outerModifier(uiState.backgroundState)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp)
    ) {
        Text(
            text = stringResource(R.string.subscription_usable_player_and_reader_title),
            style = LitresTextStyles.title3,
            color = uiState.getTextColor()
        )
        LitresSpacer(16.dp)
        Text(
            text = stringResource(R.string.subscription_usable_player_and_reader_description),
            style = LitresTextStyles.bodyM,
            color = uiState.getTextColor()
        )
        LitresSpacer(16.dp)
        // fillMaxWidth with FillWidth scales the image to the column width while keeping its
        // aspect ratio, so its height follows the screen width.
        Image(
            painter = painterResource(R.drawable.subscription_advantage_item),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun AdvantageLayout(uiState: LitresSubscriptionAdvantageUState) {
    // Only the configuration orientation picks the layout; the box's measured constraints are not
    // read. A wide window in portrait still gets the column.
    BoxWithConstraints {
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            AdvantageRowLayout(uiState)
        } else {
            AdvantageColumnLayout(uiState)
        }
    }
}

@Composable
fun AdvantageRowLayout(uiState: LitresSubscriptionAdvantageUState) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, and CenterVertically then
    // centres the shorter of the text block and the image. Only horizontal padding is set here,
    // because the vertical space comes from the text column's 32dp padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .outerModifier(uiState.backgroundState)
            .height(IntrinsicSize.Max)
            .padding(horizontal = 24.dp)
    ) {
        // weight(1f) measures the spacer and image first at their own size and gives the text
        // whatever width is left, so long text wraps instead of pushing the image out.
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(vertical = 32.dp)
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.subscription_usable_player_and_reader_title),
                style = LitresTextStyles.title3,
                color = uiState.getTextColor()
            )
            LitresSpacer(16.dp)
            Text(
                text = stringResource(R.string.subscription_usable_player_and_reader_description),
                style = LitresTextStyles.bodyM,
                color = uiState.getTextColor()
            )
        }

        LitresSpacer(48.dp)
        // No size or content scale is set, so the image draws at its intrinsic size.
        Image(
            painter = painterResource(id = R.drawable.subscription_advantage_item),
            contentDescription = null,
        )
    }
}

@Composable
private fun LitresSubscriptionAdvantageUState.getTextColor(): Color {
    // The when lists both states with no else branch, so a new state must get a branch here and in
    // outerModifier. The regular accent background takes primary content color, while the gradient
    // background takes the on-accent color.
    return when (backgroundState) {
        LitresSubscriptionAdvantageUState.BackgroundState.REGULAR -> MaterialTheme.colorScheme.getContentPrimary()
        LitresSubscriptionAdvantageUState.BackgroundState.LANDING_2025 -> MaterialTheme.colorScheme.getContentOnAccent()
    }
}

@Composable
private fun Modifier.Companion.outerModifier(state: LitresSubscriptionAdvantageUState.BackgroundState): Modifier {
    return when (state) {
        LitresSubscriptionAdvantageUState.BackgroundState.REGULAR -> this
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .background(MaterialTheme.colorScheme.getBackgroundAccent(), RoundedCornerShape(24.dp))

        LitresSubscriptionAdvantageUState.BackgroundState.LANDING_2025 -> this
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .background(
                brush = Brush.verticalGradient(listOf(Color(0xFF4D4DCC), Color(0xFF3333B2))),
                shape = RoundedCornerShape(24.dp)
            )
    }
}

@Preview(
    showBackground = true,
    device = "id:pixel_tablet",
    widthDp = 1500
)
@Composable
fun AdvantageLayoutPreview() {
    LitresTheme {
        AdvantageLayout(
            uiState = LitresSubscriptionAdvantageUState(
                backgroundState = LitresSubscriptionAdvantageUState.BackgroundState.LANDING_2025
            )
        )
    }
}
