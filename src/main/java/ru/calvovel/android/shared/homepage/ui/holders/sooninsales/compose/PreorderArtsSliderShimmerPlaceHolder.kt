/*
 * Draws a loading placeholder for a horizontal slider: a title row whose all-button click does
 * nothing, an optional description, then a horizontally scrolling row of ten shimmer cards. A
 * remembered list of ten plain objects sets the card count. The row reads its size for the item
 * count and hands the same list to two helpers, one mapping each index to a content type and one
 * drawing each card.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.view.SliderTitle
import app.di.typed

@Composable
fun PreorderArtsSliderShimmerPlaceHolder(
    title: String,
    description: String?
) {
    // The objects only set how many cards appear, and remember keeps this same list across
    // recompositions, so the helpers built below get the same instance each time.
    val items = remember { List(10) { Any() } }
    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SliderTitle(
            title = title,
            onAllButtonClick = {}
        )

        // When description is null, both the 6 dp spacer and the text are skipped, so the row sits
        // just 16 dp below the title.
        if (description != null) {
            LitresSpacer(height = 6.dp)
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM)
        }

        LitresSpacer(height = 16.dp)

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Every index maps to a null content type, so all ten cards share one type and LazyRow
            // can reuse their compositions while scrolling.
            items(
                count = items.size,
                contentType = PreorderArtsSliderShimmerPlaceHolderPreorderArtsSliderShimmerPlaceHolderLambdaInlinedItemsDefaultClosure1x2x0x3(
                    PreorderArtsSliderShimmerPlaceHolderPreorderArtsSliderShimmerPlaceHolderLambdaInlinedItemsDefaultClosure1x2x0x1,
                    items
                ),
                itemContent = PreorderArtsSliderShimmerPlaceHolderPreorderArtsSliderShimmerPlaceHolderLambdaInlinedItemsDefaultClosure1x2x0x4(items).typed()
            )
        }
    }
}
