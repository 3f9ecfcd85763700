/*
 * Renders a titled horizontal slider of book tiles for one subscription category and turns taps
 * into landing actions. The category type supplies the title resource and the URL for the see-all
 * action, and every tap goes to the shared onAction callback.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.view.HorizontalBookListView
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType

@Composable
fun SubscriptionBooksBlock(
    type: SubscriptionBooksType,
    books: ImmutableList<ArtSliderTileItem>,
    onAction: (LandingAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list draws nothing at all, not even the title, so the block takes no space.
    if (books.isEmpty()) return
    val title = stringResource(type.titleRes)
    val listState = rememberLazyListState()
    HorizontalBookListView(
        modifier = modifier.fillMaxWidth(),
        title = title,
        null,
        items = books,
        lazyListState = listState,
        onBookItemClick = remember(type, onAction, title) {
            { item, _ -> onAction(LandingAction.BookClick(item.hubId, item.isAudio, item.isAnyPodcast, item.isAdultContent)) }
        },
        onAllBooksClick = remember(type, onAction, title) {
            { _ -> onAction(LandingAction.AllBooksClick(type.url, title)) }
        }
    )
}
