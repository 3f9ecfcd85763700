/*
 * Adds one lazy item per offer to a LazyListScope. Each item gets a key built from the offer's
 * class and hash, a content type from its class name, and a composable body. That body is built
 * from the offer list, the selected-offer state and the callbacks.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import app.di.typed

/**
 * selectedState is kept as State<*> and is cast to State<DravaZoItem> only when the item body is
 * built.
 */
class DravaZoListLazyContent(
    val uiState: DravaZoListUiState,
    val isSelectionEnabled: Boolean,
    val selectedState: State<*>,
    val callbacks: DravaZoListCallbacks
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) {
    // offers is read once per invoke, and the size and all three closures share this one list, so
    // an index from the lazy list points into it.
    val offers = uiState.offers
    // An offer is keyed by its class and content (items are data classes) and typed by its class.
    val itemKey: (DravaZoItem) -> Any? = { item -> "${item::class.java.name}:${item.hashCode()}" }
    // Lazy list slots are reused only between items with equal content types, so here only between
    // offers of the same class.
    val itemContentType: (DravaZoItem) -> Any? = { item -> item::class.java.name }
    // Index-based form of items(offers, key, contentType) { ... }
    scope.items(
      offers.size,
      ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x1(itemKey, offers) as (Int) -> Any,
      ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x2(itemContentType, offers),
      composableLambdaInstance(
        802480018,
        true,
        ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x3(
          offers,
          selectedState as State<DravaZoItem>,
          callbacks
        ),
      ).typed()
    )
  }
}
