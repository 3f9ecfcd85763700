/*
 * Shows a horizontally scrolling row of book tiles, optionally under a title.
 * CompactHorizontalBookListView stacks the title and a 6 dp gap over CompactBooksLazyRow, passing
 * it fixed sizes and the caller's callbacks. CompactBooksLazyRow remembers a LazyRow content
 * lambda that reads items by index through three helper function objects: one for each key, one
 * for a null content type, and one that draws the tile. The lazyListState is passed through
 * unchanged, so a caller holding it can read or restore the scroll position.
 */
package ru.calvovel.android.slider.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.slider.ArtSliderTileItem
import app.di.typed

@SuppressLint("MissingPermission")
@Composable
fun CompactBooksLazyRow(
    horizontalPadding: Dp,
    lazyListState: LazyListState,
    items: ImmutableList<ArtSliderTileItem>,
    itemWidth: Dp,
    onBookItemClick: (bookItem: ArtSliderTileItem, index: Int) -> Unit,
    onFavouriteClick: (bookItem: ArtSliderTileItem) -> Unit,
    onLongTap: (bookItem: ArtSliderTileItem) -> Unit,
    itemHeight: Dp,
    arrangement: Arrangement.Horizontal
) {
    // The row's height is fixed to itemHeight whatever the tiles measure, and the horizontal
    // content padding insets the first and last tiles while letting scrolled tiles pass through
    // the padding.
    LazyRow(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_ITEMS_TAG")
            .fillMaxWidth()
            .height(itemHeight),
        state = lazyListState,
        horizontalArrangement = arrangement,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        content = remember(items, itemWidth, onBookItemClick, onFavouriteClick, onLongTap) {
            // This lambda is rebuilt only when the list, the width or one of the three callbacks
            // stops being equal, so callers passing new lambda instances on each recomposition
            // rebuild it every time. Keys come from { index, _ -> index }, so a key is a position:
            // after removing the first of five books, the book that had key 1 gets key 0.
            val content: LazyListScope.() -> Unit = {
                items(
                    count = items.size,
                    key = CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x1(
                        { index, _ -> index },
                        items,
                    ),
                    contentType = CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x2(items),
                    itemContent = CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x3(
                        items, itemWidth, onBookItemClick, onFavouriteClick, onLongTap
                    ).typed(),
                )
            }
            content
        },
    )
}

@Composable
fun CompactHorizontalBookListView(
    modifier: Modifier = Modifier,
    title: String?,
    items: ImmutableList<ArtSliderTileItem>,
    onHeaderCLickAction: (() -> Unit)? = null,
    onBookItemClick: (bookItem: ArtSliderTileItem, index: Int) -> Unit,
    onFavouriteClick: (bookItem: ArtSliderTileItem) -> Unit = {},
    onLongTap: (bookItem: ArtSliderTileItem) -> Unit = {},
    lazyListState: LazyListState = rememberLazyListState()
) {
    Column(
        modifier = modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_ROOT_TAG")
            .fillMaxWidth()
    ) {
        // A null title drops both the header and the 6 dp spacer, while an empty string still
        // draws them.
        title?.let {
            SliderTitle(title, onHeaderCLickAction, false)
            Spacer(modifier = Modifier.height(6.dp))
        }
        // Each tile is 174 dp wide in a 230 dp tall row, with 8 dp between tiles and 16 dp at each
        // edge.
        CompactBooksLazyRow(
            horizontalPadding = 16.dp,
            lazyListState = lazyListState,
            items = items,
            itemWidth = 174.dp,
            onBookItemClick = onBookItemClick,
            onFavouriteClick = onFavouriteClick,
            onLongTap = onLongTap,
            itemHeight = 230.dp,
            arrangement = Arrangement.spacedBy(8.dp)
        )
    }
}
