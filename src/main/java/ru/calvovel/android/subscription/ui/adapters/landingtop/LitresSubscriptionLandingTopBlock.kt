/*
 * Lays out the landing page header as a full-width column with its children centered horizontally:
 * an info caption, a rounded orange badge, a bold title with a note mark, and a subtitle,
 * separated by fixed spacers. The caption, title and subtitle use contentColor. The badge uses the
 * accent content color instead, and the note mark uses its own color.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

@Composable
internal fun TopBlock(
    contentColor: Color,
    withPrice: Boolean,
) {
    // A local alias for the shared text styles; each Text below takes one role from it: capture,
    // subhead, title1 or title2.
    val styles = LitresTextStyles
    // The 24dp side padding narrows the width each Text wraps in, and TextAlign.Center centers the
    // wrapped lines inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(8.dp)
        Text(
            text = stringResource(id = R.string.litres_subscription_landing_top_info),
            color = contentColor,
            style = styles.capture,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        LitresSpacer(16.dp)
        // Modifier order matters here because background comes before the paddings. The rounded
        // fill therefore covers the text plus 11dp at each side, 2dp above and 5dp below. Moving
        // the background after the paddings would shrink the pill to the bare text.
        Text(
            modifier = Modifier
                .background(
                    LitresColors.Orange100,
                    RoundedCornerShape(28.dp)
                )
                .padding(horizontal = 11.dp)
                .padding(bottom = 5.dp)
                .padding(top = 2.dp),
            text = stringResource(id = R.string.subscription_landing_subscription),
            color = getContentOnAccent(MaterialTheme.colorScheme),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = styles.subhead
        )
        LitresSpacer(24.dp)
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.litres_subscription_new_landing_title))
                // The note mark is appended to the title in a single annotated string, so both
                // wrap as one text. Its span color is a fixed literal, so it overrides
                // contentColor.
                withStyle(SpanStyle(color = Color(0xFF8A8AA0))) {
                    append(stringResource(id = R.string.litres_subscription_new_landing_title_note_mark))
                }
            },
            color = contentColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = styles.title1,
        )
        LitresSpacer(16.dp)
        // withPrice picks only which subtitle string is shown; the style and layout stay the same.
        Text(
            text = if (withPrice)
                stringResource(id = R.string.litres_subscription_new_landing_subtitle)
            else
                stringResource(id = R.string.litres_subscription_new_landing_subtitle_without_price),
            color = contentColor,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = styles.title2,
        )
        LitresSpacer(24.dp)
    }
}
