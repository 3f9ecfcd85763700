/*
 * Renders a reader's table-of-contents tab in Jetpack Compose. ReaderTocTab collects the view
 * model's state and draft info as lifecycle-aware state and passes them to TocTabContent.
 * TocTabContent scrolls to the current entry, then shows either an empty message or a lazy list,
 * with an optional draft info block pinned underneath. Unclipped rows come first, and clipped rows
 * follow under a header and cannot be clicked. Each TocRow can show count badges, a one-line
 * title, a dotted leader with a page number counted from 1, and a changed-chapter label; sample
 * models at the end feed previews.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.R
import ru.calvovel.android.audio.R as AudioR
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
internal fun ReaderTocTab(
    viewModel: ReaderTocTabViewModel,
    onEvent: (ReaderListsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause when the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val draftInfo by viewModel.draftInfo.collectAsStateWithLifecycle()

    TocTabContent(
        uiState = uiState,
        draftInfo = draftInfo,
        onChapterClick = remember(viewModel, onEvent) { { item: ReaderTocItem ->
            viewModel.onTocItemClick(item, onEvent)
        } },
        modifier = modifier,
        moreAboutDraftRes = viewModel.moreAboutDraftRes
    )
}

@Composable
internal fun TocTabContent(
    uiState: ReaderTocUiState,
    draftInfo: DraftInfo?,
    onChapterClick: (ReaderTocItem) -> Unit,
    @StringRes moreAboutDraftRes: Int = AudioR.string.draft_bookcard_more_about_draft,
    modifier: Modifier = Modifier,
) {
    val colors = LocalLitresReaderColors.current
    val listState = rememberLazyListState()

    // The effect restarts whenever the item list or the current index changes, and scrollToItem
    // jumps there without animation.
    LaunchedEffect(uiState.items, uiState.currentIndex) {
        // LazyListState.scrollToItem requires a non-negative index, so an empty list or a negative
        // index (such as -1) skips scrolling entirely.
        if (uiState.items.isEmpty() || uiState.currentIndex < 0) return@LaunchedEffect
        listState.scrollToItem(uiState.currentIndex)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all height the draft block does not use, which keeps that
        // block at the bottom of the column.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The choice is driven by hasContent from the state rather than by checking items
            // directly.
            if (!uiState.hasContent) {
                EmptyTocView()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 16.dp),
                ) {
                    // Both filters keep the original order within each group; for items A
                    // (clipped), B, C (clipped) the list shows B, then the header, then A and C.
                    val clippedItems = uiState.items.filter { it.isClipped }
                    items(items = uiState.items.filterNot { it.isClipped }) { model ->
                        TocRow(model = model, onClick = { onChapterClick(model.item) })
                    }

                    // The header and the clipped section are emitted only when at least one
                    // clipped item exists.
                    if (clippedItems.isNotEmpty()) {
                        item {
                            ClippedHeader()
                        }
                        items(items = clippedItems) { model ->
                            TocRow(model = model, onClick = { onChapterClick(model.item) })
                        }
                    }
                }
            }
        }

        // The block needs both a non-null DraftInfo and at least one filled field according to
        // hasAnyField.
        if (draftInfo != null && draftInfo.hasAnyField()) {
            DraftInfoBlock(
                info = draftInfo,
                titleRes = moreAboutDraftRes,
            )
        }
    }
}

@Composable
internal fun EmptyTocView() {
    val colors = LocalLitresReaderColors.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(AudioR.string.reader_quote_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            color = colors.primary,
            style = LitresTextStyles.bodyL,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun ClippedHeader() {
    val colors = LocalLitresReaderColors.current
    Text(
        text = stringResource(AudioR.string.clipped_toc_items_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 24.dp, bottom = 4.dp),
        color = colors.primary,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun TocRow(
    model: TocUiModel,
    onClick: () -> Unit
) {
    val colors = LocalLitresReaderColors.current

    val clipped = model.isClipped
    // Clipped wins over current for color, but fontWeight depends only on isCurrent, so a clipped
    // current row is secondary-colored and bold.
    val foregroundColor =
        if (clipped) colors.secondary else if (model.isCurrent) colors.accent else colors.primary
    val fontWeight = if (model.isCurrent) FontWeight.Bold else FontWeight.Normal
    // Each depth level adds 12dp to a 20dp base: depth 0 gives 20dp, depth 2 gives 44dp. The same
    // value indents the changed label so it lines up with the title.
    val startPadding = (20 + model.depth * 12).dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !clipped, onClick = onClick)
            .padding(vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = startPadding, end = 20.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (model.hasAnyCount) {
                CountBadges(model)
            }

            // The 250dp cap leaves room for the leader and page number; longer titles are cut to
            // one ellipsized line.
            Text(
                text = model.item.title,
                modifier = Modifier.widthIn(max = 250.dp),
                color = foregroundColor,
                fontWeight = fontWeight,
                style = LitresTextStyles.bodyM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A negative pageNumber hides both leader and number; the stored number starts at 0,
            // so 0 shows as "1" and 199 as "200".
            if (model.pageNumber >= 0) {
                // The weighted leader absorbs all width between the title and the page number,
                // pushing the number to the end.
                DotsLine(Modifier.weight(1f))
                Text(
                    text = (model.pageNumber + 1).toString(),
                    color = foregroundColor,
                    fontWeight = fontWeight,
                    style = LitresTextStyles.bodyM,
                    maxLines = 1
                )
            }
        }

        if (model.hasChanges) {
            ChangedChapterLabel(
                modifier = Modifier
                    .padding(start = startPadding, end = 20.dp, top = 2.dp)
            )
        }
    }
}

@Composable
private fun DotsLine(modifier: Modifier) {
    val colors = LocalLitresReaderColors.current
    // The drawer is rebuilt only when the primary color changes, not on every recomposition.
    val drawer = remember(colors.primary) { PageDotsDrawer(3.dp, colors.primary) }
    // The 20dp minimum is applied before the caller's weight, so the leader never collapses below
    // it; drawBehind paints onto the otherwise empty Spacer.
    Spacer(modifier = Modifier.widthIn(min = 20.dp).then(modifier).drawBehind(drawer))
}

@Composable
private fun CountBadges(model: TocUiModel) {
    val colors = LocalLitresReaderColors.current

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Only quote and bookmark counts get badges, each shown only when positive; noteCount is
        // not displayed here.
        if (model.quoteCount > 0) {
            CountBadge(model.quoteCount, R.drawable.ic_reader_toc_quote, colors.accent)
        }
        if (model.bookmarkCount > 0) {
            CountBadge(model.bookmarkCount, R.drawable.ic_reader_toc_bookmark, colors.accent)
        }
    }
}

@Composable
@JvmName("CountBadge")
internal fun CountBadge(count: Int, iconRes: Int, tint: Color) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = count.toString(),
            color = tint,
            style = LitresTextStyles.bodyM
        )
        // A fixed 2dp gap separates the number from its icon.
        Spacer(Modifier.width(2.dp))
        // contentDescription is null, so accessibility services skip the icon and only the count
        // text is announced.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tint
        )
    }
}

@Composable
internal fun ChangedChapterLabel(modifier: Modifier) {
    val colors = LocalLitresReaderColors.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_reader_toc_chapter_changed),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.secondary
        )

        // The label may wrap to two lines before being ellipsized.
        Text(
            text = stringResource(AudioR.string.reader_toc_chapter_has_changes),
            color = colors.secondary,
            style = LitresTextStyles.capture,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Sample list for previews: five unclipped entries at depth 1, where only the fourth is current,
 * one has changes, and counts vary to exercise the badges.
 */
