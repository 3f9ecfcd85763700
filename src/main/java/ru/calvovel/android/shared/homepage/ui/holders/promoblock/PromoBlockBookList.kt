/*
 * Renders a titled, horizontally scrolling row of book tiles for a promo block. The title goes
 * first, then a lazy row with one entry per element of items. That row's items call is fed by
 * three function objects built over the same list: one makes each entry's key from its hubId, one
 * gives every entry a null content type, and one draws the tile for an index.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.slider.view.SliderTitle
import app.di.typed

/**
 * onBookItemClick and onReadOrListenClick get the tile's index in items, counted from 0, while
 * onFavouriteClick gets only the item.
 */
@Composable
internal fun PromoBlockBookList(
    modifier: Modifier = Modifier,
    title: String,
    items: ImmutableList<ArtSliderTileItem>,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    onReadOrListenClick: (ArtSliderTileItem, SliderReadButtonType, Int) -> Unit
) {
    // The 16 dp bottom padding is chained after the caller's modifier.
    Column(modifier = modifier.padding(bottom = 16.dp)) {
        // Null is passed for the all-button handler, so the tile callbacks are the only click
        // handlers this function wires up.
        SliderTitle(
            title = title,
            onAllButtonClick = null
        )
        LitresSpacer(16.dp)
        // Compose requires lazy keys to be unique, so two items sharing a hubId would break the
        // row. A null content type puts every tile in one reuse group. With three items, the keys
        // are items[0..2].hubId, and the third tile reports index 2.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .padding(top = 4.dp),
            content = {
                items(
                    count = items.size,
                    key = PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x1(
                        { _, item -> (item as ArtSliderTileItem).hubId },
                        items,
                    ),
                    contentType = PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x2(items),
                    itemContent = PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x3(
                        items, onFavouriteClick, onBookItemClick, onReadOrListenClick
                    ).typed(),
                )
            }
        )
    }
}
