/*
 * Draws one row of a lazy list: the index picks an item from the held list, which is shown with
 * the shared selection state and the offer-selected and more-info callbacks.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.di.callComposable
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem

// Content of a single art offer list item.
class ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x3(
    val items: List<DravaZoItem>,
    val selectedDravaZoItem: State<DravaZoItem>,
    val callbacks: DravaZoListCallbacks,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * The scope and changed arguments are not used; only index decides what is drawn.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        val dravaZoItem = items[index]
        MapToItemLayout(dravaZoItem, selectedDravaZoItem, callbacks.onOfferSelected, callbacks.onMoreInfoClick)
    }
}
