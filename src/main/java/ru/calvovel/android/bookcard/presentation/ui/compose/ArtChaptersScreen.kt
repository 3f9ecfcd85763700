/*
 * Builds a chapter list screen: a top bar, a header with a sorting control and an optional comment
 * count, and a lazy list whose items the caller supplies through the content lambda.
 * ArtChaptersScreen reads every value from ArtChaptersScreenState and sends every user action to
 * ArtChaptersScreenCallbacks, so it holds no state of its own. The sorting bottom sheet opens and
 * closes only through onSortingMenuVisibilityChanged, and the caller must flip
 * isSortingMenuVisible in the state for the change to appear. The preview state, default callbacks
 * and stub episodes at the end supply fixed sample data.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.booklist.ui.SortingBottomSheet
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.strings.R

/**
 * The caller owns the list items: content runs inside the LazyColumn's scope, so it must emit
 * items rather than ordinary composables.
 */
@Composable
fun ArtChaptersScreen(
    state: ArtChaptersScreenState,
    callbacks: ArtChaptersScreenCallbacks,
    content: LazyListScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ArtChaptersTopAppBar(state.title, callbacks.onBackClick)
            // The tablet check reads the current Context on every recomposition; only on tablets
            // is the header and list inset by 57dp on each side.
            Column(
                modifier = if (isTablet(LocalContext.current)) {
                    Modifier.padding(horizontal = 57.dp)
                } else {
                    Modifier
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each remember(callbacks) keeps the same lambda instance until a different
                // callbacks object arrives, so the header and sheet get a stable onClick and
                // onDismiss across recompositions. The header's onRetry is wired to
                // onCommentsClick.
                ArtChaptersHeader(
                    title = state.sortingLabel,
                    count = state.commentsCount,
                    onClick = remember(callbacks) {
                        { callbacks.onSortingMenuVisibilityChanged(true) }
                    },
                    onRetry = callbacks.onCommentsClick
                )
                ArtChaptersContent(
                    isLoaderVisible = state.isLoaderVisible,
                    content = content
                )
            }
        }
    }
    // The sheet is composed after the Box, outside the column, and is always present in the tree;
    // isVisible alone decides whether it shows. Choosing an order goes straight to
    // onSortingChanged, and dismissing sends false to onSortingMenuVisibilityChanged.
    SortingBottomSheet(
        title = stringResource(R.string.book_card_sorting_title),
        isVisible = state.isSortingMenuVisible,
        onSortingChanged = callbacks.onSortingChanged,
        currentArtsOrderDomain = state.sortingOrder,
        availableArtOrders = sortingOrders,
        onDismiss = remember(callbacks) {
            { callbacks.onSortingMenuVisibilityChanged(false) }
        }
    )
}

@Composable
fun ArtChaptersContent(
    isLoaderVisible: Boolean,
    content: LazyListScope.() -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The progress indicator is added before the list in the same Box, so the list is laid
        // over it rather than replacing it while loading.
        if (isLoaderVisible) {
            FullScreenProgress()
        }
        // rememberLazyListState keeps the scroll position across recompositions, and the 100dp
        // bottom padding lets the last items scroll up past the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(bottom = 100.dp),
            content = content
        )
    }
}

@Composable
fun ArtChaptersHeader(
    title: String,
    count: Int?,
    onClick: () -> Unit,
    onRetry: () -> Unit,
) {
    // Padding comes before background in the modifier chain, so the background fills only the area
    // inside the 16dp and 8dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .background(MaterialTheme.colorScheme.background),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // Сортировка
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .clickable(
                    onClick = onClick
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                imageVector = ImageVector.vectorResource(
                    id = ru.calvovel.android.design.R.drawable.ic_sort
                ),
                contentDescription = stringResource(R.string.book_card_sorting_title),
            )
            LitresSpacer(width = 8.dp)
            Text(
                text = title,
                fontWeight = FontWeight.Medium,
                style = LitresTextStyles.bodyM
            )
        }
        // This spacer sits between the sorting control and the comment count row.
        LitresWeightSpacer(16.dp, 1f)
        // Количество комментариев
        if (count != null) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable(
                        onClick = onRetry
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(id = ru.calvovel.android.bookcard.R.drawable.ic_chat_icon),
                    contentDescription = stringResource(R.string.comments),
                    tint = MaterialTheme.colorScheme.contentPrimary
                )
                LitresSpacer(width = 8.dp)
                Text(
                    text = count.toString(),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    fontWeight = FontWeight.Medium,
                    style = LitresTextStyles.bodyM
                )
            }
        }
    }
}

@Composable
fun ArtChaptersTopAppBar(
    title: String,
    onBackClick: () -> Unit
) {
    LitresTopAppBar(
        onNavigationClick = onBackClick,
        // This bar has no extra actions; its close button leaves the screen like back does.
        onCloseClick = onBackClick,
        title = { Text(text = title) }
    )
}

/**
 * The arguments are positional, so their meaning follows the constructor's parameter order. Only
 * the loader flag varies, and the sorting sheet is always hidden in this state.
 */
internal fun getPreviewState(isLoaderVisible: Boolean) = ArtChaptersScreenState(
    "Эпизоды 6",
    "Сначала новые",
    35,
    ArtsOrderDomain.ASCENDING,
    false,
    isLoaderVisible
)

/**
 * These are the only two orders the sorting sheet offers, in this order.
 */
val sortingOrders = listOf(ArtsOrderDomain.ASCENDING, ArtsOrderDomain.DESCENDING)

/**
 * Every callback here does nothing, so UI built with these ignores clicks, sorting changes and
 * sheet visibility requests.
 */
val defaultCallbacks = ArtChaptersScreenCallbacks(
    onBackClick = {},
    onCommentsClick = {},
    onSortingChanged = {},
    onSortingMenuVisibilityChanged = {}
)

/**
 * Three stub episode items with ids 1 to 3, each given its own title.
 */
val stubEpisodes = listOf(
    AudioSerialEpisodeAdapterItem.getStub(1L, "Эпизод 1"),
    AudioSerialEpisodeAdapterItem.getStub(2L, "Эпизод 2"),
    AudioSerialEpisodeAdapterItem.getStub(3L, "Эпизод 3"),
)
