/*
 * Builds a screen of followed persons and their content updates with Jetpack Compose: a toolbar
 * and divider, then either an empty-state layout or a lazy content list, then a menu block.
 * FollowLayoutNew owns two list states. One drives the horizontal persons row in whichever branch
 * is shown. The other belongs to the vertical content list and is also read by LoadMoreEffect and
 * ScrollToTopEffect, so paging and the automatic scroll follow that same list. All data comes from
 * FollowData, and every user action is forwarded to a FollowCallbacks entry rather than handled
 * here.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.ui.components.FollowEmptyPersonView
import ru.calvovel.android.follows.ui.components.FollowEmptyView
import ru.calvovel.android.follows.ui.components.FollowLoadingItem
import ru.calvovel.android.follows.ui.components.FollowPersonItem as FollowPersonItemView
import ru.calvovel.android.follows.ui.components.FollowPersonItemMore
import ru.calvovel.android.follows.ui.components.FollowsContentCard
import ru.calvovel.android.follows.ui.components.FollowsFilterRow
import ru.calvovel.android.follows.ui.mapper.mapToString
import ru.calvovel.android.follows.ui.components.FollowToolbar
import ru.calvovel.android.follows.ui.components.LoadMoreEffect
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowData
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.screens.FollowCallbacks
import ru.calvovel.android.strings.R

/**
 * Root composable: picks the empty or the content layout from followData and selectedFilters, and
 * passes the menu flags, person and content selections and refresh state straight to
 * FollowMenuBlock.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowLayoutNew(
    showPersonMenu: Boolean,
    showContentMenu: Boolean,
    personData: FollowPersonItem.PersonData?,
    contentData: FollowContentItem.ContentData?,
    followCallbacks: FollowCallbacks,
    followData: FollowData,
    isSticky: Boolean,
    isRefreshing: Boolean,
    availableFilters: ImmutableList<FollowsContentFilter>,
    @StringRes emptyMessageRes: Int,
    selectedFilters: ImmutableSet<FollowsContentFilter>,
    hasFilters: Boolean,
    showHeader: Boolean,
    isNeedScrollToFirst: Boolean
) {
    // Remembered at this level, so the persons row keeps its scroll position when the screen
    // switches between the empty and content branches, which both receive it.
    val listState = rememberLazyListState()
    // Created here and used only as an argument to FollowMenuBlock.
    val sheetState = rememberModalBottomSheetState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FollowToolbar(
            onBackClicked = followCallbacks.onBackClicked,
            title = stringResource(R.string.my_books_screen_iwatching_title),
        )
        HorizontalDivider(
            color = MaterialTheme.colorScheme.contentGray4
        )

        // Given to the content LazyColumn and to both effects below, so their layoutInfo and
        // scroll state describe that list.
        val loadMoreLazyListState: LazyListState = rememberLazyListState()
        // True when no filter is selected.
        val isFiltersSelected = selectedFilters.isEmpty()

        ScrollToTopEffect(followData, isNeedScrollToFirst, loadMoreLazyListState, followCallbacks)

        // Paging runs only while the content list holds at least one ContentLoading entry. A list
        // made only of ContentData items turns it off.
        LoadMoreEffect(
            state = loadMoreLazyListState,
            // The effect reads the list size from the state; 5 = the built FollowsContentBlock's threshold.
            threshold = 5,
            enabled = followData.contentData.any { it is FollowContentItem.ContentLoading },
            onLoadMore = followCallbacks.onLoadMore
        )
        // Two cases: no content and no selected filter gives the empty layout. No content with a
        // filter selected goes to FollowLayoutContent, which then shows three loading
        // placeholders.
        if (followData.contentData.isEmpty() && isFiltersSelected) {
            EmptyFollowLayout(
                data = followData,
                callbacks = followCallbacks,
                showHeader = showHeader,
                listState = listState,
                emptyMessageRes = emptyMessageRes
            )
        } else {
            FollowLayoutContent(
                callbacks = followCallbacks,
                data = followData,
                showHeader = showHeader,
                listState = listState,
                availableFilters = availableFilters,
                selectedFilters = selectedFilters,
                hasFilters = hasFilters,
                loadMoreLazyListState = loadMoreLazyListState,
            )
        }
        // Composed last in the Column, after whichever layout was chosen.
        FollowMenuBlock(
            showPersonMenu,
            showContentMenu,
            isSticky,
            followCallbacks,
            sheetState,
            personData,
            contentData,
            isRefreshing,
        )
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column, as FollowLayoutNew does.
 */
