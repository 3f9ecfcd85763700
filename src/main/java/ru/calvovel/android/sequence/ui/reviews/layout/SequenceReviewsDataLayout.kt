/*
 * Renders the data state of a sequence's reviews screen as a sorting bottom sheet over a lazy list
 * with a header item followed by one item per review. The scroll and layout of that list drive two
 * outward signals: swipe direction asks the app bar to expand or collapse, and reaching the last
 * item asks for more reviews. All user actions go out through the page callbacks in
 * SequenceReviewsCallbacks; the layout holds no review data of its own and only reads the given
 * SequenceReviewsData. The two functions at the end build no-op callbacks and a sample review
 * state for previews.
 */
package ru.calvovel.android.sequence.ui.reviews.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.collections.emptyList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.ui.compose.SortingBottomSheet
import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlockUiState
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderUiState
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.reviews.ui.compose.item.ReviewTextUiState
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsPageCallbacks
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState

@Composable
fun SequenceReviewsDataLayout(
    sequenceReviewsUiState: SequenceReviewsUiState.SequenceReviewsData,
    callbacks: SequenceReviewsCallbacks,
    onAppBarExpandedStateChange: (isExpanded: Boolean) -> Unit,
) {
    // The order here is the order the sheet is given: popularity first, then newest.
    val reviewsSortings =
        persistentListOf(SortingType.POPULARITY, SortingType.NEWEST)

    // Sheet visibility is owned by the caller's state, so both dismissing and picking an option
    // close it through the visibility callback rather than locally.
    SortingBottomSheet(
        isVisible = sequenceReviewsUiState.isSortingTypeBottomSheetVisible,
        onDismiss = { callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange(false) },
        currentSortingType = sequenceReviewsUiState.sortingType,
        availableSortingTypes = reviewsSortings,
        onSortingChanged = {
            callbacks.pageCallbacks.onSortingTypeChanged(it)
            callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange(false)
        },
    )
    ReviewsList(sequenceReviewsUiState, callbacks, onAppBarExpandedStateChange)
}

@Composable
internal fun ReviewsList(
    sequenceReviewsUiState: SequenceReviewsUiState.SequenceReviewsData,
    callbacks: SequenceReviewsCallbacks,
    onAppBarExpandedStateChange: (isExpanded: Boolean) -> Unit,
) {
    val lazyListState = rememberLazyListState()

    // Stays null until the first layout emission below, so a downward swipe before any layout is
    // measured never expands the app bar.
    val isFirstItemVisible = remember { mutableStateOf<Boolean?>(null) }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Returns Offset.Zero, so nothing is consumed and the list still scrolls by the full
             * amount; this only watches the direction of the drag.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                when {
                    /**
                     * Свайп вниз
                     */
                    available.y > 0 -> {
                        // Expanding is allowed only while the list item at index 0 is visible, so
                        // pulling down in the middle of the list leaves the bar collapsed.
                        if (isFirstItemVisible.value == true) {
                            onAppBarExpandedStateChange.invoke(true)
                        }
                    }
                    /**
                     * Свайп вверх
                     */
                    available.y < 0 -> {
                        // Any upward drag collapses the bar, wherever the list is scrolled.
                        onAppBarExpandedStateChange.invoke(false)
                    }
                }
                return Offset.Zero
            }
        }
    }

    /**
     * Когда список доскролился до конца, то дозагружаем данные
     */
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { lazyListState.layoutInfo }
            .collect { layoutInfo ->
                isFirstItemVisible.value = lazyListState.firstVisibleItemIndex == 0
                val lastVisibleItemIndex =
                    layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@collect
                // Counts include the header: with 10 reviews there are 11 items, so seeing index
                // 10 meets 10 >= 10 and triggers loading. With no reviews only the header exists,
                // so index 0 >= 0 triggers it at once. The callback is invoked on each emission
                // while this holds.
                if (lastVisibleItemIndex >= layoutInfo.totalItemsCount - 1) {
                    callbacks.pageCallbacks.onLoadMoreReview()
                }
            }
    }

    ReviewsLazyColumn(lazyListState, nestedScrollConnection, sequenceReviewsUiState, callbacks)
}

