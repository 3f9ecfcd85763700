/*
 * Renders the header for the subscription plans list: a title, with an optional two-part subtitle
 * below it. The column fills the available width and centers each text line horizontally. All
 * three texts use the theme's primary content color. The preview function renders the version with
 * the subtitle.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

@Composable
fun SubscriptionPlansHeaderView(showSubtitle: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.subscription_plans_header_title),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
        // When showSubtitle is false, only the title shows, and the 12 dp spacer is skipped as
        // well.
        if (showSubtitle) {
            LitresSpacer(12.dp)
            Text(
                text = stringResource(R.string.subscription_plans_header_subtitle_part_1),
                style = LitresTextStyles.bodyL,
                color = MaterialTheme.colorScheme.getContentPrimary()
            )
            // The second subtitle part is a separate Text so it alone can be bold, and it sits
            // directly under the first part with no spacer.
            Text(
                text = stringResource(R.string.subscription_plans_header_subtitle_part_2),
                style = LitresTextStyles.bodyL,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SubscriptionPlansHeaderViewPreview() {
    // Passing true previews the fuller layout, with both subtitle lines shown.
    SubscriptionPlansHeaderView(true)
}
