/*
 * Draws one landscape pager page. The art at the page index is centred in a full-size Box and
 * passed to ExtendedBookItemWithBlurLandscape with the constructor's click, visibility and back
 * callbacks, and the last two are cached with remember across recompositions.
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

class ArtsCarouselLandscapePageContent(
    private val arts: List<ArtSliderTileItem>,
    private val onArtClick: (ArtSliderTileItem) -> Unit,
    private val onArtVisible: (ArtSliderTileItem, Int) -> Unit,
    private val onBackClick: () -> Unit,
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
            // The index must lie in 0 until arts.size, so the pager's page count has to match the
            // list; otherwise arts[index] throws.
            val item = arts[index]
            // Keyed on callback, list and index, so the page at index 2 keeps the same
            // IndexedListItemCallback until arts or onArtVisible is replaced.
            val onBecameFullyVisible = remember(onArtVisible, arts, index) {
                IndexedListItemCallback(
                    index,
                    arts,
                    onArtVisible,
                )
            }
            // Keeps one stable lambda per onBackClick instance, so the child gets the same
            // reference on each recomposition.
            val onBack: () -> Unit = remember(onBackClick) { { onBackClick() } }
            ExtendedBookItemWithBlurLandscape(
                item = item,
                onFavouriteClick = onArtClick,
                onBookClick = onBecameFullyVisible.typed(),
                onRestartClick = onBack,
            )
        }
    }
}
