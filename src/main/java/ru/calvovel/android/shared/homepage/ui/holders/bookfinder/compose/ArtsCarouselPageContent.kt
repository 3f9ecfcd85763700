/*
 * Draws one pager page that has no back action. The art at the page index is centred in a
 * full-size Box and passed to ExtendedBookItemWithBlur along with the click callback and a
 * remembered IndexedListItemCallback.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.slider.ArtSliderTileItem
import app.di.typed

class ArtsCarouselPageContent(
    private val arts: List<ArtSliderTileItem>,
    private val onArtClick: (ArtSliderTileItem) -> Unit,
    private val onArtVisible: (ArtSliderTileItem, Int) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: PagerScope,
        index: Int,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Precondition: index is within 0 until arts.size, because a pager with more pages
            // than arts makes this lookup throw.
            val item = arts[index]
            // Rebuilt only when onArtVisible, arts or index changes, so a recomposition that only
            // redraws keeps the same callback instance.
            val onBecameFullyVisible = remember(onArtVisible, arts, index) {
                IndexedListItemCallback(
                    index,
                    arts,
                    onArtVisible,
                )
            }
            ExtendedBookItemWithBlur(
                item = item,
                onFavouriteClick = onArtClick,
                onBookClick = onBecameFullyVisible.typed(),
            )
        }
    }
}
