/*
 * Draws a placeholder version of the webtoon upsell layout while content loads. The layout has a
 * close button, a shimmering title bar, a row with a fixed-size shimmering block beside two
 * shimmering text lines, and a disabled button in its loading state. Only the close button
 * responds to input, and every text is empty. It is an extension on ColumnScope, so callers must
 * place it inside a Column, as the preview does.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ButtonLoader
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellCloseButton

@Composable
fun ColumnScope.WebtoonUpsellLoadingLayout(
    onCloseButtonClick: () -> Unit
) {
    WebtoonUpsellCloseButton(onCloseButtonClick = onCloseButtonClick)
    // The text is empty, but the Text still takes one line of the title2 style's height. That
    // makes the shimmer background a title-sized bar, so changing the style changes the
    // placeholder's height.
    Text(
        modifier = Modifier
            .background(shimmerBrush(enabled = true, speedMillis = 800))
            .fillMaxWidth(),
        text = "",
        style = LitresTextStyles.title2,
        textAlign = TextAlign.Center
    )
    LitresSpacer(height = 8.dp)
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 16.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no content, the block's size comes only from the explicit height and width.
        Box(
            modifier = Modifier
                .background(shimmerBrush(enabled = true, speedMillis = 800))
                .height(height = 115.dp)
                .width(width = 76.dp)
        )
        LitresSpacer(width = 16.dp)
        // Each empty Text below fills the column width and gets its height from its style. This
        // gives two shimmer lines of different heights.
        Column {
            Text(
                modifier = Modifier
                    .background(shimmerBrush(enabled = true, speedMillis = 800))
                    .fillMaxWidth(),
                text = "",
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(height = 8.dp)
            Text(
                modifier = Modifier
                    .background(shimmerBrush(enabled = true, speedMillis = 800))
                    .fillMaxWidth(),
                text = "",
                style = LitresTextStyles.subhead
            )
        }
    }
    LitresSpacer(height = 8.dp)
    // The button is disabled with an empty onClick, so taps do nothing while loading. isLoading
    // with LinearLoader selects the button's loading presentation.
    LitresButton(
        text = "",
        isLoading = true,
        loader = ButtonLoader.LinearLoader,
        onClick = {},
        enabled = false
    )
}

@Preview(showBackground = true)
@Composable
fun WebtoonUpsellLoadingLayoutPreview() {
    PreviewLitresTheme {
        // This Column supplies the ColumnScope receiver that the layout function requires.
        Column {
            WebtoonUpsellLoadingLayout(
                onCloseButtonClick = {}
            )
        }
    }
}
