/*
 * Renders a paged order history list in Compose. ContentLayout maps each item kind (order, loading
 * spinner, paging error) to its own row. LoadMoreEffect watches the same LazyListState that drives
 * the list and asks for the next page when the final item, an order, scrolls into view. Order rows
 * combine a Glide-loaded cover, date, status, pickup, price and a title-author line, and a click
 * reports the order id through the callbacks. The paging error row calls the retry callback from
 * the same callbacks object.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.serviceErrorContent
import ru.calvovel.android.design.compose.color.servicesSuccessContent
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryCallbacks
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryUiState

/**
 * The list state is created here so the LazyColumn and LoadMoreEffect read one shared scroll
 * position; horizontal padding widens from 16 to 72 dp while favorites edit mode is on.
 */
@Composable
fun ContentLayout(
    items: List<WelvoViaHistoryUiState.Content.Item>,
    callbacks: WelvoViaHistoryCallbacks,
    isFavoritesEditModeInternal: Boolean
) {
    val state = rememberLazyListState()
    // Paging is armed only when the tail is an order, so while a Loading or PagingError row sits
    // at the end, reaching it never triggers another load; after an error, only retry can request
    // more.
    val isLastItemOrder = items.lastOrNull() is WelvoViaHistoryUiState.Content.Item.Order
    LoadMoreEffect(callbacks.onLoadMore, state, isLastItemOrder)
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (isFavoritesEditModeInternal) 72.dp else 16.dp)
            .onFirstVisible(callback = callbacks.onContentFirstVisible),
        state = state,
        content = {
            items(items) { item ->
                when (item) {
                    is WelvoViaHistoryUiState.Content.Item.Order -> OrderCardItem(
                        order = item,
                        onClick = {
                            callbacks.onOrderItemClicked(it)
                        },
                    )
                    is WelvoViaHistoryUiState.Content.Item.Loading -> LoadingItem()
                    is WelvoViaHistoryUiState.Content.Item.PagingError -> PagingErrorItem(
                        titleRes = R.string.error_load_more,
                        onRetry = callbacks.onRetryClicked
                    )
                }
            }
        }
    )
}

/**
 * The whole row is clickable and passes order.id; the text column takes weight 1f, so it fills the
 * space between the cover and the chevron and keeps the chevron at the far end.
 */
@Composable
private fun OrderCardItem(
    order: WelvoViaHistoryUiState.Content.Item.Order,
    onClick: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onClick(order.id) }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BookCover(order)
        LitresSpacer(16.dp)
        Column(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The creation date is shown after a localized prefix, joined by a single space.
            Text(
                text = "${stringResource(R.string.paperbook_order_from)} ${order.createdAt}",
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.capture,
            )
            LitresSpacer(2.dp)
            // Cancelled and cancelling statuses switch to the error color; every other status uses
            // the primary content color.
            Text(
                text = stringResource(order.status.textResId),
                color = if (order.status.isCancelledOrCancelling()) {
                    MaterialTheme.colorScheme.serviceErrorContent
                } else {
                    MaterialTheme.colorScheme.contentPrimary
                },
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Bold
            )
            // Each optional line brings its own 2 dp spacer, so a missing pickup date or price
            // leaves no extra gap.
            if (order.expiringAt != null) {
                LitresSpacer(2.dp)
                Text(
                    text = "${stringResource(R.string.paperbook_pick_up_until)} ${order.expiringAt}",
                    color = MaterialTheme.colorScheme.servicesSuccessContent,
                    style = LitresTextStyles.bodyM,
                )
            }
            LitresSpacer(2.dp)
            BookTitleAndAuthor(order)
            if (order.price != null) {
                LitresSpacer(2.dp)
                Text(
                    text = order.price,
                    color = MaterialTheme.colorScheme.contentGray2,
                    style = LitresTextStyles.bodyM,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        LitresSpacer(16.dp)
        // The chevron is decorative, so it has no content description.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevrone_forward),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.contentPrimary
        )
    }
}

/**
 * Centered spinner row with 24 dp padding on all sides.
 */
