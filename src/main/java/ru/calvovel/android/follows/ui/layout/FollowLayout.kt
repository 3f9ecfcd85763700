/*
 * Draws the follows screen in Compose: a toolbar, a header for followed persons, a horizontal row
 * of persons, a block of followed content, and a bottom-sheet menu. FollowLayout creates the
 * person row's scroll state and the sheet state, then passes them down to FollowPersonsBlock and
 * FollowMenuBlock. Every user action is forwarded to the matching lambda of a single
 * FollowCallbacks object and is never handled locally. FollowMenuBlock picks which menu the sheet
 * shows from three flags. It wraps the per-item actions so that each one also closes the sheet.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.ui.components.FollowEmptyPersonView
import ru.calvovel.android.follows.ui.components.FollowLoadingItem
import ru.calvovel.android.follows.ui.components.FollowPersonItem as FollowPersonItemView
import ru.calvovel.android.follows.ui.components.FollowPersonItemMore
import ru.calvovel.android.follows.ui.components.FollowsFilterMenuView
import ru.calvovel.android.follows.ui.components.FollowsMenuView
import ru.calvovel.android.follows.ui.components.FollowToolbar
import ru.calvovel.android.follows.ui.components.FollowsContentBlock
import ru.calvovel.android.follows.ui.components.testDataFilters
import ru.calvovel.android.follows.ui.mapper.mapToString
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowData
import ru.calvovel.android.follows.ui.model.FollowLastUpdate
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.screens.FollowCallbacks
import ru.calvovel.android.strings.R

/**
 * Root screen composable. It only arranges children in a top-aligned column and routes followData
 * and followCallbacks into them. The three mode flags and the two selected items pass through
 * unchanged to FollowMenuBlock.
 */
@Composable
fun FollowLayout(
    isPersonMode: Boolean,
    isContentMode: Boolean,
    personData: FollowPersonItem.PersonData?,
    contentData: FollowContentItem.ContentData?,
    followCallbacks: FollowCallbacks,
    followData: FollowData,
    hasFilterMenu: Boolean,
    sortEnabled: Boolean,
    availableFilters: ImmutableList<FollowsContentFilter>,
    @StringRes titleRes: Int,
    selectedFilters: ImmutableSet<FollowsContentFilter>,
    showFilters: Boolean,
    isLoading: Boolean,
    showBadge: Boolean
) {
    // Remembered here, not inside FollowPersonsBlock. The row's scroll position therefore survives
    // the row leaving composition while the loading or empty branch is shown.
    val listState = rememberLazyListState()
    // The sheet state is owned at screen level and created even when no sheet is composed. This
    // keeps one instance for FollowMenuBlock across recompositions.
    val sheetState = rememberModalBottomSheetState()
    // Only the status-bar inset is applied at the root, so the toolbar sits below the status bar.
    // The bottom sheet handles the navigation-bar inset on its own.
    val rootModifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)
        .windowInsetsPadding(WindowInsets.statusBars)
        .testTag("FOLLOW_ROOT_TAG")

    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar title is a fixed string resource. titleRes is not used here; it goes to the
        // content block as its empty message.
        FollowToolbar(
            onBackClicked = followCallbacks.onBackClicked,
            title = stringResource(R.string.my_books_screen_iwatching_title)
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.contentGray4)
        LitresSpacer(16.dp)
        // Tapping the header calls the same onShowMoreClicked that the show-more tile at the end
        // of the person row uses.
        FollowPersonHeader(
            count = followData.personsCount,
            onShowMoreClicked = followCallbacks.onShowMoreClicked
        )
        LitresSpacer(16.dp)
        // The branch order matters: isLoading wins even when persons is non-empty. The empty view
        // appears only when loading has finished and the list is empty.
        when {
            isLoading -> {
                FollowLoadingItem(
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            followData.persons.isNotEmpty() -> {
                FollowPersonsBlock(
                    state = listState,
                    onPersonClicked = followCallbacks.onPersonClicked,
                    onPersonMenuClicked = followCallbacks.onPersonMenuClicked,
                    onShowMoreClicked = followCallbacks.onShowMoreClicked,
                    persons = followData.persons,
                    personsCount = followData.personsCount
                )
            }

            else -> {
                FollowEmptyPersonView(
                    followCallbacks = followCallbacks
                )
            }
        }

        // The parameter names change on the way in: showFilters feeds showNothingFound, showBadge
        // feeds scrollToTop, and titleRes feeds emptyMessageRes.
        FollowsContentBlock(
            modifier = Modifier.padding(top = 20.dp),
            contentList = followData.contentData,
            availableFilters = availableFilters,
            emptyMessageRes = titleRes,
            selectedFilters = selectedFilters,
            onFindContentClicked = followCallbacks.onFindRecommendations,
            onContentMenuClick = followCallbacks.onContentMenuClicked,
            onContentItemClick = followCallbacks.onContentClicked,
            onLoadMore = followCallbacks.onLoadMore,
            onSortClick = followCallbacks.onSortClick,
            onFilterClick = followCallbacks.onFilterChipClick,
            showNothingFound = showFilters,
            scrollToTop = showBadge,
            onNotifyScrollCompleted = followCallbacks.onNotifyScrollCompleted
        )
        // Composed last, inside the column. It adds a sheet only when isPersonMode, isContentMode
        // or hasFilterMenu is true, and adds nothing otherwise.
        FollowMenuBlock(
            isPersonMode = isPersonMode,
            isContentMode = isContentMode,
            hasFilterMenu = hasFilterMenu,
            callbacks = followCallbacks,
            sheetState = sheetState,
            personData = personData,
            contentData = contentData,
            sortEnabled = sortEnabled
        )
    }
}

