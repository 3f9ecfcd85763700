/*
 * Renders the followed-content section: a title, then either an empty-state view or a filter row
 * above a nothing-found view or a lazy list of content cards. Loading state is read from the list
 * itself, since a ContentLoading entry means more data is pending. With no such entry, a
 * scroll-to-top effect may run, driven by scrollToTop and reported through
 * onNotifyScrollCompleted. With one, a load-more effect calls onLoadMore as scrolling nears the
 * end. One LazyListState is shared by both effects and the LazyColumn, so they observe and move
 * the same list.
 */
package ru.calvovel.android.follows.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowContentItem.ContentData
import ru.calvovel.android.follows.ui.model.FollowContentItem.ContentLoading
import ru.calvovel.android.follows.ui.model.FollowLastUpdate
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.model.FollowsContentType
import ru.calvovel.android.follows.ui.model.SubscribedItemType
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.model.UpdateReason
import ru.calvovel.android.strings.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FollowsContentBlock(
    modifier: Modifier = Modifier,
    contentList: ImmutableList<FollowContentItem>,
    availableFilters: ImmutableList<FollowsContentFilter>,
    @StringRes emptyMessageRes: Int,
    selectedFilters: ImmutableSet<FollowsContentFilter>,
    onFindContentClicked: () -> Unit,
    onContentMenuClick: (ContentData) -> Unit,
    onContentItemClick: (eventId: Long) -> Unit,
    onLoadMore: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: (FollowsContentFilter) -> Unit,
    showNothingFound: Boolean,
    scrollToTop: Boolean,
    onNotifyScrollCompleted: () -> Unit,
) {
    val isEmptyContentList = contentList.isEmpty()
    val listState = rememberLazyListState()

    val isFilterActive = selectedFilters.isNotEmpty()
    // The scroll effect is only composed while no loading placeholder is in the list, so a
    // scrollToTop request is not acted on until the list holds only loaded items.
    if (contentList.none { it is ContentLoading }) {
        ScrollToFirstItemEffect(
            itemList = contentList,
            itemListState = listState,
            isNeedScrollToFirst = scrollToTop,
            onNotifyScrollCompleted = onNotifyScrollCompleted
        )
    }

    // The same placeholder check enables paging and also keeps NothingFoundView from replacing a
    // list that is still loading.
    val needLoadMore = contentList.any { it is ContentLoading }
    // LOAD_MORE_THRESHOLD is 5, so onLoadMore is requested once the last visible item is within
    // five items of the end.
    LoadMoreEffect(
        state = listState,
        threshold = LOAD_MORE_THRESHOLD,
        enabled = needLoadMore,
        onLoadMore = onLoadMore
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContentHeader()
        LitresSpacer(12.dp)
        // An empty list with an active filter falls through to the else branch, so the filter row
        // stays visible and the user can still change the filters instead of seeing the
        // empty-state prompt.
        if (isEmptyContentList && !isFilterActive) {
            FollowEmptyView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("FOLLOW_LIST"),
                title = stringResource(id = R.string.follows_empty_contents_block_title),
                description = stringResource(id = emptyMessageRes),
                buttonDescription = stringResource(id = R.string.follows_empty_content_block_button_text),
                onFindFollowingClicked = onFindContentClicked
            )
        } else {
            // Filters are hidden while only the initial loading item is shown and no filter is active
            if (contentList.firstOrNull() != ContentLoading() || isFilterActive) {
                // The condition above compares against a newly created ContentLoading(), so it
                // relies on ContentLoading's equality rather than on identity.
                FollowsFilterRow(
                    availableFilters = availableFilters,
                    selectedFilters = selectedFilters,
                    onFilterClick = onFilterClick,
                    onSortClick = onSortClick
                )
                LitresSpacer(16.dp)
            }
            // For example, if showNothingFound is true but the list still holds a ContentLoading
            // entry, the list is shown with its loading row instead of NothingFoundView.
            if (showNothingFound && !needLoadMore) {
                NothingFoundView()
            } else {
                // The items builder is rebuilt only when the list or either callback changes, so
                // callers should pass stable lambdas to avoid a rebuild on every recomposition.
                val contentLazyListScope = remember(contentList, onContentMenuClick, onContentItemClick) {
                    FollowsItemsBuilder(
                        contentList,
                        onContentMenuClick,
                        onContentItemClick
                    )
                }
                // Bottom padding comes from the navigation bar insets even while the bars are
                // hidden, so the last item never ends up under the bar when it reappears.
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    state = listState,
                    contentPadding = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = contentLazyListScope
                )
            }
        }
    }
}

/**
 * Preview with twenty sample items, every filter available and none selected, so the filter row
 * and the list are both shown.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun FollowsContentBlockPreview() {
    PreviewLitresTheme {
        FollowsContentBlock(
            contentList = testDataContent,
            availableFilters = testDataFilters,
            selectedFilters = persistentSetOf(),
            showNothingFound = false,
            emptyMessageRes = R.string.follows_empty_contents_block_message_author,
            scrollToTop = false,
            onFindContentClicked = {},
            onContentItemClick = {},
            onFilterClick = {},
            onSortClick = {},
            onNotifyScrollCompleted = {},
            onContentMenuClick = {},
            onLoadMore = {},
        )
    }
}

/**
 * Twenty sample items with ids 0 to 19. Even indices are complete, highlighted and viewed, and odd
 * ones are not, so both card styles appear in the preview.
 */
val testDataContent: PersistentList<ContentData> = List(20) { index ->
    val lastDate = ""
    ContentData(
        id = index.toLong(),
        title = "Маша и медведь",
        artType = FollowsContentType.PODCAST,
        coverUrl = bookComposeStub(),
        nameAuthor = "Буратино",
        isArtComplete = index % 2 == 0,
        lastUpdateAt = FollowLastUpdate(
            lastUpdateDate = lastDate,
            isHighlighted = index % 2 == 0,
            lastUpdateRes = R.string.follows_update_yesterday_status
        ),
        isLastUpdateViewed = index % 2 == 0,
        updateEvent = UpdateEvent.ALL,
        subscribedItemId = index.toLong(),
        subscribedItemType = SubscribedItemType.DRAFT,
        updateReason = UpdateReason.CommonUpdates(
            text = R.string.updates_draft,
            subscribedItemType = SubscribedItemType.DRAFT
        )
    )
}.toPersistentList()

/**
 * Every content filter, for the preview.
 */
val testDataFilters: PersistentList<FollowsContentFilter> = FollowsContentFilter.entries.toPersistentList()

/**
 * Loading starts when the last visible item is this close to the end of the list.
 */
private const val LOAD_MORE_THRESHOLD = 5

/**
 * Section title with the same 16dp horizontal padding as the list below it.
 */
@Composable
fun ContentHeader() {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(id = R.string.follows_on_content),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title3
    )
}