@Composable
private fun LoadingItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        LitresSpinner(size = SpinnerSize.S)
    }
}
/**
 * The snapshotFlow re-evaluates whenever layoutInfo changes. distinctUntilChanged plus filter
 * emits only on a false-to-true change, so onLoadMore runs once per arrival at the end, not on
 * every scroll frame. Example: with 20 items and index 19 visible last, 19 == 20 - 1 gives true
 * once; scrolling within the end keeps it true and emits nothing more. With an empty list, the
 * null index never equals -1, so nothing fires.
 */
@Composable
private fun LoadMoreEffect(
    onLoadMore: () -> Unit,
    lazyListState: LazyListState,
    lastItemIsOrder: Boolean
) {
    // Keying on lastItemIsOrder restarts the effect when the tail type changes, for example when a
    // Loading row is replaced by new orders. The new flow's first value is then emitted fresh, so
    // if the end is still visible, the next page is requested immediately.
    LaunchedEffect(lazyListState, lastItemIsOrder) {

        // True while the last list item is visible and it is an order
        val isAtTheEndFlow = snapshotFlow {
            val lastVisibleItemIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            lastItemIsOrder && lastVisibleItemIndex == lazyListState.layoutInfo.totalItemsCount - 1
        }.distinctUntilChanged()

        // collect suspends for the life of the effect and is cancelled when the keys change or the
        // list leaves composition.
        isAtTheEndFlow.filter { it }.collect {
            onLoadMore()
        }
    }
}
/**
 * Title and authors share one line, each ellipsized to a single line. The title is skipped when it
 * is null or empty, while authors are checked only for null.
 */
@Composable
private fun BookTitleAndAuthor(order: WelvoViaHistoryUiState.Content.Item.Order) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        order.bookTitle?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The 4 dp dot separator is drawn only together with the authors, so with no title the row
        // starts with the dot.
        order.bookAuthors?.let {
            Box(
                Modifier
                    .padding(horizontal = 6.dp)
                    .size(4.dp)
                    .background(MaterialTheme.colorScheme.contentGray2, CircleShape)
            )

            Text(
                text = it,
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.bodyM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
/**
 * sizeIn caps the cover at 58 by 88 dp, and fillMaxSize then grows it to those caps within the
 * incoming constraints. ContentScale.Fit keeps the image's aspect ratio inside that box. The same
 * placeholder color covers both loading and failure, and Glide's RoundedCorners radius of 12 is in
 * pixels, not dp.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BookCover(order: WelvoViaHistoryUiState.Content.Item.Order) {
    GlideImage(
        model = order.bookCoverUrl,
        contentDescription = null,
        modifier = Modifier
            .sizeIn(maxWidth = 58.dp, maxHeight = 88.dp)
            .fillMaxSize(),
        contentScale = ContentScale.Fit,
        loading = placeholder(R.color.book_card_view_placeholder),
        failure = placeholder(R.color.book_card_view_placeholder),
        requestBuilderTransform = {
            it.transform(RoundedCorners(12))
        }
    )
}
/**
 * The error banner is width-capped at 360 dp on TABLET_10 and fills the width otherwise. Modifier
 * order matters: the outer vertical padding lies outside the rounded background, and the
 * horizontal padding applied after it becomes inner padding.
 */
@Composable
private fun PagingErrorItem(
    onRetry: () -> Unit,
    @StringRes titleRes: Int
) {
    val displayBreakpoint = LocalContext.current.getDisplayBreakpoint()
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .then(
                if (displayBreakpoint == DisplayBreakpoint.TABLET_10) {
                    Modifier.widthIn(max = 360.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
            )
            .background(
                color = LitresColors.SatGray180,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the message take the leftover width, which keeps the retry button at the
        // end of the banner.
        Text(
            text = stringResource(titleRes),
            color = LitresColors.SatGray5,
            style = LitresTextStyles.bodyM,
            modifier = Modifier.weight(1f)
        )
        LitresSpacer(8.dp)
        TextButton(onClick = onRetry) {
            Text(
                text = stringResource(R.string.try_again)
            )
        }
    }
}