/**
 * Preview with nine persons, ids 0 to 8; the even ids are marked as new and highlighted. Because
 * isLoading is true, the preview shows the loading item instead of the person row.
 */
@Preview
@Composable
fun FollowLayoutPreview() {
    val persons = (0..8).map {
        FollowPersonItem.PersonData(
            id = it.toLong(),
            name = "Name $it",
            cover = "",
            role = FollowPersonsRoles.PAINTER,
            followersCount = it,
            hasSmthNew = it % 2 == 0,
            lastUpdate = FollowLastUpdate(
                lastUpdateDate = "",
                isHighlighted = it % 2 == 0,
                lastUpdateRes = R.string.follows_update_yesterday_status
            ),
            updateEvent = UpdateEvent.ALL
        )
    }
    // The show-more entry is appended last, so the list holds 10 entries. personsCount is 25, the
    // total shown by the header and the tile.
    val followData = (persons + listOf(FollowPersonItem.PersonsShowMore(count = 25))).toPersistentList()

    PreviewLitresTheme {
        FollowLayout(
            isPersonMode = false,
            isContentMode = false,
            personData = null,
            contentData = null,
            followCallbacks = FollowCallbacksStub,
            followData = FollowData(persons = followData, contentData = persistentListOf(), personsCount = 25),
            hasFilterMenu = true,
            sortEnabled = true,
            availableFilters = testDataFilters,
            titleRes = R.string.follows_follow_filter_all_title,
            selectedFilters = persistentSetOf(testDataFilters[1]),
            showBadge = true,
            isLoading = true,
            showFilters = true,
        )
    }
}

/**
 * Chooses and draws the bottom-sheet menu. It builds each menu action from the mode flags and the
 * selected item, and routes every dismissal through one close callback built from sheetState.
 */
