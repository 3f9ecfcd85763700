/*
 * Builds the followed-persons screen: a toolbar, a divider, a filter row, a scrollable list of
 * people and a modal bottom sheet for the person or sort menu. FollowPersonsLayout creates one
 * LazyListState and shares it among ScrollToFirstItemEffect, LoadMoreEffect and PersonsList, so
 * scroll position, paging and scroll-to-top all work on the same list. Clicks and menu actions go
 * out through FollowPersonsCallbacks. MenuBlock decides from its flags whether the sheet is in
 * composition at all. PersonsList picks between the empty view and the lazy list from the item
 * kinds present.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.copy
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.follows.ui.components.FollowLoadingItem
import ru.calvovel.android.follows.ui.components.FollowPersonItem as FollowPersonItemView
import ru.calvovel.android.follows.ui.layout.FollowPersonsMenuSheetContent
import ru.calvovel.android.follows.ui.components.FollowToolbar
import ru.calvovel.android.follows.ui.components.FollowsPersonFilterRow
import ru.calvovel.android.follows.ui.components.LoadMoreEffect
import ru.calvovel.android.follows.ui.components.NothingFoundView
import ru.calvovel.android.follows.ui.components.ScrollToFirstItemEffect
import ru.calvovel.android.follows.ui.mapper.mapToString
import ru.calvovel.android.follows.ui.model.FollowLastUpdate
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks
import ru.calvovel.android.follows.ui.viewmodel.SortPersonsType
import ru.calvovel.android.strings.R as StringsR

/**
 * Screen entry point with no state of its own beyond the list state; every flag comes from the
 * caller. The loading flag is passed on as the person-menu-open flag, and the sort flags decide
 * the sheet's mode.
 */
@Composable
internal fun FollowPersonsLayout(
    followPersonsCallbacks: FollowPersonsCallbacks,
    persons: ImmutableList<FollowPersonItem>,
    loading: Boolean,
    personData: FollowPersonItem.PersonData?,
    sortEnabled: Boolean,
    selectedFilters: ImmutableSet<FollowPersonsRoles>,
    showHeader: Boolean,
    sortPersonsType: SortPersonsType,
    sortChanged: Boolean
) {
    // Kept across recompositions and handed to both effects and the list, so they all see the same
    // scroll offset and visible items.
    val lazyListState = rememberLazyListState()
    // The scroll-to-first effect is only in composition while no loading placeholder is in the
    // list. Once the placeholder is gone it returns, with sortChanged as its trigger and
    // onNotifyScrollCompleted to report back.
    if (persons.none { it is FollowPersonItem.PersonsLoading }) {
        ScrollToFirstItemEffect(
            itemList = persons,
            itemListState = lazyListState,
            isNeedScrollToFirst = sortChanged,
            onNotifyScrollCompleted = followPersonsCallbacks.onNotifyScrollCompleted
        )
    }

    // Gets the shared list state, the current item count, whether a loading placeholder exists,
    // and the callback used to ask for the next page.
    LoadMoreEffect(
        lazyListState,
        persons.size,
        persons.any { it is FollowPersonItem.PersonsLoading },
        followPersonsCallbacks.onLoadMore
    )
    // Fills the screen with the theme background and pads its content below the status bar; the
    // tag lets UI tests find the root.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background,
            )
            .windowInsetsPadding(WindowInsets.statusBars)
            .testTag("FOLLOW_PERSONS_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FollowToolbar(
            onBackClicked = followPersonsCallbacks.onBackClicked,
            title = stringResource(id = StringsR.string.follows_my_persons),
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.contentGray4)
        LitresSpacer(20.dp)

        FollowsPersonFilterRow(
            selectedFilters,
            followPersonsCallbacks.onSortClick,
            followPersonsCallbacks.onFilterChipClick
        )

        // weight(1f) gives the list all height left after the toolbar, divider, spacer and filter
        // row, so it scrolls inside that area instead of pushing later children off screen.
        PersonsList(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            lazyListState = lazyListState,
            onOpenBook = followPersonsCallbacks.onPersonClicked,
            onMenuClicked = followPersonsCallbacks.onPersonMenuClicked,
            persons = persons,
            showHeader = showHeader
        )

        // isSortMenu is true only for SORT_RECENTLY_UPDATED; every other sort type passes false.
        MenuBlock(
            personData,
            loading,
            followPersonsCallbacks,
            sortEnabled,
            sortPersonsType == SortPersonsType.SORT_RECENTLY_UPDATED
        )
    }
}

/**
 * Preview with twenty sample people, a no-op callback for each of the eleven
 * FollowPersonsCallbacks slots, and loading set to true. With loading true the person-menu sheet
 * is composed for the first sample person.
 */
@Preview
@Composable
internal fun FollowPersonsLayoutPreview() {
    // Boolean fields follow index parity. Index 4 sets them true; index 5 sets them false. Each
    // person's id and count both equal its index.
    val persons = List(20) { index ->
        FollowPersonItem.PersonData(
            index.toLong(),
            "Name $index",
            "",
            FollowPersonsRoles.PAINTER,
            index,
            index % 2 == 0,
            FollowLastUpdate("", (index % 2) == 0, StringsR.string.follows_update_yesterday_status),
            updateEvent = UpdateEvent.ALL
        )
    }
    PreviewLitresTheme {
        FollowPersonsLayout(
            followPersonsCallbacks = FollowPersonsCallbacks({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}),
            persons = persons.toImmutableList(),
            loading = true,
            personData = persons.first(),
            sortEnabled = true,
            selectedFilters = setOf(
                FollowPersonsRoles.PAINTER
            ).toImmutableSet(),
            showHeader = true,
            sortPersonsType = SortPersonsType.SORT_RECENTLY_UPDATED,
            sortChanged = false
        )
    }
}

