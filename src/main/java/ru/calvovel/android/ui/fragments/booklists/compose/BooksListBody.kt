/*
 * Renders the body of a book list screen: a pull-to-refresh container holding a filters header
 * that slides away on scroll, the list content beneath it, and a refresh indicator on top.
 * BooksListBody takes its items from the view state through itemsOrEmpty and passes them, with the
 * callbacks, to the header and content. BooksListFiltersHeader measures the filters bar and gives
 * its height to the content as top padding. A nested-scroll listener moves the bar up by an offset
 * held between minus that height and zero. The loading, empty and error helpers each fill their
 * space with centred content.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.tiles.ui.BookViewState

/**
 * Callbacks whose handlers all do nothing, for use where BooksListCallbacks must be supplied but
 * no action is wanted.
 */
val defaultCallbacks = BooksListCallbacks(
    onRefresh = { },
    onRetryClick = { },
    onLoadMore = { },
    onArtCellClick = { _, _, _ -> },
    onFiltersClick = { },
    onFastFilterClick = { },
    onSortingSelected = { }
)

@Composable
fun BooksListBody(
    viewState: BookViewState<out BookListItem>,
    filtersState: BooksListFiltersState,
    callbacks: BooksListCallbacks,
    settings: BooksListBodySettings,
    modifier: Modifier = Modifier,
) {
    val items = viewState.itemsOrEmpty()
    // A Refreshing state whose items are null or empty yields false, so the pull indicator is only
    // shown when there is already a list under it.
    val isRefreshing = viewState is BookViewState.Refreshing
        && items.isNotEmpty()
    val pullToRefreshState = rememberPullToRefreshState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = isRefreshing,
                state = pullToRefreshState,
                enabled = settings.isRefreshEnabled,
                onRefresh = callbacks.onRefresh
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The header may only collapse while there are items; with an empty list it is pinned
        // fully visible.
        BooksListFiltersHeader(
            filtersState = filtersState,
            callbacks = callbacks,
            isCollapsible = items.isNotEmpty()
        ) { bodyPadding ->
            BooksListBodyContent(
                items = items,
                callbacks = callbacks,
                viewState = viewState,
                settings = settings
            ).invoke(bodyPadding)
        }

        // Declared after the header so it is drawn above both the filters and the list, centred at
        // the top.
        PullToRefreshDefaults.Indicator(
            modifier = Modifier.align(Alignment.TopCenter),
            isRefreshing = isRefreshing,
            state = pullToRefreshState,
            color = MaterialTheme.colorScheme.secondary
        )
    }
}

@Composable
private fun BooksListFiltersHeader(
    filtersState: BooksListFiltersState,
    callbacks: BooksListCallbacks,
    isCollapsible: Boolean,
    content: @Composable (PaddingValues) -> Unit
) {
    // Measured filters height in pixels, written by onSizeChanged; zero until the bar is first
    // measured.
    val headerHeightPx = remember { mutableIntStateOf(0) }
    // Vertical shift of the bar in pixels, kept between minus the bar height (fully hidden) and 0
    // (fully shown).
    val headerOffsetPx = remember { mutableFloatStateOf(0f) }

    // When the list stops being collapsible, the offset is reset so the bar does not stay partly
    // hidden.
    LaunchedEffect(isCollapsible) {
        if (!isCollapsible) {
            headerOffsetPx.floatValue = 0f
        }
    }

    // Remembered once, so it reads the two state holders at scroll time to pick up the current
    // height rather than a captured value.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            // Slides the filters header out of view as the content scrolls, without consuming the scroll
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Example: height 120, offset -30, available.y -50 gives -80; a later available.y
                // of +100 gives 70, which is clamped to 0. Returning Offset.Zero leaves the whole
                // scroll for the list.
                headerOffsetPx.floatValue = (headerOffsetPx.floatValue + available.y)
                    .coerceIn(-headerHeightPx.intValue.toFloat(), 0f)
                return Offset.Zero
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {
        // The content is drawn first so the bar overlays it, and its top padding is the full bar
        // height whatever the current offset.
        content(
            PaddingValues(
                top = with(LocalDensity.current) { headerHeightPx.intValue.toDp() }
            )
        )

        if (filtersState is BooksListFiltersState.Visible) {
            BooksListFilters(
                state = filtersState,
                onSortingSelected = callbacks.onSortingSelected,
                onFiltersClick = callbacks.onFiltersClick,
                onFastFilterClick = callbacks.onFastFilterClick,
                modifier = Modifier
                    .offset { IntOffset(0, headerOffsetPx.floatValue.roundToInt()) }
                    .onSizeChanged { headerHeightPx.intValue = it.height }
                    .background(MaterialTheme.colorScheme.background)
            )
        }
    }
}

@Composable
internal fun BooksListLoading(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LitresSpinner(size = SpinnerSize.M)
    }
}

@Composable
internal fun BooksListEmpty(text: String, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentOnSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun BooksListError(
    type: CommonErrorStateType,
    onRetryClick: () -> Unit,
    modifier: Modifier
) {
    CommonErrorState(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        errorType = type,
        function = onRetryClick
    )
}

/**
 * Idle, Loading and Refreshing return their items, or an empty list when those are null; the
 * error, cleared and initial states always return an empty list.
 */
fun BookViewState<out BookListItem>.itemsOrEmpty(): List<BookListItem> {
    return when (this) {
        is BookViewState.Idle -> this.items ?: emptyList()
        is BookViewState.Loading -> this.items ?: emptyList()
        is BookViewState.Refreshing -> this.items ?: emptyList()
        is BookViewState.BooksRetrieveError -> emptyList()
        BookViewState.CacheCleared -> emptyList()
        BookViewState.Initial -> emptyList()
        BookViewState.NoConnectionError -> emptyList()
    }
}