@Composable
fun ColumnScope.EmptyFollowLayout(
    data: FollowData,
    callbacks: FollowCallbacks,
    showHeader: Boolean,
    listState: LazyListState,
    @StringRes emptyMessageRes: Int,
) {
    LitresSpacer(height = 16.dp)
    // showHeader fills the isLoading parameter, so a true value shows a loading placeholder
    // instead of the persons row.
    PersonsBlockContainer(data, callbacks, showHeader, listState)
    LitresSpacer(height = 16.dp)
    FollowEmptyView(
        modifier = Modifier.padding(horizontal = 16.dp),
        title = stringResource(R.string.follows_empty_contents_block_title),
        description = stringResource(id = emptyMessageRes),
        buttonDescription = stringResource(R.string.follows_empty_content_block_button_text),
        onFindFollowingClicked = callbacks.onFindRecommendations
    )
}

/**
 * Content list in which the optional filter item and the persons block are list items themselves,
 * so they scroll away with the updates.
 */
@Composable
fun FollowLayoutContent(
    loadMoreLazyListState: LazyListState,
    data: FollowData,
    callbacks: FollowCallbacks,
    showHeader: Boolean,
    listState: LazyListState,
    availableFilters: ImmutableList<FollowsContentFilter>,
    selectedFilters: ImmutableSet<FollowsContentFilter>,
    hasFilters: Boolean,
) {
    LazyColumn(
        state = loadMoreLazyListState,
        contentPadding = PaddingValues(top = 16.dp)
    ) {
        // This item shifts every later index by one. With filters, the items are 0 filters, 1
        // persons, 2 spacer and 3 onward content. Without filters, content starts at index 2.
        // ScrollToTopEffect's fixed indices count these items.
        if (hasFilters) {
            item {
                // The Row adds 8dp spacers before and after the filter chips, and it takes the
                // horizontal scroll.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(end = 16.dp)
                ) {
                    LitresSpacer(8.dp)
                    // The row scrolls itself; its width is bounded by the list so the two scrolls do not nest unbounded.
                    FollowsFilterRow(
                        modifier = Modifier.fillParentMaxWidth(),
                        availableFilters = availableFilters,
                        selectedFilters = selectedFilters,
                        onSortClick = callbacks.onSortClick,
                        onFilterClick = callbacks.onFilterChipClick
                    )
                    LitresSpacer(8.dp)
                }
                // Shares the filter item, so the header appears only when hasFilters is true.
                UpdatesHeader(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }

        item {
            PersonsBlockContainer(data, callbacks, showHeader, listState)
        }

        item {
            LitresSpacer(height = 16.dp)
        }

        if (data.contentData.isEmpty()) {
            // Reached only when a filter is selected, because FollowLayoutNew otherwise shows the
            // empty layout for an empty list.
            items(3) {
                FollowLoadingItem(
                    modifier = Modifier.animateItem()
                )
            }
        } else {
            // Keys are positions, not item identity, so an insert or removal hands each later key
            // to a different item.
            itemsIndexed(data.contentData, key = { index, item -> index }) { index, item ->
                when (item) {
                    // The built card opens the content (ContentClickAction) on click; it has no separate cover click.
                    is FollowContentItem.ContentData -> FollowsContentCard(
                        contentItem = item,
                        onContentClicked = ContentClickAction(callbacks, item),
                        onMenuClick = { callbacks.onContentMenuClicked(item) },
                        modifier = Modifier.animateItem()
                    )

                    is FollowContentItem.ContentLoading -> FollowLoadingItem(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .animateItem()
                    )
                }
            }
        }
    }
}

/**
 * Section title; the caller supplies all spacing through the modifier.
 */
@Composable
fun UpdatesHeader(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.updates),
        modifier = modifier,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title3
    )
}

/**
 * Horizontal persons row that reports clicks by person id, menu taps with the whole PersonData,
 * and the show-more tap.
 */
