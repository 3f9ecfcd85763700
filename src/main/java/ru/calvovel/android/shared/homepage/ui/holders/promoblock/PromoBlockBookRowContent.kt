/*
 * Adds one lazy-list item per book to a LazyListScope, as a function value that a lazy row calls
 * with its scope. Each item is keyed by the book's id and animates when its position changes. The
 * click and action callbacks pass through unchanged. The read-or-listen callback is wrapped so it
 * also receives the item's index.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.bookinfo.domain.model.SliderReadButtonType

internal class PromoBlockBookRowContent(
    private val books: ImmutableList<ArtSliderTileItem>,
    private val onBookClick: (ArtSliderTileItem) -> Unit,
    private val onBookAction: (ArtSliderTileItem, SliderReadButtonType) -> Unit,
    private val onReadOrListenClick: (ArtSliderTileItem, SliderReadButtonType, position: Int) -> Unit
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(receiver = scope) {
        // Keys come from book.id, so ids must be unique within books; Compose's lazy lists reject
        // duplicate keys.
        itemsIndexed(
            items = books,
            key = { _, book -> book.id }
        ) { index, book ->
            BookRowItem(
                book = book,
                onClick = onBookClick,
                onAction = onBookAction,
                onReadOrListenClick = { btnType ->
                    onReadOrListenClick(book, btnType, index)
                },
                modifier = Modifier.animateItem()
            )
        }
    }
}
