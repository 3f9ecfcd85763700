/*
 * Lays out the text under a book tile inside a Column: the title, optional authors, and an
 * annotation that takes the remaining height. When the item needs limited access, the title is
 * blurred instead of hidden. All three texts share contentColor, which defaults to the theme's
 * primary content colour.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem

@Composable
fun ColumnScope.ExtendedBookItemDescriptions(
    item: ArtSliderTileItem,
    contentColor: Color = MaterialTheme.colorScheme.getContentPrimary(),
) {
    val ageRestricted = item.needLimitAccess()
    // The title is capped at two centred lines with an ellipsis. For restricted items, a
    // graphicsLayer render effect blurs it by 8 on both axes, keeping its layout size while
    // obscuring the words.
    Text(
        text = item.title,
        style = LitresTextStyles.bodyL,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        color = contentColor,
        modifier = if (ageRestricted) {
            Modifier.graphicsLayer {
                renderEffect = BlurEffect(8f, 8f)
            }
        } else {
            Modifier
        },
    )
    LitresSpacer(4.dp)

    // The authors line and its 8dp gap are drawn only when authors is non-null. Otherwise the
    // annotation follows the 4dp spacer directly.
    item.authors?.let { authors ->
        Text(
            text = authors,
            color = contentColor,
            style = LitresTextStyles.bodyM,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        LitresSpacer(8.dp)
    }
    // weight(1f) gives the annotation all leftover column height, which is why this must run in
    // ColumnScope. With no maxLines, the ellipsis falls wherever that height runs out.
    Text(
        modifier = Modifier.weight(1f),
        color = contentColor,
        textAlign = TextAlign.Center,
        text = item.annotation.toString(),
        style = LitresTextStyles.bodyM,
        overflow = TextOverflow.Ellipsis,
    )
}