/**
 * Hosts the bottom sheet for both menus. data is only needed for the person menu and may be null
 * when just the sort menu is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MenuBlock(
    data: FollowPersonItem.PersonData?,
    personMenuOpen: Boolean,
    callbacks: FollowPersonsCallbacks,
    sortEnabled: Boolean,
    isSortMenu: Boolean
) {
    // The sheet state is remembered here, so it lives as long as MenuBlock stays in composition,
    // even while the sheet itself is not shown.
    val sheetState = rememberModalBottomSheetState()

    // The dismiss action is remembered with personMenuOpen, callbacks and sortEnabled as keys. A
    // new action is built whenever one of them changes, so a stale flag is never used. The
    // resulting close callback serves as both the sheet's dismiss handler and the one handed to
    // the sheet content.
    val closeMenuCallback = rememberBottomSheetCloseClickCallback(
        sheetState = sheetState,
        onDismissRequest = remember(personMenuOpen, callbacks, sortEnabled) {
            // Only the menu that was open gets a close callback (the person menu first), so closing
            // the sheet from the person menu does not also report the sort menu as closed.
            @Suppress("UNCHECKED_CAST")
            (PersonMenuSortAction(personMenuOpen, callbacks, sortEnabled) as () -> Unit)
        }
    )

    // With both flags false the sheet leaves composition entirely. With either one true it is
    // shown.
    if (personMenuOpen || sortEnabled) {
        // Has rounded top corners only, no drag handle and zero content insets, so the sheet
        // content has to handle its own spacing.
        ModalBottomSheet(
            onDismissRequest = closeMenuCallback,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0) }
        ) {
            // The sheet body gets both mode flags, the callbacks, the selected person and the same
            // close callback used for dismissal.
            FollowPersonsMenuSheetContent(sortEnabled, isSortMenu, callbacks, data, closeMenuCallback)(this, currentComposer, 0)
        }
    }
}

/**
 * Shows either the empty-state view or the lazy list of people, placeholders and show-more rows.
 * onOpenBook gets only the person's id, while onMenuClicked gets the whole PersonData.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PersonsList(
    modifier: Modifier,
    lazyListState: LazyListState,
    onOpenBook: (personId: Long) -> Unit,
    onMenuClicked: (item: FollowPersonItem.PersonData) -> Unit,
    persons: ImmutableList<FollowPersonItem>,
    showHeader: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Fixed gap between the filter row and the list or empty view.
        LitresSpacer(16.dp)

        // With the header flag set, no person loaded and no placeholder left, the empty state
        // replaces the list; while anything is still loading the list keeps showing placeholders.
        if (showHeader && persons.all { it !is FollowPersonItem.PersonsLoading } &&
            persons.none { it is FollowPersonItem.PersonData }
        ) {
            // Example: with showHeader true, a list holding only a PersonsShowMore item lands
            // here. With showHeader false, even an empty list goes to the LazyColumn and just
            // draws no rows.
            NothingFoundView()
        } else {
            // The padding comes from the navigation bar insets even when the bars are hidden, so
            // the last row can scroll clear of them. Rows are 12dp apart.
            LazyColumn(
                state = lazyListState,
                contentPadding = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
                    .copy(LocalLayoutDirection.current),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each item's id is its key, and LazyColumn throws on duplicate keys, so ids must
                // be unique across every item kind in the list. Stable keys also let rows keep
                // their state when sorting reorders the list.
                items(
                    items = persons,
                    key = {
                        if (it is FollowPersonItem.PersonData) {
                            // Uses the id of a real person row.
                            it.id
                        } else {
                            // Uses the id of a placeholder or show-more row.
                            it.id
                        }
                    },
                ) { libraryItem ->
                    when (libraryItem) {
                        is FollowPersonItem.PersonData -> {
                            // The built person row shows the role, the followers count and the
                            // last-update line itself.
                            FollowPersonItemView(
                                modifier = Modifier.fillMaxWidth(),
                                coverUrl = libraryItem.cover,
                                isFollowed = libraryItem.hasSmthNew,
                                fullName = libraryItem.name,
                                role = libraryItem.role.mapToString(),
                                count = libraryItem.followersCount,
                                onMenuClick = {
                                    onMenuClicked.invoke(libraryItem)
                                },
                                onPersonClicked = {
                                    onOpenBook.invoke(libraryItem.id)
                                },
                                update = libraryItem.lastUpdate
                            )
                        }

                        is FollowPersonItem.PersonsLoading -> {
                            // Placeholder row drawn while a page is loading; its presence also
                            // switches off the scroll-to-first effect and is reported to
                            // LoadMoreEffect.
                            FollowLoadingItem()
                        }

                        // The show-more row draws nothing in this list.
                        is FollowPersonItem.PersonsShowMore -> {}
                    }
                }
            }
        }
    }
}
