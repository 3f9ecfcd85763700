/*
 * Draws a single-line rounded label from a MarketingLabelUiModel. The model supplies the string
 * resource, text color and background color, and text too long for the width is cut with an
 * ellipsis. With a null model only a fixed-height spacer is drawn, so rows keep the same height
 * with or without a label.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun MarketingLabelRectangular(
    modifier: Modifier = Modifier,
    model: MarketingLabelUiModel?,
) {
    // The caller's modifier is applied only to the label; the spacer in the null branch uses a
    // plain Modifier.
    if (model != null) {
        // background comes before padding, so the 6dp rounded background also covers the 8dp side
        // and 2dp vertical padding around the text.
        Text(
            text = stringResource(id = model.titleRes),
            style = LitresTextStyles.captureS,
            fontWeight = FontWeight.Medium,
            color = model.textColor,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            modifier = modifier
                .background(model.color, RoundedCornerShape(CornerSize(6.dp)))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            maxLines = 1,
        )
    } else {
        // the spacer below has the height of the label
        Spacer(Modifier.height(27.dp))
    }
}
