/*
 * Renders a paged order history as a lazy vertical list in which order cards, a paging error row
 * and a loading row are all ordinary list entries. ContentLayout walks the items in order and
 * emits one lazy item for each entry. LoadMoreEffect observes the same LazyListState that the list
 * scrolls with, and calls onLoadMore when the list reaches its end while the last entry is an
 * order. A trailing Loading or LoadingError entry therefore stops further page requests until it
 * is replaced. Tapping a card passes the order id back through callbacks.onOrderItemClicked.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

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

@Composable
fun ContentLayout(
    items: List<WelvoViaHistoryUiState.Content.Item>,
    callbacks: WelvoViaHistoryCallbacks,
    isWideLayout: Boolean,
) {
    // One remembered state is shared by the list and LoadMoreEffect, so the effect sees the real
    // scroll position, and that position survives recomposition.
    val listState: LazyListState = rememberLazyListState()

    // lastOrNull makes an empty list yield false, so nothing is requested before the first items
    // exist. For example, [Order, Order, Loading] gives false and [Order, Order] gives true.
    val isLastItemOrder = items.lastOrNull() is WelvoViaHistoryUiState.Content.Item.Order
    LoadMoreEffect(
        callbacks.onLoadMore,
        listState,
        isLastItemOrder,
    )

    // A wide layout uses 72dp side padding and a narrow one uses 16dp.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (isWideLayout) 72.dp else 16.dp)
            .onFirstVisible(callback = callbacks.onContentFirstVisible),
        state = listState,
    ) {
        items.forEach { item ->
            when (item) {
                is WelvoViaHistoryUiState.Content.Item.Order -> {
                    // Lazy list keys must be unique, so two orders with the same id would clash.
                    // The Int ids cannot collide with the string keys used for the error and
                    // loading rows.
                    item(
                        key = item.id,
                        contentType = WelvoViaHistoryUiState.Content.Item.Order::class,
                    ) {
                        OrderCardItem(
                            order = item,
                            onOrderItemClicked = callbacks.onOrderItemClicked,
                        )
                    }
                }

                is WelvoViaHistoryUiState.Content.Item.LoadingError -> {
                    // The fixed key allows at most one error entry per list.
                    item(
                        key = "error",
                        contentType = WelvoViaHistoryUiState.Content.Item.LoadingError::class,
                    ) {
                        PagingErrorItem(
                            onRetry = item.onRetry,
                            messageResId = item.errorMessageResId,
                        )
                    }
                }

                // Loading is matched by equality rather than by type, because it is used as a
                // single value with no fields.
                WelvoViaHistoryUiState.Content.Item.Loading -> {
                    item(
                        key = "loading",
                        contentType = WelvoViaHistoryUiState.Content.Item.Loading::class,
                    ) {
                        LoadingItem()
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BookCover(order: WelvoViaHistoryUiState.Content.Item.Order) {
    // The same placeholder colour is shown while loading and on failure. The identity
    // requestBuilderTransform leaves Glide's request unchanged.
    GlideImage(
        model = order.bookCoverUrl,
        contentDescription = null,
        modifier = Modifier
            .sizeIn(maxWidth = 58.dp, maxHeight = 88.dp)
            .fillMaxSize(),
        contentScale = ContentScale.Fit,
        loading = placeholder(R.color.book_card_view_placeholder),
        failure = placeholder(R.color.book_card_view_placeholder),
        requestBuilderTransform = { it },
    )
}

@Composable
private fun OrderCardItem(
    order: WelvoViaHistoryUiState.Content.Item.Order,
    onOrderItemClicked: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onOrderItemClicked(order.id) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BookCover(order)

        LitresSpacer(16.dp)

        Column(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .weight(1f),
        ) {
            Text(
                text = "${stringResource(R.string.paperbook_order_from)} ${order.createdAt}",
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.capture,
            )
            LitresSpacer(2.dp)

            Text(
                text = stringResource(order.status.textResId),
                color = if (order.status.isCancelledOrCancelling()) {
                    MaterialTheme.colorScheme.serviceErrorContent
                } else {
                    MaterialTheme.colorScheme.contentPrimary
                },
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
            )

            // The spacer sits inside the null check, so no gap appears when there is no pickup
            // deadline.
            if (order.expiringAt != null) {
                LitresSpacer(2.dp)
                Text(
                    text = "${stringResource(R.string.paperbook_pick_up_until)} ${order.expiringAt}",
                    color = MaterialTheme.colorScheme.servicesSuccessContent,
                    style = LitresTextStyles.bodyM,
                )
            }

            LitresSpacer(2.dp)
            BookTitleAndAuthor(order = order)

            // The price line and its spacer appear only when a formatted price string is present.
            if (order.price != null) {
                LitresSpacer(2.dp)
                Text(
                    text = order.price,
                    color = MaterialTheme.colorScheme.contentGray2,
                    fontWeight = FontWeight.Medium,
                    style = LitresTextStyles.bodyM,
                )
            }
        }

        LitresSpacer(16.dp)

        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevrone_forward),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.contentPrimary,
        )
    }
}

@Composable
private fun BookTitleAndAuthor(order: WelvoViaHistoryUiState.Content.Item.Order) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is skipped when it is null or empty.
        if (!order.bookTitle.isNullOrEmpty()) {
            Text(
                text = order.bookTitle,
                color = MaterialTheme.colorScheme.contentGray2,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LitresTextStyles.bodyM,
            )
        }

        // The separator dot is tied to the authors, not to the title. It appears whenever
        // bookAuthors is non-null, even when no title is shown.
        if (order.bookAuthors != null) {
            // The separator is a 4dp circle with 6dp of space on each side.
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(4.dp)
                    .background(
                        color = MaterialTheme.colorScheme.contentGray2,
                        shape = CircleShape,
                    ),
            )

            Text(
                text = order.bookAuthors,
                color = MaterialTheme.colorScheme.contentGray2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LitresTextStyles.bodyM,
            )
        }
    }
}

// Requests the next page once the end of the list is reached while the last item is an order.
@Composable
private fun LoadMoreEffect(
    onLoadMore: () -> Unit,
    listState: LazyListState,
    isLastItemOrder: Boolean,
) {
    // The effect restarts whenever isLastItemOrder changes, which creates a fresh flow and resets
    // distinctUntilChanged. For example, the user reaches the end with an order last, so
    // onLoadMore is called. A trailing Loading entry then restarts the effect with false. When new
    // orders arrive and the list can scroll again, the value stays false until the user reaches
    // the new end.
    LaunchedEffect(listState, isLastItemOrder) {
        // canScrollForward is snapshot state, so the flow emits as scrolling changes it.
        // isLastItemOrder is a fixed value for each run of the effect.
        snapshotFlow {
            isLastItemOrder && !listState.canScrollForward
        }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                onLoadMore()
            }
    }
}

@Composable
private fun LoadingItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The small spinner is centred with 24dp of padding on every side.
        LitresSpinner(size = SpinnerSize.S)
    }
}

@Composable
private fun PagingErrorItem(
    onRetry: () -> Unit,
    messageResId: Int,
) {
    // Only the TABLET_10 breakpoint caps the row at 360dp; every other breakpoint uses the full
    // width.
    val isTablet = LocalContext.current.getDisplayBreakpoint() == DisplayBreakpoint.TABLET_10
    val baseModifier = Modifier.padding(vertical = 12.dp)
    Row(
        modifier = (if (isTablet) baseModifier.widthIn(max = 360.dp) else baseModifier.fillMaxWidth())
            .background(LitresColors.SatGray180, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(messageResId),
            modifier = Modifier.weight(1f),
            color = LitresColors.SatGray5,
            style = LitresTextStyles.bodyM,
        )

        LitresSpacer(8.dp)

        // The retry action is the one carried by the LoadingError item, so the item that produced
        // the error decides what a retry does.
        TextButton(onClick = onRetry) {
            Text(text = stringResource(R.string.retry))
        }
    }
}
