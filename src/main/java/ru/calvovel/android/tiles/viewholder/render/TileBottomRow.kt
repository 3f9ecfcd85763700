package ru.calvovel.android.tiles.viewholder.render

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.BookRatingIndicator
import ru.calvovel.android.design.compose.components.BookRatingViewType
import ru.calvovel.android.design.compose.components.BookTypeIndicator
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.tiles.viewholder.model.Rating

/**
 * The tile's bottom row: the book type indicator, then the rating (hidden when [ratingVisible] is
 * false and for podcasts) and the studio label when there is one.
 */
@Composable
internal fun TileBottomRow(
    viewType: BookTypeUiModel,
    rating: Rating?,
    studioLabel: String?,
    ratingVisible: Boolean,
    withPodcast: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(top = 4.dp, end = 4.dp)
            .height(20.dp)
    ) {
        BookTypeIndicator(bookType = viewType, bookFormatIndicatorType = BookFormatIndicatorType.Regular)
        if (ratingVisible && !withPodcast) {
            LitresSpacer(4.dp)
            BookRatingIndicator(
                rating = rating?.ratingAverage ?: 0f,
                ratingCount = rating?.count ?: 0,
                type = BookRatingViewType.WITH_COUNTER,
                bookFormatIndicatorType = BookFormatIndicatorType.Regular,
            )
        }
        if (studioLabel != null) {
            LitresSpacer(4.dp)
            Text(
                text = studioLabel,
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.captureS,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
