/*
 * Draws a titled promo block: a heading above a horizontally scrolling row of book tiles. The
 * row's item factories are separate callable classes that capture the item list and the click
 * callbacks. The key factory keys each item by its position, and the content-type factory returns
 * null for every item, so all tiles share one type. The content factory renders each tile and
 * binds its clicks to its item and index.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.bookinfo.domain.model.SliderReadButtonType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun PromoBlockBookList(
    title: String,
    items: ImmutableList<ArtSliderTileItem>,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    onReadOrListenClick: (BookInfoDomain, SliderReadButtonType, Int) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading's 16 dp horizontal padding matches the row's content padding, so the title
        // and the first tile start at the same inset.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2
        )
        LitresSpacer(16.dp)
        // Content padding, unlike modifier padding, lets tiles scroll into the side insets while
        // keeping a 16 dp gap at each end of the list; tiles also sit 16 dp apart.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keys are positions: for 3 items they are 0, 1 and 2, so a key stays with its slot
            // rather than with the book shown in it.
            items(
                count = items.size,
                key = PromoBlockBookListPromoBlockBookListLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x4x1(
                    { index, _ -> index },
                    items
                ),
                contentType = PromoBlockBookListPromoBlockBookListLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x4x2(items),
                itemContent = PromoBlockBookListPromoBlockBookListLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x4x3(
                    items,
                    onFavouriteClick,
                    onBookItemClick,
                    onReadOrListenClick
                ),
            )
        }
    }
}
