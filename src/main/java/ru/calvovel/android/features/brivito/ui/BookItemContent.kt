/*
 * Draws one discounted-book entry inside a caller's Row: a small rounded cover, a 16dp gap, then a
 * column with the title, the optional authors and the old and new prices. It holds no state and
 * reads only the fields of the DiscountedBookUiModel passed in. Because it extends RowScope, it
 * can only be called inside a Row, which is also what gives the column its align modifier.
 */
package ru.calvovel.android.features.brivito.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun RowScope.BookItemContent(
    book: DiscountedBookUiModel,
) {
    ArtImage(
        artCover = book.coverUrl,
        contentDescription = null,
        modifier = Modifier
            .size(width = 48.dp, height = 72.dp)
            .clip(RoundedCornerShape(4.dp)),
        placeholderColor = ru.calvovel.android.commons.R.color.book_card_view_placeholder,
    )
    LitresSpacer(16.dp)
    // Centres the text column vertically against the 72dp-tall cover.
    Column(modifier = Modifier.align(Alignment.CenterVertically)) {
        // Long titles are cut to one line with an ellipsis, so the price row stays at the same
        // height.
        Text(
            text = book.title,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.bodyM,
        )
        // When authors is null the line is left out entirely, so the column is one line shorter.
        book.authors?.let { authors ->
            Text(
                text = authors,
                color = MaterialTheme.colorScheme.getContentGray2(),
                style = LitresTextStyles.capture,
            )
        }
        LitresSpacer(12.dp)
        Row {
            // Both prices use alignByBaseline, so the smaller struck-through capture text sits on
            // the same baseline as the larger bodyM discounted price.
            Text(
                text = book.fullPrice,
                modifier = Modifier.alignByBaseline(),
                color = MaterialTheme.colorScheme.getContentGray3(),
                textDecoration = TextDecoration.LineThrough,
                style = LitresTextStyles.capture,
            )
            LitresSpacer(6.dp)
            Text(
                text = book.discountedPrice,
                modifier = Modifier.alignByBaseline(),
                color = MaterialTheme.colorScheme.getAccentOrangeContent(),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
            )
        }
    }
}
