/*
 * Renders the loaded comments screen as a scrolling list with header rows, the comments and a
 * bottom gap, and draws a floating add-comment button and a sorting sheet over it inside one Box.
 * Data comes in only as SolnoVioUiState.SolnoVioData, and user actions go out only through
 * callbacks.pageCallbacks and callbacks.reviewItemCallbacks, so every visible change arrives as a
 * new state on recomposition. The sort icon calls onSortingBottomSheetVisibilityChange(true) and
 * the sheet's dismiss calls it with false. Whether the sheet shows is read back from
 * state.isSortingTypeBottomSheetVisible. A LaunchedEffect watches the list layout and asks for
 * more comments near the end.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.solnovio.ui.SolnoVioUiState
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.ui.compose.SortingBottomSheet as SortingBottomSheetContent
import ru.calvovel.android.reviews.ui.compose.item.ReviewItem

/**
 * innerPadding is applied before the horizontal 16.dp, so scaffold insets and the side margins add
 * up rather than replace each other.
 */
@Composable
fun SolnoVioDataLayout(
    state: SolnoVioUiState.SolnoVioData,
    callbacks: SolnoVioCallbacks,
    innerPadding: PaddingValues
) {
    // The list state is remembered across recompositions, so the scroll position survives each new
    // state. It is shared by the LazyColumn and the paging effect below.
    val lazyListState: LazyListState = rememberLazyListState()
    // Keyed on Unit, the effect starts once when this layout enters composition and is not
    // restarted by new state or callbacks. It keeps the callbacks object captured in that first
    // composition.
    LaunchedEffect(Unit) {
        // Requests the next page once the end of the list becomes visible
        snapshotFlow { lazyListState.layoutInfo }
            .collect { layoutInfo ->
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@collect
                // The four header items count toward totalItemsCount, so an empty comments list
                // still triggers onLoadMoreReview as soon as the count row shows. This check runs again
                // on every layout change (each scroll frame) while the last item is visible.
                // onLoadMoreReview can therefore be called many times in a row and must ignore
                // repeated requests.
                if (lastVisibleIndex >= layoutInfo.totalItemsCount - 1) {
                    // With three comments the list holds 4 headers, 3 comments and the bottom
                    // spacer, 8 items in all, so the call fires once index 7, the bottom spacer,
                    // is laid out.
                    callbacks.pageCallbacks.onLoadMoreReview()
                }
            }
    }
    // The Box lets the button and the sheet overlap the list. Children drawn later sit on top, and
    // TopStart applies only to children that set no alignment of their own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            state = lazyListState,
            modifier = Modifier.fillMaxSize()
        ) {
            // The chapter chip opens the chapter choice; the sort icon shows the sorting sheet.
            item {
                // When chapterTitle is null the item still exists but emits nothing, so the header
                // count stays four and the comment index offset does not change.
                state.chapterTitle?.let { chapterTitle ->
                    ChooseAndSortRow(
                        chapterTitle,
                        onSortClick = callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange,
                        onClick = callbacks.pageCallbacks.onChapterClick
                    )
                }
            }
            item {
                LitresSpacer(16.dp)
            }
            item {
                // Like the chapter row, this item stays in the list even when the count is null.
                state.solnoVioCount?.let { solnoVioCount ->
                    CommentsCountText(
                        solnoVioCount
                    )
                }
            }
            item {
                // A Spacer with only fillMaxWidth has zero height, so it adds no visible gap but
                // still takes one list index.
                Spacer(Modifier.fillMaxWidth())
            }
            // The index is the position in state.comments, not the LazyColumn index, which is
            // four higher because of the header items.
            itemsIndexed(
                state.comments
            ) { index, comment ->
                ReviewItem(
                    reviewUiState = comment,
                    reviewItemCallbacks = callbacks.reviewItemCallbacks,
                    isAlwaysAuthorized = true
                )
            }
            // Room under the last comment, so the add button does not cover it.
            item {
                LitresSpacer(72.dp)
            }
        }
        // The Box scope is passed in so the button can align to the bottom centre. It is drawn
        // after the LazyColumn, so it floats above the comments.
        AddCommentsButton(this, callbacks.pageCallbacks.onAddCommentClick)
        SortingBottomSheet(state, callbacks)
    }
}

