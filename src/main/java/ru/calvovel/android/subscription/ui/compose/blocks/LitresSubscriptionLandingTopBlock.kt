/*
 * Renders the top heading of the subscription landing screen as a centered column: a small info
 * caption, an orange pill badge, a bold title and a subtitle, separated by fixed spacers of 8, 16,
 * 24, 16 and 24 dp. The caller's color is applied to the caption, title and subtitle. The badge
 * text instead takes contentOnAccent from the theme so it contrasts with its orange fill. The only
 * branch is the subtitle text, chosen by hasPrice.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun TopBlock(
    color: Color,
    hasPrice: Boolean
) {
    // The 24.dp horizontal padding sits inside the full width, so each text wraps within the width
    // minus 48.dp and is centered line by line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(8.dp)
        Text(
            text = stringResource(id = R.string.litres_subscription_landing_top_info),
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Normal,
            color = color,
            textAlign = TextAlign.Center
        )
        LitresSpacer(16.dp)
        // Background precedes the padding in the modifier chain, so the rounded orange fill covers
        // the padding as well. With 28.dp corners on a single short line, the ends come out fully
        // rounded. Vertical padding is uneven: 2.dp on top and 5.dp at the bottom.
        Text(
            modifier = Modifier
                .background(LitresColors.Orange100, shape = RoundedCornerShape(28.dp))
                .padding(horizontal = 11.dp)
                .padding(bottom = 5.dp)
                .padding(top = 2.dp),
            text = stringResource(id = R.string.subscription_landing_subscription),
            style = LitresTextStyles.subhead,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentOnAccent
        )
        LitresSpacer(24.dp)
        Text(
            text = stringResource(id = R.string.litres_subscription_landing_title_new),
            style = LitresTextStyles.title1,
            fontWeight = FontWeight.Bold,
            color = color,
            textAlign = TextAlign.Center
        )
        LitresSpacer(16.dp)
        Text(
            text = if (hasPrice) {
                stringResource(id = R.string.litres_subscription_new_landing_subtitle)
            } else {
                stringResource(id = R.string.litres_subscription_new_landing_subtitle_without_price)
            },
            style = LitresTextStyles.title2,
            fontWeight = FontWeight.Normal,
            color = color,
            textAlign = TextAlign.Center
        )
        LitresSpacer(24.dp)
    }
}