@Composable
fun FollowMenuBlock(
    isPersonMode: Boolean,
    isContentMode: Boolean,
    hasFilterMenu: Boolean,
    callbacks: FollowCallbacks,
    sheetState: SheetState,
    personData: FollowPersonItem.PersonData?,
    contentData: FollowContentItem.ContentData?,
    sortEnabled: Boolean
) {
    // Keyed on the four inputs that MenuClickAction reads, so the lambda is rebuilt whenever any
    // of them changes. A fresh MenuClickAction is created and invoked on each call.
    val sheetCloseClick: () -> Unit = remember(hasFilterMenu, callbacks, isContentMode, isPersonMode) {
        {
            MenuClickAction(
                hasFilterMenu,
                callbacks,
                isPersonMode,
                isContentMode
            ).invoke()
        }
    }
    // This single callback is both the sheet's dismiss handler and the onClose passed to every
    // action below. Dismissing the sheet and finishing an action therefore take the same closing
    // path.
    val onCloseSheetClick = rememberBottomSheetCloseClickCallback(
        sheetState = sheetState,
        onDismissRequest = sheetCloseClick
    )
    // rememberUpdatedState keeps one State object across recompositions while its value always
    // holds the latest lambda, so the menu reads current personData and contentData through .value
    // at the point it composes.
    // ItemClickAction opens the person or the content, then closes the sheet.
    val itemClick = rememberUpdatedState<() -> Unit> {
        ItemClickAction(
            /* isPersonMode = */ isPersonMode,
            /* personData = */ personData,
            /* contentData = */ contentData,
            /* onClose = */ onCloseSheetClick,
            /* callbacks = */ callbacks
        ).invoke()
    }
    // Wired to the menu's unfollow entry. It receives isPersonMode and the shared close callback,
    // but no personData or contentData.
    val backPress = rememberUpdatedState<() -> Unit> {
        BackPressCallbackAction(
            isPersonMode = isPersonMode,
            callbacks = callbacks,
            onClose = onCloseSheetClick
        ).invoke()
    }
    // Built the same way as the unsubscribe action below. Both take only the mode flag, the
    // callbacks and the close callback.
    val subscribeNot = rememberUpdatedState<() -> Unit> {
        SubscribeNotificationAction(
            /* isPersonMode = */ isPersonMode,
            /* callbacks = */ callbacks,
            /* onClose = */ onCloseSheetClick
        ).invoke()
    }
    val unsubscribeNot = rememberUpdatedState<() -> Unit> {
        UnsubscribeNotificationAction(
            /* isPersonMode = */ isPersonMode,
            /* callbacks = */ callbacks,
            /* onClose = */ onCloseSheetClick
        ).invoke()
    }
    // Takes the update event of whichever item the current mode targets, falling back to ALL when
    // that item is null. For example, with isPersonMode false and contentData null, the result is
    // ALL.
    val updateEvent = if (isPersonMode) {
        personData?.updateEvent ?: UpdateEvent.ALL
    } else {
        contentData?.updateEvent ?: UpdateEvent.ALL
    }
    // When all three flags are false the sheet leaves composition entirely rather than staying
    // hidden.
    if (isPersonMode || isContentMode || hasFilterMenu) {
        ModalBottomSheet(
            onDismissRequest = onCloseSheetClick,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            containerColor = MaterialTheme.colorScheme.background,
            dragHandle = null,
            contentWindowInsets = { WindowInsets.navigationBars },
            content = {
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Box(
                        modifier = Modifier.align(Alignment.TopCenter),
                    ) {
                        // hasFilterMenu is checked first, so the filter menu wins even when a mode
                        // flag is also set. The else branch covers person mode.
                        when {
                            hasFilterMenu -> {
                                // The filter menu gets only sortEnabled and onSortChanged. It is
                                // not handed onCloseSheetClick, unlike the item menus.
                                FollowsFilterMenuView(
                                    sortEnabled,
                                    callbacks.onSortChanged
                                )
                            }

                            isContentMode -> {
                                // Each .value is read here at composition, so the menu receives
                                // the lambdas captured with the latest personData and contentData.
                                // isCard is true for content and false for persons; it is the only
                                // difference between the two branches.
                                FollowsMenuView(
                                    updateEvent = updateEvent,
                                    goToClick = itemClick.value,
                                    onUnfollowClicked = backPress.value,
                                    onTurnedOnNotificationClicked = subscribeNot.value,
                                    onStopNotificationClick = unsubscribeNot.value,
                                    isCard = true
                                )
                            }

                            else -> {
                                FollowsMenuView(
                                    updateEvent = updateEvent,
                                    goToClick = itemClick.value,
                                    onUnfollowClicked = backPress.value,
                                    onTurnedOnNotificationClicked = subscribeNot.value,
                                    onStopNotificationClick = unsubscribeNot.value,
                                    isCard = false
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Title row for the person section. The whole row is one clickable target with a bounded ripple,
 * and the remembered interaction source keeps the same instance across recompositions.
 */
@Composable
fun FollowPersonHeader(
    count: Int,
    onShowMoreClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onShowMoreClicked
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.follows_my_persons),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title3
        )
        // The count is drawn only when positive, so 0 hides it. For example, personsCount 25 shows
        // "25" on the right edge.
        if (count > 0) {
            Text(
                text = count.toString(),
                color = MaterialTheme.colorScheme.accentBlueContent,
                style = LitresTextStyles.bodyL
            )
        }
    }
}

/**
 * Horizontal list of person cards, spaced 12dp apart with 16dp side padding. It uses the state
 * passed in from FollowLayout, so scrolling survives this block leaving composition.
 */
@Composable
private fun FollowPersonsBlock(
    state: LazyListState,
    onPersonClicked: (Long) -> Unit,
    onPersonMenuClicked: (FollowPersonItem.PersonData) -> Unit,
    onShowMoreClicked: () -> Unit,
    persons: ImmutableList<FollowPersonItem>,
    personsCount: Int
) {
    // LazyRow requires item keys to be unique. PersonData and PersonsLoading use their id, while
    // PersonsShowMore uses its hashCode widened to Long, so all of these values must differ within
    // one list.
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = {
            items(
                items = persons,
                key = { person ->
                    when (person) {
                        is FollowPersonItem.PersonData -> person.id
                        is FollowPersonItem.PersonsShowMore -> person.hashCode().toLong()
                        is FollowPersonItem.PersonsLoading -> person.id
                    }
                }
            ) { person ->
                when (person) {
                    is FollowPersonItem.PersonData -> {
                        // Each card has a fixed 288dp width. isFollowed is fed from hasSmthNew,
                        // and update is always passed as null here. Menu and tap hand back the
                        // whole person or only its id.
                        FollowPersonItemView(
                            modifier = Modifier.width(288.dp),
                            coverUrl = person.cover,
                            isFollowed = person.hasSmthNew,
                            fullName = person.name,
                            role = person.role.mapToString(),
                            count = person.followersCount,
                            onMenuClick = { onPersonMenuClicked(person) },
                            onPersonClicked = { onPersonClicked(person.id) },
                            update = null,
                        )
                    }

                    is FollowPersonItem.PersonsShowMore -> {
                        // The tile shows personsCount, the total passed in, not the number of
                        // entries in the list. In the preview it would show 25 after nine cards.
                        FollowPersonItemMore(
                            count = personsCount,
                            onShowMoreClicked = onShowMoreClicked
                        )
                    }

                    // A loading entry draws nothing.
                    is FollowPersonItem.PersonsLoading -> {}
                }
            }
        }
    )
}
