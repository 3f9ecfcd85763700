/*
 * Lays out a single row: the book-type indicator, a 4dp gap, then the rating indicator. The same
 * format indicator type styles both, so they stay visually consistent. The root row carries the
 * tag from BookTypesAndRatingTestTags so UI tests can find it.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.BookRatingIndicator
import ru.calvovel.android.design.compose.components.BookRatingViewType
import ru.calvovel.android.design.compose.components.BookTypeIndicator
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.ArtSliderTileItem

@Composable
fun BookTypesAndRating(
    modifier: Modifier = Modifier,
    item: ArtSliderTileItem,
    bookFormatIndicatorType: BookFormatIndicatorType,
) {
    Row(
        modifier = modifier.testTag(BookTypesAndRatingTestTags.BOOK_TYPES_AND_RATING_ROOT_TAG),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BookTypeIndicator(item.bookTypeUiModel, bookFormatIndicatorType)
        LitresSpacer(width = 4.dp)
        // WITHOUT_COUNTER selects the rating variant. ratingCount and the average are passed
        // together from the same item.
        BookRatingIndicator(
            rating = item.ratingAverage,
            ratingCount = item.ratingCount,
            type = BookRatingViewType.WITHOUT_COUNTER,
            bookFormatIndicatorType = bookFormatIndicatorType,
        )
    }
}
