/*
 * Shows a titled, horizontally scrolling row of preorder book tiles, with an optional subtitle
 * between the title and the row. The caller supplies all data and callbacks. Each tile's open and
 * subscribe actions are wrapped so the caller gets back the tile's item, and for opening also its
 * position. Scroll position survives recomposition only when the caller passes its own list state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.view.SliderTitle

@Composable
internal fun PreorderBooksList(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    items: ImmutableList<ArtSliderTileItem>,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    onSubscribeClick: (ArtSliderTileItem) -> Unit,
    onAllBooksClick: (Boolean) -> Unit,
    state: LazyListState?
) {
    // The 12dp bottom padding goes on the caller's modifier, so it is added to whatever that
    // modifier already sets.
    Column(
        modifier = modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The all-books callback always receives true here.
        SliderTitle(
            title = title,
            onAllButtonClick = { onAllBooksClick(true) }
        )
        // With a null subtitle, both the 6dp spacer and the text are skipped, leaving 16dp spacer
        // plus the row's 4dp top padding, a 20dp gap below the title.
        if (subtitle != null) {
            LitresSpacer(6.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = subtitle,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                fontWeight = FontWeight.Normal,
                style = LitresTextStyles.bodyM
            )
        }
        LitresSpacer(16.dp)
        // The 16dp horizontal content padding matches the subtitle's 16dp side padding, so the
        // first tile lines up with the subtitle text.
        LazyRow(
            modifier = Modifier.padding(top = 4.dp),
            // Without a caller-provided state a fresh one is created on each composition
            state = state ?: LazyListState(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The index is the item's position in the items list, e.g. the third tile reports 2 to
            // onBookItemClick; the favourite callback is passed through unchanged.
            itemsIndexed(
                items = items,
            ) { index, item ->
                SubscribableExtendedBookItemWithBlur(
                    item = item,
                    onFavouriteClick = onFavouriteClick,
                    onBookOpen = { onBookItemClick(item, index) },
                    onSubscribe = { onSubscribeClick(item) }
                )
            }
        }
    }
}
