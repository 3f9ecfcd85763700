/*
 * Draws the bookmarks tab of the reader's lists screen as a pull-to-refresh container driven by a
 * view model's state flow. ReaderBookmarksTab collects that state and shows one of three bodies: a
 * centered progress spinner, an empty-state message, or a lazy list of BookmarkCard rows. A card
 * tap goes to viewModel.onClick together with the caller's onEvent callback, the delete icon goes
 * to viewModel.onDelete, and a pull gesture calls viewModel.onPullToRefresh. previewItem builds a
 * BookmarkUiModel from plain strings.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderProgress

@Composable
internal fun ReaderBookmarksTab(
    viewModel: ReaderBookmarksTabViewModel,
    onEvent: (ReaderListsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED. The state is read through value
    // inside the indicator and content lambdas, so those scopes read the current value when they
    // run.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val colors = LocalLitresReaderColors.current
    // The same PullToRefreshState goes to both the box and the indicator, so the indicator's
    // position follows the gesture the box detects.
    val pullToRefreshState = rememberPullToRefreshState()

    // onRefresh is remembered against the view model, so the function reference stays the same
    // across recompositions until a different view model is passed.
    PullToRefreshBox(
        isRefreshing = state.value.isLoading,
        onRefresh = remember(viewModel) { viewModel::onPullToRefresh },
        modifier = modifier
            .fillMaxSize()
            .background(colors.background),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                isRefreshing = state.value.isLoading,
                state = pullToRefreshState,
                containerColor = colors.surface,
                color = colors.primary,
            )
        },
    ) {
        val uiState = state.value
        when {
            // The order of these branches matters. If the screen is loading but bookmarks already
            // exist, the list stays visible and only the top indicator spins. For example,
            // isLoading true with three bookmarks shows the list, isLoading true with none shows
            // the spinner, and isLoading false with none shows the empty message.
            uiState.isLoading && uiState.bookmarks.isEmpty() -> CenteredProgress()
            uiState.bookmarks.isEmpty() -> EmptyBookmarks()
            else -> BookmarksList(
                list = uiState.bookmarks,
                onClick = { viewModel.onClick(it, onEvent) },
                onDelete = { viewModel.onDelete(it) },
            )
        }
    }
}

@Composable
internal fun BookmarkCard(
    model: BookmarkUiModel,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    val colors = LocalLitresReaderColors.current

    // The card is clipped before the background and clickable modifiers are applied, so both the
    // fill and the touch ripple respect the 12dp rounded corners. Padding comes after clickable,
    // so the padded area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this column whatever width is left after the page and delete column is
        // measured. A long chapter title or preview is then ellipsized instead of pushing the page
        // text out of view.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = model.chapter,
                style = LitresTextStyles.bodyL,
                color = colors.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = model.preview,
                modifier = Modifier.padding(top = 16.dp, end = 16.dp),
                style = LitresTextStyles.bodyL,
                color = colors.secondary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // This column takes only the width its content needs, and it aligns the page text and the
        // delete icon to its end edge.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = model.pageText,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 5.dp, bottom = 16.dp),
                style = LitresTextStyles.bodyL,
                color = colors.primary
            )
            IconButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .size(24.dp),
                onClick = onDelete,
            ) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    tint = colors.secondary,
                )
            }
        }
    }
}

/**
 * The same id is used as the model's id and also wrapped into the ReaderSelectionNote. The
 * arguments are passed by position, so their order must match the BookmarkUiModel constructor.
 */
internal fun previewItem(chapter: String, id: String, preview: String, pageText: String): BookmarkUiModel =
    BookmarkUiModel(chapter, id, preview, pageText, ReaderSelectionNote(id))

@Composable
private fun BookmarksList(
    list: ImmutableList<BookmarkUiModel>,
    onClick: (BookmarkUiModel) -> Unit,
    onDelete: (BookmarkUiModel) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // The item-building lambda is remembered against the list and both callbacks, and it is
    // rebuilt only when one of them changes.
    val content: LazyListScope.() -> Unit = remember(list, onClick, onDelete) {
        {
            // Keying items by model.key lets an item's state and the scroll position follow the
            // bookmark rather than its index when bookmarks are deleted or reordered. Keys must be
            // unique within the list.
            items(items = list, key = { model -> model.key }) { model ->
                BookmarkCard(
                    model = model,
                    onClick = { onClick(model) },
                    onDelete = { onDelete(model) }
                )
            }
        }
    }
    // The 16dp content padding surrounds the whole list, while spacedBy adds 16dp only between
    // neighbouring cards.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content
    )
}

@Composable
private fun CenteredProgress() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ReaderProgress()
    }
}

@Composable
internal fun EmptyBookmarks() {
    val colors = LocalLitresReaderColors.current

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth together with center alignment keeps the message centered even when it
        // wraps onto several lines.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            text = stringResource(R.string.bookmarks_item_empty_state),
            color = colors.primary,
            style = LitresTextStyles.bodyL,
            textAlign = TextAlign.Center
        )
    }
}
