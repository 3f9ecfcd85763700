/*
 * Holds reusable composable lambdas as values, so callers can pass them directly as lazy-list item
 * content or Box slot content. One builds a centered row with a short divider, an "or" phrase
 * whose second part is bold, a matching divider, and then an 8 dp spacer. The other puts a 24 dp
 * circular progress indicator at the center of its box. Each receiver type limits where a lambda
 * can be used: align needs BoxScope, and the first lambda can only run inside a lazy list item.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

object ShortennedComposableLambda {

    // List item: "or <bold>subscription</bold>" framed by two short dividers, then a spacer.
    val orActiveSubscriptionDivider: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding applied after width sits inside the 64 dp bounds, so the visible line is 48
            // dp and the 16 dp gap falls next to the text.
            HorizontalDivider(
                modifier = Modifier
                    .width(64.dp)
                    .padding(end = 16.dp),
                color = MaterialTheme.colorScheme.contentSecondary,
            )
            Text(
                text = buildAnnotatedString {
                    // stringResource works here because buildAnnotatedString runs inside the
                    // composable lambda; the separate space keeps the bold span limited to the
                    // second string.
                    append(stringResource(R.string.dialog_or))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.tiles_price_active_subscription))
                    }
                },
                color = MaterialTheme.colorScheme.contentGray1,
                style = LitresTextStyles.bodyL,
            )
            // Mirrors the first divider with the gap on its start side, so the text stays centered
            // between two equal 48 dp lines.
            HorizontalDivider(
                modifier = Modifier
                    .width(64.dp)
                    .padding(start = 16.dp),
                color = MaterialTheme.colorScheme.contentSecondary,
            )
        }
        LitresSpacer(8.dp)
    }

    // Small progress indicator centered inside a dashed container.
    val centeredProgressIndicator: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp),
            color = MaterialTheme.colorScheme.secondary,
        )
    }
}
