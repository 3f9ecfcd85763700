/*
 * Renders a horizontal strip of book tiles, with an optional header above it and a trailing "more"
 * entry at the end. HorizontalBookListView stacks the title, the subtitle and then BooksLazyRow,
 * which feeds every item through a LazyRow using helper classes for the key, the content type and
 * the item content. User actions go back out only through callbacks: a tile tap reports the item
 * and its position, and both the title's all button and the trailing more entry call
 * onAllBooksClick, with false and true respectively. Scroll position lives in lazyListState, which
 * the caller can hoist.
 */
package ru.calvovel.android.slider.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.design.compose.theme.LocalEinkStyle
import ru.calvovel.android.slider.ArtSliderTileItem
import app.di.typed

/**
 * The Column pads itself vertically by the item spacing and fills the width.
 */
@Composable
fun HorizontalBookListView(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    items: ImmutableList<ArtSliderTileItem>,
    onAllBooksClick: (Boolean) -> Unit,
    onFavouriteClick: (ArtSliderTileItem) -> Unit = {},
    onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    onLongTap: (ArtSliderTileItem) -> Unit = {},
    lazyListState: LazyListState = rememberLazyListState(),
    showDetails: Boolean = true,
) {
    // Serves both as the column's vertical padding and as the gap between tiles in the row.
    val itemSpacing = 8.dp
    Column(
        modifier = modifier
            .padding(
                vertical = itemSpacing
            )
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_ROOT_TAG")
            .fillMaxWidth()
    ) {
        // Becomes the row's horizontal content padding, so the first and last tiles are inset from
        // the edges.
        val horizontalPadding = 16.dp
        // Without a title, the header and its all-books button are skipped entirely.
        if (title != null) {
            SliderTitle(
                title = title,
                onAllButtonClick = {
                    onAllBooksClick.invoke(false)
                }
            )
        }
        SliderSubTitle(subtitle)
        // The row is taller under the e-ink style (290 dp versus 250 dp), while the cover width
        // stays fixed at 174 dp.
        BooksLazyRow(
            horizontalPadding = horizontalPadding,
            onBookItemClick = onBookItemClick,
            onAllBooksClick = onAllBooksClick,
            lazyListState = lazyListState,
            items = items,
            coverWidth = 174.dp,
            onFavouriteClick = onFavouriteClick,
            rowHeight = if (LocalEinkStyle.current) 290.dp else 250.dp,
            arrangement = Arrangement.spacedBy(itemSpacing),
            onLongTap = onLongTap,
            showDetails = showDetails,
        )
    }
}

/**
 * Emits every item and then one extra MoreButtonItem, so the LazyRow holds items.size + 1 entries
 * and an empty list still shows the more button.
 */
@SuppressLint("MissingPermission")
@Composable
fun BooksLazyRow(
    horizontalPadding: Dp,
    lazyListState: LazyListState,
    items: ImmutableList<ArtSliderTileItem>,
    coverWidth: Dp,
    onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onLongTap: (ArtSliderTileItem) -> Unit,
    onAllBooksClick: (Boolean) -> Unit,
    rowHeight: Dp,
    arrangement: Arrangement.Horizontal,
    showDetails: Boolean,
) {
    LazyRow(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_ITEMS_TAG")
            .fillMaxWidth()
            .height(rowHeight),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = arrangement,
    ) {
        // Each key is the item's index, because the key lambda ignores the item, so keys stay
        // unique. Every content type is null, so all tiles share one type.
        items(
            count = items.size,
            key = HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x1(
                content = { index, _ -> index },
                items = items,
            ),
            contentType = HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x2(
                items = items,
            ),
            itemContent = HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x3(
                items = items,
                coverWidth = coverWidth,
                onBookItemClick = onBookItemClick,
                onFavouriteClick = onFavouriteClick,
                onLongTap = onLongTap,
                showDetails = showDetails,
            ).typed()
        )

        // Always comes last and passes true to onAllBooksClick, whereas the title button passes
        // false.
        item {
            MoreButtonItem(
                onClick = {
                    onAllBooksClick(true)
                }
            )
        }
    }
}

/**
 * Previews one stub item with a fresh LazyListState and the default favourite and long-tap
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBookList() {
    HorizontalBookListView(
        title = "\u0422\u0435\u0441\u0442",
        subtitle = "\u0422\u0435\u0441\u0442",
        items = persistentListOf(ArtSliderTileItem.stub()),
        onAllBooksClick = {},
        onBookItemClick = { _, _ -> },
        lazyListState = LazyListState(),
    )
}
