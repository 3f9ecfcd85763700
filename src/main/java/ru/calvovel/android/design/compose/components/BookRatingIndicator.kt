/*
 * Draws a compact rating row: a 10dp star icon, the rating as text, and, for the counter variant,
 * the number of ratings. Colors come from getStarColors, chosen by the format type. A rating count
 * of zero changes three things: the star and main text take the inactive star color, the main text
 * shows "0" instead of the rating, and the counter text is left out. Each element carries a test
 * tag whose string matches a constant in BookRatingIndicatorTestTags.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray6
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun BookRatingIndicator(
    modifier: Modifier = Modifier,
    rating: Float,
    ratingCount: Int,
    type: BookRatingViewType,
    bookFormatIndicatorType: BookFormatIndicatorType,
) {
    // ratingCount is the only switch between the active and inactive star color. The chosen color
    // tints both the icon and the main rating text.
    val starColor = getStarColors(bookFormatIndicatorType).let {
        when {
            ratingCount == 0 -> it.starInactiveColor
            else -> it.starActiveColor
        }
    }
    // With a zero count the rating value is ignored and "0" is shown. Otherwise the rating is
    // rounded to one decimal, so 4.56f becomes "4.6". String.format uses the default locale, so
    // the decimal separator can be a comma.
    val formattedRating = if (ratingCount == 0) {
        "0"
    } else {
        "%.1f".format(rating)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.testTag("BOOK_ITEM_RATING_SCREEN_ROOT_TAG")
    ) {
        Icon(
            painter = painterResource(id = R.drawable.vector_reviews_star),
            contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.book_card_rate),
            tint = starColor,
            modifier = Modifier
                .size(10.dp)
                .testTag("BOOK_ITEM_RATING_SCREEN_ICON_TAG")
        )
        LitresSpacer(width = 2.dp)
        // The 2dp top padding lines up the small caption text with the centered icon.
        Text(
            modifier = Modifier
                .padding(top = 2.dp)
                .testTag("BOOK_ITEM_RATING_SCREEN_MAIN_TEXT_TAG"),
            text = formattedRating,
            style = LitresTextStyles.captureS,
            color = starColor,
            fontWeight = FontWeight.Normal
        )

        // The counter appears only for WITH_COUNTER with a non-zero count. The 2dp spacer is still
        // added when the count is zero.
        when (type) {
            BookRatingViewType.WITH_COUNTER -> {
                LitresSpacer(width = 2.dp)
                if (ratingCount != 0) {
                    // The count uses ratingActiveColor rather than the star color, so in the
                    // Transparent format it is drawn at 60% alpha.
                    Text(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .testTag("BOOK_ITEM_RATING_SCREEN_ADDITIONAL_TEXT_TAG"),
                        text = "$ratingCount",
                        style = LitresTextStyles.captureS,
                        color = getStarColors(bookFormatIndicatorType).ratingActiveColor,
                        fontWeight = FontWeight.Normal
                    )
                } else {
                    Unit
                }
            }

            BookRatingViewType.WITHOUT_COUNTER -> Unit
        }
    }
}

@Composable
private fun getStarColors(formatType: BookFormatIndicatorType) =
    when (formatType) {
        BookFormatIndicatorType.Regular -> BookRatingIndicatorColors(
            starActiveColor = MaterialTheme.colorScheme.contentGray6,
            ratingActiveColor = MaterialTheme.colorScheme.contentGray6,
            starInactiveColor = MaterialTheme.colorScheme.contentGray6,
            ratingInactiveColor = MaterialTheme.colorScheme.contentGray4
        )

        BookFormatIndicatorType.Transparent -> BookRatingIndicatorColors(
            starActiveColor = MaterialTheme.colorScheme.contentOnAccent,
            ratingActiveColor = MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.6f),
            starInactiveColor = MaterialTheme.colorScheme.contentOnAccent,
            ratingInactiveColor = MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.6f)
        )
    }
