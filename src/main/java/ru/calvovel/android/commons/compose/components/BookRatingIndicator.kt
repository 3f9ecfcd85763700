/*
 * Renders a compact rating row: a 12dp star, the rating value and, for the WITH_COUNTER type, the
 * number of ratings. A zero count switches the star and the value to the inactive colour and shows
 * "0" instead of the rating. Each element carries a tag from BookRatingIndicatorTestTags so UI
 * tests can locate it.
 */
package ru.calvovel.android.commons.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The colors default can read MaterialTheme because default values of a composable's parameters
 * are evaluated in composable context.
 */
@Composable
fun BookRatingIndicator(
    modifier: Modifier = Modifier,
    rating: Float,
    count: Int,
    type: BookRatingViewType,
    colors: StarColors = StarColors(
        starActiveColor = getContentPrimary(MaterialTheme.colorScheme),
        starInactiveColor = getContentGray3(MaterialTheme.colorScheme)
    )
) {
    val tintColor = if (count == 0) colors.starInactiveColor else colors.starActiveColor
    // With count 0 the rating is ignored entirely; otherwise it is rounded to one decimal using
    // the default locale, so 4.46 shows as 4.5, or with a comma separator in locales that use one.
    val valueText = if (count == 0) "0" else "%.1f".format(rating)
    Row(
        modifier = modifier.testTag(BookRatingIndicatorTestTags.BOOK_ITEM_RATING_ROOT_TAG),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.vector_reviews_star),
            contentDescription = stringResource(id = R.string.book_card_rate),
            modifier = Modifier
                .width(12.dp)
                .height(12.dp)
                .testTag(BookRatingIndicatorTestTags.BOOK_ITEM_RATING_ICON_TAG),
            tint = tintColor
        )
        LitresSpacer(4.dp)
        Text(
            text = valueText,
            modifier = Modifier.testTag(BookRatingIndicatorTestTags.BOOK_ITEM_RATING_MAIN_TEXT_TAG),
            style = LitresTextStyles.capture,
            color = tintColor
        )
        // Under WITH_COUNTER the spacer is always added, but the count text appears only when
        // count is non-zero, drawn in the same grey that is the default inactive star colour;
        // WITHOUT_COUNTER adds nothing after the value.
        when (type) {
            BookRatingViewType.WITH_COUNTER -> {
                LitresSpacer(4.dp)
                if (count != 0) {
                    Text(
                        text = count.toString(),
                        modifier = Modifier.testTag(BookRatingIndicatorTestTags.BOOK_ITEM_RATING_ADDITIONAL_TEXT_TAG),
                        style = LitresTextStyles.capture,
                        color = getContentGray3(MaterialTheme.colorScheme)
                    )
                }
            }

            BookRatingViewType.WITHOUT_COUNTER -> {}
        }
    }
}
