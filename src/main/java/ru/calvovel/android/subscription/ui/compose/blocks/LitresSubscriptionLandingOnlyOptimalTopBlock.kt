/*
 * Draws the top block of the subscription landing screen for the only-optimal-subscription state:
 * a full-width box with a cropped background image behind a centred column holding a title and the
 * optimal plan block. The background is sized to the box through matchParentSize, so the column's
 * content, not the image, sets the block's height. The given uiState goes unchanged to the plan
 * block.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun LitresSubscriptionLandingOnlyOptimalTopBlock(
    uiState: LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Drawn first so it sits behind the column, and matchParentSize lets it take the box's
        // size without changing how the box is measured.
        TopBlockBackground(modifier = Modifier.matchParentSize())
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the last one give 24dp of background above the title and below the
            // plan block.
            LitresSpacer(24.dp)

            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(id = R.string.litres_subscription_landing_title_new),
                style = LitresTextStyles.title1,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.getContentOnAccent()
            )

            LitresSpacer(24.dp)

            LitresSubscriptionLandingOptimalPlanBlock(
                uiState = uiState,
            )

            LitresSpacer(24.dp)
        }
    }
}

@Composable
fun TopBlockBackground(
    modifier: Modifier,
) {
    // Crop scales the image to cover the given bounds and cuts off the overflow, and only the
    // bottom corners are rounded, by 32dp. A null contentDescription marks the image as decorative
    // for accessibility services.
    Image(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    bottomStart = 32.dp,
                    bottomEnd = 32.dp
                )
            ),
        painter = painterResource(id = ru.calvovel.android.subscription.R.drawable.img_litres_subscription_landing_top_bg),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}