@Composable
fun FollowPersonsBlockLoaded(
    listState: LazyListState,
    onPersonClicked: (Long) -> Unit,
    onPersonMenuClicked: (FollowPersonItem.PersonData) -> Unit,
    onShowMoreClicked: () -> Unit,
    persons: ImmutableList<FollowPersonItem>,
    personsCount: Int,
) {
    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // Persons are keyed by id, so placeholder entries also need distinct ids within the
        // list.
        items(items = persons, key = { it.id }) { person ->
            when (person) {
                is FollowPersonItem.PersonData -> FollowPersonItemView(
                    fullName = person.name,
                    coverUrl = person.cover,
                    isFollowed = person.hasSmthNew,
                    role = person.role.mapToString(),
                    count = person.followersCount,
                    onPersonClicked = { onPersonClicked(person.id) },
                    onMenuClick = { onPersonMenuClicked(person) },
                    update = person.lastUpdate,
                    modifier = Modifier.animateItem()
                )

                else -> FollowLoadingItem(
                    modifier = Modifier.animateItem()
                )
            }
        }
        // The more tile depends on personsCount, not on the list size. For example, 4 shows it and
        // 3 does not, however many persons the list holds.
        if (personsCount > 3) {
            item {
                FollowPersonItemMore(count = personsCount, onShowMoreClicked = onShowMoreClicked)
            }
        }
    }
}

/**
 * The header is drawn in every state; only the part below it changes.
 */
@Composable
fun PersonsBlockContainer(
    data: FollowData,
    callbacks: FollowCallbacks,
    isLoading: Boolean,
    listState: LazyListState
) {
    Column {
        FollowPersonHeader(data.personsCount, callbacks.onShowMoreClicked)
        LitresSpacer(height = 16.dp)
        // The checks run in order: isLoading wins even when persons are present, and
        // FollowEmptyPersonView appears only when not loading and the persons list is empty.
        when {
            isLoading -> FollowLoadingItem(modifier = Modifier.padding(horizontal = 16.dp))
            data.persons.isNotEmpty() -> FollowPersonsBlockLoaded(
                listState = listState,
                onPersonClicked = callbacks.onPersonClicked,
                onPersonMenuClicked = callbacks.onPersonMenuClicked,
                onShowMoreClicked = callbacks.onShowMoreClicked,
                persons = data.persons,
                personsCount = data.personsCount,
            )

            else -> FollowEmptyPersonView(followCallbacks = callbacks)
        }
    }
}

/**
 * After a content change, may jump the content list so that item 2 sits near the top, and notifies
 * the callbacks just before the jump.
 */
@Composable
private fun ScrollToTopEffect(
    followData: FollowData,
    isNeedScrollToFirst: Boolean,
    contentListState: LazyListState,
    followCallbacks: FollowCallbacks
) {
    // Keyed on the content list, so it restarts whenever that list changes. isNeedScrollToFirst is
    // not a key, so a change to it alone does not rerun the check.
    LaunchedEffect(followData.contentData) {
        if (isNeedScrollToFirst) {
            // Waits until no loading placeholder remains, so the jump happens only on a fully
            // loaded list.
            val isNothingLoading =
                followData.contentData.none { it is FollowContentItem.ContentLoading }
            if (isNothingLoading) {
                // Only items that are currently laid out count. If index 1 is off screen, the
                // offset below stays 0 and no scroll happens.
                val secondItem =
                    contentListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == 1 }
                val hasFirstItem = contentListState.layoutInfo.visibleItemsInfo.any { it.index == 0 }
                // Negative offset keeps the bottom 16dp of the second item visible after scrolling to the third one
                val scrollOffset = if (secondItem != null) {
                    -(secondItem.size - 16.dpToPx())
                } else {
                    0
                }
                // Three conditions must all hold: item 0 has scrolled off screen, item 1 gave a
                // non-zero offset, and the user is not scrolling. The last one keeps the jump from
                // cutting into a drag or fling.
                if (!hasFirstItem && scrollOffset != 0 && !contentListState.isScrollInProgress) {
                    // Called before scrollToItem, which suspends, so the callback runs even if the
                    // effect is cancelled by a new content list during the scroll.
                    followCallbacks.onNotifyScrollCompleted()
                    contentListState.scrollToItem(2, scrollOffset)
                }
            }
        }
    }
}
