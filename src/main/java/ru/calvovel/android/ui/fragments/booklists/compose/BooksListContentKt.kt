/*
 * Lays out the book list as a fixed-column vertical grid and watches its scroll state. Grid
 * content is rebuilt only when items, context, formatter or callbacks change. One effect calls
 * onLoadMore as the last visible index nears the end of the list, unless a footer shows an error.
 * A second effect reports the first fully visible item index each time it changes.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.compose.koinInject
import ru.calvovel.android.audio.R
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferFormatter

@Composable
fun BooksListContent(
    items: List<BookListItem>,
    callbacks: BooksListCallbacks,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) {
    val gridState = rememberLazyGridState()
    // A Footer in ERROR state switches off automatic paging, so scrolling near the end does not
    // keep calling onLoadMore while the error shows.
    val hasError = items.any { it is BookListItem.Footer && it.state == FooterState.ERROR }

    val columnsCount = integerResource(id = R.integer.tiles_list_layout_max_span)
    val context = LocalContext.current
    val priceFormatter: ComposePriceOfferFormatter = koinInject<ComposePriceOfferFormatter>()

    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        contentPadding = contentPadding,
        content = remember(items, context, priceFormatter, callbacks) {
            BooksListGridContent(items, context, callbacks, priceFormatter)
        },
    )

    // These keys restart the collector when the item count, error state or column count changes,
    // giving it the current list and threshold. The threshold is three rows: with 2 columns it is
    // 6, so for 40 items paging fires once the last visible index reaches 33.
    LaunchedEffect(gridState, items.size, hasError, columnsCount) {
        if (!hasError) {
            // Before the first layout nothing is visible, so the index falls back to 0.
            snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                .collect(PaginationCollector(items, columnsCount * 3, callbacks))
        }
    }

    LaunchedEffect(gridState, callbacks) {
        // distinctUntilChanged stops repeated reports while the index stays the same during
        // scrolling. The value -1 is reported when no item fits fully.
        snapshotFlow { firstFullyVisibleArtIndex(gridState.layoutInfo) }
            .distinctUntilChanged()
            .collect(FirstVisibleIndexCollector(callbacks.onFirstVisibleBookChanged))
    }
}

// Index of the first visible item that lies entirely inside the viewport, or -1 if there is none.
internal fun firstFullyVisibleArtIndex(info: LazyGridLayoutInfo): Int =
    info.visibleItemsInfo.firstOrNull {
        // With a viewport from 0 to 1000, an item at y=950 that is 100 tall ends at 1050 and is
        // skipped.
        it.offset.y >= info.viewportStartOffset &&
            it.offset.y + it.size.height <= info.viewportEndOffset
    }?.index ?: -1
