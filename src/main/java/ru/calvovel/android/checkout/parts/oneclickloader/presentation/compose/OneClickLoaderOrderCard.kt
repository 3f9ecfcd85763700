/*
 * Draws a one-row order summary card for a single book: a cropped cover, a title, an optional
 * authors line, a chip row with the format and loyalty bonus, and a price in the top right corner.
 * OneClickLoaderOrderCard builds the layout and passes the nullable book down only when it is
 * present, so BookAuthorsText gets a non-null book and OrderFormatChip a non-null format.
 * OrderBonusChip is called only for a positive position. With a null book the card still shows an
 * empty title line and the price, plus the bonus chip if the position is positive.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderBookUiModel
import ru.calvovel.android.core.models.purchase.OneClickLoaderFormat
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.color.getLoyaltyBackground
import ru.calvovel.android.design.compose.color.getLoyaltyContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

private val IconSize = 16.dp
/**
 * Used by both chips so their backgrounds share the same rounded outline.
 */
private val CornerRadius = 24.dp

/**
 * priceText is shown exactly as given, and position appears as a bonus chip only when it is above
 * zero.
 */
@Composable
fun OneClickLoaderOrderCard(
    book: OneClickLoaderBookUiModel?,
    position: Int,
    priceText: String,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = 12.dp))
            .background(colorScheme.background)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A fixed 48 by 72 dp frame with Crop scaling makes a cover of any aspect ratio fill the
        // frame, cutting off the excess instead of letterboxing it.
        ArtImage(
            artCover = book?.cover,
            contentDescription = book?.title,
            modifier = Modifier
                .width(width = 48.dp)
                .height(height = 72.dp)
                .clip(RoundedCornerShape(size = 4.dp)),
            contentScale = ContentScale.Crop,
        )

        LitresSpacer(12.dp)

        // Weight 1 gives this column all the width left after the cover, the spacers and the
        // price, so a long title is ellipsized rather than pushing the price out of view.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // orEmpty keeps the title line in place even when there is no book.
            Text(
                text = book?.title.orEmpty(),
                color = colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Medium),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // BookAuthorsText can still draw nothing, because it returns early, spacer included,
            // when no authors are shown.
            book?.let {
                BookAuthorsText(
                    book = it,
                )
            }

            LitresSpacer(6.dp)

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                book?.format?.let {
                    OrderFormatChip(it)
                }

                // A zero or negative position hides both the chip and its leading spacer. If
                // format is null, the spacer still comes before the bonus chip at the start of the
                // row.
                if (position > 0) {
                    LitresSpacer(6.dp)
                    OrderBonusChip(position)
                }
            }
        }

        LitresSpacer(12.dp)

        // Top alignment keeps the price level with the title rather than centered against the 72
        // dp cover.
        Text(
            modifier = Modifier.align(Alignment.Top),
            text = priceText,
            color = colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Medium),
        )
    }
}

@Composable
private fun ColumnScope.BookAuthorsText(book: OneClickLoaderBookUiModel) {
    // The return comes before the spacer, so an empty authors line leaves no 2 dp gap.
    if (book.shownAuthors.isEmpty()) return

    LitresSpacer(2.dp)

    // With remainingAuthorsCount 3, the text is shownAuthors, a space, then the plural resource.
    // The count is passed twice: once to pick the plural form and once as the format argument.
    // With a count of 0, takeIf yields null and shownAuthors is used alone.
    val authors = book.takeIf { it.remainingAuthorsCount > 0 }?.let {
        "${book.shownAuthors} ${
            pluralStringResource(
                R.plurals.authors_remaining,
                book.remainingAuthorsCount,
                it.remainingAuthorsCount,
            )
        }"
    } ?: book.shownAuthors

    Text(
        text = authors,
        color = MaterialTheme.colorScheme.getContentSecondary(),
        style = LitresTextStyles.bodyM,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

@Composable
private fun OrderBonusChip(position: Int) {
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .background(
                colorScheme.getLoyaltyBackground(),
                shape = RoundedCornerShape(CornerRadius)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A position of 50 is shown as "50+".
        Text(
            text = "$position+",
            color = colorScheme.getLoyaltyContent(),
            style = LitresTextStyles.capture,
            maxLines = 1,
        )

        LitresSpacer(4.dp)

        // The heart is decorative, so it has no content description for accessibility services.
        Icon(
            painter = painterResource(ru.calvovel.android.design.R.drawable.ic_loyalty_heart),
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = colorScheme.getLoyaltyContent()
        )
    }
}

@Composable
fun OrderFormatChip(
    format: OneClickLoaderFormat,
) {
    // The when expression must cover every OneClickLoaderFormat, so adding a format does not
    // compile until a branch is added here.
    val (iconResId, labelResId) = when (format) {
        OneClickLoaderFormat.TEXT -> ru.calvovel.android.tiles.R.drawable.ic_text_format to R.string.book_card_text
        OneClickLoaderFormat.AUDIO -> ru.calvovel.android.tiles.R.drawable.ic_audio_format to R.string.book_card_audio
    }

    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .background(
                colorScheme.getContentGray5(),
                shape = RoundedCornerShape(CornerRadius)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The tint is read from MaterialTheme again, which gives the same scheme as colorScheme
        // above.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(4.dp)
        Text(
            text = stringResource(id = labelResId),
            color = colorScheme.getContentPrimary(),
            style = LitresTextStyles.capture,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
