/*
 * Shows the footnote text at the bottom of the subscription landing and picks which paragraphs
 * appear from two flags. Introductory offers show only the introductory-period note. Regular
 * offers show two standard footnotes, optionally followed by the same introductory note prefixed
 * with an asterisk. Spacing is fixed: 24dp above, 32dp between paragraphs and 48dp below.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun SubscriptionFootnoteBlock(
    showTopDivider: Boolean,
    isIntroductory: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(24.dp)
        // With isIntroductory true and showTopDivider false, no text is drawn, leaving only the
        // 24dp and 48dp spacers, which is 72dp of blank space.
        if (isIntroductory) {
            if (showTopDivider) {
                Text(
                    text = stringResource(R.string.subscription_landing_introductory_period_footnote),
                    color = MaterialTheme.colorScheme.getContentPrimary(),
                    style = LitresTextStyles.bodyM,
                )
            }
        } else {
            Text(
                text = stringResource(R.string.litres_subscription_new_landing_footnote1),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM,
            )

            LitresSpacer(32.dp)
            Text(
                text = stringResource(R.string.litres_subscription_new_landing_footnote2),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM,
            )
            // showTopDivider here only adds the asterisked introductory note after the second
            // footnote, preceded by another 32dp gap.
            if (showTopDivider) {
                LitresSpacer(32.dp)
                Text(
                    text = "*" + stringResource(R.string.subscription_landing_introductory_period_footnote),
                    color = MaterialTheme.colorScheme.getContentPrimary(),
                    style = LitresTextStyles.bodyM,
                )
            }
        }

        // The trailing 48dp spacer is drawn in every case, so the block always ends with bottom
        // space.
        LitresSpacer(48.dp)
    }
}