@Composable
internal fun ReviewsLazyColumn(
    lazyListState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    sequenceReviewsUiState: SequenceReviewsUiState.SequenceReviewsData,
    callbacks: SequenceReviewsCallbacks,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .padding(start = 16.dp, end = 16.dp),
        state = lazyListState,
    ) {
        // добавляем хэдер из ui поток данных, если его нет, то скипаем
        item {
            // The header is the first list item, so index 0 is the header rather than a review
            // and firstVisibleItemIndex == 0 means the header is showing.
            ReviewsHeader(sequenceReviewsUiState, callbacks)
        }

        // Indices run from 0 to reviews.size - 1 and refer to the review list; in the LazyColumn
        // each one sits one position later because of the header.
        items(sequenceReviewsUiState.reviews.size) { index ->
            with(ReviewItemsContent(sequenceReviewsUiState, callbacks)) { invoke(index) }
        }
    }
}

/**
 * The sorting button that opens the sorting sheet and, when adding a review is enabled, the
 * write-review button.
 */
@Composable
private fun ReviewsHeader(
    sequenceReviewsUiState: SequenceReviewsUiState.SequenceReviewsData,
    callbacks: SequenceReviewsCallbacks,
) {
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        // The button only asks to show the sheet; the label it shows comes from the current
        // sorting type in state.
        SortingReviewButton(sequenceReviewsUiState.sortingType) {
            callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange(true)
        }
        // When adding is disabled the header holds only the sorting button.
        if (sequenceReviewsUiState.isReviewAddEnabled) {
            AddReviewButton(callbacks.pageCallbacks.onAddReviewClick)
        }
    }
}

@Composable
fun SortingReviewButton(
    selectedSortingType: SortingType,
    openSortingBottomSheet: () -> Unit,
) {
    // The whole row, text and icon, is the click target, and wrapContentSize keeps it only as wide
    // as its content.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable { openSortingBottomSheet() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = selectedSortingType.labelRes),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyL,
        )

        Icon(
            painter = painterResource(id = ru.calvovel.android.design.R.drawable.ic_sort),
            contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.show_first),
        )
    }
}

@Composable
private fun AddReviewButton(onAddReviewClick: () -> Unit) {
    LitresButton(
        type = ButtonType.Secondary,
        size = ButtonSize.L,
        icon = painterResource(id = ru.calvovel.android.design.R.drawable.ic_plus_thin),
        text = stringResource(id = ru.calvovel.android.strings.R.string.write_review),
        onClick = onAddReviewClick,
    )
}

/**
 * Every page callback is an empty lambda and the item callbacks come from
 * ReviewItemCallbacks.stub, so previews can render without any screen logic behind them.
 */
fun collectEmptyCallbacksForPreview(): SequenceReviewsCallbacks = SequenceReviewsCallbacks(
    SequenceReviewsPageCallbacks(
        onAddReviewClick = {},
        onReloadClick = {},
        onSortingBottomSheetVisibilityChange = {},
        onLoadMoreReview = {},
        onSortingTypeChanged = {},
    ), reviewItemCallbacks = ReviewItemCallbacks.stub
)

/**
 * Only id depends on uniqueKey; all other fields are fixed, so every review built here has the
 * same header with reviewId 0 and userId 0 and the same text. Give each call a different key when
 * filling a list.
 */
fun collectOneReviewUiState(
    uniqueKey: Long,
): ReviewUiState {
    return ReviewUiState(
        id = uniqueKey,
        reviewHeaderUiState = ReviewHeaderUiState(
            reviewId = 0,
            userAvatarUrl = "",
            userId = 0,
            userDisplayName = "Дядя Ваня",
            isUserVerified = true,
            publicationDate = "20 января",
        ),
        reviewTextUiState = ReviewTextUiState(
            text = "check",
            isExpanded = false,
            canTextExpand = true
        ),
        reviewActionBlockUiState = ReviewActionBlockUiState(
            14 + 21,
            10 + 2,
            reaction = UserReviewReaction.NEUTRAL,
            isMine = false
        ),
        isHiddenByUser = false,
        isReplying = false,
        replies = emptyList(),
        isRemovedByModerator = false,
        areRepliesExpanded = true
    )

}
