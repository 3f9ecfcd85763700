package ru.calvovel.android.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Composable function that displays a horizontal list of book items (carousel)
 * with an optional title and subtitle.
 *
 * @param modifier The modifier to be applied to the entire composable.
 * @param title The main title to display above the list.
 * @param subtitle An optional subtitle to display below the title.
 * @param items The immutable list of book items to display in the list.
 * @param onAllBooksClick Callback invoked when the "All" button of the title is clicked.
 * @param onBookItemClick Callback invoked when a book item is clicked.
 * @param state The [LazyListState] to be used for managing the state of the lazy row.
 */
@Suppress("LongParameterList")
@Composable
fun HorizontalBookListView(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    items: ImmutableList<ArtSliderTileItem>,
    onAllBooksClick: (isClickByButton: Boolean) -> Unit,
    onItemAction: ((ArtSliderTileItem) -> Unit)? = {},
    onBookItemClick: (item: ArtSliderTileItem, position: Int) -> Unit,
    onItemSecondaryAction: ((ArtSliderTileItem) -> Unit)? = {},
    state: LazyListState = rememberLazyListState(),
) {
    // The root carries a test tag and fills the width; callers' modifier is applied first, so
    // their padding or size precedes the tag and width.
    Column(
        modifier = modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_ROOT_TAG")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null title no header is drawn at all, so no "All" button and onAllBooksClick is
        // never called with true from here.
        title?.let { titleString ->
            SliderTitle(
                title = titleString,
                onAllClick = { onAllBooksClick(true) }
            )
        }
        // Spacing before the row is 12 dp either way; a subtitle adds 6 dp above it, so a subtitle
        // block totals 18 dp plus the text height.
        subtitle?.let { subtitle ->
            LitresSpacer(height = 6.dp)
            Text(
                text = subtitle,
                modifier = Modifier.padding(
                    start = 16.dp
                ),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(height = 12.dp)
        } ?: run {
            LitresSpacer(height = 12.dp)
        }
        // Fixed 16 dp side padding and 220 dp item width; the row itself is 358 dp tall, so item
        // content taller than that is clipped.
        BooksLazyRow(
            contentPadding = 16.dp,
            state = state,
            items = items,
            itemWidth = 220.dp,
            onBookItemClick = onBookItemClick,
            onItemAction = onItemAction,
            onItemSecondaryAction = onItemSecondaryAction,
            onAllBooksClick = onAllBooksClick
        )
    }
}

/**
 * This is a function which render BooksLazyRow items composable
 *
 * @param items ImmutableList<ArtSliderTileItem> A list of books to display.
 * @param itemWidth Dp The width of each item in the list.
 * @param onBookItemClick (item: ArtSliderTileItem, position: Int) -> Unit A callback invoked when a book item is clicked.
 * @param onItemAction ((book: ArtSliderTileItem) -> Unit)? A callback invoked when an item action is performed.
 * @param onItemSecondaryAction ((book: ArtSliderTileItem) -> Unit)? A callback invoked when a secondary action is performed.
 * @param onAllBooksClick (Boolean) -> Unit: A callback for opening the full list of books.
 */
@Composable
@Suppress("LongParameterList")
fun BooksLazyRow(
    contentPadding: Dp,
    state: LazyListState,
    items: ImmutableList<ArtSliderTileItem>,
    itemWidth: Dp,
    onBookItemClick: (item: ArtSliderTileItem, position: Int) -> Unit,
    onItemAction: ((ArtSliderTileItem) -> Unit)?,
    onItemSecondaryAction: ((ArtSliderTileItem) -> Unit)?,
    onAllBooksClick: (Boolean) -> Unit
) {
    // contentPadding is horizontal only and scrolls with the items, so the first and last books
    // sit 16 dp from the edges while gaps between books are also 16 dp.
    LazyRow(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_ITEMS_TAG")
            .fillMaxWidth()
            .height(358.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = contentPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Keys come from item.hashCode(); two items with equal hash codes give duplicate keys,
        // which LazyRow rejects at runtime, so items must hash distinctly.
        items(
            count = items.size,
            key = HorizontalBookListViewBooksLazyRowAHIkpW8LambdaInlinedItemsIndexedDefaultClosure0x0x1(
                key = { _, item -> item.hashCode() },
                items = items
            ),
            contentType = HorizontalBookListViewBooksLazyRowAHIkpW8LambdaInlinedItemsIndexedDefaultClosure0x0x2(
                items = items
            ),
            itemContent = HorizontalBookListViewBooksLazyRowAHIkpW8LambdaInlinedItemsIndexedDefaultClosure0x0x3(
                items = items,
                itemWidth = itemWidth,
                onBookItemClick = onBookItemClick,
                onItemAction = onItemAction,
                onItemSecondaryAction = onItemSecondaryAction
            )
        )
    }
}

/**
 * Preview only; it passes a single stub item and leaves the optional action callbacks at their
 * defaults.
 */
@Composable
@Preview(showBackground = true)
fun PreviewBookList() {
    HorizontalBookListView(
        title = "Тест",
        subtitle = "Тест",
        items = persistentListOf(
            ArtSliderTileItem.stub()
        ),
        onAllBooksClick = {},
        onBookItemClick = { _, _ -> },
        state = LazyListState()
    )
}