@JvmField
internal val tocItems = persistentListOf(
    createTocUiModel(title = "Пролог", isCurrent = false, pageNumber = 0),
    createTocUiModel(title = "Глава 1. Начало пути", isCurrent = false, pageNumber = 12, quoteCount = 1),
    createTocUiModel(title = "Глава 2. Знакомство", isCurrent = false, pageNumber = 28, bookmarkCount = 2),
    createTocUiModel(title = "Глава 3. Долгий путь домой", isCurrent = true, pageNumber = 41, quoteCount = 2, bookmarkCount = 1),
    createTocUiModel(title = "Глава 4. Эпилог", isCurrent = false, pageNumber = 199, hasChanges = true),
)

/**
 * Sample draft info for previews, built positionally in DraftInfo's constructor order.
 */
internal val previewDraftInfo = DraftInfo(120L, 320L, 2, "2024-09-01T10:00:00", "2025-04-25")

/**
 * Builds an unclipped preview model at depth 1 with no notes. Every item shares pointer "0:0", so
 * pointers do not tell entries apart, and the page number is copied into both the item and the
 * model.
 */
internal fun createTocUiModel(
    title: String,
    isCurrent: Boolean,
    pageNumber: Int,
    quoteCount: Int = 0,
    bookmarkCount: Int = 0,
    hasChanges: Boolean = false
) = TocUiModel(
    title,
    item = ReaderTocItem(pointer = "0:0", title = title, depth = 1, pageNumber = pageNumber),
    isClipped = false,
    isCurrent = isCurrent,
    depth = 1,
    pageNumber = pageNumber,
    noteCount = 0,
    quoteCount = quoteCount,
    bookmarkCount = bookmarkCount,
    hasChanges = hasChanges
)