@Composable
private fun AddCommentsButton(scope: BoxScope, onClick: () -> Unit) {
    with(scope) {
        // clip = false lets the 8.dp shadow spread past the button's bounds. The 24.dp rounded
        // shape gives the shadow its outline.
        LitresButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(24.dp),
                    clip = false
                ),
            buttonType = ButtonType.Secondary,
            size = ButtonSize.L,
            icon = painterResource(ru.calvovel.android.design.R.drawable.ic_plus_thin),
            text = stringResource(id = ru.calvovel.android.strings.R.string.add_comment),
            onButtonClick = onClick
        )

    }
}

/**
 * Lays out a tappable chip holding the title and a down arrow on the left, and a separate sort
 * icon further along the same row.
 */
@Composable
internal fun ChooseAndSortRow(text: String, onSortClick: (Boolean) -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The chip is at least 36.dp tall. Its width is capped at the screen width minus 88.dp, so
        // on a 360.dp screen it is at most 272.dp wide and leaves room for the sort icon.
        Row(
            modifier = Modifier
                .heightIn(min = 36.dp) // Минимальная высота
                .widthIn(
                    max = LocalConfiguration.current.screenWidthDp.dp - (16.dp + 16.dp + 24.dp + 32.dp)
                ) // Ограничиваем ширину
                .clip(RoundedCornerShape(20.dp))
                .background(getContentGray5(MaterialTheme.colorScheme))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f, fill = false) lets a long title shrink and ellipsize inside the capped
            // chip, so the arrow stays visible. A short title keeps only its own width.
            Text(
                text,
                modifier = Modifier.weight(1f, fill = false),
                color = getContentPrimary(MaterialTheme.colorScheme),
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            LitresSpacer(8.dp)
            Icon(
                imageVector = Icons.Rounded.KeyboardArrowDown,
                contentDescription = null,
                tint = getContentPrimary(MaterialTheme.colorScheme)
            )
        }
        LitresWeightSpacer(12.dp, 1f)
        // The 16.dp image with 12.dp padding on each side gives a 40.dp tap area. A tap always
        // passes true, asking for the sheet to open.
        Image(
            painter = painterResource(ru.calvovel.android.commons.R.drawable.sorting_icon),
            contentDescription = stringResource(ru.calvovel.android.strings.R.string.book_card_sorting_title),
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(getContentGray5(MaterialTheme.colorScheme))
                .clickable(onClick = { onSortClick(true) })
                .padding(12.dp)
                .size(16.dp)
        )
    }
}

@Composable
internal fun CommentsCountText(count: Int) {
    // count is passed twice: once to pick the plural form and once as the format argument shown in
    // the text.
    Text(
        text = pluralStringResource(
            ru.calvovel.android.strings.R.plurals.review_more_comments,
            count,
            count
        ),
        color = getContentGray2(MaterialTheme.colorScheme),
        style = LitresTextStyles.bodyM
    )
}

/**
 * Offers only two sort orders, popularity and newest. It marks the current one from
 * data.sortingType, sends a picked order to onSortingTypeChanged, and turns dismissal into a
 * visibility change to false.
 */
@Composable
private fun SortingBottomSheet(
    data: SolnoVioUiState.SolnoVioData,
    callbacks: SolnoVioCallbacks
) {
    SortingBottomSheetContent(
        isVisible = data.isSortingTypeBottomSheetVisible,
        onSortingChanged = { sortingType: SortingType -> callbacks.pageCallbacks.onSortingTypeChanged(sortingType) },
        currentSortingType = data.sortingType,
        availableSortingTypes = persistentListOf(SortingType.POPULARITY, SortingType.NEWEST),
        onDismiss = { callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange(false) }
    )
}
